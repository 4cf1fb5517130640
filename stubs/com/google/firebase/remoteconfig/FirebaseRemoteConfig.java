// Stand-in for Firebase Remote Config (not served): values come from the XML defaults resource; there is no server to fetch from.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

  private static final String TAG = "FirebaseRemoteConfig";

  private static FirebaseRemoteConfig instance;

  private volatile Map<String, String> defaults = Collections.emptyMap();

  private FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig() {
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    // Same rule as the real one: the default app must be initialized first.
    FirebaseApp.getInstance();
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
  }

  /**
   * Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>} from the
   * given XML resource; these values replace the defaults set before.
   */
  public void setDefaults(int resourceId) {
    Map<String, String> values = new HashMap<>();
    XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
    try {
      String key = null;
      String value = null;
      String tag = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if ("entry".equals(tag)) {
            key = null;
            value = null;
          }
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) {
            key = parser.getText().trim();
          } else if ("value".equals(tag)) {
            value = parser.getText().trim();
          }
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            values.put(key, value == null ? "" : value);
          }
          tag = null;
        }
      }
    } catch (XmlPullParserException | IOException e) {
      Log.e(TAG, "Cannot read the defaults resource " + resourceId, e);
    } finally {
      parser.close();
    }
    defaults = values;
  }

  /**
   * There is no server: the fetch completes at once and brings no values.
   */
  public Task<Void> fetch() {
    return Tasks.forResult(null);
  }

  /**
   * Returns false: no fetch ever brings values to activate, so the defaults stay in force.
   */
  public boolean activateFetched() {
    return false;
  }

  public String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }

  public boolean getBoolean(String key) {
    String value = defaults.get(key);
    if (value == null) {
      return false;
    }
    switch (value.toLowerCase(Locale.US)) {
      case "1":
      case "true":
      case "t":
      case "yes":
      case "y":
      case "on":
        return true;
      default:
        return false;
    }
  }
}
