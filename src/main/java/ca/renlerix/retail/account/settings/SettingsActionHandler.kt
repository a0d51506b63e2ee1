/*
 * When the sheet is confirmed, logs the event's type through the fragment's view model, then sets
 * the email notification subscription to the enabled value fixed at construction. onDataChanged
 * notifies the fragment's settings adapter.
 */
package ca.renlerix.retail.account.settings

import account.settings.ui.AccountSettingsViewModel
import account.settings.ui.SettingsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SettingsActionHandler(
    private val fragment: AccountSettingsFragment,
    private val event: SettingsEvent,
    private val enabled: Boolean
) : ConfirmationDialogFragment.ActionListener {

    override fun onConfirm() {
        fragment.viewModel.trackAnalyticsEvent(event.eventType)
        fragment.viewModel.setEmailNotificationSubscription(enabled)
    }

    override fun onDataChanged() {
        fragment.settingsAdapter.notifyDataSetChanged()
    }
}
