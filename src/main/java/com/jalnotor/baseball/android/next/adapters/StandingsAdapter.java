/*
 * Lays out the standings as three conference sections, each a header row followed by five team
 * rows, and reports team taps to an optional listener. The constructor copies the teams, indexes
 * the stats by team id and sorts the copy by conference, then by win percentage. Every adapter
 * position is turned back into a team index by removing the headers before it. The games-behind
 * column compares each team with the first team of its block of five.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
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
import com.jalnotor.baseball.android.next.interfaces.ITeamListener;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.BaseballTeamStats;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsTeamStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Main Adapter for the listing of teams in the standings
 */
public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.AbstractViewHolder> {
  private static final int VIEW_TYPE_SECTION = 0;
  private static final int VIEW_TYPE_TEAM = 1;

  /**
   * Teams per conference. Header positions, item count and team indexes all assume that each of
   * the three conferences has exactly this many teams.
   */
  private static final int TEAMS_CONFERENCE = 5;

  public static class TeamViewHolder extends AbstractViewHolder {
    @BindView(R.id.teamWins)
    TextView teamWins;
    @BindView(R.id.teamStrk)
    TextView teamStrk;
    @BindView(R.id.teamLoses)
    TextView teamLoses;
    @BindView(R.id.teamGb)
    TextView teamGb;
    @BindView(R.id.teamPct)
    TextView teamPct;
    @BindView(R.id.teamName)
    AppCompatTextView teamName;

    public TeamViewHolder(View v) {
      super(v);
    }
  }

  public static class SectionViewHolder extends AbstractViewHolder {
    @BindView(R.id.conferenceName)
    TextView conferenceName;

    public SectionViewHolder(View v) {
      super(v);
    }
  }

  public abstract static class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View v) {
      super(v);

      ButterKnife.bind(this, v);
    }
  }

  private List<BaseballTeam> listTeams;
  /**
   * Stats keyed by team id. A later entry with the same id replaces an earlier one, and a team
   * with no entry yields null.
   */
  private ArrayMap<String, BaseballTeamStats> mapTeamsStats;

  private ITeamListener listener;

  public StandingsAdapter(List<BaseballTeam> listTeams, List<BaseballTeamStats> listStats) {
    this.listTeams = new ArrayList<>(listTeams);

    this.mapTeamsStats = new ArrayMap<>();
    for (BaseballTeamStats stats : listStats) {
      this.mapTeamsStats.put(stats.getTeamId(), stats);
    }

    // Sorts its own copy, so the caller's list keeps its order. getListTeams() returns the copy in
    // display order.
    sortTeams();
  }

  @Override
  public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_SECTION) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_standings_section, parent, false);
      return new SectionViewHolder(v);
    } else {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standings, parent, false);
      final TeamViewHolder holder = new TeamViewHolder(v);

      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            int position = holder.getAdapterPosition();
            // Same mapping as onBindViewHolder: position 7 gives 7 / 6 = 1, then 7 - 1 - 1 = 5,
            // the first team of the second conference.
            int substractor = position / (TEAMS_CONFERENCE + 1);
            position -= substractor;
            BaseballTeam team = getItem(position - 1); // Substract 1 for the header
            listener.onTeamClick(team);
          }
        }
      });

      return holder;
    }
  }

  @Override
  public void onBindViewHolder(AbstractViewHolder abstractholder, int position) {
    Context context = abstractholder.itemView.getContext();

    if (getItemViewType(position) == VIEW_TYPE_SECTION) {
      SectionViewHolder holder = (SectionViewHolder) abstractholder;
      String[] conferenceNames = context.getResources().getStringArray(R.array.conferences);

      // Headers sit at positions 0, 6 and 12, which give conference indexes 0, 1 and 2 into the
      // conferences array.
      int conferenceId = position / (TEAMS_CONFERENCE + 1); // 1 for the section header
      holder.conferenceName.setText(conferenceNames[conferenceId]);
    } else {
      TeamViewHolder holder = (TeamViewHolder) abstractholder;

      // Removes every header at or before this row. Position 13 has headers at 0, 6 and 12 before
      // it, so it maps to team 10; position 1 maps to team 0.
      int substractor = position / (TEAMS_CONFERENCE + 1);
      position -= substractor + 1; // Substract 1 for the header
      BaseballTeam team = getItem(position);
      BaseballTeamStats stats = getStatsByTeamId(team.getId());

      holder.teamName.setText(team.getTeamCompleteName(context));
      // On this branch the existing background is tinted with the team colour. Otherwise it is
      // replaced by a tinted copy of the oblique background drawable.
      if (SportsActivity.isMarshmallow()) {
        holder.teamName.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
      } else {
        Drawable background = ColorUtils.getColoredDrawable(context, R.drawable.team_oblique_bg_left, team.getColorAsInt());
        holder.teamName.setBackground(background);
      }

      holder.teamWins.setText(String.format(Locale.US, "%d", stats.getWins()));
      holder.teamLoses.setText(String.format(Locale.US, "%d", stats.getLoses()));
      // The percentage is printed with three decimals in US format, so 0.6 becomes 0.600.
      holder.teamPct.setText(String.format(Locale.US, "%.3f", stats.getPercentage()));
      holder.teamStrk.setText(stats.getStreak());

      String gamesBehind = "-";
      // The first team in each block of five is the leader and shows '-'. For team 7 the leader is
      // 7 / 5 * 5 = 5; the division is already integral, so Math.floor changes nothing.
      if (position % TEAMS_CONFERENCE != 0) {
        double divisionLeadIndex = Math.floor(position / TEAMS_CONFERENCE) * TEAMS_CONFERENCE;
        BaseballTeam teamLeading = getItem((int) divisionLeadIndex);

        if (teamLeading != null) {
          BaseballTeamStats teamLeadingStats = getStatsByTeamId(teamLeading.getId());
          if (teamLeadingStats != null) {
            gamesBehind = getGamesBehind(teamLeadingStats, stats);
          }
        }
      }
      holder.teamGb.setText(gamesBehind);
    }

    // On phones in portrait the games-behind and streak columns are hidden; the else branch
    // restores them on recycled rows.
    if (!UIHelper.isTablet(context) && !(UIHelper.isLandscape(context))) {
      abstractholder.itemView.findViewById(R.id.teamGb).setVisibility(View.GONE);
      abstractholder.itemView.findViewById(R.id.teamStrk).setVisibility(View.GONE);
    } else {
      abstractholder.itemView.findViewById(R.id.teamGb).setVisibility(View.VISIBLE);
      abstractholder.itemView.findViewById(R.id.teamStrk).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    // Teams plus one row per conference header, so 15 teams give 18 rows.
    return listTeams.size() + 3; // 3 Headers
  }

  public BaseballTeam getItem(int pos) {
    return listTeams.get(pos);
  }

  /**
   * Half the sum of the win gap and the loss gap. A leader at 10-4 and a team at 8-6 give (2 + 2)
   * / 2.0 = 2.0, printed as '2.0'.
   */
  private String getGamesBehind(SportsTeamStats firstTeam, SportsTeamStats secondTeam) {
    return Double.toString(((firstTeam.getWins() - secondTeam.getWins() + secondTeam.getLoses() - firstTeam.getLoses()) / 2.0));
  }

  private void sortTeams() {
    // Sorting by conference
    Collections.sort(listTeams, new Comparator<BaseballTeam>() {
      @Override
      public int compare(BaseballTeam o1, BaseballTeam o2) {
        return Integer.valueOf(o1.getConference()).compareTo(Integer.valueOf(o2.getConference()));
      }
    });

    // Sorting by percentage within a conference (desc)
    Collections.sort(listTeams, new Comparator<BaseballTeam>() {
      @Override
      public int compare(BaseballTeam o1, BaseballTeam o2) {
        // Only teams of the same conference are compared. Ties in percentage, and pairs from
        // different conferences, return 0, and the stable sort keeps such equal elements in their
        // previous relative order.
        if (o1.getConference() == o2.getConference()) {
          BaseballTeamStats stat1 = getStatsByTeamId(o1.getId());
          BaseballTeamStats stat2 = getStatsByTeamId(o2.getId());

          double pct1 = stat1.getPercentage();
          double pct2 = stat2.getPercentage();
          if (pct1 > pct2) {
            return -1;
          } else if (pct1 < pct2) {
            return 1;
          }
        }
        return 0;
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    // Header rows are the first position of each block of six: 0, 6 and 12.
    if (position == 0 || position == (TEAMS_CONFERENCE + 1) || position == (TEAMS_CONFERENCE + 1) * 2) {
      return VIEW_TYPE_SECTION;
    }
    return VIEW_TYPE_TEAM;
  }

  public BaseballTeamStats getStatsByTeamId(String id) {
    return mapTeamsStats.get(id);
  }

  /**
   * Returns the sorted internal copy itself, so changes to it change this adapter's rows.
   */
  public List<BaseballTeam> getListTeams() {
    return listTeams;
  }

  public void setListener(ITeamListener listener) {
    this.listener = listener;
  }
}
