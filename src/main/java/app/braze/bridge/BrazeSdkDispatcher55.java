/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two static
 * calls chosen by the mode.
 */
package app.braze.bridge;

import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher55 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher55(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to Braze for Braze.n0, any other mode to
        // SaveableStateRegistryWrapper for its static c; a wrong type throws ClassCastException
        // only here.
        switch (mode) {
            case 0:
                return Braze.n0((Braze) argument);
            default:
                return SaveableStateRegistryWrapper.c((SaveableStateRegistryWrapper) argument);
        }
    }
}
