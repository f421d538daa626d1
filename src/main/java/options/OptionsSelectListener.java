/*
 * PickerView calls this on a 确定 tap, before it closes; view is the tapped button.
 */
package options;

import android.view.View;

/**
 * Told the items the picker's three wheels stand at when 确定 is tapped.
 */
public interface OptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
