package app.response

/** Whether a card statement has closed a billing cycle yet (any billing date means it has). */
enum class CycleState {
    CYCLED,
    NOT_CYCLED,
}
