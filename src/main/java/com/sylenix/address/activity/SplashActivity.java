/*
 * Shows the splash layout and moves to the next screen after a short countdown or on a click. A
 * Timer ticks every 500 ms on its own thread and posts each tick to the UI thread, where countdown
 * and skipRequested are read and changed. goToMain launches through LaunchHelper, cancels the
 * timer and finishes, and onDestroy cancels the timer again.
 */
package com.sylenix.address.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sylenix.address.activity.base.BaseActivity;
import com.sylenix.address.common.util.LaunchHelper;
import com.sylenix.address.databinding.BottomContentBinding;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<BottomContentBinding> implements View.OnClickListener {

    private int countdown = 3;
    private Timer timer;
    private boolean skipRequested = false;

    @Override
    protected void loadData(Bundle savedInstanceState) {
        prepareSplash();
        startCountdown();
    }

    /**
     * Starting from 3, with ticks at 500, 1000 and 1500 ms, the count reaches 0 and goToMain runs
     * on the third tick. A pending skip request instead resets the count to 4, which adds four
     * more ticks.
     */
    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        if (skipRequested) {
                            skipRequested = false;
                            countdown = 4;
                        } else if (countdown < 1) {
                            goToMain();
                        }
                    }
                });
            }
        }, 500, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void goToMain() {
        LaunchHelper.launch(this);
        cancelTimer();
        finish();
    }

    @Override
    public void onClick(View v) {
        goToMain();
    }

    private void prepareSplash() {
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {
    }
}
