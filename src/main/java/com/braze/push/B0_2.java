/*
 * Zero-argument callback returning NotificationTrampolineActivity.c()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class B0_2 implements Function0 {
    public final Object invoke() {
        return NotificationTrampolineActivity.c();
    }
}
