/*
 * On confirm, closes the fragment's dialog and starts AuthorizationActivity for a result; cancel
 * does nothing.
 */
package app.estatement

import android.content.Intent
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment
import app.dialog9.DialogActionListener
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnrolAuthorizationActions(private val fragment: EnrolFragment) :
    DialogActionListener() {
    override fun onConfirm() {
        // dialogFragment must be set here, or the !! throws before the activity starts.
        fragment.dialogFragment!!.dismiss()
        val intent = Intent(fragment.activity, AuthorizationActivity::class.java)
        intent.putExtra("isBankLogin", true)
        // The activity itself starts it with request code 12, so the activity's onActivityResult
        // receives the result.
        fragment.requireActivity().startActivityForResult(
            intent,
            12
        )
    }

    override fun onCancel() {}
}
