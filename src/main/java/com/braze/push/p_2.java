/*
 * Zero-argument callback returning BrazeNotificationActionUtils.d()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class p_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationActionUtils.d();
    }
}
