package com.jalnotor.baseball.android.next.api.ruth;

/**
 * Constants centralisation for API calling.
 */
public final class NetworkConstants {

    /**
     * Retrofit rejects a base URL without the trailing slash, so keep it.
     */
    public static final String HOST = "https://api.example/";

    private NetworkConstants() {}

}
