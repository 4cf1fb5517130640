/*
 * Acts as a menu screen in which each tapped row opens a browser link, a marketplace task, or the
 * help, settings, about or terms screen. A long press on the rate row instead exports the current
 * game save. The save is serialized from DataContainer to JSON on a background pool and written to
 * a timestamped file in the external cache directory. Success or failure is then reported with a
 * toast on the main thread.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.AboutActivity;
import com.jalnotor.baseball.android.next.activities.HelpActivity;
import com.jalnotor.baseball.android.next.activities.SettingsActivity;
import com.jalnotor.baseball.android.next.activities.TermsActivity;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameSave;
import com.jalnotor.baseball.android.next.tools.FileUtils;
import com.jalnotor.baseball.android.next.tools.TaskHelper;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.Callable;

public class MoreFragment extends DrawerFragment {

    public static final String TWITTER_URL = "https://twitter.com/SampleStudioAccount";

    @OnClick(R.id.twitterLayout)
    void onTwitterClick() {
        TaskHelper.browserTask(getContext(), TWITTER_URL);
    }

    @OnClick(R.id.rateLayout)
    void onRateClick() {
        TaskHelper.marketplaceTask(getActivity());
    }

    @OnLongClick(R.id.rateLayout)
    boolean onSecretExportGameSave() {
        UIHelper.toast(getContext(), "Exporting...");
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // This runs on the background executor, so building and serializing the save does
                // not block the UI.
                GameSave gameSave = DataContainer.INSTANCE.prepareGameSave();
                String data = new Gson().toJson(gameSave);
                // A millisecond timestamp in the name keeps repeated exports from overwriting each
                // other, giving names like export_gamesave_ followed by the current millis and
                // .json.
                String filePath = getContext().getExternalCacheDir()+
                        File.separator+
                        "export_gamesave_"+
                        System.currentTimeMillis()+
                        ".json";
                File file = new File(filePath);
                FileUtils.writeToFile(getContext(), file, data);
                return filePath;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<String, Object>() {
            @Override
            public Object then(@NonNull Task<String> task) throws Exception {
                if (!task.isSuccessful()) {
                    UIHelper.toast(getContext(), "Export failed");
                    return null;
                }
                UIHelper.toast(getContext(), "File exported at "+task.getResult());
                return null;
            }
        });
        return true;
    }

    @OnClick(R.id.helpLayout)
    void onHelpClick() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.settingsLayout)
    void onSettingsClick() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.aboutLayout)
    void onAboutClick() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.termsLayout)
    void onTermsClick() {
        startActivity(new Intent(getActivity(), TermsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }
}
