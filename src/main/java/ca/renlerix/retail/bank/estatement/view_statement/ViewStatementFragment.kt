/*
 * Shows a screen for fetching a statement: onCreate reads the navigation arguments, onCreateView
 * inflates and binds the layout, and onViewCreated posts a statement-history request and wires the
 * screen. The wiring covers the view model's LiveData observers, the year and month fields, three
 * texts with clickable spans, and the click listeners. transientReference and prefilledText are
 * set in onCreate and read in onViewCreated. binding is set in onCreateView and read by everything
 * after it, so the fragment lifecycle order must hold. onDestroyView removes the observer
 * instances held in fields so the same objects can be registered again for the next view.
 */
package ca.renlerix.retail.bank.estatement.view_statement

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import app.callbacks.CallbackFactory
import app.callbacks2.ButtonEnabledBinder
import app.callbacks2.CardInputTextWatcher
import app.callbacks2.DownloadStatementClickListener
import app.callbacks2.LanguageLinkSpan
import app.callbacks2.LoadingObserver
import app.callbacks2.MonthPickerClickListener
import app.callbacks2.PdfLinkSpan
import app.callbacks2.PdfLinkSpan2
import app.callbacks2.PhoneLinkSpan
import app.callbacks2.ProgressObserver
import app.callbacks2.RetrieveErrorObserver
import app.callbacks2.StatementDownloadObserver
import app.callbacks2.StatementHistoryCallback
import app.callbacks2.StatementHistoryObserver
import app.callbacks2.StatementTextBinder
import app.callbacks2.ViewStatementFragmentArgs
import app.callbacks2.ViewStatementViewModel
import app.callbacks2.YearFilterClickListener
import app.callbacks2.YearTextBinder
import androidx.core.content.ContextCompat
import app.estatement2.EStatementHistoryCallback
import app.network.callback.ConfigParserCallback
import app.screen.LoaderScreenBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.estatement.networking.model.EStatementItems
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.common.widget.CttTextInputEditText
import dialog.CtcDialogFragment

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

/**
 * Passes the view model class to the base, and the code here uses its `viewModel` property
 * throughout.
 */
