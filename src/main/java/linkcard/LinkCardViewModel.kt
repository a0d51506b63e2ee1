package linkcard

import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Passes null to BaseViewModel; only subclasses can call this constructor.
 */
@Instrumented
abstract class LinkCardViewModel protected constructor() : BaseViewModel(null) {
    /** The screen the form was opened for ("linkCard" or "getCard"); screen views are reported under it. */
    var screenName: String = ""
}
