/*
 * Zero-argument callback returning BrazeNotificationActionUtils.b()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationActionUtils.b();
    }
}
