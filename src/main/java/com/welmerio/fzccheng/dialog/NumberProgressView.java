/*
 * setProgress stores a clamped value and requests a redraw; onDraw then lays out the filled line,
 * the percent text and the rest of the track from the current width.
 */
package com.welmerio.fzccheng.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with its percentage drawn at the end of the filled part.
 */
public class NumberProgressView extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are given in dp and multiplied by density to get pixels.
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFFFF5722);
        reachedPaint.setStrokeWidth(4 * density);
        unreachedPaint.setColor(0xFFDDDDDD);
        unreachedPaint.setStrokeWidth(4 * density);
        textPaint.setColor(0xFFFF5722);
        textPaint.setTextSize(14 * density);
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 text heights plus vertical padding, so 42 px text gives 63; width takes
        // whatever the parent offers.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        // Room for the text and a gap on each side is reserved, so at 100% the label still fits.
        float width = getWidth() - getPaddingRight() - left - textWidth - 2 * gap;
        float centerY = getHeight() / 2f;
        // Example: width 400, no padding, text 30 wide and gap 14 give a 342 track; at 50% the
        // fill ends at 171, the text starts at 185 and the unreached line runs from 229 to 400.
        float reachedEnd = left + width * progress / 100f;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        // Subtracting the average of descent and ascent centres the glyphs vertically on centerY.
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        if (progress < 100) {
            canvas.drawLine(reachedEnd + textWidth + 2 * gap, centerY, left + width + textWidth + 2 * gap, centerY, unreachedPaint);
        }
    }
}
