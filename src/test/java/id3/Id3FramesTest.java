/*
 * Checks that the frame classes compare by value. Two URL link frames built from the same id,
 * description and URL are equal and share a hash code, a different id makes them unequal, and
 * toString gives the id followed by the URL. Private frames compare by the contents of their byte
 * array.
 */
package id3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Id3FramesTest {

    @Test
    public void framesCompareByTheirValues() {
        UrlLinkFrame link = new UrlLinkFrame("WOAR", "artist", "https://example.org/a");
        assertEquals(link, new UrlLinkFrame("WOAR", "artist", "https://example.org/a"));
        assertEquals(link.hashCode(), new UrlLinkFrame("WOAR", "artist", "https://example.org/a").hashCode());
        assertNotEquals(link, new UrlLinkFrame("WPUB", "artist", "https://example.org/a"));
        assertEquals("WOAR: url=https://example.org/a", link.toString());

        PrivFrame priv = new PrivFrame("owner", new byte[] {1, 2, 3});
        // Two separate arrays with the same bytes give equal frames, so equality reads the array
        // contents and not array identity; one changed byte then breaks it.
        assertEquals(priv, new PrivFrame("owner", new byte[] {1, 2, 3}));
        assertNotEquals(priv, new PrivFrame("owner", new byte[] {1, 2, 4}));
    }
}
