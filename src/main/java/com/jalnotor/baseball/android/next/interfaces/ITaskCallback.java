package com.jalnotor.baseball.android.next.interfaces;

public interface ITaskCallback<T> {
    void onSuccess(T result);

    /**
     * @param error the failure, or null when the server answered with an error status
     */
    void onFailure(Throwable error);
}
