/*
 * Single-method transformation from From to To, usable as a lambda.
 */
package mapping

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public fun interface Transformer<From, To> {
    public fun transform(from: From): To
}
