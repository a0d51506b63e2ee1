package app.event

/** Keys of the analytics payload's attributes. */
enum class EventAttribute(val value: String) {
    NAME("name")
}
