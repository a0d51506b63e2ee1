/*
 * Turns a boolean LiveData value into a reaction on one of two fragments, chosen by classType. For
 * 0, a true value posts a dashboard message through the resend-email fragment's NavController and
 * a false value does nothing. For any other classType, the value shows or hides the terms
 * fragment's loader.
 */
package app.auth.resendemail

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment

/**
 * Observes a boolean state for the resend-email screen ([classType] 0) or for the
 * e-statement terms screen (any other [classType]).
 */
class FragmentStateObserver(val fragment: BaseNavFragment<*>, val classType :Int) : Observer<Any?>{
    override fun onChanged(value: Any?){
        when(classType){
            0->{
                // Each branch casts the fragment, so pairing a classType with the wrong fragment
                // type throws ClassCastException on the first change.
                val fragment=fragment as ResendEmailFragment
                if(value as Boolean){
                    DashboardMessages.postMessage(2131364674,fragment.navController)
                }
            }
            else->{
                val fragment=fragment as TermsConditionEStatementFragment
                fragment.binding.loader.visibility=if (value as Boolean) View.VISIBLE else View.GONE
            }
        }
    }
}
