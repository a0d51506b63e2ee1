package ui.empty;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Final class with no fields, methods or explicit constructor.
 */
@Instrumented
public final class EmptyHolder {
}
