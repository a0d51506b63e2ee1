/*
 * Holds twelve integer ids in ascending order in one shared array. The reference is final, but any
 * code can still overwrite its elements.
 */
package ui.attrs;

public final class StyleableAttributes {

    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969428,
            2130969814,
            2130969906,
            2130969921,
    };
}
