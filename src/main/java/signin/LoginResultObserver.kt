/*
 * Routes a successful sign-in to its next destination and ends the flow through finishSignIn. The
 * destination travels as the result Intent's type: DASHBOARD, CARD_OPTIONS or INBOX_MESSAGE_LIST.
 * The screen's arguments are checked before the result string. A partially authorized sign-in
 * therefore returns at once, and a notification sign-in goes to the inbox whatever the result
 * string says.
 */
package signin

import android.app.Activity
import android.content.Intent
import analytics.events2.AnalyticsEventName
import androidx.lifecycle.Observer
import ca.renlerix.app.TriangleMainActivity
import app.dialog2.DialogBuilder
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import logging.AppLogger

class LoginResultObserver(private val fragment: BaseSignInFragment<SignInViewModel>) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        val logInResult = result as String
        AppLogger.d("Login: %s ", logInResult)

        // The partially authorized flow returns RESULT_OK at once, with no analytics and no
        // destination type.
        if (fragment.args.isForPartiallyAuthorized) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
            return
        }

        if (fragment.args.isForTriangleNotification) {
            val viewModel = fragment.viewModel as SignInViewModel
            viewModel.trackSignInEvent(AnalyticsEventName.TRIANGLE_LOGIN_SUCCESS)
            val intent = Intent()
            intent.setType("INBOX_MESSAGE_LIST")
            finishSignIn(fragment.requireActivity(), intent)
        } else {
            val viewModel = fragment.viewModel as SignInViewModel
            val loginAnalyticsName: AnalyticsEventName = AnalyticsEventName.TRIANGLE_LOGIN_SUCCESS
            viewModel.trackSignInEvent(loginAnalyticsName)

            // Result strings other than the two below only record the success event and leave the
            // activity open.
            when (logInResult) {
                "CARD_LINKED" -> {
                    // Outside the main app, a linked card always leads to the dashboard.
                    if (fragment.isMainAppPackage()) {
                        var cardNumber: String? = null
                        val account: Account? = fragment.viewModel.accountRepository.account

                        if (account != null) {
                            val card: LoyaltyCard? = account.loyaltyCard

                            if (card != null) {
                                cardNumber = card.number
                            }
                        }

                        when {
                            // Example: card number "1234" goes to DASHBOARD. An empty "" shows the
                            // dialog below and then CARD_OPTIONS. A missing account or card skips
                            // the dialog and also goes to CARD_OPTIONS.
                            !cardNumber.isNullOrEmpty() -> {
                                val intent = Intent()
                                intent.setType("DASHBOARD")
                                finishSignIn(fragment.requireActivity(), intent)
                                return
                            }
                            fragment.viewModel.accountRepository.account?.loyaltyCard?.number?.isEmpty() == true -> {
                                val builder = DialogBuilder().apply {
                                    layoutId = R.layout.dialog_fragment_prompt
                                    heading = fragment.getString(R.string.wallet)
                                    imageUrl = R.drawable.img_alert
                                    buttonText = fragment.getString(R.string.Common_ok)
                                    description = fragment.getString(R.string.loyalty_pixel_not_appearing_message)
                                    listener = ErrorDialogDismisser(fragment)
                                }
                                fragment.errorDialogFragment = builder.show(fragment.requireActivity())
                            }
                        }

                        // This step also runs right after the dialog above is shown, so the flow
                        // finishes with CARD_OPTIONS behind the dialog.
                        val intent = Intent()
                        intent.setType("CARD_OPTIONS")
                        finishSignIn(fragment.requireActivity(), intent)
                        return
                    }

                    val intent = Intent()
                    intent.setType("DASHBOARD")
                    finishSignIn(fragment.requireActivity(), intent)
                }
                "CARD_NOT_LINKED" -> {
                    (fragment.viewModel as SignInViewModel).trackSignInEvent(AnalyticsEventName.REGISTRATION_SIGN_IN_EVENT)
                    // This branch also records a registration event, on top of the login success
                    // event tracked above.
                    val intent = Intent()
                    intent.setType("CARD_OPTIONS")
                    finishSignIn(fragment.requireActivity(), intent)
                }
            }
        }
    }
}

/**
 * Hands a sign-in's result to the screen that asked for it: AuthorizationActivity finishes with it; the sign-in that a
 * first start shows in TriangleMainActivity's own nav host passes it to that activity, which routes it as it routes
 * AuthorizationActivity's.
 */
fun finishSignIn(activity: Activity, result: Intent) {
    // TriangleMainActivity stays open and routes the result itself. Any other activity returns
    // RESULT_OK with the Intent and closes.
    if (activity is TriangleMainActivity) {
        activity.onSignInResult(result)
    } else {
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
