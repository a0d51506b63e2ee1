/*
 * A no-argument Kotlin function that passes the source given at construction to a_2.a on every
 * invoke.
 */
package app.braze.suppliers;

import com.braze.events.a_2;
import com.braze.events.d_2;
import com.braze.events.e_2;

import kotlin.jvm.functions.Function0;

public final class EventManagerSupplier implements Function0 {
    public final e_2 eventSource;

    /**
     * The parameter is declared as d_2 but is stored in an e_2 field, the type that a_2.a
     * receives.
     */
    public EventManagerSupplier(d_2 source) {
        this.eventSource = source;
    }

    @Override
    public final Object invoke() {
        return a_2.a(this.eventSource);
    }
}
