/*
 * ScrollView that passes every scroll position change to one optional listener, handing over the
 * view along with the new and old offsets.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public ListenableScrollView(Context context) {
        super(context);
    }

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int myX, int myY, int myOldX, int myOldY) {
        // The base handling runs first, so the listener sees the view after ScrollView has
        // processed the change.
        super.onScrollChanged(myX, myY, myOldX, myOldY);

        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, myX, myY, myOldX, myOldY);
        }
    }

    /**
     * Holds one listener at a time; a new one replaces the old, and null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
