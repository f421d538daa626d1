/*
 * Saved view state that carries a SparseArray of Parcelables keyed by int. writeToParcel writes
 * the size, then all keys as an int array, then all values as a Parcelable array. The Parcel
 * constructor reads them back in the same order. CREATOR comes from SavedStateCreator with
 * argument 2.
 */
package app.ui.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

import app.state.SavedStateCreator;

public final class SparseArraySavedState extends AbsSavedState {
    public SparseArray sparseArray;   // <int, Parcelable>

    public SparseArraySavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * A null sparseArray is written as size 0, so it reads back as an empty array, not null.
     */
    public SparseArraySavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        sparseArray = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // append suits these keys because they arrive ascending, in the order keyAt returned
            // them when written.
            sparseArray.append(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null array writes size 0 followed by two empty arrays, which keeps the layout the
        // constructor expects.
        final int size = sparseArray != null ? sparseArray.size() : 0;
        out.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = sparseArray.keyAt(i);
            values[i] = (Parcelable) sparseArray.valueAt(i);
        }
        out.writeIntArray(keys);
        out.writeParcelableArray(values, flags);
    }

    public static final Parcelable.Creator<SparseArraySavedState> CREATOR = new SavedStateCreator(2);
}
