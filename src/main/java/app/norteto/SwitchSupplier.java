/*
 * Zero-argument Kotlin function whose result is picked by the type fixed at construction.
 */
package app.norteto;

import com.braze.models.n_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchSupplier implements Function0 {
    public final int type; // 0 for Unit, anything else for n_2.b()
    public SwitchSupplier(int type) {
        this.type = type;
    }
    @Override
    public Object invoke() {
        // Type 0 returns Unit, and every other value, including negatives, returns n_2.b().
        switch (type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return n_2.b();
        }
    }
}
