/*
 * A no-argument Kotlin function that passes a class and a set of types to b_2.a on each invoke.
 */
package app.braze.suppliers;

import com.braze.events.b_2;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ClassSetSupplier implements Function0 {
    public final Class type;
    public final Set types;

    /**
     * The caller's set itself is kept, not a copy, so changes made to it before invoke are visible
     * to b_2.a.
     */
    public ClassSetSupplier(Class cls, HashSet hashSet) {
        this.type = cls;
        this.types = hashSet;
    }

    @Override
    public final Object invoke() {
        return b_2.a(this.type, this.types);
    }
}
