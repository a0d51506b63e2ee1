/*
 * Checks HeifExtractor.sniff on 24-byte buffers laid out as one ISO base-media box. The box type
 * and the first brand come from the given eight characters. Of the three cases, sniff accepts only
 * an "ftyp" box with brand "heic"; it rejects another brand and another box type.
 */
package heif;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeifExtractorTest {

    /** A box of size 24 whose type and first brand are the eight given characters. */
    private static boolean sniff(String typeAndBrand) throws IOException {
        byte[] data = new byte[24];
        // The size field is a big-endian 32-bit value in bytes 0 to 3, so setting only byte 3
        // gives a size of 24, matching the buffer.
        data[3] = 24;
        // Bytes 4 to 7 receive the type and 8 to 11 the brand. The last 12 bytes stay zero.
        System.arraycopy(typeAndBrand.getBytes(StandardCharsets.US_ASCII), 0, data, 4, 8);
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        // The source is opened before it is wrapped and read.
        source.open(new DataSpec(Uri.EMPTY));
        // The input starts at position 0, and its length is the whole array.
        return new HeifExtractor().sniff(new DefaultExtractorInput(source, 0, data.length));
    }

    @Test
    public void sniffTakesOnlyAnFtypBoxOfTheHeicBrand() throws IOException {
        assertTrue(sniff("ftypheic"));
        assertFalse(sniff("ftypmif1"));
        assertFalse(sniff("moovheic"));
    }
}
