/*
 * Wraps BiometricPrompt.Builder.setSubtitle in a static call and exposes an empty noop method.
 */
package auth.biometric;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricSubtitleHelper {

    public static void setSubtitle(final BiometricPrompt.Builder builder, final CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void noop() {
        //NO-OP
    }

}
