/*
 * Shows string items on a NumberPicker. setAdapter turns the adapter's items into displayed values
 * over the range 0 to count minus 1. The current item is simply the picker's value, and value
 * changes are forwarded to an ItemSelectedListener.
 */
package wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import adapter.ArrayWheelAdapter;
import picker.ItemSelectedListener;

/**
 * One wheel of the picker, drawn by the platform's NumberPicker: its items are an
 * ArrayWheelAdapter's texts and a scroll by the user reports the item reached.
 */
public class WheelView extends NumberPicker {
    public boolean isOptions;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus to the inner text field, so the value cannot be edited from the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the adapter's items; an empty adapter shows one blank row. */
    public void setAdapter(ArrayWheelAdapter adapter) {
        int count = adapter.getItemsCount();
        String[] values = new String[Math.max(1, count)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        // Clears the old labels first, because setMaxValue fails if the new range is larger than
        // the current label array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setOnItemSelectedListener(final ItemSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Fires on user scrolls; the setValue call in setCurrentItem does not report
                // through here.
                listener.onItemSelected(newVal);
            }
        });
    }
}
