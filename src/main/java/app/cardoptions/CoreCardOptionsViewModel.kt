package app.cardoptions

import app.connectivity.BaseViewModel

/**
 * Base for the card options view models; each app's screen decides where the two options lead.
 */
abstract class CoreCardOptionsViewModel protected constructor() : BaseViewModel(null) {
    /** The first option: link a card the member already has. */
    abstract fun onLinkCardSelected()

    /** The second option: ask for a new rewards card. */
    abstract fun onNewCardSelected()
}
