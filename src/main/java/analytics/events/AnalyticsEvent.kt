/*
 * Each name is the constant's own name in lower case. Phone, email and address each have an
 * exit-without-saving tap and a go-back tap.
 */
package analytics.events

/** Bank contact-information analytics events; analyticsName is the name sent. */
enum class AnalyticsEvent(val analyticsName: String) {
    EXIT_WITHOUT_SAVING_PHONE_TAP("exit_without_saving_phone_tap"),
    GO_BACK_PHONE_TAP("go_back_phone_tap"),
    EXIT_WITHOUT_SAVING_EMAIL_TAP("exit_without_saving_email_tap"),
    GO_BACK_EMAIL_TAP("go_back_email_tap"),
    EDIT_PERSONAL_INFORMATION_SAVE("edit_personal_information_save"),
    EXIT_WITHOUT_SAVING_ADDRESS_TAP("exit_without_saving_address_tap"),
    GO_BACK_ADDRESS_TAP("go_back_address_tap"),
    EDIT_MAILING_ADDRESS_CONFIRM("edit_mailing_address_confirm")
}
