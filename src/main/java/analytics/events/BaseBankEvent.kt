/*
 * Base for bank events that need only a type and a name, so their parameter Bundle stays empty.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle

abstract class BaseBankEvent(type: String, name: String) : BaseEvent(type, name) {
    override fun getParams(): Bundle =
        Bundle()
}
