/*
 * Sets the bundle's class loader to the calling class's loader, a change that stays on the bundle,
 * then reports whether the key exists.
 */
package app.cardactivation;

import android.os.Bundle;

public final class NavArgsHelper {

    public static boolean hasArgument(Bundle bundle, Class callingClass, String argumentName) {
        bundle.setClassLoader(callingClass.getClassLoader());
        return bundle.containsKey(argumentName);
    }
}
