// Stand-in for the Google Drive API entry point (not served): only names the API and the app-folder scope a client is built with.
package com.google.android.gms.drive;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {

  public static final Api<Void> API = new Api<>("Drive.API");

  public static final Scope SCOPE_APPFOLDER = new Scope(Scopes.DRIVE_APPFOLDER);

  private Drive() {
  }
}
