/*
 * Parcel creator that rebuilds a SparseArraySavedState for every kind. The two-argument form
 * passes its class loader through, and the one-argument form passes null.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.view.SparseArraySavedState;

/**
 * Parcelable creator of saved view states; kind 2 is SparseArraySavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SparseArraySavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SparseArraySavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SparseArraySavedState(source, loader);
    }

    @Override
    public final SparseArraySavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public final SparseArraySavedState[] newArray(int size) {
        // Holds size null slots, as the Creator contract requires.
        return new SparseArraySavedState[size];
    }
}
