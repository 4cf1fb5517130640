package com.jalnotor.baseball.android.next.models.ballpark;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An event a ballpark can host, read from ballpark.json. The bought copy gets its own name and
 * brings its bonus once, at the next home game.
 */
public class BallparkEvent implements Serializable {

	private static final long serialVersionUID = 4304836178475153036L;
	public static final int TYPE_CONCERT = 0;
	public static final int TYPE_MOVIE = 1;

	private int id, bonus;
	private String name, description;
	private double price;
	private int type;
	/**
	 * Read from the JSON key "condition", like the shops.
	 */
	@SerializedName("condition")
	private int sizeCondition;
	private boolean hasHappened = false;

	public static BallparkEvent cloneEvent(BallparkEvent event) {
		BallparkEvent clone = new BallparkEvent();
		clone.id = event.id;
		clone.bonus = event.bonus;
		clone.name = event.name;
		clone.description = event.description;
		clone.price = event.price;
		clone.type = event.type;
		clone.sizeCondition = event.sizeCondition;
		clone.hasHappened = event.hasHappened;
		return clone;
	}

	public int getId() {
		return id;
	}

	public int getBonus() {
		return bonus;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public double getPrice() {
		return price;
	}

	public int getType() {
		return type;
	}

	public int getSizeCondition() {
		return sizeCondition;
	}

	public boolean getHasHappened() {
		return hasHappened;
	}

	public void setHasHappened(boolean hasHappened) {
		this.hasHappened = hasHappened;
	}
}
