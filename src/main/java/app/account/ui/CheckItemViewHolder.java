/*
 * Holds the row layout, content text and check icon that CheckItemAdapter.onCreateViewHolder looks
 * up once, so bind and click code reach them directly.
 */
package app.account.ui;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * CheckItemAdapter 的 ViewHolder
 */
public final class CheckItemViewHolder extends ItemHolder {
    public ConstraintLayout itemLayout;
    public TextView contentText;
    public ImageView checkIcon;

    public CheckItemViewHolder(View view) {
        super(view);
    }
}
