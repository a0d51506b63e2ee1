/*
 * Zero-argument callback returning BrazeFirebaseMessagingService.Companion.j()'s result each time
 * it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final Object invoke() {
        return BrazeFirebaseMessagingService.Companion.j();
    }
}
