/*
 * Gson-filled reply body; isError checks only error, never the success flag.
 */
package com.jalnotor.baseball.android.next.api.ruth.models;

public class ApiResponse {

    public boolean success;
    public String error;
    public String errorType;
    public String message;

    public boolean isError() {
        return error != null;
    }
}
