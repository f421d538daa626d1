/*
 * Each instance is fixed to one mode, and onClick casts target to the type that mode needs; any
 * other mode does nothing.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.recycler.ItemAdapter;

import com.welmerio.fzccheng.activity.DetailMsgActivity;

/**
 * Click listener whose mode says what a tap does to its target: 3 asks an ItemAdapter for more
 * rows, 8 opens the application form from a fragment.
 */
public final class DelayedClick implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DelayedClick(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 3:
                ItemAdapter adapter = (ItemAdapter) target;
                // Only a row offering more to load starts loading.
                if (adapter.loadMoreState.mode == 2) {
                    // Moves the row into state 3 and redraws, so a second tap does nothing.
                    adapter.loadMoreState.mode = 3;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 8:
                // getActivity is null once the fragment is detached, so the target must still be
                // attached when tapped.
                Activity activity = ((Fragment) target).getActivity();
                activity.startActivity(new Intent(activity, DetailMsgActivity.class));
                break;
        }
    }
}
