/*
 * Empty abstract base class with no members; Futures extends it.
 */
package app.futures;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class AbstractFuture {
}
