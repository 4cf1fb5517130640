// Small working replacement for RecyclerViewHelper's RVHViewHolder (not served): how a row shows that it is being dragged or swiped.
package github.nisrulz.recyclerviewhelper;

public interface RVHViewHolder {

  /** The row was picked up; actionState is ItemTouchHelper's ACTION_STATE_DRAG or _SWIPE. */
  void onItemSelected(int actionState);

  /** The row was let go. */
  void onItemClear();
}
