/*
 * Function0 whose result is picked by the int given at construction: type 0 returns Unit.INSTANCE,
 * and every other value returns the result of a static call.
 */
package app.ptp2;

import kotlin.Unit;

public final class Function0Adapter implements kotlin.jvm.functions.Function0 {

    public final int type;

    public Function0Adapter(int i2) {
        this.type = i2;
    }

    @Override public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return com.braze.requests.framework.g_2.d();
        }
    }
}
