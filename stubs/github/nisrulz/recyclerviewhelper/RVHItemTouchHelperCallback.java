// Small working replacement for RecyclerViewHelper's RVHItemTouchHelperCallback (not served): long-press drag calls the adapter's onItemMove, a swipe its onItemDismiss.
package github.nisrulz.recyclerviewhelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class RVHItemTouchHelperCallback extends ItemTouchHelper.Callback {

  private final RVHAdapter adapter;

  private final boolean longPressDragEnabled;

  private final boolean itemViewSwipeEnabled;

  private final boolean swipeBothWays;

  /**
   * @param swipeBothWays rows swipe away to both sides rather than only towards the start
   */
  public RVHItemTouchHelperCallback(RVHAdapter adapter, boolean longPressDragEnabled, boolean itemViewSwipeEnabled,
                                    boolean swipeBothWays) {
    this.adapter = adapter;
    this.longPressDragEnabled = longPressDragEnabled;
    this.itemViewSwipeEnabled = itemViewSwipeEnabled;
    this.swipeBothWays = swipeBothWays;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return longPressDragEnabled;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return itemViewSwipeEnabled;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      dragFlags |= ItemTouchHelper.START | ItemTouchHelper.END;
    }
    int swipeFlags = swipeBothWays ? ItemTouchHelper.START | ItemTouchHelper.END : ItemTouchHelper.START;
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    adapter.onItemDismiss(viewHolder.getAdapterPosition(), direction);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RVHViewHolder) {
      ((RVHViewHolder) viewHolder).onItemSelected(actionState);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (viewHolder instanceof RVHViewHolder) {
      ((RVHViewHolder) viewHolder).onItemClear();
    }
  }
}
