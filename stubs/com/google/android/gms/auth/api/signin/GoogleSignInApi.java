// Stand-in for Google Sign-In's GoogleSignInApi (not served): the sign-in Intent carries a stand-in account, which comes back as the result when the Intent is returned as the activity result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
  static final String EXTRA_EMAIL = "googleSignInEmail";
  static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

  /** The one account on this stand-in "device". */
  static final String ACCOUNT_ID = "local-player";
  static final String ACCOUNT_EMAIL = "player@example.com";

  public GoogleSignInApi() {
  }

  /**
   * An Intent for the sign-in screen, carrying the account that screen would give back under the
   * options the client was built with.
   */
  public Intent getSignInIntent(GoogleApiClient client) {
    GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
    if (options == null) {
      options = GoogleSignInOptions.DEFAULT_SIGN_IN;
    }
    Intent intent = new Intent(ACTION_SIGN_IN).putExtra(EXTRA_ACCOUNT_ID, ACCOUNT_ID);
    if (options.isEmailRequested()) {
      intent.putExtra(EXTRA_EMAIL, ACCOUNT_EMAIL);
    }
    if (options.getServerClientId() != null) {
      intent.putExtra(EXTRA_ID_TOKEN, "id-token." + options.getServerClientId() + "." + ACCOUNT_ID);
    }
    return intent;
  }

  /**
   * A success when the data holds an account, as the sign-in Intent does; a cancelled sign-in
   * (no data, or data without an account) fails.
   */
  public GoogleSignInResult getSignInResultFromIntent(Intent data) {
    if (data == null || !data.hasExtra(EXTRA_ACCOUNT_ID)) {
      return new GoogleSignInResult(null, Status.RESULT_CANCELED);
    }
    GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_ID_TOKEN));
    return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
  }
}
