// Small working replacement for RecyclerViewHelper's RVHItemClickListener (not served): reports a tap on a row with its adapter position.
package github.nisrulz.recyclerviewhelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RVHItemClickListener implements RecyclerView.OnItemTouchListener {

  public interface OnItemClickListener {

    void onItemClick(View view, int position);
  }

  private final OnItemClickListener listener;

  private final GestureDetector gestureDetector;

  public RVHItemClickListener(Context context, OnItemClickListener listener) {
    this.listener = listener;
    this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
  }

  /** Looks at each touch without taking it, so rows still scroll and drag. */
  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
    if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
      listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
    }
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
