/*
 * A ContextWrapper that adds no behaviour of its own: it delegates to the given context and
 * carries the Instrumented annotation.
 */
package instrumented.context;

import android.content.Context;
import android.content.ContextWrapper;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InstrumentedContextWrapper extends ContextWrapper {

    public InstrumentedContextWrapper(Context contextWrapper) {
        super(contextWrapper);
    }
}
