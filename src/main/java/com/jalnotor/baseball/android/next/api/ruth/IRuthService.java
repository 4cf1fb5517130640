/*
 * Retrofit description of the remote game service's HTTP endpoints. Each path is resolved against
 * the base URL given when the Retrofit instance is built. Each method returns a Call that the
 * caller must execute or enqueue to send the request. login takes an access token and an email and
 * returns a RealmRuthUser; every other method sends a sessionId, as a query parameter on GETs and
 * as a form field on POSTs. Responses become the Realm model types or ApiResponse through the
 * converter configured on Retrofit.
 */
package com.jalnotor.baseball.android.next.api.ruth;

import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse;
import com.jalnotor.cyengine.models.realm.RealmProfileTitle;
import com.jalnotor.cyengine.models.realm.RealmRuthDivision;
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRuthService {

    @FormUrlEncoded
    @POST("login")
    Call<RealmRuthUser> login(@Field("accessToken") String accessToken,
                              @Field("email") String email);

    @GET("users/me")
    Call<RealmRuthUser> getUserAccount(@Query("sessionId") String sessionId);

    /**
     * userId is substituted into the path and URL-encoded by Retrofit.
     */
    @GET("users/{userId}")
    Call<RealmRuthUser> getUserById(@Path("userId") String userId,
                                    @Query("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("push/register")
    Call<ApiResponse> registerPush(@Field("uuid") String uuid,
                                   @Field("token") String token,
                                   @Field("sessionId") String sessionId);

    /**
     * The team goes as one string field, so it must already be serialized by the caller.
     */
    @FormUrlEncoded
    @POST("game/lineup")
    Call<ApiResponse> saveTeam(@Field("sessionId") String sessionId,
                               @Field("team") String team);

    @GET("division/{divisionId}")
    Call<RealmRuthDivision> getDivisionDetails(@Path("divisionId") String divisionId,
                                               @Query("sessionId") String sessionId);

    @GET("division/gameScore/{gameScoreId}")
    Call<RealmRuthGameScore> getGameScoreById(@Path("gameScoreId") String gameScoreId,
                                              @Query("sessionId") String sessionId);

    @GET("users/titles")
    Call<List<RealmProfileTitle>> getProfileTitles(@Query("sessionId") String sessionId);

    /**
     * The int id is written into the path, e.g. 12 gives users/titles/12.
     */
    @FormUrlEncoded
    @POST("users/titles/{titleId}")
    Call<ApiResponse> setProfileTitle(@Path("titleId") int titleId,
                                      @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("users/titles/{titleId}/unlock")
    Call<ApiResponse> unlockProfileTitle(@Path("titleId") int titleId,
                                         @Field("sessionId") String sessionId);

}
