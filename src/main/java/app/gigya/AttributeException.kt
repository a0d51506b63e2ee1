/*
 * An ApiException fixed at codes 0 and 0, carrying an optional attribute map.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AttributeException protected constructor() : ApiException(0, 0) {
    var attributes: HashMap<String, Any?>? = null
}
