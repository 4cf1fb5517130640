/*
 * Shows one row per game of a game day, with each team's name, score and tinted logo, and reports
 * taps back to a listener. The constructor keeps the season for team lookups and reorders the
 * day's scores so that games with the player's team come first. onCreateViewHolder inflates a row
 * and wires its click to the game at the holder's current position. onBindViewHolder puts the home
 * team in the first slot and the visitor in the second, both through bindTeamUi.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.interfaces.IScoreboardListener;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.tools.ColorUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Main adapter for the listing of scoreboards in the application
 */
public class ScoreboardAdapter extends RecyclerView.Adapter<ScoreboardAdapter.ViewHolder> {
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.firstTeamLogo)
    ImageView firstTeamLogo;
    @BindView(R.id.firstTeamName)
    TextView firstTeamName;
    @BindView(R.id.firstTeamScore)
    TextView firstTeamScore;
    @BindView(R.id.secondTeamLogo)
    ImageView secondTeamLogo;
    @BindView(R.id.secondTeamName)
    TextView secondTeamName;
    @BindView(R.id.secondTeamScore)
    TextView secondTeamScore;

    public ViewHolder(View v) {
      super(v);

      ButterKnife.bind(this, v);
    }
  }

  private IScoreboardListener listener;
  private BaseballSeason season;
  private BaseballGameDay gameDay;
  /**
   * The list returned by gameDay, sorted in place by the constructor; getItem and getItemCount
   * both read it.
   */
  private List<GameScore> listGamescores;

  public ScoreboardAdapter(IScoreboardListener listener, BaseballSeason season, BaseballGameDay gameDay, final String playerTeamId) {
    this.listener = listener;
    this.season = season;
    this.gameDay = gameDay;
    this.listGamescores = gameDay.getListGameScores();

    // Games involving the player's team come first
    Collections.sort(listGamescores, new Comparator<GameScore>() {
      // A game with playerTeamId as home or visitor compares below any other game, even another
      // such game. All remaining pairs compare equal, so with an unmatched id the stable sort
      // leaves the order as it was.
      @Override
      public int compare(GameScore o1, GameScore o2) {
        if (o1.homeTeamId.equals(playerTeamId) || o1.visitorTeamId.equals(playerTeamId)) {
          return -1;
        }

        if (o2.homeTeamId.equals(playerTeamId) || o2.visitorTeamId.equals(playerTeamId)) {
          return 1;
        }
        return 0;
      }
    });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
    final ViewHolder holder = new ViewHolder(v);

    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // Read at click time rather than captured at creation, because a recycled holder later
          // shows a different game.
          int position = holder.getAdapterPosition();
          listener.onScoreboardClick(gameDay, getItem(position));
        }
      }
    });

    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    GameScore gameScore = getItem(position);

    // Teams are looked up by id in the season; when a team is not found, that half of the row is
    // not filled.
    BaseballTeam firstTeam = season.getTeamById(gameScore.homeTeamId);
    BaseballTeam secondTeam = season.getTeamById(gameScore.visitorTeamId);

    if (firstTeam != null) {
      bindTeamUi(context, firstTeam, gameScore.finalHomeTeamScore, holder.firstTeamName, holder.firstTeamScore, holder.firstTeamLogo);
    }

    if (secondTeam != null) {
      bindTeamUi(context, secondTeam, gameScore.finalVisitorTeamScore, holder.secondTeamName, holder.secondTeamScore, holder.secondTeamLogo);
    }

    // A 0–0 result hides both scores, so a game at 0 and 0 shows only names and logos, while 3–0
    // shows both numbers. The else branch restores visibility on recycled rows.
    if (gameScore.finalHomeTeamScore == 0 && gameScore.finalVisitorTeamScore == 0) {
      holder.firstTeamScore.setVisibility(View.GONE);
      holder.secondTeamScore.setVisibility(View.GONE);
    } else {
      holder.firstTeamScore.setVisibility(View.VISIBLE);
      holder.secondTeamScore.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fills one team's slot; despite the parameter names, it serves both the home and the visitor
   * views. The logo is the drawable at index getLogo() in the shared logo list, tinted with the
   * team colour.
   */
  private void bindTeamUi(Context context, BaseballTeam team, int score, TextView secondTeamName, TextView secondTeamScore, ImageView secondTeamLogo) {
    secondTeamName.setText(team.getTeamCompleteName(context));
    // Locale.US keeps Western digits whatever the device locale is.
    secondTeamScore.setText(String.format(Locale.US, "%d", score));
    secondTeamLogo.setImageDrawable(ColorUtils.getColoredDrawable(context, DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()], team.getColorAsInt()));
  }

  @Override
  public int getItemCount() {
    return listGamescores.size();
  }

  public GameScore getItem(int pos) {
    return listGamescores.get(pos);
  }
}
