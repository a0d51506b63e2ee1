/*
 * Single-method conversion from From to To, usable as a lambda.
 */
package mapping

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public fun interface Converter2<From, To> {
    public fun convert(from: From): To
}
