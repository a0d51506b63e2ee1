/*
 * Zero-argument callback returning NotificationTrampolineActivity$onResume$7.i()'s result each
 * time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class H0_2 implements Function0 {
    public final Object invoke() {
        return NotificationTrampolineActivity$onResume$7.i();
    }
}
