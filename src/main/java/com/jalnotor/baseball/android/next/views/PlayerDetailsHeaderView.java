/*
 * Shows a player header: the name, a composed description line, an optional title and a line of
 * notable facts. Each constructor inflates the header layout into this frame and binds the four
 * text views, so setPlayer works right after construction. Every setPlayer call rewrites all four
 * views from the given player.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Locale;

public class PlayerDetailsHeaderView extends FrameLayout {

    ////////////////////////////////////////////////////////////////////////////
    //  ATTRIBUTES                                                            //
    ////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.playerType) TextView playerType;
    @BindView(R.id.playerFeaturedStats) TextView playerFeaturedStats;
    @BindView(R.id.playerTitle) TextView playerTitle;
    @BindView(R.id.playerName) TextView playerName;


    ////////////////////////////////////////////////////////////////////////////
    //  CONSTRUCT                                                             //
    ////////////////////////////////////////////////////////////////////////////

    public PlayerDetailsHeaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayerDetailsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerDetailsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as a child; bind then fills the
        // @BindView fields and throws if one of their ids is missing.
        View layout = View.inflate(getContext(), R.layout.view_player_details_header, this);
        ButterKnife.bind(this, layout);
    }


    ////////////////////////////////////////////////////////////////////////////
    //  UI                                                                    //
    ////////////////////////////////////////////////////////////////////////////

    public void setPlayer(BaseballPlayer player) {
        playerName.setText(player.getName());

        boolean isBatter = player instanceof BaseballBatter;
        // The player level indexes the player_level array directly, so it must lie within that
        // array's bounds; level 0 takes the first entry. The trailing space separates it from the
        // hand text.
        String description = getResources().getStringArray(R.array.player_level)[((player).getPlayerLevel())] + " ";
        // A hand value of 1 selects the left-hand label and any other value selects the right-hand
        // one; both get a trailing space.
        String handDescription = player.getHand() == 1 ?
                String.format(Locale.US, "%s ", getContext().getString(R.string.left_hand)) :
                String.format(Locale.US, "%s ", getContext().getString(R.string.right_hand));
        description += handDescription;
        // Batters get the batter label plus best-at and their preferred position. Every other
        // player is cast to BaseballPitcher, so a player of any other type throws
        // ClassCastException here.
        if (isBatter) {
            description += getContext().getString(R.string.batter);
            description += getContext().getString(R.string.best_at_) + ((BaseballBatter) player).getPreferedPosition();
        } else {
            BaseballPitcher pitcher = (BaseballPitcher) player;
            // Starter is tested before closer, so a pitcher flagged as both is labelled a starter.
            // A pitcher with neither flag is labelled a reliever.
            if (pitcher.isStarter()) {
                description += getContext().getString(R.string.starter);
            } else if (pitcher.isCloser()) {
                description += getContext().getString(R.string.closer);
            } else {
                description += getContext().getString(R.string.reliever);
            }
        }
        playerType.setText(description);

        // These are the same title arrays PlayerDetailsView uses for badges, so the title label
        // and the badges draw on the same text.
        String[] titleArray = isBatter ?
                getResources().getStringArray(R.array.batter_titles) :
                getResources().getStringArray(R.array.pitcher_titles);
        String label = player.getTitleLabel(titleArray);
        // A null label hides the title with GONE so it takes no space. Setting VISIBLE in the
        // other branch restores a title that an earlier call had hidden.
        if (label != null) {
            playerTitle.setText(label);
            playerTitle.setVisibility(VISIBLE);
        } else {
            playerTitle.setVisibility(GONE);
        }

        playerFeaturedStats.setText(player.getNotableFactsAboutPlayer());
    }

}
