/*
 * Catalogue entry for a ballpark shop, filled by Gson and carried through Java serialization. It
 * records an id, name, description, image, price, bonus, a type constant and the size condition
 * read from the JSON key "condition".
 */
package com.jalnotor.baseball.android.next.models.ballpark;

import android.support.annotation.NonNull;

import com.jalnotor.cyengine.tools.NumberExtension;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BallparkShop implements Serializable, Comparable<BallparkShop> {

	private static final long serialVersionUID = 4504836178475153036L;
	public static final int TYPE_RESTAURANT = 0;
	public static final int TYPE_SOUVENIRS = 1;

	private int id, bonus;
	private String name, description, image;
	/**
	 * Kept as float but exposed through getPrice as a double by widening.
	 */
	private float price;
	private int type;
	@SerializedName("condition")
	private int sizeCondition;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getBonus() {
		return bonus;
	}

	public int getType() {
		return type;
	}

	public String getImage() {
		return image;
	}

	public int getSizeCondition() {
		return sizeCondition;
	}

	public double getPrice() {
		return price;
	}

	@Override
	public int compareTo(@NonNull BallparkShop compareShop) {
		return NumberExtension.compareTo(type, compareShop.type);
	}
}
