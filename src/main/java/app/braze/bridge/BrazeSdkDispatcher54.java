/*
 * Kotlin Function0 whose result depends on the mode fixed at construction.
 */
package app.braze.bridge;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher54 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher54(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.r1(); every other value, negatives included, makes invoke() return
        // null, so callers of a non-zero instance must accept null.
        switch (this.mode) {
            case 0:
                return Braze.r1();
            default:
                {
                    final int registryConstant = SaveableStateRegistryKt.a;
                    return null;
                }
        }
    }
}
