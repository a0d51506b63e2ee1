/*
 * Wraps the link-card form fragment for use as a date picker's listener; it declares no methods.
 */
package linkcard

import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DatePickerListener(
    val fragment: CoreLinkCardFormFragment<LinkCardViewModel>
)
