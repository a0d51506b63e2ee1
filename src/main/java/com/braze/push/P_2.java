/*
 * Zero-argument callback returning BrazeNotificationUtils.z()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class P_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationUtils.z();
    }
}
