/*
 * Connects PlayGamesFragment to its inflated layout. The constructor looks up each bound view by
 * id and stores it in the fragment's field. For the six clickable views, it attaches a
 * DebouncingOnClickListener that forwards to the matching fragment method. unbind reverses this by
 * nulling the fragment's fields and detaching each listener, and may be called only once.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PlayGamesFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private PlayGamesFragment target;

  /**
   * These six fields hold each view that received a click listener, including loadGameButton and
   * saveGameButton, which have no field in the fragment, so unbind can detach the listener later.
   */
  private View view2131362029;

  private View view2131362131;

  private View view2131362425;

  private View view2131361800;

  private View view2131362152;

  private View view2131362318;

  @UiThread
  public PlayGamesFragment_ViewBinding(final PlayGamesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // or method in that error.
    target.playGamesLayout = Utils.findRequiredView(source, R.id.playGamesLayout, "field 'playGamesLayout'");
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enablePlayGamesButton, "field 'enablePlayGamesButton' and method 'onEnablePlayGamesClick'");
    target.enablePlayGamesButton = view;
    view2131362029 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnablePlayGamesClick();
      }
    });
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leaderboardsButton, "field 'leaderboardsButton' and method 'onLeaderboardsClick'");
    target.leaderboardsButton = view;
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderboardsClick();
      }
    });
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.streamingButton, "field 'streamingButton' and method 'onStreamingClick'");
    target.streamingButton = view;
    view2131362425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStreamingClick();
      }
    });
    target.loadingScreen = Utils.findRequiredView(source, R.id.loadingScreen, "field 'loadingScreen'");
    target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");
    target.gameSavesCard = Utils.findRequiredView(source, R.id.gameSavesCard, "field 'gameSavesCard'");
    view = Utils.findRequiredView(source, R.id.achievementsButton, "field 'achievementsButton' and method 'onAchievementsClick'");
    target.achievementsButton = view;
    view2131361800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAchievementsClick();
      }
    });
    // Only the click handler is bound for this view; it is kept solely so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.loadGameButton, "method 'onLoadGameClick'");
    view2131362152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveGameButton, "method 'onSaveGameClick'");
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveGameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGamesFragment target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the already-null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playGamesLayout = null;
    target.teamName = null;
    target.enablePlayGamesButton = null;
    target.loadingText = null;
    target.leaderboardsButton = null;
    target.teamLogo = null;
    target.streamingButton = null;
    target.loadingScreen = null;
    target.loadingImage = null;
    target.gameSavesCard = null;
    target.achievementsButton = null;

    // Removing each listener drops its reference to the fragment, so the views no longer call into
    // it.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362425.setOnClickListener(null);
    view2131362425 = null;
    view2131361800.setOnClickListener(null);
    view2131361800 = null;
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
  }
}
