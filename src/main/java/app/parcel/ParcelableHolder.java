package app.parcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Implementations must not return null from toParcelable, as its annotation declares.
 */
public interface ParcelableHolder {
    /**
     * Converts to a Parcelable.
     */
    @NonNull
    Parcelable toParcelable();

    /**
     * Resets this holder.
     */
    void reset();
}