class ViewStatementFragment :
    BaseNavFragment<ViewStatementViewModel>(ViewStatementViewModel::class.java) {

    var statementTitle: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navArgs: ViewStatementFragmentArgs
    /**
     * Set only when the arguments carry a transient reference, so it stays null otherwise; it is
     * written into errorText in onViewCreated.
     */
    var prefilledText: String? = null
    /**
     * Assigned in onCreateView; onViewCreated and setFieldEnabled both dereference it, so neither
     * may run before the view exists.
     */
    lateinit var binding: LoaderScreenBinding
    @JvmField var tracker: CtcDialogFragment? = null
    /**
     * Keeps its initial default when the arguments have no reference, because onCreate only
     * overwrites it with a non-null value.
     */
    var transientReference: String? = ""
    @JvmField var statementItems: MutableList<EStatementItems> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        navArgs = ViewStatementFragmentArgs.fromBundle(requireArguments())
        if (navArgs.eStatementEnrolInfoResponse.transientReference != null) {
            transientReference =
                navArgs.eStatementEnrolInfoResponse.transientReference
            prefilledText =
                navArgs.cardNameAndNumber
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.loader_screen, container, false).also {
            binding = LoaderScreenBinding.bind(it)
        }
    }

    /**
     * Each observer is created once per fragment instance and kept in a field, so onDestroyView
     * can remove exactly the instance that was registered.
     */
    val itemsObserver = StatementDownloadObserver(this)
    val errorObserver = StatementHistoryObserver(this)
    val resultObserver = ProgressObserver(this)
    val dateObserver = RetrieveErrorObserver(this)
    val loadingObserver = LoadingObserver(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request the statement history from the fixed start date up to today (Toronto time)
        val statementViewModel = viewModel
        // The !! throws NullPointerException only if something sets the public field to null after
        // onCreate.
        val reference = transientReference!!
        val today = Calendar.getInstance().time
        // Locale.US keeps the digits ASCII whatever the device language is. The Toronto zone
        // decides the day, so shortly after midnight UTC maxDate is still the previous calendar
        // day there.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("America/Toronto")
        val maxDate = dateFormat.format(today)
        val service = statementViewModel.repository
        // The loading callback and the history callback are merged into one, so a single response
        // updates the view model's loading flag and hands the result to StatementHistoryCallback.
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(statementViewModel.loading),
            StatementHistoryCallback(statementViewModel)
        )
        val clientHolder = service.apiClient
        val historyCallback = EStatementHistoryCallback(callback)
        val request = JSONObject()
        // A JSONException here is reported through historyCallback.onFailure, the same path a
        // network failure takes.
        try {
            request.put("transientReference", reference)
            request.put("minDate", "2010-01-11")
            request.put("maxDate", maxDate)
        } catch (e: JSONException) {
            historyCallback.onFailure(e)
        }
        // The response goes through ConfigParserCallback into historyCallback and then into the
        // merged callback built above.
        clientHolder.client.post(
            ConfigParserCallback(historyCallback),
            "/mobile/v1/account/retrieveStatementHistory",
            request
        )

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the
        // fragment itself may live on.
        viewModel.historyData.observe(viewLifecycleOwner, errorObserver)

        binding.toolbar.setTitle(getString(R.string.ett_view_statement_toolbar_title))
        // The submit button starts disabled and is enabled only through the formValidData observer
        // below.
        binding.details.submitButton.setEnabledStyle(false)
        // TYPE_NULL plus no focus means the keyboard never opens, so a tap reaches the year click
        // listener instead.
        binding.details.yearText.setInputType(InputType.TYPE_NULL)
        binding.details.yearText.setFocusable(false)
        setFieldEnabled(binding.details.monthText, false)
        val passwordInput = binding.details.yearText
        // Both fields get the same watcher type tied to the shared view model, so either edit can
        // change the form-valid state.
        passwordInput.addTextChangedListener(
            CardInputTextWatcher(
                viewModel,
                passwordInput
            )
        )
        val emailInput = binding.details.monthText
        emailInput.addTextChangedListener(
            CardInputTextWatcher(
                viewModel,
                emailInput
            )
        )
        // Shows the card name and number from the arguments, or nothing when prefilledText is
        // null.
        binding.details.errorText.setText(prefilledText)

        // ButtonEnabledBinder receives this fragment and reacts to formValidData changes.
        viewModel.formValidData.observe(viewLifecycleOwner, Observer(ButtonEnabledBinder(this)))

        viewModel.retrieveStatementData.observe(viewLifecycleOwner, itemsObserver)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        viewModel.isFieldValidData.observe(viewLifecycleOwner, resultObserver)

        viewModel.showErrorData.observe(viewLifecycleOwner, dateObserver)

    // Each link phrase must occur inside the full string. If indexOf returns -1, start becomes -1
    // and setSpan throws IndexOutOfBoundsException. For a 6-character phrase found at index 10,
    // the span covers 10 to 16.
    val fullText = getString(R.string.ett_view_statement_info)
        val spannableString = SpannableString(fullText)

        // Calculate start and end index for the language link
        val startFrench = fullText.indexOf(getString(R.string.ett_view_statement_info_French))
        val endFrench =
            startFrench + getString(R.string.ett_view_statement_info_French).length

        // Calculate start and end index for the phone number
        val startPhoneNumber =
            fullText.indexOf(getString(R.string.ett_view_statement_info_toll_free_numbers))
        val endPhoneNumber =
            startPhoneNumber + getString(R.string.ett_view_statement_info_toll_free_numbers).length

        // Apply clickable language span
        val languageSpan = LanguageLinkSpan(this)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(languageSpan, startFrench, endFrench, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply clickable phone number span
        val phoneSpan = PhoneLinkSpan(this)
        spannableString.setSpan(phoneSpan, startPhoneNumber, endPhoneNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply foreground color to make it look like a link
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ctc_blue)),
            startFrench, endFrench, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ctc_blue)),
            startPhoneNumber, endPhoneNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the SpannableString to the TextView
        binding.details.titleText.setText(spannableString)
        // LinkMovementMethod is what passes taps on to the ClickableSpans. The transparent
        // highlight removes the coloured background that would otherwise appear on a pressed link.
        binding.details.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.details.titleText.highlightColor = Color.TRANSPARENT

