/*
 * Zero-argument callback returning BrazeNotificationFactory.a()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationFactory.a();
    }
}
