package account

/** Whether the signed-in customer is fully authorized or anonymous. */
enum class CustomerType {
    ANONYMOUS,
    AUTHORIZED
}
