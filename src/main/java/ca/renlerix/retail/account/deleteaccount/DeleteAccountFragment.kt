package ca.renlerix.retail.account.deleteaccount

import app.account.ui.DeleteAccountViewModelImpl
import ca.renlerix.retail.account.core.common.deleteaccount.CoreDeleteAccountFragment

/** The retail delete-account screen (settings' delete row): the core screen over its view model. */
class DeleteAccountFragment : CoreDeleteAccountFragment<DeleteAccountViewModelImpl>(DeleteAccountViewModelImpl::class.java)
