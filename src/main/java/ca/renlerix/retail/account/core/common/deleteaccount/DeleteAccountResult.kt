package ca.renlerix.retail.account.core.common.deleteaccount

/**
 * The outcome of the delete-account flow, handed back to account settings under
 * "accountDeletionResult".
 */
enum class DeleteAccountResult {
    DEFAULT,
    ADDITIONAL_AUTHENTICATION_REQUIRED,
    SUCCESSFUL,
    FAILURE,
    DELETION_COMPLETE,
    DELETION_FAILED,
    USER_STAYS
}
