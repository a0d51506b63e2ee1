/*
 * Dispatches on an integer sign-in result code posted to the bank sign-in fragment. Most codes
 * reuse the fragment's own dialog helpers. Code 894 builds a DialogBuilder dialog, and 881 marks
 * the input field with an inline error. Code 887 inflates and configures a top-anchored
 * AlertDialog stored in DialogHolder. Code 888 navigates to two-factor verification with the
 * entered credentials. Any other Int falls back to the error dialog.
 */
package app.bank.signin

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.signin.BankSignInFragment
import analytics.events.BankSignInEventName
import app.dialog2.DialogBuilder
import app.ui.dialog.DialogHolder
import app.ui.dialog.DialogDismissListener
import app.util.date.SpannableLinks
import androidx.appcompat.app.AlertDialog
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resetpassword.bindings.ToolbarBinding
import androidx.viewbinding.ViewBindings

/**
 * Reacts to the sign-in result codes of the bank sign-in screen with the matching dialog,
 * field error or navigation.
 */
class SignInEventObserver(val fragment: BankSignInFragment) : Observer<Any?> {
    override fun onChanged(value: Any?){
        // value as Int throws if the LiveData posts null or a non-Int value.
        when(value as Int){
            1 -> {
                fragment.showLinkAlertDialog(fragment.getString(2132018577),fragment.getString(2132018578),null,fragment.getString(2132018555),2131231456,false)
            }
            // 878 and 883 show the same link dialog with identical arguments, as do the pairs
            // grouped in the branches below.
            878 -> {
                fragment.showLinkAlertDialog(fragment.getString(2132018538),fragment.getString(2132018539),fragment.getString(2132018861),fragment.getString(2132019826),2131231356,true)
            }
            894 -> {
                val builder=DialogBuilder()
                builder.layoutId=2131558653
                builder.heading=fragment.getString(2132018579)
                builder.description=fragment.getString(2132018996)
                builder.imageUrl=2131231456
                builder.buttonText=fragment.getString(2132018860)
                builder.dialogSubHeading=""
                builder.listener=DismissCancelDialogCallback(fragment)
                // The shown dialog is kept on fragment.dialog, so it can be reached after this
                // observer returns.
                fragment.dialog=builder.show(fragment.requireActivity())
            }
            854, 855 -> {
                fragment.showSimpleDialog()
            }
            880, 882 ->{
                fragment.showErrorDialog()
            }
            881->{
                // The error layout is made visible and given its message, and the input field's
                // background resource is replaced. All of this stays until other code changes it
                // back.
                fragment.binding.errorLayout.visibility = View.VISIBLE
                fragment.binding.errorLayout.setError(fragment.getString(2132018559))
                fragment.binding.inputText.setBackgroundResource(2131231549)
            }
            883-> {
                fragment.showLinkAlertDialog(fragment.getString(2132018538), fragment.getString(2132018539),fragment.getString(2132018861),fragment.getString(2132019826),2131231356,true)
            }
            885, 886 -> {
                fragment.showSimpleDialog()
            }

            887->{
                val activity = fragment.requireActivity()
                val title = fragment.getString(2132018551)
                val description = fragment.getString(2132018550)
                val buttonText = fragment.getString(2132018860)
                // The view is inflated with a null parent and attachToRoot false. It only gains a
                // parent when the AlertDialog below uses it as its content view.
                val multipleBillOptionsView = activity.layoutInflater.inflate(2131558619, null, false)

                // Look up the dialog body views; a missing one fails like a generated view binding
                val multipleBillDialogBodyMessage = ViewBindings.findChildViewById<TextView>(multipleBillOptionsView, 2131362939)
                    ?: throw NullPointerException("Missing required view with ID: " + multipleBillOptionsView.resources.getResourceName(2131362939))
                val multipleBillDialogBodyTitle = ViewBindings.findChildViewById<TextView>(multipleBillOptionsView, 2131362940)
                    ?: throw NullPointerException("Missing required view with ID: " + multipleBillOptionsView.resources.getResourceName(2131362940))
                val multipleBillDialogBodyImageview = ViewBindings.findChildViewById<ImageView>(multipleBillOptionsView, 2131362941)
                    ?: throw NullPointerException("Missing required view with ID: " + multipleBillOptionsView.resources.getResourceName(2131362941))
                val multipleBillDialogBodyButton = ViewBindings.findChildViewById<Button>(multipleBillOptionsView, 2131362942)
                    ?: throw NullPointerException("Missing required view with ID: " + multipleBillOptionsView.resources.getResourceName(2131362942))
                // This view is only checked for presence and is not kept. The binding receives the
                // root and the other four views.
                ViewBindings.findChildViewById<TextView>(multipleBillOptionsView, 2131362943)
                    ?: throw NullPointerException("Missing required view with ID: " + multipleBillOptionsView.resources.getResourceName(2131362943))

                // Create a binding object and assign it to the dialog holder
                val multipleBillDialogBinding = ToolbarBinding(multipleBillOptionsView as ConstraintLayout, multipleBillDialogBodyMessage,
                    multipleBillDialogBodyTitle, multipleBillDialogBodyImageview, multipleBillDialogBodyButton
                )
                // Assigning to DialogHolder replaces any binding and dialog stored there by an
                // earlier 887 event.
                DialogHolder.binding = multipleBillDialogBinding

                multipleBillDialogBodyTitle.text = title
                multipleBillDialogBodyMessage.text = description
                multipleBillDialogBodyButton.text = buttonText
                multipleBillDialogBodyImageview.setImageResource(2131231456)
                multipleBillDialogBodyButton.setOnClickListener(DialogDismissListener())

                // Turn the phone number inside the description into a link
                val phoneNumber = activity.getString(2132019194)
                // The link is applied only when the description contains the phone string,
                // compared case-sensitively because ignoreCase is false.
                if (description.contains(phoneNumber, false)) {
                    SpannableLinks.setupClickableText(activity, description, activity.getString(2132019194), 2131100308,
                        multipleBillDialogBodyMessage, false)
                }

                val multipleBillBuilder = AlertDialog.Builder(activity).apply {
                    setView(multipleBillOptionsView)
                }
                DialogHolder.dialog = multipleBillBuilder.create()

                // The window attributes are read, given a y offset of 230, and written back before
                // show. Because gravity is set to TOP after show, that offset is measured from the
                // top edge.
                val attributes=DialogHolder.dialog.window?.attributes!!
                attributes.y=230
                DialogHolder.dialog.window?.attributes=attributes

                DialogHolder.dialog.show()

                DialogHolder.dialog.window?.setGravity(Gravity.TOP)
                // Together with setCancelable(false) below, neither outside touches nor the back
                // button dismiss this dialog.
                DialogHolder.dialog.setCanceledOnTouchOutside(false)

                DialogHolder.dialog.window?.decorView?.setBackgroundResource(2131231330)

                DialogHolder.dialog.setCancelable(false)

            }

            888 -> {
                fragment.viewModel.trackEvent(BankSignInEventName.BANK_SIGNIN_TFA_NEEDED)
                val navController = fragment.navController
                // The args object's argumentValues map is filled in place before navigate, so the
                // action carries the email, the password and two switch states.
                val action = TfaVerificationFragmentArgs()
                // text!! throws if the input field's text is null.
                val email = fragment.binding.inputText.text!!.toString()
                val arguments = action.argumentValues as HashMap<String, Any?>
                arguments["email"] = email
                // LiveData.value is null until a password has been posted, so the argument may be
                // null.
                arguments["password"] = (fragment.viewModel as BankSignInViewModel).passwordLiveData.value as String?
                arguments["should_remember_me"] = fragment.binding.showPasswordSwitch.isChecked
                arguments["should_use_biometrics"] = fragment.binding.rememberSwitch.isChecked
                navController.navigate(action)
            }
            else -> {
                // Any code not matched above, including 1-less or new codes, ends in the generic
                // error dialog.
                fragment.showErrorDialog()
            }
        }
    }
}
