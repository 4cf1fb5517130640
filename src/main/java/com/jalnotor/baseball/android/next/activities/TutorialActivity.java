/*
 * Shows tutorial slides in a ViewPager with a circle indicator, plus one menu item whose title
 * reads Skip before the last slide and Finish on it; choosing it closes the activity. A
 * page-change listener passes each selection to the indicator and invalidates the options menu so
 * onPrepareOptionsMenu picks the title again. When started with the INTENT_FROM_HELP extra, the
 * item is removed and the action bar navigation is set up instead. onDestroy detaches the listener
 * and sends an end event.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.TutorialPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * [Activity] Tutorial activity, also reachable from help.
 */
public class TutorialActivity extends SportsActivity {

  // Intent
  public static final String INTENT_FROM_HELP = "INTENT_FROM_HELP";

  // Views
  @BindView(R.id.pager)
  ViewPager pager;

  @BindView(R.id.pagerIndicator)
  CirclePageIndicator pagerIndicator;

  /**
   * Depends only on whether the extra is present, not on its value.
   */
  private boolean isFromHelp = false;

  private ViewPager.OnPageChangeListener onPageChangeListener;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setActionbarTitle(getString(R.string.tutorial));

    isFromHelp = getIntent().hasExtra(INTENT_FROM_HELP);

    // Init views
    TutorialPagerAdapter adapter = new TutorialPagerAdapter(this);

    pager.setAdapter(adapter);
    pagerIndicator.setViewPager(pager);

    onPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position)
      {
        TutorialActivity.this.onPageSelected(position);
        pagerIndicator.onPageSelected(position);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
        // Empty
      }

      @Override
      public void onPageScrollStateChanged(int state)
      {

      }
    };

    pager.addOnPageChangeListener(onPageChangeListener);

    // Update options menu
    invalidateOptionsMenu();

    // Update navigation button if from help
    if (isFromHelp) {
      initActionBar();
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();

    pager.removeOnPageChangeListener(onPageChangeListener);

    // Sent from onDestroy, so it fires whenever the activity is destroyed, not only after the
    // Finish item.
    sendEvent("EVENT_TUTORIAL_END");
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_tutorial;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.activity_tutorial, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Manage finish menu item, other default by super
    if (item.getItemId() == R.id.menu_finish) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // With four slides, item 3 gives 3 + 1 == 4 and the title Finish, while item 2 gives Skip;
    // getItem(0) relies on the tutorial menu being inflated before super is called.
    if (isFromHelp) {
      // Remove menu item
      menu.removeItem(R.id.menu_finish);
    }
    else {
      // Change skip / finish title from current item
      if ((pager.getCurrentItem() + 1) == pager.getAdapter().getCount()) {
        // Last, finish
        menu.getItem(0).setTitle(getString(R.string.finish));
      }
      else {
        // Not last, skip
        menu.getItem(0).setTitle(getString(R.string.skip));
      }
    }
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * New page selected, manage page selected.<br />
   * - Update menu item skip / finish
   *
   * @param _Position of the current slide.
   */
  private void onPageSelected(int _Position)
  {
    // Invalidating makes the framework call onPrepareOptionsMenu again, which is where the Skip or
    // Finish title is chosen.
    supportInvalidateOptionsMenu();
  }
}
