/*
 * Maps a boolean LiveData value to UI on one of two fragments, chosen by classType. For 0 it only
 * toggles the resend-email loader view. For any other value the boolean is the outcome of the
 * terms request. The terms loader is hidden first. True then shows a non-cancelable success bottom
 * sheet wired to TermsAgreeListener, and false shows a CtcDialogBuilder error dialog wired to
 * TermsBottomSheetCallback. Each shown dialog is stored on the fragment.
 */
package app.auth.resendemail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import bank.estatement.TermsAgreeListener
import bank.estatement.TermsBottomSheetCallback
import biometric.successdialog.SuccessDialogFragment
import dialog.CtcDialogBuilder

/**
 * Observes the loading state of the resend-email screen ([classType] 0), or the result of the
 * e-statement terms request (any other [classType]) and shows a success or error dialog for it.
 */
class ResultDialogObserver(val fragment: BaseNavFragment<*>, val classType :Int) : Observer<Any?>{
    override fun onChanged(value: Any?){
        when(classType){
            0->{
                val fragment=fragment as ResendEmailFragment
                fragment.binding.loaderView.visibility=if (value as Boolean) View.VISIBLE else View.GONE
            }
            else->{
                val fragment=fragment as TermsConditionEStatementFragment
                val succeeded = value as Boolean
                // The loader is hidden before either branch, so it does not stay visible behind
                // whichever dialog follows.
                fragment.binding.loader.visibility=View.GONE
                if(succeeded){
                    val continuebutton = fragment.getString(2132018860)
                    val willReceieveEmail = fragment.getString(2132017964)
                    val heading = fragment.getString(2132017965)
                    val listener = TermsAgreeListener(fragment)
                    val activity=fragment.activity
                    // Despite the variable name, this is the success bottom sheet itself. Its
                    // arguments bundle and listener are assigned before show, so they are in place
                    // when the fragment is added.
                    val viewModelFactory=SuccessDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("dialogHeading", heading)
                    bundle.putString("dialogDescription", willReceieveEmail)
                    bundle.putString("buttonText", continuebutton)
                    bundle.putInt("successImage", 2131231248)
                    bundle.putBoolean("gifImage", false)
                    viewModelFactory.arguments = bundle
                    viewModelFactory.listener = listener
                    // activity!! throws if the fragment is no longer attached to an activity when
                    // the result arrives.
                    viewModelFactory.show(activity!!.supportFragmentManager, "SuccessBottomSheet")
                    fragment.successDialog = viewModelFactory
                    // DialogFragment.isCancelable is applied after show here. Once set, back
                    // presses and outside touches no longer close the sheet.
                    viewModelFactory.isCancelable=false
                }
                else{
                    val builder=CtcDialogBuilder()
                    builder.layoutId=2131558654
                    builder.dialogHeading=fragment.getString(2132017946)
                    builder.dialogClickableId=2131363070
                    builder.dialogClickableText=fragment.getString(2132019826)
                    builder.imageUrl=2131231456
                    builder.buttonText=fragment.getString(2132018860)
                    builder.dialogDescription=fragment.getString(2132017944)
                    builder.listener=TermsBottomSheetCallback(fragment)
                    // The error dialog is kept in fragment.dialogFragment, in the same way the
                    // success sheet is kept in successDialog.
                    fragment.dialogFragment=builder.show(fragment.requireActivity())
                }
            }
        }

    }
}
