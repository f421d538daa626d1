/*
 * Stand-in for the spinning progress view of the Kongzue DialogV3 library (com.kongzue.dialog),
 * which no package registry here serves. The loading dialog's layout holds one; a platform
 * ProgressBar spins in its place.
 */
package com.kongzue.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
