/*
 * Sends a verification-email request with the registration token as soon as the view is created,
 * and shows progress and limit states from view-model data. onCreateView checks the layout and
 * stores the binding. onViewCreated registers the two field observers, reads regToken from the
 * arguments and then calls resendVerificationEmail, so the observers are in place before the first
 * send posts anything. resendVerificationEmail first dispatches two analytics events, then either
 * posts true to isLoading once retryCount reaches 3, or sends a request named
 * "accounts.resendVerificationCode" and increments retryCount. A true isLoading triggers a
 * dashboard message, while errorState, which is passed to the loading callback, shows or hides the
 * loader.
 */
package ca.renlerix.retail.authorization.resend_email_verification.resend_email

import analytics.benefits.LoyaltyAnalyticsId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.analytics.event.dratabex.SignInEvent
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import app.payment.ui.LoadingLayoutBinding
import analytics.events2.LoyaltyRegistrationEvents
import app.gigya.ResendVerificationCallback
import ca.renlerix.bank.dashboard.home.DashboardMessages
import java.util.HashMap
import app.auth.resendemail.ResendEmailBackClickListener
import app.auth.resendemail.ResendEmailFragmentArgs
import app.auth.resendemail.ResendEmailSignInClickListener
import app.auth.resendemail.ResendEmailViewModel
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.Observer

@Instrumented
class ResendEmailFragment : BaseNavFragment<ResendEmailViewModel>(ResendEmailViewModel::class.java) {


    lateinit var binding: LoadingLayoutBinding
    /**
     * This is null until onViewCreated reads the argument, and it is put into the request map as
     * it is, even if null.
     */
    var registrationToken: String? = null
    /**
     * The observers are kept as fields so that onDestroyView can pass the same instances that
     * onViewCreated registered.
     */
    // The resend-email branches of FragmentStateObserver and ResultDialogObserver (classType 0), which
    // share their class with the bank's e-statement terms screen.
    val limitObserver = Observer<Boolean> { if (it) DashboardMessages.postMessage(2131364674, navController) }
    /**
     * Hides the loader with GONE, not INVISIBLE, so on false it takes no space in the layout.
     */
    val errorObserver = Observer<Boolean> { binding.loaderView.visibility = if (it) View.VISIBLE else View.GONE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558919, container, false)
        var missingId = 2131363517
        val loaderView = ViewBindings.findChildViewById<CTCLottieLoaderView>(view, 2131363517)
        if (loaderView != null) {
            missingId = 2131364033
            if (ViewBindings.findChildViewById<TextView>(view, 2131364033) != null) {
                missingId = 2131364329
                if (ViewBindings.findChildViewById<TextView>(view, 2131364329) != null) {
                    missingId = 2131364458
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131364458) != null) {
                        missingId = 2131364838
                        val actionButton = ViewBindings.findChildViewById<CttButton>(view, 2131364838)
                        if (actionButton != null) {
                            missingId = 2131364934
                            val messageView = ViewBindings.findChildViewById<TextView>(view, 2131364934)
                            if (messageView != null) {
                                val layout = view as CoordinatorLayout
                                binding = LoadingLayoutBinding(layout, loaderView, actionButton, messageView)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isLoading.removeObserver(limitObserver)
        viewModel.errorState.removeObserver(errorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CttCenteredToolbar>(R.id.toolbar)
        // These are registered before resendVerificationEmail runs below, so the values it posts
        // on the first send reach these observers.
        viewModel.isLoading.observe(viewLifecycleOwner, limitObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver)
        toolbar.setTitle(getString(R.string.resend_email_header_label))
        toolbar.setBackButtonVisible(false)
        binding.actionButton.setEnabledStyle(true)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        registrationToken = ResendEmailFragmentArgs.fromBundle(requireArguments()).regToken
        resendVerificationEmail()
        binding.actionButton.setOnClickListener(ResendEmailBackClickListener(this))
        binding.messageView.setOnClickListener(ResendEmailSignInClickListener(this))
    }



    fun resendVerificationEmail() {
        // Both events are dispatched before the limit check, so they are recorded even when no
        // request is sent.
        viewModel.eventTracker.dispatch(
            SignInEvent(
                LoyaltyAnalyticsId.LOYALTY_TRIANGLE_ID_SIGNUP_RESEND_VERIFICATION_EMAIL.analyticsName
            )
        )
        viewModel.eventTracker.dispatch(
            LoyaltyRegistrationEvents(
                "registration_step3_resend_mail"
            )
        )
        val resendViewModel = viewModel
        val regToken = registrationToken
        // After three sends, report the limit instead of calling the API again
        if (resendViewModel.retryCount == 3) {
            // Starting from 0, the first three calls each send a request and raise the count to 1,
            // 2 and 3. The fourth call posts true here and returns. The count rises only by one in
            // this method, so equality is enough to stop it here.
            resendViewModel.isLoading.postValue(true)
            return
        }
        val repository = resendViewModel.accountRepository
        // The request's result is passed to a composite of the view model's ResendEmailCallback
        // and a loading callback tied to errorState, so both see each outcome.
        val callback = CallbackFactory.CompositeCallback<Unit?>(
            listOf(resendViewModel.ResendEmailCallback(), CallbackFactory.loadingCallback<Unit?>(resendViewModel.errorState))
        )
        val apiClient = repository.gigyaClient
        val params = HashMap<String?, Any?>()
        params["regToken"] = regToken
        apiClient.sendRequest("accounts.resendVerificationCode", params, ResendVerificationCallback(callback, apiClient))
        // The count does not depend on the callback's result, so a send that fails still counts
        // toward the limit of three.
        resendViewModel.retryCount++
    }
}
