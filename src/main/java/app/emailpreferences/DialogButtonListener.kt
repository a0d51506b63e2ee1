package app.emailpreferences

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ca.renlerix.app.R

/**
 * From the e-mail preferences to the multi-card e-mail preferences, with the arguments that screen reads: the
 * transient reference, the e-mail and the marketing opt-in state to send.
 */
class DialogButtonListener(
    private val transientReferenceId: String,
    private val eMailId: String,
    private val eMarketEnable: String,
) : NavDirections {
    override val actionId: Int = R.id.multiCardEmailPreferencesFragment

    override val arguments: Bundle
        get() = bundleOf(
            "transientReferenceId" to transientReferenceId,
            "eMailId" to eMailId,
            "eMarketEnable" to eMarketEnable,
        )
}
