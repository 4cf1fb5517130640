/*
 * Serves as the base for screen fragments. onCreateView inflates the layout id that a subclass
 * supplies, and onViewCreated binds the subclass's annotated fields to that view; onDestroyView
 * releases the binding again. sendEvent and getParentActivity only work while the fragment is
 * hosted by a SportsActivity.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;

public abstract class SportsFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subclasses must call super.onViewCreated before touching bound fields, since they are
        // null until this line runs.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed without a binding; resetting to null keeps a
        // later destroy from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    public void sendEvent(String name) {
        // The analytics instance comes from the host activity's application, so this needs an
        // attached fragment.
        AnalyticsUtils.logEvent(getContext(), getParentActivity().getParentApplication().getAnalytics(), name);
    }

    public SportsActivity getParentActivity() {
        // Throws ClassCastException if the host activity is not a SportsActivity.
        return (SportsActivity) getActivity();
    }
}
