/*
 * Static wrapper that creates a TextSelection request builder for a span of text between start and
 * end.
 */
package auth.biometric;

import android.view.textclassifier.TextSelection;

public final class TextSelectionHelper {

    public static TextSelection.Request.Builder createRequestBuilder(final CharSequence text, final int start, final int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }
}
