/*
 * Wraps a BreakIteratorFinder over the same text in a WhitespaceBoundaryFinder and checks its four
 * lookups at fixed offsets, including what they give at the text's edges.
 */
package text.boundary;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Word jumps over the character boundaries of a BreakIterator: boundaries next to whitespace are skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WhitespaceBoundaryFinderTest {

    @Test
    public void boundariesBesideWhitespaceAreSkipped() {
        // The two spaces sit at offsets 2 and 3, so "cd" starts at 4.
        String text = "ab  cd";
        WhitespaceBoundaryFinder finder = new WhitespaceBoundaryFinder(text, new BreakIteratorFinder(text));

        assertEquals(4, finder.nextStartBoundary(1));
        assertEquals(5, finder.nextEndBoundary(2));
        assertEquals(2, finder.previousEndBoundary(4));
        assertEquals(1, finder.previousStartBoundary(4));
    }

    @Test
    public void theTextsEdgesAreNoBoundaries() {
        String text = "ab";
        WhitespaceBoundaryFinder finder = new WhitespaceBoundaryFinder(text, new BreakIteratorFinder(text));

        // -1 is what both lookups give when no boundary is found from offset 1 of a two-character
        // text.
        assertEquals(-1, finder.nextStartBoundary(1));
        assertEquals(-1, finder.previousEndBoundary(1));
    }
}
