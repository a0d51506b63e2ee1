/*
 * Holds an ID3 frame with id MLLT: three reference spacings named for frames, bytes and
 * milliseconds, plus two int arrays of deviations. equals and hashCode compare the arrays by
 * content.
 */
package id3;

import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class MlltFrame extends Id3Frame {

    public final int framesBetweenReference;

    public final int bytesBetweenReference;

    public final int millisBetweenReference;

    public final int[] bytesDeviations;

    public final int[] millisDeviations;

    /**
     * millisBetweenReference is the last parameter but comes third in field and parcel order. Both
     * arrays are kept by reference, so later changes to them show up in equals, hashCode and the
     * parcel.
     */
    public MlltFrame(int framesBetweenReference, int bytesBetweenReference, int[] bytesDeviations, int[] millisDeviations, int millisBetweenReference) {
        super("MLLT");
        this.framesBetweenReference = framesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisBetweenReference = millisBetweenReference;
        this.bytesDeviations = bytesDeviations;
        this.millisDeviations = millisDeviations;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MlltFrame.class == obj.getClass()) {
            MlltFrame mlltFrame = (MlltFrame) obj;
            if (this.framesBetweenReference == mlltFrame.framesBetweenReference && this.bytesBetweenReference == mlltFrame.bytesBetweenReference && this.millisBetweenReference == mlltFrame.millisBetweenReference && Arrays.equals(this.bytesDeviations, mlltFrame.bytesDeviations) && Arrays.equals(this.millisDeviations, mlltFrame.millisDeviations)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Take all ints as zero and both arrays as empty; Arrays.hashCode gives 1 for an empty
        // array and 0 for null. Then 527 * 31 * 31 * 31 = 15699857, and (1 + 15699857) * 31 + 1 =
        // 486695599.
        return Arrays.hashCode(this.millisDeviations) + ((Arrays.hashCode(this.bytesDeviations) + (((((((527 + this.framesBetweenReference) * 31) + this.bytesBetweenReference) * 31) + this.millisBetweenReference) * 31))) * 31);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A reader must take the values in this order: three ints, then the bytes deviations, then
        // the millis deviations.
        dest.writeInt(this.framesBetweenReference);
        dest.writeInt(this.bytesBetweenReference);
        dest.writeInt(this.millisBetweenReference);
        dest.writeIntArray(this.bytesDeviations);
        dest.writeIntArray(this.millisDeviations);
    }
}
