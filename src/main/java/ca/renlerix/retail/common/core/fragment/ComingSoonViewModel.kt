package ca.renlerix.retail.common.core.fragment

import app.connectivity.BaseViewModel

/** The coming-soon screen shows only its title: its view model holds nothing of its own. */
class ComingSoonViewModel : BaseViewModel(null)
