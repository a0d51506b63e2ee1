package app.shortcuts.provider

/** What the user did with a shortcut, for its analytics event. */
enum class ShortcutEventType {
    ADD,
    REMOVE,
    TAP
}
