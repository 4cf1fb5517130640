/*
 * Shows the player team's name, coach, coaching style with its description, and persona advice,
 * and edits the coach name, style and steal strategy through a dialog. Each method looks the team
 * up again from DataContainer by the player's team id instead of keeping a reference. An edit
 * writes to that team, starts a background save of the season and redraws through updateUI. The
 * view fields are filled by the generated view binding.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.tools.Strings;

public class CoachingFragment extends DrawerFragment {

    @BindView(R.id.teamName) TextView teamName;
    @BindView(R.id.currentStyleLabel) TextView currentStyleLabel;
    @BindView(R.id.currentStyleDescription) TextView currentStyleDescription;
    @BindView(R.id.coachingStyleTitle) TextView coachingStyleTitle;

    @BindView(R.id.adviceContent) TextView adviceContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coaching;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateUI();
    }

    /**
     * Rebuilds every label from the current team state. The style value indexes both
     * coaching_styles and coaching_styles_description, so the description array needs at least as
     * many entries as the styles array.
     */
    private void updateUI() {
        String teamId = DataContainer.INSTANCE.getPlayerTeamId();
        BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(teamId);

        teamName.setText(team.getTeamCompleteName(getContext()));

        String[] styles = getResources().getStringArray(R.array.coaching_styles);

        int coachingStyle = team.getCoachingStyle();
        // An out-of-range style, for example 7 when there are 4 styles, is written back to the
        // team as 0. The description lookup below reads the style from the team again, so it also
        // gets 0.
        if (coachingStyle >= styles.length) {
            team.setCoachingStyle(0);
            coachingStyle = 0;
        }
        coachingStyleTitle.setText(getString(R.string.coaching_coach_formatter, team.getCoachName()));

        currentStyleLabel.setText(getString(R.string.coaching_style_label, styles[coachingStyle]));
        currentStyleDescription.setText(getResources().getStringArray(R.array.coaching_styles_description)[team.getCoachingStyle()]);

        adviceContent.setText(BaseballPersonaEngine.getAdviceForTeam(getContext(), team));
    }

    /**
     * Builds a new dialog on each tap, pre-filled from the team.
     */
    @OnClick(R.id.coachingEditButton) void editCoaching() {
        String teamId = DataContainer.INSTANCE.getPlayerTeamId();
        final BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(teamId);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = getLayoutInflater(getArguments());
        final View dialogView = inflater.inflate(R.layout.dialog_coaching_edit, null);


        // The spinner lists the same coaching_styles array shown on screen, so its selected
        // position is the stored style index.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.coaching_styles));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner)dialogView.findViewById(R.id.coachingStylesSpinner)).setAdapter(adapter);

        // Steal strategies are stored counting from 1, while spinner positions start at 0. The
        // selection therefore subtracts 1 and the save adds it back: a stored 2 shows position 1.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.steal_strategies));
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner)dialogView.findViewById(R.id.stealStrategySpinner)).setAdapter(adapter2);

        ((EditText)dialogView.findViewById(R.id.coachNameField)).setText(team.getCoachName());

        ((Spinner)dialogView.findViewById(R.id.coachingStylesSpinner)).setSelection(team.getCoachingStyle());
        ((Spinner)dialogView.findViewById(R.id.stealStrategySpinner)).setSelection(team.getStealStrategy() - 1);

        builder.setView(dialogView).setCancelable(true);
        builder.setTitle(R.string.coaching);

        // Created before the listener is attached so the click handler can dismiss it.
        final AlertDialog dialog = builder.create();

        // The dialog's own button does the validation; an empty or null coach name keeps the
        // dialog open and changes nothing.
        dialogView.findViewById(R.id.validateCoachingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String coachName = ((EditText)dialogView.findViewById(R.id.coachNameField)).getText().toString();

                if (!Strings.isNullOrEmpty(coachName)) {
                    int newStyle = ((Spinner) dialogView.findViewById(R.id.coachingStylesSpinner)).getSelectedItemPosition();
                    int stealStrategy = ((Spinner)dialogView.findViewById(R.id.stealStrategySpinner)).getSelectedItemPosition() + 1;
                    dialog.dismiss();

                    validateCoachingEdit(coachName, newStyle, stealStrategy);
                }
            }
        });

        dialog.show();
    }

    /**
     * Applies the values to the team, starts the background season save, then redraws at once so
     * the screen does not wait for the save.
     */
    protected void validateCoachingEdit(String coachName, int newStyle, int stealStrategy) {
        String teamId = DataContainer.INSTANCE.getPlayerTeamId();
        BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(teamId);

        team.setCoachName(coachName);
        team.setCoachingStyle(newStyle);
        team.setStealStrategy(stealStrategy);

        DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
        updateUI();
    }
}
