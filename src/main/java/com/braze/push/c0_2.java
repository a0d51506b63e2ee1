/*
 * Zero-argument callback that chooses by its stored id: 0 returns BrazeNotificationUtils.o0(), and
 * any other value returns a_2.b().
 */
package com.braze.push;

import com.braze.models.outgoing.event.a_2;

import kotlin.jvm.functions.Function0;

public final class c0_2 implements Function0 {
    public final int a;

    public c0_2(int id) {
        this.a = id;
    }

    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.o0();
            // Every nonzero id, including negative ones, takes this branch.
            default:
                return a_2.b();
        }
    }
}
