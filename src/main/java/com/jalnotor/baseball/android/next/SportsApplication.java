/*
 * Runs process-wide startup when the app launches. Crash reporting comes first, then preference,
 * Paper and Realm storage setup, then eager loading of team, persona, Billy and ballpark data
 * through the shared DataContainer singleton. It then counts the launch for the review prompt,
 * starts analytics on a background thread and fetches remote config. The analytics instance lands
 * in a field that callers read through getAnalytics. BillyActivity reads its layout choice from
 * the remote config values fetched here.
 */
package com.jalnotor.baseball.android.next;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.AskForReviewHelper;
import com.jalnotor.baseball.android.next.tools.PrefsHelper;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.fabric.sdk.android.Fabric;
import io.paperdb.Paper;
import io.realm.Realm;

import java.util.concurrent.Callable;

public class SportsApplication extends MultiDexApplication {

  private FirebaseAnalytics analytics;

  @Override public void onCreate() {
    super.onCreate();

    // Set up first so the steps below already run with crash reporting in place.
    Fabric.with(this, new Crashlytics());

    PrefsHelper.init(this);
    Paper.init(this);
    // Initialize Realm. Should only be done once when the application starts.
    Realm.init(this);

    // Preload the data
    DataContainer.INSTANCE.getTeamData(this);
    DataContainer.INSTANCE.getPersonaEngine(this);
    DataContainer.INSTANCE.getBillyEngine(this);
    DataContainer.INSTANCE.getBallparkData(this);

    // Count this launch for the in-app review prompt
    initAskForReview();

    initAnalytics();

    fetchFirebaseConfig();
  }

  private void initAnalytics() {
    // Runs on the shared AsyncTask pool, so onCreate does not wait for it; until the task has run,
    // the analytics field stays null.
    Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
      @Override public Void call() throws Exception {
        analytics = FirebaseAnalytics.getInstance(SportsApplication.this);
        // Records whether the device counts as a tablet, as the string "true" or "false".
        AnalyticsUtils.setUserProperty(analytics, "PROPERTY_TABLET", Boolean.toString(UIHelper.isTablet(SportsApplication.this)));
        return null;
      }
    });
  }

  private void fetchFirebaseConfig() {
    try {
      FirebaseApp.initializeApp(this);
      final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

      FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
          .setDeveloperModeEnabled(false)
          .build();
      remoteConfig.setConfigSettings(remoteConfigSettings);

      remoteConfig.setDefaults(R.xml.remote_config_defaults);

      remoteConfig.fetch()
          .addOnCompleteListener(new OnCompleteListener<Void>() {
            // Called on success and on failure alike, so activation is attempted whatever the
            // fetch outcome; until then the XML defaults apply.
            @Override public void onComplete(@NonNull Task<Void> pTask) {
              remoteConfig.activateFetched();
            }
          });
    } catch (Exception e) {
      // Any failure during config setup is printed and sent to Crashlytics, and startup carries
      // on.
      e.printStackTrace();
      Crashlytics.logException(e);
    }
  }

  /**
   * Runs once per application onCreate, so each process start adds one to the counter.
   */
  private void initAskForReview() {
    new AskForReviewHelper(this)
        .increaseCounter();
  }

  /**
   * May return null if the background task in initAnalytics has not run yet.
   */
  public FirebaseAnalytics getAnalytics() {
    return analytics;
  }
}
