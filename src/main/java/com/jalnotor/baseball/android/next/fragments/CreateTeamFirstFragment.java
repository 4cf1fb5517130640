/*
 * Runs the first step of team creation, where the user types or picks a team name, a city, a
 * conference, a colour and a logo. Edits to the name, city or logo rebuild a BaseballTeam from the
 * current views and post it on the Otto bus as a CreateTeamUpdatedEvent. Team data from
 * DataContainer is loaded in onViewCreated before the spinners are set up, because the colour,
 * city and name pickers all read from it. The city text decides the conference control: a known
 * city sets the conference and hides the spinner, and any other text shows it again. On view
 * destruction the last built team is kept in saveTeam, so later calls still return it once the
 * views are unbound.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.TeamColorAdapter;
import com.jalnotor.baseball.android.next.adapters.TeamLogoAdapter;
import com.jalnotor.baseball.android.next.events.CreateTeamUpdatedEvent;
import com.jalnotor.baseball.android.next.events.OttoBus;
import com.jalnotor.baseball.android.next.interfaces.ITeamLogoListener;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.City;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.TeamColor;
import com.jalnotor.baseball.android.next.models.TeamData;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.tools.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateTeamFirstFragment extends CreateTeamFragment implements ITeamLogoListener {
    @BindView(R.id.teamNameField)
    TextView teamNameField;
    @BindView(R.id.cityField)
    AutoCompleteTextView cityField;
    @BindView(R.id.conferenceLabel)
    View conferenceLabel;
    @BindView(R.id.conferencesSpinner)
    Spinner conferencesSpinner;
    @BindView(R.id.teamColorSpinner)
    Spinner teamColorSpinner;
    @BindView(R.id.teamLogo)
    ImageView teamLogo;

    /**
     * Snapshot taken in onDestroyView; sendUpdateWithBus returns it once cityField is unbound, and
     * it is null until the first destroy.
     */
    @Nullable
    private SportsTeam saveTeam;
    private TeamData teamData;

    /**
     * Index into DataContainer's team logo array, not a drawable id; it stays 0 until a logo is
     * chosen.
     */
    private int selectedLogo;

    /**
     * Kept so onTeamLogoSelected can dismiss the picker; each logo click replaces it with a new
     * dialog.
     */
    private AlertDialog logoDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before initSpinners, which reads listColors and listCities from it.
        teamData = DataContainer.INSTANCE.getTeamData(getActivity());

        initSpinners();
    }

    @Override
    public void onDestroyView() {
        // Ensure we saved the team
        saveTeam = sendUpdateWithBus();

        super.onDestroyView();
    }

    private void initSpinners() {
        // Positions in this spinner match indexes in listColors, which onSelectColor and
        // sendUpdateWithBus both rely on.
        TeamColorAdapter adapter = new TeamColorAdapter(getActivity(), teamData.listColors);
        teamColorSpinner.setAdapter(adapter);
        teamColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelectColor(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Passing -1 makes onSelectColor ignore the event.
                onSelectColor(-1);
            }
        });

        initConferencesSpinner();
        initCitiesSpinner();
    }

    private void initCitiesSpinner() {
        // The adapter wraps this same list, so names added in the loop below, after the adapter is
        // built, still appear.
        List<String> cities = new ArrayList();
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, cities);
        for (City city : teamData.listCities) {
            cities.add(city.name);
        }
        cityField.setAdapter(adapter);
        cityField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row text is matched back to listCities by name because a position in the
                // filtered dropdown need not equal the city's index.
                String teamName = ((TextView) view).getText().toString();
                int index = teamData.getCityIndexByName(teamName);
                // A negative index means no city has that name, so nothing is selected.
                if (index >= 0) {
                    selectCitySelection(index);
                }
            }
        });
    }

    private void initConferencesSpinner() {
        // Positions in this spinner are the conference numbers: City.conference is used to select
        // one, and setConference stores the selected position.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.conferences));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conferencesSpinner.setAdapter(adapter);
    }

    @OnTextChanged(R.id.teamNameField)
    void afterTeamNameChange(CharSequence name) {
        // Blank or whitespace-only names post nothing, so the previously posted team keeps its old
        // name.
        if (Strings.isNullOrEmpty(name.toString().trim())) {
            return;
        }

        sendUpdateWithBus();
    }

    @OnClick(R.id.pickTeamNameIcon)
    void onPickTeamNameClick() {
        List<String> teamNames = teamData.getListTeamNames();

        Collections.sort(teamNames);
        // The argument passed to onClick below is a position in this sorted array, so the name is
        // read from it.
        final String[] teamNameArray = teamNames.toArray(new String[teamNames.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.team_name)
                .setItems(teamNameArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectTeamNameSelection(teamNameArray[which]);
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void selectTeamNameSelection(String teamName) {
        // setText fires afterTeamNameChange, so one pick posts up to three updates: from the text
        // watcher, from onTeamLogoSelected when a logo matches, and from the call below.
        teamNameField.setText(teamName);
        teamNameField.setError(null);

        // A negative value means the name has no matching logo, and the current logo stays.
        int logo = teamData.getLogoFromTeamName(teamName);
        if (logo >= 0) {
            onTeamLogoSelected(logo);
        }

        sendUpdateWithBus();
    }

    @OnTextChanged(R.id.cityField)
    void afterCityNameChange(CharSequence name) {
        // Trimmed before matching, so " Springfield " matches a city named "Springfield".
        String cityName = name.toString().trim();
        if (Strings.isNullOrEmpty(cityName)) {
            return;
        }
        cityField.setError(null);

        // A known city hides the conference choice
        for (City city : teamData.listCities) {
            // The match is exact and case-sensitive on the trimmed text.
            if (city.name.equals(cityName)) {
                conferencesSpinner.setSelection(city.conference);
                conferencesSpinner.setVisibility(View.GONE);
                conferenceLabel.setVisibility(View.GONE);
                sendUpdateWithBus();
                return;
            }
        }
// Else it is a custom city
        if (conferencesSpinner.getVisibility() == View.GONE) {
            conferencesSpinner.setVisibility(View.VISIBLE);
            conferenceLabel.setVisibility(View.VISIBLE);
        }

        sendUpdateWithBus();
    }

    /**
     * setText below fires afterCityNameChange, which applies the known city's conference and hides
     * the conference views.
     */
    private void selectCitySelection(int which) {
        // which must be a valid listCities index; the dialog passes its position and the dropdown
        // passes a checked non-negative result of getCityIndexByName.
        City city = teamData.listCities.get(which);

        String teamName = city.name;
        cityField.setText(teamName);
        cityField.setError(null);

        conferencesSpinner.setSelection(city.conference);

        // Together with the text watcher fired by setText, a pick posts two updates.
        sendUpdateWithBus();
    }

    @OnClick(R.id.pickCityIcon)
    void onPickCityClick() {
        // Items are built in listCities order, so the dialog position passed to onClick is a
        // direct listCities index.
        final String[] citiesArray = new String[teamData.listCities.size()];
        int i = 0;
        for (City city : teamData.listCities) {
            String name = city.name;
            citiesArray[i] = name;
            ++i;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.city)
                .setItems(citiesArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectCitySelection(which);
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void onSelectColor(int which) {
        // The argument is a position in listColors. This local variable shadows the teamData
        // field. A negative position means nothing is selected.
        if (which < 0) {
            return;
        }
        TeamColor teamData = this.teamData.listColors.get(which);
        // The colour goes to the activity, not the bus; sendUpdateWithBus reads the colour again
        // from the spinner position.
        getParentActivity().onSelectColor(teamData);
    }

    @OnClick({R.id.teamLogo, R.id.teamLogoButton})
    void onTeamLogoClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.dialog_team_logo, null);
        // The first of the activity's background colours tints the dialog.
        layout.setBackgroundColor(getParentActivity().getBackgroundColors()[0]);

        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.logoRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.grid_columns_count)));
        // Passing this fragment as the ITeamLogoListener lets the adapter report the chosen index
        // through onTeamLogoSelected.
        recyclerView.setAdapter(new TeamLogoAdapter(this, DataContainer.INSTANCE.getListTeamLogos()));

        builder.setView(layout);

        logoDialog = builder.create();
        logoDialog.show();
    }

    @Override
    public void onTeamLogoSelected(int index) {
        // index must lie within the logo array; selectedLogo stores this index, not logoId.
        int logoId = DataContainer.INSTANCE.getListTeamLogos()[index];
        teamLogo.setImageResource(logoId);

        // Also reached from selectTeamNameSelection when no dialog was ever opened, hence the null
        // and isShowing checks.
        if (logoDialog != null && logoDialog.isShowing()) {
            logoDialog.dismiss();
        }

        selectedLogo = index;

        sendUpdateWithBus();
    }

    public SportsTeam sendUpdateWithBus() {
        SportsTeam sportsTeam = new BaseballTeam();

        // Once the views are unbound, cityField is null and the saved snapshot is returned without
        // posting; before the first onDestroyView that snapshot is null.
        if (cityField == null || cityField.getText() == null) {
            return saveTeam;
        }

        sportsTeam.setCity(cityField.getText().toString());
        sportsTeam.setName(teamNameField.getText().toString());
        sportsTeam.setLogo(selectedLogo);
        // The colour code is looked up in listColors at the colour spinner's current position.
        sportsTeam.setColor(teamData.listColors.get(teamColorSpinner.getSelectedItemPosition()).code);
        sportsTeam.setConference(conferencesSpinner.getSelectedItemPosition());

        // Each successful build is posted, even when nothing changed since the last one.
        OttoBus.INSTANCE.postToBus(new CreateTeamUpdatedEvent(sportsTeam));

        return sportsTeam;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_team_first;
    }
}
