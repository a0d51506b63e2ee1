/*
 * Keeps the statement view's state in memory as one immutable State value that each setter
 * replaces with a copy. show, hide, goBack and dismiss all go through setVisible. clear() restores
 * the defaults: not loading, unchecked, enabled, hidden, empty title and message, and no heading
 * or timestamp. email lives outside State, so clear() leaves it as it was.
 */
package app.estatement.view

/**
 * The app's one [StatementView]: each setter keeps its value for the matching property, show and
 * hide set [isVisible], and [refresh] stamps [timestamp] with the current time (the account
 * repository reads it as the last sign-in time).
 */
class UserSettingsStore : StatementView {
    private var state = State()

    private data class State(
        val heading: String? = null,
        val loading: Boolean = false,
        val checked: Boolean = false,
        val enabled: Boolean = true,
        val visible: Boolean = false,
        val title: String = "",
        val message: String = "",
        val timestamp: Long? = null,
    )

    override var email: String = ""
    override val heading get() = state.heading
    override val isLoading get() = state.loading
    override val checked get() = state.checked
    override val isEnabled get() = state.enabled
    override val isVisible get() = state.visible
    override val title get() = state.title
    override val message get() = state.message
    override val timestamp get() = state.timestamp

    override fun clear() {
        state = State()
    }

    override fun goBack() = hide()

    override fun setLoading(loading: Boolean) { state = state.copy(loading = loading) }

    override fun setChecked(checked: Boolean) { state = state.copy(checked = checked) }

    override fun setEnabled(enabled: Boolean) { state = state.copy(enabled = enabled) }

    override fun setHeading(heading: String?) { state = state.copy(heading = heading) }

    override fun setVisible(visible: Boolean) { state = state.copy(visible = visible) }

    override fun show() = setVisible(true)

    override fun hide() = setVisible(false)

    override fun dismiss() = hide()

    override fun showDialog(title: String, message: String) {
        // showDialog also makes the store visible, and a later hide() keeps the title and message.
        state = state.copy(title = title, message = message, visible = true)
    }

    /**
     * A null message becomes "". Unlike showDialog, this leaves visibility and title unchanged.
     */
    override fun showError(message: String?) { state = state.copy(message = message.orEmpty()) }

    /**
     * timestamp is null until the first refresh(), and clear() sets it back to null.
     */
    override fun refresh() { state = state.copy(timestamp = System.currentTimeMillis()) }
}
