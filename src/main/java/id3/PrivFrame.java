/*
 * Holds an ID3 frame with id PRIV: an owner string and a byte array of private data. equals and
 * hashCode compare both by content, and writeToParcel writes the owner first.
 */
package id3;

import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;
import java.util.Objects;

public final class PrivFrame extends Id3Frame {

    public final String owner;

    public final byte[] privateData;

    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PrivFrame.class == obj.getClass()) {
            PrivFrame privFrame = (PrivFrame) obj;
            if (Objects.equals(this.owner, privFrame.owner) && Arrays.equals(this.privateData, privFrame.privateData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // A null owner counts as 0. With both fields null the result is 527 * 31 + 0 = 16337.
        return Arrays.hashCode(this.privateData) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Only the id and the owner appear here; the private data bytes are left out.
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.owner);
        dest.writeByteArray(this.privateData);
    }
}
