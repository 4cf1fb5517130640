/*
 * Connects the pager and its title strip to a SeasonFragment, and clears them again on unbind.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class SeasonFragment_ViewBinding implements Unbinder {
    private SeasonFragment target;

    @UiThread
    public SeasonFragment_ViewBinding(SeasonFragment target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing from the root view or belongs to a view of
        // another class.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SeasonFragment target = this.target;
        // A repeated unbind throws here, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.pagerTitleStrip = null;
    }
}
