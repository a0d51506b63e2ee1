/*
 * Offers promotional e-mail subscription. It builds the body text with the e-mail domain styled
 * and clickable, then wires three buttons: close returns to the dashboard, skip caches preferences
 * and then returns, and subscribe submits preferences. Subscribe does not navigate itself; the
 * return happens only when notificationsEnabledLiveData emits. requestFailed only hides the
 * loading layout.
 */
package ca.renlerix.retail.simplifiedregistration.subscribe

import app.ui.base.BaseNavFragment
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ca.renlerix.retail.simplifiedregistration.R
import signup.WidgetContract
import com.newrelic.agent.android.instrumentation.Instrumented
import subscription.EmailLinkSpan
import subscription.NotificationSettingsViewModel
import subscription.SubscribeBinding

@Instrumented
class SubscribeFragment : BaseNavFragment<NotificationSettingsViewModel>(NotificationSettingsViewModel::class.java) {

    /**
     * Every path back to the dashboard goes through this, so it must be assigned before a button
     * is tapped or the view model emits; otherwise lateinit throws.
     */
    lateinit var widgetContract: WidgetContract
    lateinit var binding: SubscribeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removed before super.onDestroyView, while viewLifecycleOwner is still available.
     */
    override fun onDestroyView() {
        viewModel().notificationsEnabledLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make the e-mail address inside the text clickable and styled
        val text = resources.getString(R.string.subscribe_mail_text)
        val emailText = resources.getString(R.string.set_promo_email_domain)
        // Only the first occurrence of the domain is styled. For example, a 12-character domain
        // found at index 20 gives start 20 and end 32, with end exclusive.
        val start = text.indexOf(emailText)
        val end = text.indexOf(emailText) + emailText.length
        val spannable = SpannableString(text)
        // Both spans share the same range. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // out of the span.
        spannable.setSpan(
            EmailLinkSpan(emailText, this),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextAppearance_PlaceholderMedium),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(binding) {
            subscribeText.apply {
                this.text = spannable
                // LinkMovementMethod routes taps on the text to its clickable spans; without it
                // the link would not react.
                movementMethod = LinkMovementMethod.getInstance()
                // A fully transparent highlight, so tapping the link does not flash a background.
                highlightColor = 0x00000000
            }
            closeButton.setOnClickListener {
                // If the fragment is detached, activity is null and the tap does nothing.
                activity?.let { widgetContract.returnToDashboard(it) }
            }
            skipButton.setOnClickListener {
                // Preferences are cached locally, not submitted, before leaving.
                viewModel().cachePreferences()
                activity?.let { widgetContract.returnToDashboard(it) }
            }
            subscribeButton.setOnClickListener { viewModel().submitPreferences() }
        }
        viewModel().apply {
            // Any emission, whatever its value, sends the user to the dashboard.
            notificationsEnabledLiveData.observe(viewLifecycleOwner) {
                activity?.let { widgetContract.returnToDashboard(it) }
            }
            requestFailed.observe(viewLifecycleOwner) {
                binding.loadingLayout.isVisible = false
            }
        }
    }

    private fun viewModel() = viewModel
}
