/*
 * Zero-argument callback that chooses by its stored id: 0 returns
 * BrazeNotificationUtils.M(string), and any other value returns a_2.f(string).
 */
package com.braze.push;

import com.braze.models.outgoing.event.a_2;

import kotlin.jvm.functions.Function0;

public final class Q_2 implements Function0 {
    public final int a;
    public final String b;

    /**
     * The string argument comes first and the id second.
     */
    public Q_2(String type, int id) {
        this.a = id;
        this.b = type;
    }

    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.M(this.b);
            default:
                return a_2.f(this.b);
        }
    }
}
