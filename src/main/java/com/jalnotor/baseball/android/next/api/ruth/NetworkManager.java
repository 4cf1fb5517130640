/*
 * Single-instance client for the game server. Each public method starts an asynchronous Retrofit
 * request, most of them carrying the session id held by DataContainer, and the reply is handled on
 * the main thread through the executor set in the constructor. On a successful reply, most methods
 * first write the result into the caller's Realm through RealmGuardian, skipping that write if the
 * Realm has been closed meanwhile, and then pass the result on. Results and errors reach callers
 * only through onCallSuccess and onCallFailed, which read each callback through a weak reference.
 * login stores the session id that the later calls read, game scores are also kept in a small
 * in-memory cache, and push registration reports only through preference flags.
 */
package com.jalnotor.baseball.android.next.api.ruth;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse;
import com.jalnotor.baseball.android.next.api.ruth.models.UserSession;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.PrefsHelper;
import com.jalnotor.cyengine.models.realm.RealmProfileTitle;
import com.jalnotor.cyengine.models.realm.RealmRuthDivision;
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A one-constant enum makes INSTANCE the only object, built once by the JVM on first use, so the
 * Gson and Retrofit setup in the constructor runs a single time.
 */
public enum NetworkManager {

    INSTANCE;

    public static final String HTTP_PREFIX = "http";

    public static final String HOST = "https://ballgame-manager.example/";
    /**
     * The setting (a Java system property) holding another host to call instead of HOST, such as
     * the stand-in game server on this machine.
     */
    public static final String HOST_SETTING = "ruth.host";
    /**
     * Built from HOST so that the constructor can swap just the host part and keep the "api/"
     * path.
     */
    private static final String HOST_API = HOST + "api/";

    IRuthService retrofitService;
    /**
     * Holds at most 16 game scores keyed by id and evicts the least recently used one when full;
     * entries live in memory only and are never written to Realm.
     */
    LruCache<String, RealmRuthGameScore> gameScoreCache = new LruCache<>(16);

    NetworkManager() {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes fieldAttr) {
                        // Skips fields declared by RealmObject itself, so Gson reads and writes
                        // only the model classes' own fields and not those inherited from the
                        // Realm base class.
                        return fieldAttr.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();

        // Retrofit posts its callbacks to the main thread only on Dalvik: the screens' callbacks
        // touch their views, so they are posted there on any VM.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HOST_API.replace(HOST, System.getProperty(HOST_SETTING, HOST)))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        retrofitService = retrofit.create(IRuthService.class);
    }

    /********************* USER *******************************************************************/

    public void login(final Realm realm, String login, String password, final WeakReference<ITaskCallback<RealmRuthUser>> callback) {
        // On success the session is stored before the user is saved and before the caller hears
        // back. Any request started from onSuccess therefore already sends the new session id.
        // When the Realm was closed meanwhile, neither is stored, so no session lacks its user.
        retrofitService.login(login, password).enqueue(new Callback<RealmRuthUser>() {
            @Override
            public void onResponse(Call<RealmRuthUser> call, Response<RealmRuthUser> response) {
                if (response.isSuccessful()) {
                    UserSession userSession = new UserSession(response.body().getId(), response.body().getSessionId());
                    if (!realm.isClosed()) {
                        DataContainer.INSTANCE.saveUserSession(userSession);
                        RealmGuardian.saveUser(realm, response.body());
                    }
                    // The caller is told of success even when the Realm was closed and nothing was
                    // stored.
                    onCallSuccess(response.body(), callback);
                } else {
                    // A non-2xx reply reaches the caller as a failure with a null Throwable, while
                    // onFailure passes a non-null one for network or conversion errors; every
                    // method here follows this split.
                    onCallFailed(null, callback);
                }
            }

            @Override
            public void onFailure(Call<RealmRuthUser> call, Throwable t) {
                onCallFailed(t, callback);
            }
        });
    }

