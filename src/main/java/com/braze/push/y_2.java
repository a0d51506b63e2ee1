/*
 * Zero-argument callback returning BrazeNotificationStyleFactory.Companion.h()'s result each time
 * it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationStyleFactory.Companion.h();
    }
}
