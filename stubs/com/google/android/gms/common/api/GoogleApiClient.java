// Stand-in for play-services-base's GoogleApiClient (not served): connecting always succeeds on the device, with no Google Play services behind it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {

  public interface ConnectionCallbacks {

    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {

    void onConnectionFailed(@NonNull ConnectionResult result);
  }

  private final Context context;

  private final Map<Api<?>, Object> apis;

  private final List<ConnectionCallbacks> connectionCallbacks;

  private volatile boolean connected;

  private GoogleApiClient(Builder builder) {
    this.context = builder.context;
    this.apis = new HashMap<>(builder.apis);
    this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
  }

  public Context getContext() {
    return context;
  }

  /**
   * The options the client was built with for the given API, or null.
   */
  @SuppressWarnings("unchecked")
  public <O> O getApiOptions(Api<O> api) {
    return (O) apis.get(api);
  }

  /**
   * Connects at once; the connection callbacks hear of it on the main thread.
   */
  public void connect() {
    if (connected) {
      return;
    }
    connected = true;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (connected) {
          for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(null);
          }
        }
      }
    });
  }

  public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
    connect();
    return ConnectionResult.RESULT_SUCCESS;
  }

  public boolean isConnected() {
    return connected;
  }

  public void disconnect() {
    connected = false;
  }

  public static final class Builder {

    private final Context context;

    private final Map<Api<?>, Object> apis = new HashMap<>();

    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

    private boolean autoManage;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addApi(Api<?> api) {
      apis.put(api, null);
      return this;
    }

    public <O> Builder addApi(Api<O> api, O options) {
      apis.put(api, options);
      return this;
    }

    /**
     * Every scope is granted, so none is recorded.
     */
    public Builder addScope(Scope scope) {
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    /**
     * Connections never fail here, so the listener is never called.
     */
    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      return this;
    }

    /**
     * The built client connects at once, standing in for the connection the real client makes
     * when the activity starts.
     */
    public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
      autoManage = true;
      return addOnConnectionFailedListener(listener);
    }

    public GoogleApiClient build() {
      GoogleApiClient client = new GoogleApiClient(this);
      if (autoManage) {
        client.connect();
      }
      return client;
    }
  }
}
