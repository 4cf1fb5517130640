/*
 * Shows multiplayer standings as a RecyclerView with one header row at position 0 followed by one
 * row per team, so adapter position p maps to team p - 1. setListTeams sorts the given list in
 * place by winning percentage, highest first, and the first team then serves as the leader for
 * games behind. Team rows pass clicks to the listener with the matching team, and the streak
 * column is shown only on tablets or in landscape.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.interfaces.IRuthUserListener;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Both view types extend AbstractViewHolder, whose constructor binds the annotated fields of
 * whichever subclass is created.
 */
public class MpStandingsAdapter extends RecyclerView.Adapter<MpStandingsAdapter.AbstractViewHolder> {

    /*-----------------------
      CONSTANTS
    ------------------------*/

    private static final int VIEW_TYPE_SECTION = 0;

    private static final int VIEW_TYPE_TEAM = 1;

    /*-----------------------
      INNER CLASSES
    ------------------------*/

    public static abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SectionViewHolder extends AbstractViewHolder {

        @BindView(R.id.conferenceName)
        TextView conferenceName;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TeamViewHolder extends AbstractViewHolder {

        @BindView(R.id.teamWins)
        TextView teamWins;
        @BindView(R.id.teamStrk)
        TextView teamStrk;
        @BindView(R.id.teamPct)
        TextView teamPct;
        @BindView(R.id.teamGb)
        TextView teamGb;
        @BindView(R.id.teamName)
        AppCompatTextView teamName;
        @BindView(R.id.teamLoses)
        TextView teamLoses;

        public TeamViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*-----------------------
      ATTRS
    ------------------------*/

    private final IRuthUserListener listener;

    /**
     * Kept sorted by descending winning percentage; index 0 is the leader used for games behind.
     */
    private List<RealmRuthUser> listTeams;

    /*-----------------------
      CONSTRUCTORS
    ------------------------*/

    public MpStandingsAdapter(IRuthUserListener listener, List<RealmRuthUser> teams) {
        this.listener = listener;
        // Goes through setListTeams so the list is sorted from the start.
        setListTeams(teams);
    }

    /*-----------------------
      METHODS :: Lifecycle
    ------------------------*/

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_standings_section, parent, false);
            return new SectionViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standings, parent, false);
            final TeamViewHolder holder = new TeamViewHolder(v);

            // With no listener, team rows get no click handler.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured, so it stays
                        // correct after rows are rebound.
                        final int position = holder.getAdapterPosition();
                        // Skips the header row and NO_POSITION (-1), which getAdapterPosition
                        // returns when the row has no current position.
                        if (position - 1 >= 0) {
                            listener.onRuthUserClick(getItem(position - 1));
                        }
                    }
                });
            }

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();

        // The header's conferenceName is hidden on every bind.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            ((SectionViewHolder) holder).conferenceName.setVisibility(View.GONE);
        } else {
            final TeamViewHolder viewHolder = (TeamViewHolder) holder;
            final RealmRuthUser team = getItem(position - 1);

            viewHolder.teamName.setText(team.getTeamName());

            // When SportsActivity.isMarshmallow() is true, the existing background is multiplied
            // by the team color; otherwise the team_oblique_bg_left drawable is colored and set as
            // the background.
            if (SportsActivity.isMarshmallow()) {
                viewHolder.teamName.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
            } else {
                Drawable coloredDrawable = ColorUtils.getColoredDrawable(context, R.drawable.team_oblique_bg_left, team.getColorAsInt());
                viewHolder.teamName.setBackground(coloredDrawable);
            }

            viewHolder.teamWins.setText(String.format(Locale.US, "%d", team.getWins()));
            viewHolder.teamLoses.setText(String.format(Locale.US, "%d", team.getLoses()));
            viewHolder.teamPct.setText(String.format(Locale.US, "%.3f", team.getWinningPercentage()));
            // Games behind is ((leaderWins - wins) + (losses - leaderLosses)) / 2; e.g. a 60-40
            // leader and a 55-45 team give (5 + 5) / 2 = 5.0, and the leader itself shows 0.0.
            viewHolder.teamGb.setText(String.format(Locale.US, "%.1f", ((getItem(0).getWins() - team.getWins()) + (team.getLoses() - getItem(0).getLoses())) / 2.0));
            viewHolder.teamStrk.setText(team.getStreak());
        }

        // Runs for both view types, looking up teamStrk by id and showing it only on tablets or in
        // landscape.
        if (UIHelper.isTablet(context) || UIHelper.isLandscape(context)) {
            holder.itemView.findViewById(R.id.teamStrk).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.teamStrk).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return listTeams.size() + 1;
    }

    /*-----------------------
      GETTER & SETTER
    ------------------------*/

    public void setListTeams(List<RealmRuthUser> listTeams) {
        // Sorts the caller's list object itself, so the caller sees the new order; later changes
        // to that list are not re-sorted.
        sortTeams(listTeams);
        this.listTeams = listTeams;
    }

    /**
     * Takes a team index, not an adapter position; callers subtract one for the header.
     */
    public RealmRuthUser getItem(int position) {
        return listTeams.get(position);
    }

    /*-----------------------
      METHODS
    ------------------------*/

    private void sortTeams(List<RealmRuthUser> teams) {
        // Collections.sort is stable, so teams with equal percentages keep their incoming order.
        Collections.sort(teams, new Comparator<RealmRuthUser>() {
            @Override
            public int compare(RealmRuthUser o1, RealmRuthUser o2) {
                // Negating Double.compare gives descending order; e.g. .600 sorts before .550.
                return -Double.compare(o1.getWinningPercentage(), o2.getWinningPercentage());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_SECTION : VIEW_TYPE_TEAM;
    }
}
