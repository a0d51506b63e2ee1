package account.settings.ui

import analytics.benefits.AccountAnalyticsEvent
import ca.renlerix.retail.account.R

/**
 * The two email-subscription confirmations of the settings screen: the texts of the dialog
 * (footerTextId is a format string taking the support email) and the event sent on confirm.
 */
enum class SettingsEvent(
    val title: Int,
    val description: Int,
    val continueBtnId: Int,
    val footerTextId: Int,
    val eventType: AccountAnalyticsEvent,
) {
    OPT_IN(
        R.string.settings_email_opt_in_title, R.string.settings_email_opt_in_description,
        R.string.settings_email_opt_in_continue, R.string.settings_email_opt_in_footer,
        AccountAnalyticsEvent.TURN_ON_EMAIL_NOTIFICATION,
    ),
    OPT_OUT(
        R.string.settings_email_opt_out_title, R.string.settings_email_opt_out_description,
        R.string.settings_email_opt_out_continue, R.string.settings_email_opt_out_footer,
        AccountAnalyticsEvent.TURN_OFF_EMAIL_NOTIFICATION,
    ),
}
