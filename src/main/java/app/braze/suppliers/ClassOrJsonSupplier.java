/*
 * A no-argument Kotlin function that holds one Serializable and, on invoke, hands it to d_2.c or
 * JsonUtils.a according to kind.
 */
package app.braze.suppliers;

import com.braze.events.d_2;
import com.braze.support.JsonUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ClassOrJsonSupplier implements Function0 {
    public final int kind;
    public final Serializable value;

    public ClassOrJsonSupplier(int i, Serializable serializable) {
        this.kind = i;
        this.value = serializable;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs the value to be a Class and any other kind needs a String; a mismatch
        // throws ClassCastException only when invoked.
        switch (this.kind) {
            case 0:
                return d_2.c((Class) this.value);
            default:
                return JsonUtils.a((String) this.value);
        }
    }
}
