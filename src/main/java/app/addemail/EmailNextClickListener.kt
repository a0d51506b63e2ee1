/*
 * Handles the Next tap on the add-email screen, and does nothing unless both checks pass. The
 * login type then decides between two paths. One saves the email through the repository, and the
 * outcome reaches the view model's flags through EmailSubmitCallback. The other navigates to the
 * confirm-email step with a bundle built from the entered email and the incoming login data.
 */
package app.addemail

import analytics.events.NorteToEvent
import android.view.View
import app.callbacks.CallbackFactory
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData
import ca.renlerix.bank.dashboard.home.DashboardMessages

/**
 * Once both email checks pass: for the "no" login type the email is saved through the
 * repository (ENABLED when the marketing box is checked, OPERATIONAL otherwise); for any other
 * login type it moves on to the email confirmation step.
 */
class EmailNextClickListener(private val fragment: NorteToAddEmailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The && short-circuits, so isEmailConfirmed is not run at all when validateEmail returns
        // false.
        if (fragment.validateEmail() && fragment.isEmailConfirmed()) {
            if (fragment.loginType.equals(fragment.getString(R.string.text_no), ignoreCase = false)) {
                DashboardMessages.postText(
                    "cdp_enrlmnt_stp4_cnfirm_no_email_adroid", fragment.viewModel.analyticsBus
                )
                if (fragment.binding.marketingCheckBox.isChecked) {
                    // profileId and customerId must be set on this path, because the !! throws
                    // NullPointerException if either is null. The combined callback drives the
                    // loading flag and hands the result to EmailSubmitCallback.
                    fragment.viewModel.norteToRepository.captureEStatement(
                        fragment.profileId!!,
                        fragment.customerId!!,
                        fragment.binding.emailInput.inputText,
                        "ENABLED",
                        CallbackFactory.combine(
                            CallbackFactory.loadingCallback<String>(fragment.viewModel.loading),
                            EmailSubmitCallback(fragment.viewModel)
                        ) as CallbackFactory.CompositeCallback<String>
                    )
                } else {
                    fragment.viewModel.norteToRepository.captureEStatement(
                        fragment.profileId!!,
                        fragment.customerId!!,
                        fragment.binding.emailInput.inputText,
                        "OPERATIONAL",
                        CallbackFactory.combine(
                            CallbackFactory.loadingCallback<String>(fragment.viewModel.loading),
                            EmailSubmitCallback(fragment.viewModel)
                        ) as CallbackFactory.CompositeCallback<String>
                    )
                }
            } else {
                // Only this branch dispatches a NorteToEvent; the save branch posts a dashboard
                // text instead.
                fragment.viewModel.analyticsBus.dispatch(
                    NorteToEvent("confirm_change_email")
                )
                val userEmail = fragment.binding.emailInput.inputText
                // The fourth field is left empty and the marketing checkbox state is carried
                // along, so the confirm step receives the opt-in choice.
                val updatePasswordData = NorteToCreateLoginBundleData(
                    userEmail,
                    fragment.args.norteToCreateLoginBundleInfo?.UserName,
                    fragment.args.norteToCreateLoginBundleInfo?.password, "",
                    fragment.binding.marketingCheckBox.isChecked
                )
                fragment.navController.navigate(
                    ConfirmEmailFragAction(
                        fragment.args.norteToBundleInfo,
                        updatePasswordData
                    )
                )
            }
        }
    }
}
