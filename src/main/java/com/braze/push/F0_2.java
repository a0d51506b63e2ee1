/*
 * Zero-argument callback returning NotificationTrampolineActivity.e()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class F0_2 implements Function0 {
    public final Object invoke() {
        return NotificationTrampolineActivity.e();
    }
}
