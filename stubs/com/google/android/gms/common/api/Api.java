// Stand-in for play-services-base's Api (not served): names an API that a GoogleApiClient stand-in is built with.
package com.google.android.gms.common.api;

/**
 * @param <O> the type of the options handed to {@link GoogleApiClient.Builder#addApi(Api, Object)}.
 */
public final class Api<O> {

  private final String name;

  public Api(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
