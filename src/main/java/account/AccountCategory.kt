package account

/** State of the account merge that the profile reports. */
enum class AccountCategory {
    NONE,
    PENDING,
    SUBMITTED
}
