package app.account2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.stepup.StepUpAuthErrorDialog
import app.ui.base.BaseNavFragment
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * One observer class serves two screens. Kind 0 expects a ReportCardLostStolenFragment target and
 * any other kind a ManageEmailPreferencesFragment; a mismatch fails on the cast.
 */
class ReportCardStepUpObserver(
    val target: BaseNavFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val f = target as ReportCardLostStolenFragment
                // Only an explicit false shows the alert; null and true do nothing.
                val v = value as Boolean?
                if (v == false) {
                    ConfirmationDialogHelper.show(
                        f.requireActivity(),
                        f.getString(R.string.generic_error_alert_body)
                    )
                }
            }

            else -> {
                val f = target as ManageEmailPreferencesFragment
                // The value must be a non-null Int here, because a null throws on the cast.
                val errorCode = value as Int
                // Loading is hidden before any branch runs, so every code ends the spinner.
                f.setLoadingVisible(false)
                when (errorCode) {

                    891 -> {
                        StepUpAuthErrorDialog(
                            f.requireContext(),
                            f.getString(R.string.somethingWentWrong),
                            f.getString(R.string.somethingWentWrongMessage),
                            f.getString(R.string.retry),
                            f
                        ).apply {
                            // The dialog is stored on the fragment before show(), replacing any
                            // earlier reference.
                            f.stepUpAuthGenericErrorDialog = this
                            show()
                            setCanceledOnTouchOutside(false)
                        }
                    }

                    // STEP UP REQUIRED
                    900 -> {
                        // Sends the transient reference id as held (it may be null), the origin
                        // key and the "ManagePreference" screen tag.
                        val bundle = Bundle().apply {
                            putString(
                                "transientReferenceId",
                                f.transientReferenceId
                            )
                            putString(
                                "stepUpInitiatedFrom",
                                f.getString(R.string.manageMyEmailPreferencesKey)
                            )
                            putString(
                                "navigationFromWhichScreen",
                                "ManagePreference"
                            )
                        }
                        f.navController.e(
                            R.id.frag_contact_manage_email_to_error,
                            bundle
                        )
                    }

                    else -> {
                        // Any code other than 891 and 900 gets this dialog with an empty button
                        // label, unlike the retry button shown for 891.
                        StepUpAuthErrorDialog(
                            f.requireContext(),
                            f.getString(R.string.emailPreferencesErrorMessageTitle),
                            f.getString(R.string.app_generic_error_try_again_message),
                            "",
                            f
                        ).apply {
                            f.stepUpAuthGenericErrorDialog = this
                            show()
                            setCanceledOnTouchOutside(false)
                        }
                    }
                }
            }
        }
    }
}
