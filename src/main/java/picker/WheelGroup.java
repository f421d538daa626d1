/*
 * Finds the three wheels by id in the given view. It also holds the lists and the second wheel's
 * listener, which ItemSelectedListener reads to pass a choice on to the next wheel.
 */
package picker;

import android.view.View;

import java.util.List;

import com.welmerio.fzccheng.R;

import wheel.WheelView;

/**
 * The picker's three wheels and their lists: items1 the first wheel's, items2 one list per item
 * of items1, items3 one list per item of those.
 */
public final class WheelGroup {
    public final WheelView wheelOne;
    public final WheelView wheelTwo;
    public final WheelView wheelThree;
    public List items1;
    public List items2;
    public List items3;
    /**
     * The first wheel's listener calls this when items3 is set, so it must be assigned before
     * then.
     */
    public ItemSelectedListener listener2;

    public WheelGroup(View view) {
        wheelOne = view.findViewById(R.id.options1);
        wheelTwo = view.findViewById(R.id.options2);
        wheelThree = view.findViewById(R.id.options3);
    }
}
