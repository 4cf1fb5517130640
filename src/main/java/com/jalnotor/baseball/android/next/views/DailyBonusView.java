/*
 * Shows either a countdown to the next daily bonus or, once it is due, up to two bonus cards the
 * player can pick. displayBonusCard stores the team's fan count and starts the cycle:
 * updateTimerLabel reads the remaining time from DataContainer, and while time remains it hides
 * the cards and keeps a one-second Timer that calls it again on the UI thread. When the time
 * reaches zero it stops the timer and shows cards, first loading the bonus list on a background
 * pool if DataContainer has none. Detaching from the window stops the timer and attaching resumes
 * it.
 */
package com.jalnotor.baseball.android.next.views;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.models.DailyBonus;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.Converter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class DailyBonusView extends FrameLayout {

    @BindView(R.id.bonusContainer)
    ViewGroup bonusContainer;

    @BindView(R.id.bonusLabel)
    TextView bonusLabel;

    /**
     * Non-null only while a countdown is ticking; updateTimerLabel creates it and clearTimer nulls
     * it.
     */
    private Timer timer;
    /**
     * Fan count from displayBonusCard, compared against the value of bonuses with condition type
     * 1.
     */
    private int teamFans;
    /**
     * Set only when detaching stopped a running timer, so reattaching restarts the countdown only
     * in that case.
     */
    private boolean timerPaused;

    public DailyBonusView(@NonNull Context context) {
        super(context);

        init();
    }

    public DailyBonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DailyBonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_daily_bonus, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerPaused) {
            timerPaused = false;
            updateTimerLabel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here ends the ticks that post work to the Activity once the view is
        // off screen.
        if (timer != null) {
            clearTimer();
            timerPaused = true;
        }
        super.onDetachedFromWindow();
    }

    public void displayBonusCard(int teamFans) {
        this.teamFans = teamFans;
        updateTimerLabel();
    }

    private boolean isBonusAvailable() {
        return DataContainer.INSTANCE.getTimeBeforeNextDailyBonus() <= 0;
    }

    /**
     * Runs on the UI thread, both directly and from each timer tick, and is the only place that
     * starts the timer.
     */
    private void updateTimerLabel() {
        long leftTimer = DataContainer.INSTANCE.getTimeBeforeNextDailyBonus();

        if (leftTimer <= 0) {
            bonusLabel.setText(R.string.daily_bonus_label);
            displayOrLoadBonus();

            // Once the bonus is due the timer stops, so the cards are built once rather than on
            // every tick.
            clearTimer();
        } else {
            // The remaining time is in milliseconds and the int cast applies before the division,
            // so 90500 becomes 90 seconds for the formatter.
            String timer = Converter.formatSecondsCountWithHours((int) leftTimer / 1000);
            String nextLabel = getContext().getString(R.string.daily_bonus_next_label, timer);
            bonusLabel.setText(Html.fromHtml(nextLabel));

            // Hides cards left from an earlier due period while the countdown runs.
            if (bonusContainer.getVisibility() == View.VISIBLE) {
                bonusContainer.setVisibility(View.GONE);
            }

            if (this.timer == null) {
                initTimer();
            }
        }
    }

    private void displayOrLoadBonus() {
        List<DailyBonus> dailyBonuses = DataContainer.INSTANCE.getListDailyBonus();

        // A null list means it is not loaded yet: loading runs on AsyncTask's pool, then this
        // method runs again on the main thread to take the display branch.
        if (dailyBonuses == null) {
            Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DataContainer.INSTANCE.loadDailyBonus(getContext());
                    return null;
                }
            }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
                @Override
                public Object then(@NonNull Task<Void> task) throws Exception {
                    displayOrLoadBonus();
                    return null;
                }
            });

        } else {
            displayBonus(dailyBonuses);
        }
    }

    private void displayBonus(List<DailyBonus> dailyBonuses) {
        List<DailyBonus> eligibleBonuses = new ArrayList<>();
        for (final DailyBonus dailyBonus : dailyBonuses) {
            // Condition type 0 is always eligible; type 1 needs the fan count to reach the value,
            // so 1200 fans pass a value of 1000 but 800 do not.
            if (dailyBonus.getConditionType() == 0) {
                eligibleBonuses.add(dailyBonus);
            } else if (dailyBonus.getConditionType() == 1) {
                if (teamFans >= dailyBonus.getConditionValue()) {
                    eligibleBonuses.add(dailyBonus);
                }
            } else if (dailyBonus.getConditionType() == 2) {
                // Other condition types are not handled.
            }
        }

        // Offers up to two eligible bonuses; with fewer, all of them are shown.
        Collections.shuffle(eligibleBonuses);
        List<DailyBonus> bonuses = new ArrayList<>();
        // With no eligible bonus, subList(0, 0) is empty, so the container is cleared and still
        // made visible with no cards.
        bonuses.addAll(eligibleBonuses.subList(0, Math.min(2, eligibleBonuses.size())));

        // Clearing first keeps the cards of an earlier call from piling up.
        bonusContainer.removeAllViews();

        for (final DailyBonus bonus : bonuses) {
            View bonusView = View.inflate(getContext(), R.layout.view_bonus_item, null);

            TextView title = ButterKnife.findById(bonusView, R.id.bonusTitle);
            title.setText(bonus.getTitle());

            TextView desc = ButterKnife.findById(bonusView, R.id.bonusContent);
            desc.setText(bonus.getContent());

            bonusContainer.addView(bonusView);

            // Each listener captures its own bonus, so a tap reports the card that was tapped.
            bonusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBonusSelected(bonus);
                }
            });
        }

        if (bonusContainer.getVisibility() == GONE) {
            bonusContainer.setVisibility(VISIBLE);
        }
    }

    private void onBonusSelected(DailyBonus bonus) {
        // Time is checked again at tap time, and only a due bonus reaches MainActivity, which the
        // cast requires as the context; either branch ends in updateTimerLabel, which shows the
        // countdown and hides the cards once DataContainer reports time remaining.
        if (isBonusAvailable()) {
            ((MainActivity) getContext()).onBonusSelected(bonus);

            updateTimerLabel();
        } else {
            updateTimerLabel();
        }
    }

    private void initTimer() {
        timer = new Timer();
        // The first tick comes after 500 ms and then every 1000 ms on the Timer's own thread; the
        // work is posted to the UI thread because it touches views, and the cast requires an
        // Activity context.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // clearTimer can run between the post and this runnable, so a late tick
                        // after clearing does nothing.
                        if (timer != null) {
                            updateTimerLabel();
                        }
                    }
                });
            }
        }, 500, 1000);
    }


    /**
     * cancel stops further ticks and purge drops the cancelled task; nulling the field lets
     * updateTimerLabel start a fresh timer later.
     */
    private void clearTimer() {
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
                timer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
