/*
 * Zero-argument callback returning BrazeNotificationFactory.Companion.b()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class u_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationFactory.Companion.b();
    }
}
