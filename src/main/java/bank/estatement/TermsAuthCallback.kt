package bank.estatement

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TermsAuthCallback(val fragment: TermsConditionEStatementFragment) : DialogActionListener() {
    override fun onCancel() {
    }

    override fun onConfirm() {
        fragment.offerSource!!.dismiss()
        val intent = Intent(fragment.activity, AuthorizationActivity::class.java)
        intent.putExtra("isBankLogin", true)
        // The result returns to the activity under request code 12; offerSource must be non-null
        // and the fragment attached, or this throws.
        fragment.requireActivity()
            .startActivityForResult(intent, 12)
    }
}
