/*
 * Abstract base for player detail screens, holding the selected team and the free-agent and
 * minor-team flags that subclasses read. Each constructor calls the subclass's init while the base
 * constructor is still running. Because of that, subclass field initializers and constructor
 * bodies have not run yet when init executes. setPlayer only stores the team and flags; subclasses
 * override it to keep the player and refresh their views. addPlayerBadges fills a layout with
 * chips for legendary status and for the player's titles.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import fisk.chipcloud.ChipCloud;
import fisk.chipcloud.ChipCloudConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class PlayerDetailsView extends FrameLayout {

    ////////////////////////////////////////////////////////////////////////////
    //  ATTRIBUTES                                                            //
    ////////////////////////////////////////////////////////////////////////////

    protected BaseballTeam selectedTeam;

    protected boolean isFreeAgent;
    protected boolean isMinorTeam;


    ////////////////////////////////////////////////////////////////////////////
    //  CONSTRUCT                                                             //
    ////////////////////////////////////////////////////////////////////////////

    public PlayerDetailsView(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayerDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs before any subclass constructor body, so an implementation should depend only on the
     * context and the view hierarchy.
     */
    abstract void init();


    ////////////////////////////////////////////////////////////////////////////
    //  PUBLIC                                                                //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Set the player and team selected.
     * @param team Team the player is on.
     * @param player Player to display.
     * @param isFreeAgent True if free agent.
     * @param isMinor True if minor.
     */
    public void setPlayer(BaseballTeam team, BaseballPlayer player, boolean isFreeAgent, boolean isMinor) {
        selectedTeam = team;
        this.isFreeAgent = isFreeAgent;
        this.isMinorTeam = isMinor;
    }

    public abstract void updateUi();


    ////////////////////////////////////////////////////////////////////////////
    //  INTERNAL                                                              //
    ////////////////////////////////////////////////////////////////////////////

    protected void addPlayerBadges(ViewGroup layout, final View title, BaseballPlayer player, boolean isBatter) {
        // Badges appear when the player has a unique id or at least one title. Otherwise the
        // heading view passed as title is hidden. getListTitles must not return null.
        if (player.getUniqueId() != null || !player.getListTitles().isEmpty()) {
            // Chips cannot be selected and are drawn red with white text.
            ChipCloudConfig config = new ChipCloudConfig()
                    .selectMode(ChipCloud.SelectMode.none)
                    .uncheckedChipColor(Color.parseColor("#b0120a"))
                    .uncheckedTextColor(Color.parseColor("#ffffff"))
                    .useInsetPadding(true);
            ChipCloud chipCloud = new ChipCloud(getContext(), layout, config);
            // The legendary chip is added before the title chips, so it appears first.
            if (player.getUniqueId() != null) {
                chipCloud.addChip(getContext().getString(R.string.legendary_player_title));
            }

            String[] titleArray = isBatter ?
                    getResources().getStringArray(R.array.batter_titles) :
                    getResources().getStringArray(R.array.pitcher_titles);
            // Sorting a copy leaves the player's own list in its order, and it places equal title
            // codes next to each other for the counting below.
            List<Integer> playerTitles = new ArrayList<>(player.getListTitles());
            Collections.sort(playerTitles);
            // Groups repeated codes into one chip. The inner loop counts the duplicates and moves
            // i onto the last one, and the for loop then steps past it. Example: titles [3, 1, 3]
            // sort to [1, 3, 3] and give two chips, titleArray[0] and titleArray[2] followed by
            // "*2".
            for (int i = 0; i < playerTitles.size(); i++) {
                int playerTitle = playerTitles.get(i);
                String titleText;
                int titleLabelCount = 1;
                while (i+1 < playerTitles.size() && playerTitles.get(i+1) == playerTitle) {
                    titleLabelCount++;
                    i++;
                }
                // Title codes are 1-based: code 1 reads titleArray[0]. A code of 0, or one larger
                // than the array length, throws ArrayIndexOutOfBoundsException.
                titleText = titleArray[playerTitle - 1];
                if (titleLabelCount > 1) {
                    titleText = String.format(Locale.US, "%s*%d", titleText, titleLabelCount);
                }
                chipCloud.addChip(titleText);
            }
        } else {
            title.setVisibility(GONE);
        }
    }
}
