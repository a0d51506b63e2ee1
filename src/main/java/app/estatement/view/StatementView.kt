/*
 * Declares the contract a statement screen implements. It has read-only state such as email,
 * heading, title, message and a nullable timestamp, setters for loading, checked, enabled, heading
 * and visibility, and actions to show, hide, dismiss, refresh, clear, go back, and show dialogs or
 * errors.
 */
package app.estatement.view

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface StatementView {
    fun clear()

    val email: String

    fun goBack()

    val heading: String?

    val isLoading: Boolean

    val checked: Boolean

    val isEnabled: Boolean

    val isVisible: Boolean

    fun setLoading(loading: Boolean)

    fun setChecked(checked: Boolean)

    fun setEnabled(enabled: Boolean)

    fun setHeading(heading: String?)

    fun setVisible(visible: Boolean)

    fun show()

    fun hide()

    fun dismiss()

    val title: String

    fun showDialog(
        title: String,
        message: String
    )

    val message: String

    val timestamp: Long?

    fun showError(message: String?)

    fun refresh()
}
