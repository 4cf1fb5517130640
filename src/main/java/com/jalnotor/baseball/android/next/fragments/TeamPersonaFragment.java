/*
 * Shows a team's name and tinted logo above a grid of persona messages read from Realm, and opens
 * either an article screen or an author biography dialog when a message is tapped. onViewCreated
 * opens a Realm, registers this fragment as its change listener, prunes old persona samples and,
 * when a team id argument and a current season exist, builds the UI. Each Realm change then
 * refreshes the adapter built in updateUi, and the adapter reports taps back through
 * onPersonaMessageClick. onDestroyView unregisters the listeners and closes the Realm.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.BillyActivity;
import com.jalnotor.baseball.android.next.adapters.PersonaAdapter;
import com.jalnotor.baseball.android.next.interfaces.IPersonaListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.realm.PersonaMessage;
import com.jalnotor.cyengine.persona.PersonaCommentator;

import github.nisrulz.recyclerviewhelper.RVHItemDividerDecoration;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;
import java.util.Locale;

public class TeamPersonaFragment extends SportsFragment implements RealmChangeListener<Realm>,
    IPersonaListener {

  private static final String AT_FORMATTER = "@%s";

  @BindView(R.id.teamLogo) ImageView teamLogo;
  @BindView(R.id.teamName) TextView teamName;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  /**
   * Set only when the arguments hold a team id and a season is loaded; updateUi depends on it
   * being non-null.
   */
  private BaseballTeam selectedTeam;
  /**
   * Null until updateUi runs, which is why onChange checks it before notifying.
   */
  private PersonaAdapter adapter;
  /**
   * Opened in onViewCreated, closed in onDestroyView, and used for the message query in between.
   */
  private Realm realm;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_team_persona;
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The listener is registered before pruning; onChange ignores notifications until updateUi has
    // created the adapter.
    this.realm = RealmGuardian.getRealm();
    realm.addChangeListener(this);

    // Delete old persona samples
    RealmGuardian.deleteOldPersonaSamples(realm);

    // Load the selected team object
    if (getArguments().containsKey("ARGS_TEAM_ID")) {
      final String teamId = getArguments().getString("ARGS_TEAM_ID");

      BaseballSeason season = DataContainer.INSTANCE.getSeason();
      // Without a season nothing is bound, leaving the team views and the list empty.
      if (season != null) {
        selectedTeam = season.getTeamById(teamId);
        updateUi(season);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Listeners are removed before close, so no further onChange reaches this fragment once its
    // views are gone.
    realm.removeAllChangeListeners();
    realm.close();
  }

  @Override
  public void onChange(Realm element) {
    if (adapter != null) {
      // Any change in this Realm, not only to persona messages, causes a full rebind of the
      // visible list.
      adapter.notifyDataSetChanged();
    }
  }

  // region UI

  private void updateUi(final BaseballSeason season) {
    // Requires selectedTeam to be set; the season argument is not read here.
    teamName.setText(selectedTeam.getTeamCompleteName(getContext()));

    // Load Team Logo
    int logoResId = DataContainer.INSTANCE.getListTeamLogos()[selectedTeam.getLogo()];
    teamLogo.setImageResource(logoResId);
    // Load team color
    Drawable logoCircleBg = teamLogo.getBackground();
    // MULTIPLY multiplies the background's pixels by the team color, tinting the circle behind the
    // logo.
    logoCircleBg.setColorFilter(selectedTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);

    // List Persona Messages
    List<PersonaMessage> personnaMessages = RealmGuardian.getPersonnaMessages(realm);

    // Nested scrolling is turned off, so the list does not hand its scroll events to a scrolling
    // parent.
    this.recyclerView.setNestedScrollingEnabled(false);
    this.recyclerView.addItemDecoration(new RVHItemDividerDecoration(getContext(),
        RVHItemDividerDecoration.VERTICAL_LIST));
    // The column count comes from an integer resource, so it can differ by device configuration.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources()
        .getInteger(R.integer.grid_columns_count));
    recyclerView.setLayoutManager(gridLayoutManager);
    adapter = new PersonaAdapter(this, personnaMessages);
    recyclerView.setAdapter(adapter);
  }

  // endregion

  // region Adapters

  @Override
  public void onPersonaMessageClick(final PersonaMessage personaMessage) {
    // If a message has an article attached to it, launch the billy activity!
    if (personaMessage.hasBillyArticle()) {
      // Messages with an article open BillyActivity keyed by their game score id; all others go to
      // the biography lookup.
      final String gameScoreId = personaMessage.getGameScoreId();

      final Intent blogIntent = new Intent(getContext(), BillyActivity.class);
      blogIntent.putExtra("INTENT_GAMESCORE_ID", gameScoreId);
      startActivity(blogIntent);

    } else { // Else just display the user's bio
      displayUserBiography(personaMessage);
    }
  }

  private void displayUserBiography(final PersonaMessage personaMessage) {
    // Fetch commentator, analyst or journalist
    final String authorId = personaMessage.getAuthorId();
    PersonaCommentator commentator = null;
    // contains, not startsWith, picks the author type, tested in the order c, j, a; an id with
    // none of these letters yields no commentator and therefore no dialog.
    if (authorId.contains("c")) {
      // The type letter is replaced by 0 to leave a number, so c12 becomes 012 and then id 12; any
      // other non-digit left in the id makes Integer.valueOf throw NumberFormatException.
      int id = Integer.valueOf(authorId.replace("c", "0"));
      commentator = DataContainer.INSTANCE.getPersonaEngine(getContext()).getCommentatorById(id);
    } else if (authorId.contains("j")) {
      int id = Integer.valueOf(authorId.replace("j", "0"));
      commentator = DataContainer.INSTANCE.getPersonaEngine(getContext()).getJournalistById(id);
    } else if (authorId.contains("a")) {
      int id = Integer.valueOf(authorId.replace("a", "0"));
      commentator = DataContainer.INSTANCE.getPersonaEngine(getContext()).getAnalystById(id);
    }

    // Display Author Bio if PersonaCommentator is found
    if (commentator != null) {
      displayCommentatorBio(personaMessage, commentator);
    }
  }

  /**
   * Builds and shows a dialog holding the author's @-name, bio and an avatar picked from the
   * author id.
   */
  private void displayCommentatorBio(final PersonaMessage personaMessage, final PersonaCommentator
      commentator) {
    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
    final LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated with a null parent because the dialog supplies its own container once setView is
    // called.
    final View alertDialogView = inflater.inflate(R.layout.dialog_persona_biography, null);
    final TextView personaAuthor = (TextView) alertDialogView.findViewById(R.id.personaAuthor);
    personaAuthor.setText(String.format(Locale.US, AT_FORMATTER, commentator.name));
    final TextView personaBio = (TextView) alertDialogView.findViewById(R.id.personaBio);
    personaBio.setText(commentator.bio);
    // Set persona image
    final ImageView personaImage = (ImageView) alertDialogView.findViewById(R.id.personaImage);
    final int avatarResId = getPersonaAvatar(personaMessage.getAuthorId());
    personaImage.setImageResource(avatarResId);
    // Set the view and display the dialog
    alertDialogBuilder.setView(alertDialogView);
    alertDialogBuilder.create().show();
  }

  private int getPersonaAvatar(final String authorId) {
    // Fetch the correct avatar based on the author id prefix
    if (authorId.startsWith("c")) {
      return R.drawable.persona_commentator;
    } else if (authorId.startsWith("j")) {
      return R.drawable.persona_reporter;
    } else if (authorId.startsWith("f")) {
      return R.drawable.persona_fan;
    }
    return R.drawable.persona_analysis;
  }

  // endregion
}
