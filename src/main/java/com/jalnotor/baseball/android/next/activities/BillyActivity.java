/*
 * Shows the stored Billy article for the game score id passed in the intent, with an enlarged
 * first title letter, an HTML body and an optional author line, and lets the user like it once. A
 * remote config flag picks between two layouts. The Realm opened in onCreate is held in a field
 * until onDestroy closes it. Opening the screen unlocks an achievement and logs an analytics
 * event, and the first like logs another.
 */
package com.jalnotor.baseball.android.next.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.realm.BillyArticle;
import com.jalnotor.cyengine.persona.PersonaCommentator;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.realm.Realm;

public class BillyActivity extends SportsActivity {

  private static final String FIREBASE_CONFIG_BILLY_ALT = "billy_alt";
  public static final String INTENT_GAMESCORE_ID = "INTENT_GAMESCORE_ID";

  @BindView(R.id.likeButton) View likeButton;
  @BindView(R.id.likeButtonLabel) TextView likeButtonLabel;
  @BindView(R.id.likeImage) LottieAnimationView likeImage;
  @BindView(R.id.articleContent) TextView articleContent;
  @Nullable @BindView(R.id.articleAuthor) TextView articleAuthor;
  @BindView(R.id.articleTitle) TextView articleTitle;

  private Realm realm;
  private boolean isLiked = false;
  private boolean hasAltLayout = false;

  @Override protected int getLayoutId() {
    return hasAltLayout ? R.layout.activity_billy_alt : R.layout.activity_billy;
  }

  @Override public void onCreate(Bundle pSavedInstanceState) {
    // Set before super.onCreate so any getLayoutId call made during it already sees the remote
    // config choice.
    hasAltLayout = FirebaseRemoteConfig.getInstance().getBoolean(FIREBASE_CONFIG_BILLY_ALT);
    super.onCreate(pSavedInstanceState);

    // Without a game score id the screen closes at once and realm stays null, which is why
    // onDestroy checks it.
    if (!getIntent().hasExtra(INTENT_GAMESCORE_ID)) {
      finish();
      return;
    }

    realm = RealmGuardian.getRealm();

    String gameScoreId = getIntent().getStringExtra(INTENT_GAMESCORE_ID);
    BillyArticle article = RealmGuardian.getBillyArticleByGameScoreId(realm, gameScoreId);

    initActionBar(article.getTitle());

    // Enlarge the first letter of the title
    SpannableStringBuilder sb = new SpannableStringBuilder(article.getTitle());
    // Doubles the size of index 0 only, so the title must have at least one character.
    sb.setSpan(new RelativeSizeSpan(2.00f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    articleTitle.setText(sb);
    articleContent.setText(Html.fromHtml(article.getContent()));

    // The author view is bound optionally, so a layout without it leaves this null and the author
    // line is skipped.
    if (articleAuthor != null) {
      PersonaCommentator journalist = DataContainer.INSTANCE.getPersonaEngine(this).getJournalistById(0);
      articleAuthor.setText(getString(R.string.billy_written_by, journalist.name));
    }

    DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_experts_insight), true);

    sendEvent("EVENT_BILLY");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (realm != null) {
      realm.close();
    }
  }

  @OnClick(R.id.likeButton) void onLikeClick() {
    // The flag lives only in this activity instance: repeat taps do nothing here, but reopening
    // the article allows another like and event.
    if (!isLiked) {
      likeImage.playAnimation();
      isLiked = true;

      likeButtonLabel.setText(R.string.billy_like_success);
      likeButtonLabel.setTypeface(Typeface.DEFAULT_BOLD);
      likeButtonLabel.setTextColor(ContextCompat.getColor(this, R.color.favorite_yellow));

      sendEvent("EVENT_BILLY_LIKE");
    }
  }
}
