/*
 * Third step of team creation: it shows the team's icon and full name as they change, keeps a
 * trimmed coach name, and lets the user pick cities in a multi-choice dialog. The fragment listens
 * on the Otto bus from onViewCreated to onDestroyView, and each CreateTeamUpdatedEvent redraws the
 * icon and name. Picked cities are kept as list positions and reach the parent activity only when
 * the dialog's validate button is pressed. The validate button passes control to the parent
 * activity's onValidateClick.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.events.CreateTeamUpdatedEvent;
import com.jalnotor.baseball.android.next.events.OttoBus;
import com.jalnotor.baseball.android.next.models.City;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.Strings;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamThirdFragment extends CreateTeamFragment {

    @BindView(R.id.teamName) TextView teamName;
    @BindView(R.id.teamIcon) ImageView teamIcon;

    @BindView(R.id.coachNameField) EditText coachNameField;

    /**
     * Stays null until the coach field's text first changes, so getCoachName can return null.
     */
    private String coachName;

    /**
     * Holds positions in DataContainer's listCities, not city ids, and outlives each dialog so
     * that earlier picks show up checked when the dialog opens again.
     */
    private List<Integer> listSelectedCustomizedTeams = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView so that events never reach this fragment once
        // its views are unbound.
        OttoBus.INSTANCE.registerToBus(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OttoBus.INSTANCE.unregisterFromBus(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_team_third;
    }

    /*****************************************************************************************
     * - EVENTS
     ****************************************************************************************/

    @Subscribe
    public void onTeamUpdatedEvent(CreateTeamUpdatedEvent event) {
        // getLogo is used as an index into the logo resource array, so it must be in range.
        final int logo = DataContainer.INSTANCE.getListTeamLogos()[event.getTeam().getLogo()];
        teamIcon.setImageResource(logo);

        // The name is shown only when both city and name are non-empty; a city with an empty name
        // leaves the text blank.
        if(Strings.isNullOrEmpty(event.getTeam().getCity()) || Strings.isNullOrEmpty(event.getTeam().getName()))
        {
            teamName.setText("");
        }
        else
        {
            teamName.setText(event.getTeam().getTeamCompleteName(getActivity()));
        }
    }

    /****************************************************************************************
     * - VALIDATION
     ***************************************************************************************/

    @OnClick(R.id.validateButton)
    void onValidateClick() {
        getParentActivity().onValidateClick();
    }

    /*****************************************************************************************
     * - LISTENERS
     ****************************************************************************************/

    @OnClick(R.id.customizeButton)
    void onCustomizeTeamsClick() {
        sendEvent("EVENT_CUSTOMIZE_TEAMS");

        // Works on a fresh copy, so a list handed to the parent at an earlier validate is not
        // changed by toggles in this dialog.
        listSelectedCustomizedTeams = new ArrayList<>(listSelectedCustomizedTeams);

        List<City> listCities = DataContainer.INSTANCE.getTeamData(getContext()).listCities;

        final boolean[] checkedItems = new boolean[listCities.size()];
        final String[] listItems = new String[listCities.size()];

        for (int i = 0; i < listCities.size(); i++) {
            listItems[i] = listCities.get(i).name;
            // contains autoboxes i, so a position is checked when an equal Integer is in the list.
            checkedItems[i] = listSelectedCustomizedTeams.contains(i);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.team_creation_customize)
                .setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                        if (isChecked) {
                            listSelectedCustomizedTeams.add(position);
                        } else if (listSelectedCustomizedTeams.contains(position)) {
                            // Integer.valueOf selects remove(Object); remove(int) would remove by
                            // index, so unchecking position 3 in the list [3] would throw instead
                            // of emptying it.
                            listSelectedCustomizedTeams.remove(Integer.valueOf(position));
                        }
                    }
                })
                .setPositiveButton(R.string.validate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCustomizeTeamsValidate();
                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @OnTextChanged(R.id.coachNameField)
    void afterTeamNameChange(CharSequence s) {
        // Surrounding spaces are dropped, so "  Bob " is stored as "Bob".
        coachName = s.toString().trim();
    }

    /****************************************************************************************
     * - CUSTOM TEAMS
     ***************************************************************************************/

    private void onCustomizeTeamsValidate() {
        // Hands over the field's list object itself, not a copy.
        getParentActivity().setListSelectedCities(listSelectedCustomizedTeams);
    }

    /****************************************************************************************
     * - PUBLIC METHODS
     ***************************************************************************************/

    public String getCoachName() {
        return coachName;
    }
}
