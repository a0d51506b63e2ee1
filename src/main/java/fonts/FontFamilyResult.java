package fonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link FontFamilyResult} is used to pass back the font query result from the FontProvider.
 */
public final class FontFamilyResult {
    public final int statusCode;
    public final List<FontInfo[]> fontFamilies;

    @Deprecated
    public FontFamilyResult() {
        // Status 1 with one null family; loadFontSync maps this status to -2 without reading the
        // family.
        statusCode = 1;
        fontFamilies = Collections.singletonList(null);
    }

    public FontFamilyResult(ArrayList<FontInfo[]> families) {
        // Status 0; loadFontSync reads families.get(0) first.
        statusCode = 0;
        fontFamilies = families;
    }
}