// Subtitle text with clickable link
        val detailed_desc = getString(R.string.ett_view_statement_detailed_desc)
        val spannableString2 = SpannableString(detailed_desc)
        val ett_view_statement_detailed_desc_View_your_last_12_months_of_statements =
            getString(R.string.ett_view_statement_detailed_desc_View_your_last_12_months_of_statements)

        // Find the start and end index for the link text
        val startPdf =
            detailed_desc.indexOf(ett_view_statement_detailed_desc_View_your_last_12_months_of_statements)
        // Uses the same rule as above: the phrase must be a substring of detailed_desc, or the
        // span indices are invalid.
        val endPdf = startPdf + getString(R.string.ett_view_statement_detailed_desc_View_your_last_12_months_of_statements).length

        // Apply a clickable span for the link text
        val pdfSpan = PdfLinkSpan(this)
        spannableString2.setSpan(pdfSpan, startPdf, endPdf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply foreground color to make it look like a link
        spannableString2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ctc_blue)),
            startPdf, endPdf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


// Set the SpannableString to the TextView
        binding.details.subtitleText.setText(spannableString2)
        binding.details.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.details.subtitleText.highlightColor = Color.TRANSPARENT

// Description text with clickable link
        val ett_view_statement_desc = getString(R.string.ett_view_statement_desc)
        val spannableString3 = SpannableString(ett_view_statement_desc)

        // Calculate the start and end index for the link text
        val startPdf2 =
            ett_view_statement_desc.indexOf(getString(R.string.ett_view_statement_desc_See_sample_estatement_PDF))
        // Uses the same rule: the sample-PDF phrase must appear in ett_view_statement_desc.
        val endPdf2 =
            startPdf2 + getString(R.string.ett_view_statement_desc_See_sample_estatement_PDF).length

        // Apply a clickable span for the link text
        val pdfSpan2 = PdfLinkSpan2(this)
        spannableString3.setSpan(pdfSpan2, startPdf2, endPdf2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply foreground color to make it look like a link
        spannableString3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ctc_blue)),
            startPdf2,
            endPdf2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the SpannableString to the TextView
        binding.details.hintText.setText(spannableString3)
        binding.details.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding.details.hintText.highlightColor = Color.TRANSPARENT

// Set up click listeners
        binding.details.submitButton.setOnClickListener(
            DownloadStatementClickListener(
                this
            )
        )
        binding.details.yearText.setOnClickListener(
            YearFilterClickListener(
                this
            )
        )
        binding.details.monthText.setOnClickListener(
            MonthPickerClickListener(
                this
            )
        )

        // The two event streams are bound with binders that also receive this fragment, scoped to
        // the view lifecycle like the other observers.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer(YearTextBinder(this)))

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(StatementTextBinder(this)))

    }

    /**
     * Unlike the other call sites, a null text throws here at the !! before anything changes.
     */
    fun setFieldEnabled(
        text: CttTextInputEditText?,
        enabled: Boolean
    ) {
        text!!.setEnabled(enabled)
        // The input type is TYPE_NULL whether the field is enabled or not, so the keyboard never
        // opens. Only clickability and focus follow `enabled`.
        text.setInputType(InputType.TYPE_NULL)
        text.setClickable(enabled)
        text.setFocusable(enabled)

        if (enabled) {
            // The tint is always applied to the month field (monthText), whatever field is passed in.
            ViewCompat.setBackgroundTintList(
                binding.details.monthText, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.edit_text_bkg_default
                    )
                )
            )
        } else {
            ViewCompat.setBackgroundTintList(
                binding.details.monthText, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.edit_text_bkg_inactive
                    )
                )
            )
        }
    }

    /**
     * If the view is destroyed while loading is still true, the base's window flag is switched off
     * here, since the loading observer will no longer run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModel.loading.value == true) {
            setWindowFlagEnabled(false)
        }
        // Removal lets the next onViewCreated register these same instances with a new
        // viewLifecycleOwner. LiveData rejects an observer that is still bound to a different
        // owner.
        viewModel.historyData.removeObserver(errorObserver)
        viewModel.retrieveStatementData.removeObserver(itemsObserver)
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.isFieldValidData.removeObserver(resultObserver)
        viewModel.showErrorData.removeObserver(dateObserver)
    }
}
