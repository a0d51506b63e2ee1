package app.compose.semantics

/** Content alpha: full for an enabled control, dimmed for a disabled one. */
enum class Opacity(val opacity: Float) {
    MAX(1f),
    MEDIUM(0.5f)
}
