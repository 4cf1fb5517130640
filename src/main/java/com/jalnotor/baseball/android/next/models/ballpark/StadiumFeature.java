package com.jalnotor.baseball.android.next.models.ballpark;

import java.io.Serializable;

/**
 * A stadium feature listed in ballpark.json ("features"); nothing reads its content yet.
 */
public class StadiumFeature implements Serializable {

	private static final long serialVersionUID = 4404836178475153036L;
}
