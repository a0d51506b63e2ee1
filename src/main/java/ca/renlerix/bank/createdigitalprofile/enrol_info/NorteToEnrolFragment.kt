/*
 * Builds the screen that starts digital profile enrolment. It inflates the enrol info layout, and
 * styles one phrase inside each of two text views as a coloured, tappable or bold segment. It
 * hands the scan and manual-entry buttons to listener objects that receive this fragment. The
 * binding is set in onCreateView and read in onViewCreated, so onCreateView must run first, which
 * the fragment lifecycle ensures.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_info

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.base.BaseNavFragment

import com.newrelic.agent.android.instrumentation.Instrumented

import databinding.EnrolInfoBinding

import app.norteto.DoNotHavePinSpan
import app.norteto.EnrolInfoViewModel
import app.norteto.EnterCreditCardManuallyClickListener
import app.norteto.NoUnderlineSpan
import app.norteto.ScanCreditCardClickListener

import androidx.core.content.ContextCompat
import ca.renlerix.bank.R

/**
 * A fragment that allows the user to start their digital profile enrol, either by scanning or
 * manually entering their credit card.
 */
@Instrumented
class NorteToEnrolFragment : BaseNavFragment<EnrolInfoViewModel>(EnrolInfoViewModel::class.java) {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * it is never cleared, so it keeps pointing at the last inflated layout after the view is
     * destroyed.
     */
    private lateinit var binding: EnrolInfoBinding

    /**
     * Inflates without attaching to the container because the fragment manager adds the returned
     * root itself, and stores the binding for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EnrolInfoBinding
            .inflate(inflater, container, false)
            .also {
                binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.digital_profile_fullname)

        val doNotHavePinLinkText = getString(R.string.digital_profile_do_not_have_credit_card_pin_link_text)
        val pinLinkSpannableText = SpannableString(doNotHavePinLinkText)
        val doNotHavePinLink = getString(R.string.credit_do_not_have_a_credit_card_pin)

        // Finds the link phrase inside the full sentence, so the phrase must occur there: a miss
        // gives -1, and setSpan rejects the negative start. For a phrase found at index 12 with
        // length 20, both spans cover characters 12 up to but not including 32.
        val doNotHavePinStartIndex = doNotHavePinLinkText.indexOf(doNotHavePinLink)
        val doNotHavePinEndIndex = doNotHavePinStartIndex + doNotHavePinLink.length

        // Attaches the PIN span, built with this fragment, over just the link phrase; the next
        // call colours the same range green.
        pinLinkSpannableText.setSpan(
            DoNotHavePinSpan(this),
            doNotHavePinStartIndex,
            doNotHavePinEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        pinLinkSpannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_450)),
            doNotHavePinStartIndex,
            doNotHavePinEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.doNotHavePinText.text = pinLinkSpannableText
        // The movement method routes taps on the text to clickable spans, and the transparent
        // highlight stops the tapped range from being shaded.
        binding.doNotHavePinText.movementMethod = LinkMovementMethod.getInstance()
        binding.doNotHavePinText.highlightColor = Color.TRANSPARENT

        val cardInfoLinkText = getString(R.string.digital_profile_enrol_card_info_text)
        val cardInfoSpannableLinkText = SpannableString(cardInfoLinkText)
        val cardInfoLink = getString(R.string.digital_profile_card_info_text_link)

        // Same index rule as the PIN phrase: the link text must be a substring of the card info
        // sentence.
        val cardInfoLinkStartIndex = cardInfoLinkText.indexOf(cardInfoLink)
        val cardInfoLinkEndIndex = cardInfoLinkStartIndex + cardInfoLink.length

        val cardInfoLinkSpan = NoUnderlineSpan()

        // Colours the phrase, and the next call makes it bold over the same range; the differing
        // span flags do not change the result, because a SpannableString's characters cannot be
        // edited.
        cardInfoSpannableLinkText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_100)),
            cardInfoLinkStartIndex,
            cardInfoLinkEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        cardInfoSpannableLinkText.setSpan(
            StyleSpan(Typeface.BOLD),
            cardInfoLinkStartIndex,
            cardInfoLinkEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.cardInfoText.text = cardInfoSpannableLinkText
        binding.cardInfoText.movementMethod = LinkMovementMethod.getInstance()
        binding.cardInfoText.highlightColor = Color.TRANSPARENT
        // What each button does is decided by these listener classes, which are given this
        // fragment.
        binding.scanCardButton.setOnClickListener(ScanCreditCardClickListener(this))
        binding.enterManuallyButton.setOnClickListener(EnterCreditCardManuallyClickListener(this))
    }
}
