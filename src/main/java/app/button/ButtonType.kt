package app.button

/** Which Material button ButtonDecider draws. */
enum class ButtonType {
    BUTTON,
    TEXT_BUTTON,
    OUTLINE_BUTTON
}
