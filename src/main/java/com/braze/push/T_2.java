/*
 * Zero-argument callback returning BrazeNotificationUtils.K()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class T_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationUtils.K();
    }
}