    public void getUserAccount(final Realm realm, final WeakReference<ITaskCallback<RealmRuthUser>> callback) {
        // The session id is read when the request is made, not when the reply arrives, so a call
        // started before login sends whatever DataContainer held at that moment.
        retrofitService.getUserAccount(DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<RealmRuthUser>() {
            @Override
            public void onResponse(Call<RealmRuthUser> call, Response<RealmRuthUser> response) {
                if (response.isSuccessful()) {
                    if (!realm.isClosed()) {
                        Log.d("BS", "Saving into realm");
                        RealmGuardian.saveUser(realm, response.body());
                    }
                    onCallSuccess(response.body(), callback);
                } else {
                    onCallFailed(null, callback);
                }
            }

            @Override
            public void onFailure(Call<RealmRuthUser> call, Throwable t) {
                onCallFailed(t, callback);
            }
        });
    }

    public void getUserById(final Realm realm, String userId, final WeakReference<ITaskCallback<RealmRuthUser>> callback) {
        retrofitService.getUserById(userId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<RealmRuthUser>() {
            @Override
            public void onResponse(Call<RealmRuthUser> call, Response<RealmRuthUser> response) {
                if (response.isSuccessful()) {
                    if (!realm.isClosed()) {
                        RealmGuardian.saveUser(realm, response.body());
                    }
                    onCallSuccess(response.body(), callback);
                } else {
                    onCallFailed(null, callback);
                }
            }

            @Override
            public void onFailure(Call<RealmRuthUser> call, Throwable t) {
                onCallFailed(t, callback);
            }
        });
    }

    /********************* TEAM ******************************************************************/

