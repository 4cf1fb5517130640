// Stand-in for Google Sign-In's GoogleSignInAccount (not served): the stand-in account a sign-in gives.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

  private final String email;

  private final String idToken;

  GoogleSignInAccount(String email, String idToken) {
    this.email = email;
    this.idToken = idToken;
  }

  /** Null unless the options requested the email. */
  public String getEmail() {
    return email;
  }

  /** Null unless the options requested an id token. */
  public String getIdToken() {
    return idToken;
  }
}
