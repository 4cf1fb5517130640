// Small working replacement for RecyclerViewHelper's RVHAdapter (not served): what an adapter does when a row is dragged or swiped.
package github.nisrulz.recyclerviewhelper;

public interface RVHAdapter {

  /** A dragged row moved from one position to another; true when the move was taken. */
  boolean onItemMove(int fromPosition, int toPosition);

  /** A row was swiped away in the given ItemTouchHelper direction. */
  void onItemDismiss(int position, int direction);
}
