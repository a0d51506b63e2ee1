/*
 * Checks the duration and the seek points that ConstantBitrateSeekMap computes for a small
 * constant-bitrate stream.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.extractor.SeekMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstantBitrateSeekMapTest {

    @Test
    public void seekPointsBracketTheTimeAndStopAtTheLastFrame() {
        // 8 kHz, 4-byte blocks from byte 100 to 500: 100 frames of 500 us.
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(new TrackInfo(1, 1, 8000, 4, 16, null), 4, 100, 500);
        assertEquals(50_000L, map.getDurationUs());

        // 1000 us is exactly frame 2 (1000 / 500), at byte 100 + 2 × 4 = 108, so both points are
        // the same.
        SeekMap.SeekPoints exact = map.getSeekPoints(1_000);
        assertEquals(108L, exact.first.position);
        assertEquals(exact.first, exact.second);

        // 1100 us falls between frame 2 at 1000 us and frame 3 at 1500 us, which starts at byte
        // 100 + 3 × 4 = 112.
        SeekMap.SeekPoints between = map.getSeekPoints(1_100);
        assertEquals(1_000L, between.first.timeUs);
        assertEquals(1_500L, between.second.timeUs);
        assertEquals(112L, between.second.position);

        // A time past the end is held to frame 99, at byte 100 + 99 × 4 = 496, the last whole
        // block before byte 500.
        SeekMap.SeekPoints past = map.getSeekPoints(1_000_000);
        assertEquals(496L, past.first.position);
        assertEquals(past.first, past.second);
    }
}
