/*
 * Lists team colours for a plain list view, each row showing a swatch painted with the colour code
 * and the colour's name. getView inflates a row only when no recycled view is offered, and it
 * caches the row's two child views in a holder stored as the row's tag. Later calls reuse that
 * holder instead of searching the row again.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.TeamColor;

import java.util.List;

/**
 * Main adapter for the listing of color names
 */
public class TeamColorAdapter extends BaseAdapter {
  private class ViewHolder {
    View colorView;
    TextView colorName;
  }

  LayoutInflater inflater;
  List<TeamColor> listTeamColors;

  public TeamColorAdapter(Context context, List<TeamColor> listTeamColors) {
    inflater = LayoutInflater.from(context);
    this.listTeamColors = listTeamColors;
  }

  @Override
  public int getCount() {
    return listTeamColors.size();
  }

  @Override
  public TeamColor getItem(int position) {
    return listTeamColors.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so an id refers to the same colour only while the list is
    // unchanged.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    View rowView;

    if (convertView == null) {
      viewHolder = new ViewHolder();
      rowView = inflater.inflate(R.layout.item_color, null);

      viewHolder.colorView = rowView.findViewById(R.id.colorView);
      viewHolder.colorName = (TextView) rowView.findViewById(R.id.colorName);

      rowView.setTag(viewHolder);
    } else {
      rowView = convertView;
      viewHolder = (ViewHolder) convertView.getTag();
    }

    TeamColor teamColor = getItem(position);

    // Color.parseColor throws on a code it cannot read. The error is logged, and the swatch keeps
    // whatever background the row already had.
    try {
      viewHolder.colorView.setBackgroundColor(Color.parseColor(teamColor.code));
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("BS", "Unknown color: " + teamColor.toString());
    }

    viewHolder.colorName.setText(teamColor.name);

    return rowView;
  }
}
