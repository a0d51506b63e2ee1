package heif;

import buffer.ByteReader;

import java.io.IOException;

import media.AccountViewModel;
import media.AnalyticsEvent;
import media.DetailContentRenderer;
import media.EmailUpdateCallback;
import media.OfferTileComposable;
import media.ReadSecretTask;

/**
 * Extracts HEIF images, delegating the reading to a single-sample extractor.
 */
public final class HeifExtractor implements ReadSecretTask {
    /**
     * Four bytes, enough for one 32-bit field; reused for each comparison.
     */
    public final ByteReader scratch = new ByteReader(4);

    /**
     * seek, read and init go to this delegate; only sniff is handled here.
     */
    public final EmailUpdateCallback extractor =
            new EmailUpdateCallback(-1, -1, "image/heif");

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public int read(OfferTileComposable input, AnalyticsEvent output) throws IOException {
        return extractor.read(input, output);
    }

    @Override
    public boolean sniff(OfferTileComposable input) throws IOException {
        AccountViewModel accountViewModel = (AccountViewModel) input;
        // Skips the 4-byte box size, so only the box type and the brand that follows are compared.
        accountViewModel.skipFully(4, false);
        scratch.reset(4);
        accountViewModel.readFully(scratch.data, 0, 4, false);
        // Expects an 'ftyp' box followed by the 'heic' brand
        if (scratch.readInt() == 1718909296) {
            // Reset before each read so that readInt starts again at offset 0 of the scratch
            // buffer.
            scratch.reset(4);
            accountViewModel.readFully(scratch.data, 0, 4, false);
            if (scratch.readInt() == 1751476579) {
                return true;
            }
        }
        // Any other box type or brand rejects the input, though the bytes read stay consumed.
        return false;
    }

    @Override
    public void init(DetailContentRenderer blurView) {
        extractor.init(blurView);
    }

    @Override
    public void release() {
    }
}
