/*
 * Gson target for the ballpark catalogue, mapping the JSON keys "features", "events" and "shops"
 * onto typed lists. The no-argument constructor starts each list empty, so a key missing from the
 * JSON leaves an empty list rather than null.
 */
package com.jalnotor.baseball.android.next.models.ballpark;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BallparkData {
	@SerializedName("features")
	private List<StadiumFeature> listFeatures;

	@SerializedName("events")
	private List<BallparkEvent> listEvents;

	@SerializedName("shops")
	private List<BallparkShop> listShops;

	public BallparkData() {
		listFeatures = new ArrayList<>();
		listEvents = new ArrayList<>();
		listShops = new ArrayList<>();
	}

	public List<StadiumFeature> getListFeatures() {
		return listFeatures;
	}

	public List<BallparkEvent> getListEvents() {
		return listEvents;
	}

	public List<BallparkShop> getListShops() {
		return listShops;
	}
}
