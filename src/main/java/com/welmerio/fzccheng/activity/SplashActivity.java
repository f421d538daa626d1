/*
 * Shows a splash screen: the layout is inflated and its two required views are checked, the top
 * container is pushed below the status bar, and a message with what MSG_JUMP is queued on the
 * handler one second after the views are set up, while the skip text gets its own click listener.
 * initViews reads the views that inflateLayout stores, so inflateLayout must run first. onDestroy
 * cancels the timer and the task and clears queued handler messages, so nothing posted earlier
 * runs against a destroyed activity.
 */
package com.welmerio.fzccheng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.account.ui.SplashTimerTask;

import base.BaseActivity;

import binding.SplashViews;

import com.welmerio.fzccheng.R;

import java.util.Timer;

import pager.ViewUtils;

import ui.SplashHandler;
import ui.ViewClickListener;

import screen.ActivityUtils;

public class SplashActivity extends BaseActivity {
    public Timer timer = new Timer();
    public static final int MSG_JUMP = 0;
    /**
     * Delay in milliseconds before MSG_JUMP is delivered, so 1000 means one second after
     * initViews.
     */
    private static final int DELAY_TIME = 1000;

    public SplashViews views;

    public int countdownSeconds = 5;

    /**
     * Receives MSG_JUMP, and any of its messages still queued are removed in onDestroy.
     */
    public final SplashHandler handler = new SplashHandler(this);
    public SplashTimerTask splashTask = new SplashTimerTask(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
    }

    @Override
    public final void inflateLayout() {
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_splash_layout, null, false);
        // id is reassigned before each lookup so that, on failure, it names the view that was
        // missing: if top_container is absent the message names it, otherwise it names skip_text.
        int id = R.id.top_container;
        RelativeLayout topContainer = (RelativeLayout) ViewUtils.findView(rootView, id);
        if (topContainer != null) {
            id = R.id.skip_text;
            TextView skipText = (TextView) ViewUtils.findView(rootView, id);
            if (skipText != null) {
                views = new SplashViews();
                views.rootView = rootView;
                views.layout = rootView;
                views.topContainer = topContainer;
                views.skipText = skipText;
                setContentView(rootView);
                return;
            }
        }
        // Reached only when a lookup returned null, so creation stops here instead of leaving
        // views null for initViews.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initViews() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActivityUtils.setLightStatusBar(this, true);

        // Uses the status bar height when it is positive and otherwise the action bar height; for
        // example, a status height of 0 and an action bar height of 56 give a top margin of 56.
        int statusBarHeight = getStatusBarHeight(this) > 0 ? getStatusBarHeight(this) : ActivityUtils.getActionBarHeight(this);
        // The new params replace whatever the layout declared for the container, so only a
        // MATCH_PARENT width, a WRAP_CONTENT height and the top margin apply.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, statusBarHeight, 0, 0);
        views.topContainer.setLayoutParams(lp);
        handler.sendEmptyMessageDelayed(MSG_JUMP, DELAY_TIME);
        views.skipText.setOnClickListener(new ViewClickListener(6, this));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks let cleanup proceed even when a field has already been cleared.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(splashTask != null){
            splashTask.cancel();
            splashTask = null;
        }
        // Passing null removes every queued callback and message, including a MSG_JUMP not yet
        // delivered.
        handler.removeCallbacksAndMessages(null);
    }
}
