/*
 * Links the picker's wheels. WheelView forwards each value change to onItemSelected, and,
 * depending on index, the listener reloads the next wheel from WheelGroup's nested lists.
 */
package picker;

import java.util.List;

import adapter.ArrayWheelAdapter;

/**
 * Told the item a wheel stops at. Index 0 (the first wheel): the second wheel gets the chosen
 * item's list (a province's cities); index 1: the third wheel gets the chosen city's list, if any.
 */
public final class ItemSelectedListener {
    public final WheelGroup group;
    public final int index;

    public ItemSelectedListener(WheelGroup group, int index) {
        this.group = group;
        this.index = index;
    }

    public void onItemSelected(int position) {
        if (index == 0) {
            if (group.items2 != null) {
                List items = (List) group.items2.get(position);
                group.wheelTwo.setAdapter(new ArrayWheelAdapter(items));
                group.wheelTwo.setCurrentItem(0);
                if (group.items3 != null) {
                    // Refreshes the third wheel for item 0 of the new second list, since the
                    // second wheel was just reset to 0.
                    group.listener2.onItemSelected(0);
                }
            }
        } else if (group.items3 != null) {
            // Also reads the first wheel's current item, because items3 is indexed by the first
            // choice and then by the second.
            List items = (List) ((List) group.items3.get(group.wheelOne.getCurrentItem())).get(position);
            group.wheelThree.setAdapter(new ArrayWheelAdapter(items));
            group.wheelThree.setCurrentItem(0);
        }
    }
}
