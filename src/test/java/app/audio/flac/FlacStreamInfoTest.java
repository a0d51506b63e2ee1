/*
 * Checks how FlacStreamInfo reads one STREAMINFO block into a duration, FLAC's sample-rate and
 * bits-per-sample codes, and a Media3 audio Format.
 */
package app.audio.flac;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlacStreamInfoTest {

    @Test
    public void streamInfoBlockGivesTheDurationAndTheAudioFormat() {
        // "fLaC", a STREAMINFO block header, then blocks of 4096 samples, frames up to 12288
        // bytes, 44.1 kHz, 2 channels, 16 bits and 441,000 samples.
        byte[] block = {'f', 'L', 'a', 'C', 0x00, 0x00, 0x00, 0x22,
                0x10, 0x00, 0x10, 0x00, 0x00, 0x00, 0x00, 0x00, 0x30, 0x00,
                0x0A, (byte) 0xC4, 0x42, (byte) 0xF0, 0x00, 0x06, (byte) 0xBA, (byte) 0xA8};
        // Offset 8 skips the 4-byte "fLaC" marker and the 4-byte block header, so parsing starts
        // at the STREAMINFO body.
        FlacStreamInfo info = new FlacStreamInfo(8, block);
        // 441,000 samples at 44,100 Hz last 10 s, which is 10,000,000 microseconds.
        assertEquals(10_000_000L, info.getDurationUs());
        // In FLAC's frame-header tables, code 9 is 44.1 kHz and code 4 is 16 bits per sample.
        assertEquals(9, info.sampleRateCode);
        assertEquals(4, info.bitsPerSampleCode);

        Format format = info.createFormat(block, null);
        assertEquals("audio/flac", format.sampleMimeType);
        assertEquals(2, format.channelCount);
        assertEquals(44_100, format.sampleRate);
        assertEquals(12_288, format.maxInputSize);
        assertEquals(C.ENCODING_PCM_16BIT, format.pcmEncoding);
        // Byte 4 is the metadata block header after "fLaC", and 0x80 is its last-block bit. It is
        // expected to be set in the initialization data, though the input block has 0x00 there.
        assertEquals((byte) 0x80, format.initializationData.get(0)[4]);
    }
}
