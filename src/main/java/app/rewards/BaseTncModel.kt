package app.rewards

import app.connectivity.BaseViewModel

/**
 * Base for the Tnc view models; BaseViewModel always receives null.
 */
abstract class BaseTncModel : BaseViewModel(null)
