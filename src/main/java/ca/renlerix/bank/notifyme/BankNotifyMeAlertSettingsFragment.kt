/*
 * Shows an alert-settings screen. onCreate reads the reference id, the enrolment state and whether
 * the previous screen was the success screen; onCreateView inflates and binds the layout;
 * onViewCreated fills it in. It loads a remote hero image into the header view and attaches click
 * listeners built around this fragment to two controls. It also turns one phrase inside a contact
 * sentence into a coloured, tappable span. Back presses are answered through BackPressHandler with
 * a constant false.
 */
package ca.renlerix.bank.notifyme

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding7.ImageTextToolbarBinding
import ca.renlerix.bank.R
import app.navigation.logging.BackPressHandler
import app.notifyme2.CancelAlertsClickListener
import app.notifyme2.ConfirmCommunicationClickListener
import app.notifyme2.ContactInfoSpan
import app.notifyme2.NotifyMeStartViewModel
import app.ui.base.BaseNavFragment
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso

@Instrumented
class BankNotifyMeAlertSettingsFragment : BaseNavFragment<NotifyMeStartViewModel>(NotifyMeStartViewModel::class.java),
    BackPressHandler {

    @JvmField
    var transientReferenceId : String? = null
    @JvmField
    var notifyMeEnrolmentState: String? = null
    @JvmField
    var isSuccessPage: Boolean = false
    lateinit var binding: ImageTextToolbarBinding

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            transientReferenceId = it.getString("transientReferenceId")
            notifyMeEnrolmentState = it.getString("notifyMeEnrolmentState")
            // isSuccessPage is true only for the exact text "NotifyMe Alerts Success"; a missing
            // key or any other value gives false.
            if (it.getString("navigationFromWhichScreen") != null &&
                it.getString("navigationFromWhichScreen") == "NotifyMe Alerts Success") {
                isSuccessPage = true
            } else {
                isSuccessPage = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notify_me_alert_settings, container, false)
        binding= ImageTextToolbarBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title= getString(R.string.notifyme_alert_settings_title)

        val heroImageUri = Uri.parse("https://media.acme.example/banners/category-content/2022/-project-not-listed-/notifyme-hero-3x.png")
        val heroImageView = binding.iconog
        // Picasso shows the placeholder while loading and the same drawable if the download fails;
        // noFade() skips the fade-in, and into() starts the request.
        val heroRequest = Picasso.get().load(heroImageUri)
        heroRequest.placeholder(R.drawable.notifyme_hero_placeholder)
        heroRequest.error(R.drawable.notifyme_hero_placeholder)
        heroRequest.noFade()
        heroRequest.into(heroImageView)

        binding.viewBankLocationButton.apply {
            setEnabledStyle(true)
            setOnClickListener(ConfirmCommunicationClickListener(this@BankNotifyMeAlertSettingsFragment ))
        }
        binding.tabName.apply {
            setOnClickListener(CancelAlertsClickListener(this@BankNotifyMeAlertSettingsFragment ))
        }

        val contactCustomerName = getString(R.string.notifyme_startpage_CV_contact_us_text)
        val spannableCustomerContactNameText = SpannableString(contactCustomerName)
        // The contact-us link text is styled and made clickable inside the full sentence
        val contactUsStart = contactCustomerName.indexOf(getString(R.string.notifyme_startpage_CV_contact_us_link))
        // indexOf returns -1 when the link text is not inside the sentence, and setSpan then
        // throws on the negative start, so the link string must appear in the sentence. Example:
        // sentence "Questions? Contact us" with link "Contact us" gives start 11 and end 21.
        val contactUsEnd = getString(R.string.notifyme_startpage_CV_contact_us_link).length + contactUsStart
        // Two spans share the same range: one built around this fragment and a colour span taken
        // from the bankBlue resource.
        spannableCustomerContactNameText.setSpan(
            ContactInfoSpan(this@BankNotifyMeAlertSettingsFragment),
            contactUsStart, contactUsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableCustomerContactNameText.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.bankBlue)),
            contactUsStart, contactUsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tabDesc.text = spannableCustomerContactNameText
        // LinkMovementMethod passes taps on the text to clickable spans; the transparent highlight
        // stops the tapped range from being painted with a selection background.
        binding.tabDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tabDesc.highlightColor = Color.TRANSPARENT
    }
}
