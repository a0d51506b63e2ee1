/*
 * Static wrappers that set a BiometricPrompt.Builder description and create a TextClassification
 * request builder for the text span from start to end.
 */
package auth.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.view.textclassifier.TextClassification;

public final class TextClassificationHelper {

    public static void setDescription(final BiometricPrompt.Builder builder, final CharSequence description) {
        builder.setDescription(description);
    }

    public static TextClassification.Request.Builder createRequestBuilder(final CharSequence text, final int start, final int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }
}
