package account.settings.ui

/** The outcome of an email-subscription change, posted by AccountSettingsViewModel.errorEvent. */
enum class AccountEmailSubscriptionEnum {
    SET_EMAIL_NOTIFICATION_SUBSCRIPTION_SUCCESS,
    SET_EMAIL_NOTIFICATION_SUBSCRIPTION_FAILURE,
}
