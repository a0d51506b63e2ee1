/*
 * Kotlin Function0 whose invoke() chooses by classId: 0 returns c_2.b(), and any other id returns
 * Braze.D0().
 */
package app.lazy;

import com.braze.Braze;
import com.braze.triggers.config.c_2;

import kotlin.jvm.functions.Function0;

public final class BrazeLazy implements Function0 {
    public final int classId;

    public BrazeLazy(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return c_2.b();
            default:
                return Braze.D0();
        }
    }
}
