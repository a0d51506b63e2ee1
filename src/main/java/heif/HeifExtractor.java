package heif;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Extracts HEIF images, delegating the reading to a single-sample extractor.
 */
public final class HeifExtractor implements Extractor {
    /**
     * Four bytes, enough for one 32-bit field; reused for each comparison.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);

    /**
     * seek, read and init go to this delegate; only sniff is handled here.
     */
    public final SingleSampleExtractor extractor =
            new SingleSampleExtractor(C.INDEX_UNSET, C.LENGTH_UNSET, "image/heif");

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder output) throws IOException {
        return extractor.read(input, output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        ExtractorInput accountViewModel = input;
        // Skips the 4-byte box size, so only the box type and the brand that follows are compared.
        accountViewModel.advancePeekPosition(4, false);
        scratch.reset(4);
        accountViewModel.peekFully(scratch.getData(), 0, 4, false);
        // Expects an 'ftyp' box followed by the 'heic' brand
        if (scratch.readInt() == 1718909296) {
            // Reset before each read so that readInt starts again at offset 0 of the scratch
            // buffer.
            scratch.reset(4);
            accountViewModel.peekFully(scratch.getData(), 0, 4, false);
            if (scratch.readInt() == 1751476579) {
                return true;
            }
        }
        // Any other box type or brand rejects the input; only the peek position has moved.
        return false;
    }

    @Override
    public void init(ExtractorOutput blurView) {
        extractor.init(blurView);
    }

    @Override
    public void release() {
    }
}
