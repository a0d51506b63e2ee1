/*
 * Wraps construction of the platform BiometricPrompt.Builder for a given Context in one static
 * call.
 */
package auth.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public final class BiometricBuilderHelper {

    public static BiometricPrompt.Builder createBuilder(final Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
