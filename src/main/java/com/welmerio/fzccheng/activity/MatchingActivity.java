/*
 * Sends one application request built from the intent's extras and stored client values, while a
 * Handler loop ticks the progress bar on the main thread; onDestroy stops the loop.
 */
package com.welmerio.fzccheng.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.account.ui.MatchingCallback;
import base.BaseActivity;
import layoutbinding.ProgressBinding;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.ApiClient;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.dialog.NumberProgressView;

import java.util.HashMap;

/**
 * Applies for the product the form was matched with; the bar advances while the request runs and
 * MatchingCallback fills it and moves on to the result.
 */
public class MatchingActivity extends BaseActivity {
    public ProgressBinding binding;
    /**
     * Bound to the main looper, so ticks run on the UI thread and can touch the view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Advances the bar by 5 every 200 ms up to 95; only the answer takes it to 100. */
    public final Runnable advance = new Runnable() {
        @Override
        public void run() {
            NumberProgressView progressView = (NumberProgressView) binding.progressView;
            // From 0, it takes 19 ticks to reach 95, about 3.8 s after the start; the loop then
            // stops posting itself.
            if (progressView.getProgress() < 95) {
                progressView.setProgress(progressView.getProgress() + 5);
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    public final void inflateLayout() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_matching, null, false);
        // The views are found on the unattached root before setContentView.
        binding = new ProgressBinding(root, (ImageView) root.findViewById(R.id.img),
                (NumberProgressView) root.findViewById(R.id.progress_view));
        setContentView(root);
    }

    @Override
    public final void initViews() {
        // The first tick is queued in initViews, after binding exists.
        handler.postDelayed(advance, 200);
    }

    @Override
    public final void initData() {
        // A missing productId becomes 0; the HashMap sent is empty.
        ApiClient.applyLargeLoan(getIntent().getIntExtra("productId", 0), getIntent().getStringExtra("instApiState"),
                getIntent().getStringExtra("institutionCityId"), new HashMap(),
                StorageHolder.storage.getString("client_id"), StorageHolder.storage.getString("client_phone"),
                new MatchingCallback(this));
    }

    @Override
    public final void onDestroy() {
        // Removing the pending tick stops a run that would otherwise touch the progress view after
        // the screen is gone.
        super.onDestroy();
        handler.removeCallbacks(advance);
    }
}
