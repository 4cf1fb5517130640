/*
 * Runs the second step of team creation, where the user names a star player and toggles between
 * batter and pitcher. Each toggle swaps and animates the player icon, fades the unselected label
 * to 40% opacity and records the choice in isBatter; the view starts in batter mode. getPlayerName
 * and isBatter let the host read the result, with the last typed name kept as a fallback once the
 * views are unbound.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.tools.AnimationConstants;

public class CreateTeamSecondFragment extends CreateTeamFragment {
    @BindView(R.id.playerIcon)
    ImageView playerIcon;
    @BindView(R.id.starPitcherLabel)
    View starPitcherLabel;
    @BindView(R.id.starNameField)
    EditText starNameField;
    @BindView(R.id.starBatterLabel)
    View starBatterLabel;

    private boolean isBatter = true;
    /**
     * Copy of the field text kept by onStarNameChanged so it survives the view being unbound.
     */
    private String starName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in batter mode, running the same animation a tap would.
        onStarBatterClick();
    }

    @OnClick(R.id.starBatterLabel)
    void onStarBatterClick() {
        setNewPlayerIcon(R.drawable.batter);

        starBatterLabel.animate().alpha(1).setDuration(AnimationConstants.getAnimationMediumTime(getActivity()));
        starPitcherLabel.animate().alpha(0.4f).setDuration(AnimationConstants.getAnimationMediumTime(getActivity()));
        isBatter = true;
    }

    @OnClick(R.id.starPitcherLabel)
    void onStarPitcherClick() {
        setNewPlayerIcon(R.drawable.pitcher);

        starBatterLabel.animate().alpha(0.4f).setDuration(AnimationConstants.getAnimationMediumTime(getActivity()));
        starPitcherLabel.animate().alpha(1).setDuration(AnimationConstants.getAnimationMediumTime(getActivity()));
        isBatter = false;
    }

    @OnTextChanged(R.id.starNameField)
    void onStarNameChanged() {
        starName = starNameField.getText().toString();
    }

    private void setNewPlayerIcon(int newIcon) {
        playerIcon.setImageResource(newIcon);
        // Start state for the animation below: invisible, shrunk to 70% and turned 45 degrees,
        // then animated back to full opacity, full size and no rotation.
        playerIcon.setAlpha(0f);
        playerIcon.setScaleX(0.7f);
        playerIcon.setScaleY(0.7f);
        playerIcon.setRotationY(-45f);

        playerIcon.animate()
                .setDuration(AnimationConstants.getAnimationMediumTime(getActivity()))
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .rotationY(0f);
    }

    public String getPlayerName() {
        // Fragment destroyed, view binders resetted
        if (starNameField == null) {
            return starName;
        }

        // While bound, the live field text is used rather than the cached copy.
        return starNameField.getText().toString();
    }

    public boolean isBatter() {
        return isBatter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_team_second;
    }
}
