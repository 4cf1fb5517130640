// Stand-in for Google Sign-In's GoogleSignInOptions (not served): says whether the stand-in account carries an email and an id token.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

  private final boolean emailRequested;

  private final String serverClientId;

  private GoogleSignInOptions(boolean emailRequested, String serverClientId) {
    this.emailRequested = emailRequested;
    this.serverClientId = serverClientId;
  }

  boolean isEmailRequested() {
    return emailRequested;
  }

  /** The server client id an id token is requested for, or null when none is. */
  String getServerClientId() {
    return serverClientId;
  }

  public static final class Builder {

    private boolean emailRequested;

    private String serverClientId;

    public Builder(GoogleSignInOptions options) {
      this.emailRequested = options.emailRequested;
      this.serverClientId = options.serverClientId;
    }

    public Builder requestEmail() {
      emailRequested = true;
      return this;
    }

    public Builder requestIdToken(String serverClientId) {
      this.serverClientId = serverClientId;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(emailRequested, serverClientId);
    }
  }
}
