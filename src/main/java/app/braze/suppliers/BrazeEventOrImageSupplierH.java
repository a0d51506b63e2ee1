/*
 * A no-argument Kotlin function that returns one of two static call results, picked by the kind
 * fixed at construction.
 */
package app.braze.suppliers;

import com.braze.events.a_2;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeEventOrImageSupplierH implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        // Only kind 0 calls a_2; every other value, negative included, takes the BrazeImageUtils
        // branch.
        switch (this.kind) {
            case 0:
                return a_2.h();
            default:
                return BrazeImageUtils.e();
        }
    }

    public BrazeEventOrImageSupplierH(int i) {
        this.kind = i;
    }
}
