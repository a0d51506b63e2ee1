/*
 * Zero-argument callback returning BrazeNotificationStyleFactory.Companion.q()'s result each time
 * it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class A_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationStyleFactory.Companion.q();
    }
}
