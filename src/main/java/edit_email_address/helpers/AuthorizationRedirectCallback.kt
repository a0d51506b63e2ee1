package edit_email_address.helpers

import android.content.Intent
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog9.DialogActionListener

@Instrumented
class AuthorizationRedirectCallback(private val fragment: EditEmailAddressFragment) :
    DialogActionListener() {

    override fun onConfirm() {
        // Throws if offerSource is null, so this must only run while the progress dialog
        // exists. maxEmailLength serves as the request code.
        fragment.offerSource!!.dismiss()
        val intent =
            Intent(fragment.getActivity(), AuthorizationActivity::class.java)
        intent.putExtra("isBankLogin", true)
        fragment.requireActivity().startActivityForResult(intent, fragment.maxEmailLength)
    }

    override fun onCancel() {
        //no-op
    }
}
