/*
 * Checks conversions through two paired tables, and that tables of unequal length are refused.
 */
package text.fontscale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FontScaleConverterImplTest {

    @Test
    public void convertsBetweenTheTablesPointsAndBeyondThem() {
        FontScaleConverterImpl converter = new FontScaleConverterImpl(new float[] {10f, 20f}, new float[] {15f, 30f});
        // 15 sp lies halfway from 10 to 20, so it maps halfway from 15 to 30, giving 22.5. 5 and
        // 40 lie outside the table yet still scale by 1.5, and -15 mirrors 15.
        assertEquals(22.5f, converter.convertSpToDp(15f), 0f);
        assertEquals(-22.5f, converter.convertSpToDp(-15f), 0f);
        assertEquals(7.5f, converter.convertSpToDp(5f), 0f);
        assertEquals(60f, converter.convertSpToDp(40f), 0f);
        assertEquals(20f, converter.convertDpToSp(30f), 0f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void tablesOfDifferentLengthsAreRefused() {
        new FontScaleConverterImpl(new float[] {10f}, new float[] {15f, 30f});
    }
}
