// Small working replacement for RecyclerViewHelper's RVHItemDividerDecoration (not served): draws the theme's list divider after each row.
package github.nisrulz.recyclerviewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVHItemDividerDecoration extends RecyclerView.ItemDecoration {

  /** Rows stacked vertically: the divider runs under each row. Any other value: beside each column. */
  public static final int VERTICAL_LIST = 1;

  private final Drawable divider;

  private final boolean vertical;

  public RVHItemDividerDecoration(Context context, int orientation) {
    TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
    divider = attributes.getDrawable(0);
    attributes.recycle();
    vertical = orientation == VERTICAL_LIST;
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    if (divider == null) {
      return;
    }
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      if (vertical) {
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        divider.setBounds(child.getLeft(), top, child.getRight(), top + thickness());
      } else {
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        divider.setBounds(left, child.getTop(), left + thickness(), child.getBottom());
      }
      divider.draw(canvas);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (divider == null) {
      outRect.setEmpty();
    } else if (vertical) {
      outRect.set(0, 0, 0, thickness());
    } else {
      outRect.set(0, 0, thickness(), 0);
    }
  }

  /** The divider's own size across the line, or one pixel for a drawable without one (a plain colour). */
  private int thickness() {
    int size = vertical ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    return size > 0 ? size : 1;
  }
}
