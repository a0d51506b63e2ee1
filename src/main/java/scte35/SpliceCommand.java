package scte35;

import android.os.Parcel;

import androidx.media3.common.Metadata;

/**
 * Superclass for SCTE-35 splice commands.
 */
public abstract class SpliceCommand implements Metadata.Entry {

    /**
     * Subclasses may override this. The default names only the concrete class.
     */
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The commands are only handed on within the process (none has a CREATOR), so the parcel
     * form holds just the command's description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }
}
