/*
 * Holds the title, description and button text the message bottom sheet shows; any field may be
 * null.
 */
package app.evravio.ui

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MessageData {
    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var buttonText: String? = null
}
