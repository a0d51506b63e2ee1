/*
 * Runs one of two callbacks chosen by kind. With kind 0 it hands a Uri to an activity's deep-link
 * handler and returns null. With any other kind it moves focus on a fragment and pushes the
 * fragment's current password text to its view model, returning Unit.
 */
package ca.renlerix.app

import android.net.Uri
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class ActionCallback(
    val target: Any,
    val kind: Int,
) : OneArgFunction<Any?, Any?> {
    /**
     * target and input are cast without checks, so a kind that does not match the target's type
     * throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as TriangleMainActivity
            val uri = input as Uri
            val navItemIds: List<Int> = TriangleMainActivity.navItemIds
            activity.handleDeeplink(uri)
            null
        }
        else -> {
            val fragment = target as CtcCreateIdFragment
            val text = input as String
            fragment.binding.focusView.requestFocus()
            val viewModel = fragment.viewModel
            // The password is taken from the edit text itself, not from input.
            val text2: String = fragment.binding.passwordInput.passwordEditText.text.toString()
            val isRegistering: Boolean = fragment.isRegistering
            viewModel.updatePassword(text2, isRegistering)
            Unit
        }
    }
}