    public void saveTeam(String team, final WeakReference<ITaskCallback<ApiResponse>> callbackReference) {
        // There is no Realm write here: the team string is sent as given, and the server's
        // ApiResponse is passed on unchanged, including one whose success flag is false.
        retrofitService.saveTeam(DataContainer.INSTANCE.getSessionId(), team).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    onCallSuccess(response.body(), callbackReference);
                } else {
                    onCallFailed(null, callbackReference);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                onCallFailed(t, callbackReference);
            }
        });
    }

    /********************* GAME ******************************************************************/

    public void getGameScoreById(String gameId, final WeakReference<ITaskCallback<RealmRuthGameScore>> callbackReference) {
        // A cached score is delivered synchronously on the calling thread before this method
        // returns, whereas a fetched score arrives later on the main thread, so callers see both
        // timings.
        RealmRuthGameScore score = gameScoreCache.get(gameId);
        if (score != null) {
            onCallSuccess(score, callbackReference);
        } else {
            retrofitService.getGameScoreById(gameId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<RealmRuthGameScore>() {
                @Override
                public void onResponse(Call<RealmRuthGameScore> call, Response<RealmRuthGameScore> response) {
                    if (response.isSuccessful()) {
                        // The entry is keyed by the id inside the returned score, not by gameId,
                        // so later calls hit the cache only when the two match. Failed replies are
                        // not cached, so the next call for that game goes to the network again.
                        gameScoreCache.put(response.body().getId(), response.body());
                        RealmRuthGameScore body = response.body();
                        onCallSuccess(body, callbackReference);
                    } else {
                        onCallFailed(null, callbackReference);
                    }
                }

                @Override
                public void onFailure(Call<RealmRuthGameScore> call, Throwable t) {
                    onCallFailed(t, callbackReference);
                }
            });
        }
    }


    /********************* DIVISION **************************************************************/

    public void getDivisionDetails(final Realm realm, final RealmRuthUser owner, String divisionId, final WeakReference<ITaskCallback<RealmRuthDivision>> callback) {
        retrofitService.getDivisionDetails(divisionId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<RealmRuthDivision>() {
            @Override
            public void onResponse(Call<RealmRuthDivision> call, Response<RealmRuthDivision> response) {
                if (response.isSuccessful()) {
                    if (!realm.isClosed()) {
                        // The owner captured when the request started is stored with the division,
                        // even if the current user has changed since then.
                        RealmGuardian.saveDivision(realm, response.body(), owner);
                    }
                    onCallSuccess(response.body(), callback);
                } else {
                    onCallFailed(null, callback);
                }
            }

            @Override
            public void onFailure(Call<RealmRuthDivision> call, Throwable t) {
                onCallFailed(t, callback);
            }
        });
    }

    /********************* STORE *****************************************************************/

    public void getProfileTitles(final Realm realm, final WeakReference<ITaskCallback<List<RealmProfileTitle>>> callbackReference) {
        retrofitService.getProfileTitles(DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<List<RealmProfileTitle>>() {
            @Override
            public void onResponse(Call<List<RealmProfileTitle>> call, Response<List<RealmProfileTitle>> response) {
                if (response.isSuccessful()) {
                    if (!realm.isClosed()) {
                        RealmGuardian.saveProfileTitles(realm, response.body());
                    }
                    onCallSuccess(response.body(), callbackReference);
                } else {
                    onCallFailed(null, callbackReference);
                }
            }

            @Override
            public void onFailure(Call<List<RealmProfileTitle>> call, Throwable t) {
                onCallFailed(t, callbackReference);
            }
        });
    }

    /**
     * titleName is not sent to the server; it is kept only for the local Realm update after the
     * server accepts the change.
     */
    public void setProfileTitle(final Realm realm, final int titleId, final String titleName, final WeakReference<ITaskCallback<ApiResponse>> callbackReference) {
        retrofitService.setProfileTitle(titleId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Here a 2xx reply whose success flag is false counts as a failure with a null
                // Throwable and leaves Realm untouched.
                if (!response.isSuccessful() || !response.body().success) {
                    onCallFailed(null, callbackReference);
                } else {
                    if (!realm.isClosed()) {
                        // The user id comes from the session current when the reply arrives, not
                        // from the one used to send the request.
                        RealmGuardian.setProfileTitleForUser(realm, titleId, titleName, DataContainer.INSTANCE.getCurrentUserSession().getId());
                    }
                    onCallSuccess(response.body(), callbackReference);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                onCallFailed(t, callbackReference);
            }
        });
    }

    public void unlockProfileTitle(final Realm realm, final int titleId, final WeakReference<ITaskCallback<ApiResponse>> callbackReference) {
        retrofitService.unlockProfileTitle(titleId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful()) {
                    onCallFailed(null, callbackReference);
                } else {
                    // Unlike setProfileTitle, a 2xx reply with success false still goes to
                    // onSuccess, so the caller must check the body's flag; only a true flag
                    // unlocks the title in Realm.
                    if (!realm.isClosed() && response.body().success) {
                        RealmGuardian.unlockProfileTitle(realm, titleId, DataContainer.INSTANCE.getCurrentUserSession().getId());
                    }
                    onCallSuccess(response.body(), callbackReference);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                onCallFailed(t, callbackReference);
            }
        });
    }

    /********************* PUSH ******************************************************************/

    public void registerPush(String registrationId) {
        // The device UUID is created once and stored in preferences, so later registrations reuse
        // it for as long as that preference is kept.
        String uuid = PrefsHelper.getString("PREFS_UUID", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            PrefsHelper.edit("PREFS_UUID", uuid);
        }
        // This method takes no callback: its outcome is recorded only in preference flags.
        retrofitService.registerPush(uuid, registrationId, DataContainer.INSTANCE.getSessionId()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("BS", "GCM registered!");
                    // Success clears the error flag and sets the registered flag. A failure of
                    // either kind sets the error flag but leaves PREFS_PUSH_REGISTERED as it was,
                    // so an earlier success still shows.
                    PrefsHelper.removeAtKey("PREFS_PUSH_ERROR");
                    PrefsHelper.edit("PREFS_PUSH_REGISTERED", true);
                } else {
                    PrefsHelper.edit("PREFS_PUSH_ERROR", true);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                PrefsHelper.edit("PREFS_PUSH_ERROR", true);
            }
        });
    }

    /**
     * Resolves the weak reference at delivery time; if no callback was given or it has been
     * collected, the result is dropped without notice.
     */
    private <T> void onCallSuccess(@Nullable T result, @Nullable WeakReference<ITaskCallback<T>> callback) {
        ITaskCallback<T> actualCallback = callback != null ? callback.get() : null;
        if (actualCallback != null) {
            actualCallback.onSuccess(result);
        }
    }

    /**
     * t is null for a refusal from the server and non-null for errors passed by onFailure. Only
     * the latter are printed, and they are printed even when no callback is left to receive them.
     */
    private <T> void onCallFailed(@Nullable Throwable t, @Nullable WeakReference<ITaskCallback<T>> callback) {
        ITaskCallback<T> actualCallback = callback != null ? callback.get() : null;
        if (t != null) {
            t.printStackTrace();
        }
        if (actualCallback != null) {
            actualCallback.onFailure(t);
        }
    }
}
