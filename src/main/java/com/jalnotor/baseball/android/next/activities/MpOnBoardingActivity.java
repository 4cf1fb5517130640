/*
 * Runs the multiplayer sign-in: the user signs in with Google, and the account's ID token and
 * email are passed to NetworkManager's login; on success the screen returns RESULT_OK and
 * finishes. onCreate animates the stadium background and builds googleApiClient with email and
 * ID-token requests. The sign-in button swaps the buttons for a loading view and launches Google's
 * sign-in intent; onActivityResult routes the reply to handleSignInResult, which starts the login.
 * wsLoginCallback then either finishes the screen or restores the buttons through stopLoading,
 * which connection failures and sign-in errors also call.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;

public class MpOnBoardingActivity extends AbstractMpActivity implements
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

    /**
     * Shared by the sign-in intent and by connection-failure resolution, so onActivityResult
     * treats both replies as a sign-in result.
     */
    private static final int REQUEST_SIGN_IN = 565;

    @BindView(R.id.signInButton)

    View signInButton;

    @BindView(R.id.stadiumBackground)
    View stadiumBackground;

    @BindView(R.id.termsButton)
    View termsButton;

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    private GoogleApiClient googleApiClient;

    private GoogleSignInAccount account;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Placed before super.onCreate because Android accepts window features only before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        enableTranslucentStatusBar();

        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setStatusBarColor(Color.TRANSPARENT);

        // Landscape phones hide the background; everywhere else it starts transparent and 196dp
        // lower, then fades in and slides up with deceleration after a 100 ms delay.
        if (UIHelper.isLandscape(this) && !UIHelper.isTablet(this)) {
            stadiumBackground.setVisibility(View.GONE);
        } else {
            stadiumBackground.setAlpha(0);
            stadiumBackground.setTranslationY(UIHelper.convertDpToPixel(196, this));
            stadiumBackground.animate()
                             .alpha(1)
                             .translationY(0)
                             .setInterpolator(new DecelerateInterpolator())
                             .setStartDelay(100);
        }

        // The client belongs to this activity instance and is built when it is created.
        if (googleApiClient == null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(GOOGLE_CLIENT_ID)
                    .build();

            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                    .addConnectionCallbacks(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        // By this point the Google client exists; enableAutoManage ties its connection to the
        // activity lifecycle and reports unresolved failures to onConnectionFailed.
        sendEvent("EVENT_MULTIPLAYER_LOGIN");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SIGN_IN) {
            // A missing or failed result reaches handleSignInResult, which treats a null result as
            // a failure.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @OnClick(R.id.signInButton)
    void onSignInClick() {
        // The loading view replaces both buttons until a result arrives; stopLoading restores
        // them.
        loadingLayout.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.GONE);
        termsButton.setVisibility(View.GONE);

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, REQUEST_SIGN_IN);

        googleApiClient.disconnect();
    }

    @OnClick(R.id.termsButton)
    void onTermsClick() {
        startActivity(new Intent(this, TermsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_onboarding;
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(final int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        // The buttons come back first; if Play services offers a resolution it is launched under
        // REQUEST_SIGN_IN, otherwise, or if launching fails, an error toast is shown.
        stopLoading();

        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, REQUEST_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                UIHelper.toast(this, getString(R.string.account_signin_error));
            }
        } else {
            UIHelper.toast(this, getString(R.string.account_signin_error));
        }
    }

    private void handleSignInResult(final GoogleSignInResult result) {
        // A null or unsuccessful result shows the error and restores the buttons; a successful one
        // starts the server login with the account's ID token and email.
        if (result != null && result.isSuccess()) {
            account = result.getSignInAccount();

            if (account != null) {
                startRuthLogin(account.getIdToken(), account.getEmail());
            }
        } else {
            UIHelper.toast(this, getString(R.string.account_signin_error));

            stopLoading();
        }
    }

    private void startRuthLogin(final String token, final String email) {
        // realm comes from the parent class; the callback is passed weakly, and the
        // wsLoginCallback field is what keeps it alive as long as this activity.
        NetworkManager.INSTANCE.login(realm,
                                      token,
                                      email,
                                      new WeakReference<>(wsLoginCallback));
    }

    /**
     * Logged successfully, go back to previous activity with result
     *
     * @param user User.
     */
    private void onLoginSuccessful(final RealmRuthUser user) {
        sendEvent("EVENT_MULTIPLAYER_LOGIN_SUCCESS");

        UIHelper.toast(this, getString(R.string.signin_success, user.getName()));
        // RESULT_OK tells the launching screen that the player is now logged in.
        setResult(RESULT_OK);
        finish();
    }

    private void stopLoading() {
        loadingLayout.setVisibility(View.GONE);
        signInButton.setVisibility(View.VISIBLE);
        termsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Held as a field so the weak reference given to NetworkManager stays reachable while the
     * activity lives.
     */
    private ITaskCallback<RealmRuthUser> wsLoginCallback = new ITaskCallback<RealmRuthUser>() {

        @Override
        public void onSuccess(RealmRuthUser ruthUser) {
            onLoginSuccessful(ruthUser);
        }

        @Override
        public void onFailure(Throwable error) {
            stopLoading();
            UIHelper.toast(MpOnBoardingActivity.this, getString(R.string.account_signin_error));
        }
    };

}
