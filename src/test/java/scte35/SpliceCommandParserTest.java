/*
 * Feeds hand-built splice_info_section buffers to SpliceCommandParser and checks the command
 * objects it returns. The cases are a time signal with its PTS and derived playback position, and
 * a private command that yields no entry when shorter than its 4-byte identifier. A splice null
 * command for type 0 is also checked.
 */
package scte35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpliceCommandParserTest {

    /** A 14-byte splice_info_section header (pts_adjustment 0) followed by the command body. */
    private static Metadata decode(int commandType, int commandLength, int... body) {
        // commandLength is split over two bytes: its upper bits are ORed into 0xF0 and its low
        // byte follows. For commandLength 5 these bytes are 0xF0 and 0x05, and the command type
        // comes last.
        int[] header = {0xFC, 0x30, 0x11, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0xFF, 0xF0 | (commandLength >> 8), commandLength & 0xFF, commandType};
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.ensureSpaceForWrite(header.length + body.length);
        for (int b : header) input.data.put((byte) b);
        for (int b : body) input.data.put((byte) b);
        // flip sets the limit to the bytes written and the position back to 0, so the decoder
        // reads from the start of the header.
        input.data.flip();
        input.timeUs = 0;
        return new SpliceCommandParser().decode(input);
    }

    @Test
    public void timeSignalCarriesItsPtsAndPlaybackPosition() {
        // time_specified_flag set, pts 90000 (one second on the 90 kHz clock).
        Metadata metadata = decode(6, 5, 0xFE, 0x00, 0x01, 0x5F, 0x90);

        TimeSignalCommand command = (TimeSignalCommand) metadata.get(0);
        assertEquals(90000L, command.ptsTime);
        // With timeUs and pts_adjustment both 0, 90000 ticks on the 90 kHz clock give 90000 *
        // 1000000 / 90000 = 1000000 microseconds.
        assertEquals(1_000_000L, command.playbackPositionUs);
    }

    @Test
    public void privateCommandShorterThanItsIdentifierGivesNoEntry() {
        // Three body bytes cannot hold the 4-byte identifier, so the returned metadata has no
        // entries.
        Metadata tooShort = decode(255, 3, 0x43, 0x55, 0x45);
        assertEquals(0, tooShort.length());

        PrivateCommand command = (PrivateCommand) decode(255, 6, 0x43, 0x55, 0x45, 0x49, 0x01, 0x02).get(0);
        // With six body bytes, the first four are read big-endian as the identifier 0x43554549.
        assertEquals(0x43554549L, command.identifier);
        assertTrue(decode(0, 0).get(0) instanceof SpliceNullCommand);
    }
}
