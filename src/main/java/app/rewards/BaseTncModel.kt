package app.rewards

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel

/**
 * Base for the Tnc view models; BaseViewModel always receives null.
 */
abstract class BaseTncModel : BaseViewModel(null) {
    /** An error text to show; the terms screen shows the generic error dialog for it. */
    val message = MutableLiveData<String>()

    /** Closes a dialog the view model keeps open; called when the terms view goes away. */
    abstract fun dismissDialog()

    /** The member accepted the terms: link the card the screen was opened for. */
    abstract fun acceptTerms()
}
