package analytics.events

/** Bank contact-information analytics events; analyticsName is the name sent. */
enum class AnalyticsEvent(val analyticsName: String) {
    EXIT_WITHOUT_SAVING_PHONE_TAP("exit_without_saving_phone_tap"),
    GO_BACK_PHONE_TAP("go_back_phone_tap"),
    EDIT_PERSONAL_INFORMATION_SAVE("edit_personal_information_save")
}
