/*
 * Shows an array of logo drawable ids as image rows of a RecyclerView and reports the tapped row's
 * index to a listener. Rows are built in code rather than inflated, and each bind sets the image
 * and a fresh click listener.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnotor.baseball.android.next.interfaces.ITeamLogoListener;

/**
 * Grid of the team logos; a tap hands the logo's index to the listener.
 */
public class TeamLogoAdapter extends RecyclerView.Adapter<TeamLogoAdapter.ViewHolder> {

  private final ITeamLogoListener listener;
  /**
   * Drawable resource ids, kept as the very array passed in; the index reported on a tap is an
   * index into this array.
   */
  private final int[] logos;

  public TeamLogoAdapter(ITeamLogoListener listener, int[] logos) {
    this.listener = listener;
    this.logos = logos;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    // Converts 72 density-independent pixels to pixels; at density 2.0 the row is 144 px high.
    int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
    imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    return new ViewHolder(imageView);
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    ((ImageView) holder.itemView).setImageResource(logos[position]);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Reads the position at click time, so it reflects moves since binding. It is -1 if the
        // holder no longer has a position.
        listener.onTeamLogoSelected(holder.getAdapterPosition());
      }
    });
  }

  @Override public int getItemCount() {
    return logos.length;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
