/*
 * Shows a screen for reporting a card as lost or stolen. onCreateView builds the view binding by
 * hand. onViewCreated reads card references from the arguments, asks the view model's client for
 * cardholder data, and attaches observer and listener objects that are constructed with this
 * fragment. Those observers are held in fields so that onDestroyView can remove the same instances
 * that were registered. The spinner selection and showCardDetails both go through
 * showAlreadyReportedPopup, which compares a card's last request date with a window before today
 * and either records the card as not reported or opens a dialog that cannot be cancelled.
 */
package ca.renlerix.bank.employment_info.report_lost_card

import android.app.AlertDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

import analytics.events.BankReportLostStolenEvent
import app.ui.base.BaseNavFragment
import app.callbacks.CallbackFactory
import cards.CardItem
import app.dialog6.AlertDialogListener
import app.listeners.FallbackReportCardDialog
import app.listeners.ReportCardFailureDialog
import app.dialog9.OfferSource
import app.account2.CardholderDialogObserver
import app.account2.FragmentBooleanObserver
import app.account2.FragmentClickListener
import app.account2.FragmentClickListener2
import app.account2.FragmentResultObserver
import app.account2.FragmentResultObserver2
import app.account2.LostCardDialogAction
import app.account2.ManagePreferenceToastObserver
import app.account2.ReasonCheckedListener
import app.account2.ReportCardStepUpObserver
import app.account2.ReportCardViewModel
import app.account2.RetrieveCardholderCallback
import app.account2.StatusCheckedListener
import app.account2.SuppCardObserver
import app.account2.TransientReferenceObserver
import app.binding5.DetailScreenBinding
import app.binding5.ListItemBinding
import app.binding5.RadioOptionsBinding
import app.binding5.SpinnerRowBinding
import androidx.viewbinding.ViewBindings
import layouts.IncludedLayoutBinding
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

/**
 * The fragment passes itself as the AlertDialogListener to each ReportCardFailureDialog it
 * creates, and it handles both dialog callbacks by dismissing reportCardStolenFailureDialog.
 */
@Instrumented
class ReportCardLostStolenFragment :
    BaseNavFragment<ReportCardViewModel>(ReportCardViewModel::class.java), AlertDialogListener {

    // Views Bindings
    lateinit var binding: DetailScreenBinding
    /**
     * Read from the fragment arguments in onViewCreated. It stays null when there are no arguments
     * or the key is missing, and in that case no cardholder request is made.
     */
    var transientReferenceId: String? = null
    /**
     * Copied from the arguments in onViewCreated; it is null when absent.
     */
    var primaryTransientReference: String? = null
    /**
     * Copied from the arguments in onViewCreated; it is null when absent.
     */
    var cardNumber: String? = null

    // Dialog
    lateinit var cardReportedDialog: ReportCardFailureDialog
    /**
     * Both dialog callbacks dismiss this dialog, so it must be assigned before either callback
     * runs; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var reportCardStolenFailureDialog: FallbackReportCardDialog

    // Variables
    lateinit var mRetrieveCardHolderInfo: RetrieveCardholderDto

    /**
     * Holds the transientrefernecid of the card most recently chosen in the spinner.
     */
    var selectedReferenceId: String? = null
    /**
     * Counts spinner selections since the view was created. The popup check only runs once this
     * count is above zero, so the first callback after onViewCreated resets it does not open a
     * dialog.
     */
    var selectionCount: Int =
        0
    var cardTypeAdapter:
            OfferSource? = null
    var selectedReason = ""
    var selectedStatus = ""

    /**
     * Overwritten from the arguments with Bundle.getBoolean, which gives false when the key is
     * missing, so after onViewCreated with arguments it is never null.
     */
    var isTemporaryBrilaTor: Boolean? = false
    /**
     * Set from the arguments first, then replaced by the isPrimary flag of each card the user
     * picks in the spinner.
     */
    var isPrimaryCardHolder: Boolean? = false

    /**
     * Spinner positions are used directly as indexes into this list, so it must hold an entry for
     * every spinner item; otherwise onItemSelected throws IndexOutOfBoundsException.
     */
    val cardItems = ArrayList<CardItem>()

    /**
     * Added to today's day of year to get the start of the already-reported window. With -4 and
     * today as day D, a report dated D-3 or later counts as already reported.
     */
    val reportDateOffsetDays = -4
    var isLoading: Boolean? =
        false
    /**
     * Set on every path of showAlreadyReportedPopup. It is true only when the card's report date
     * falls after today plus reportDateOffsetDays.
     */
    var isAlreadyReported: Boolean? =
        false
    val maxDaysSinceReport = 12

    val bankLoginKey = "isBankLogin"

    /**
     * Each observer field is attached to a view-model LiveData in onViewCreated and detached in
     * onDestroyView. Holding one instance lets removeObserver match it. This one watches
     * viewModel.loading.
     */
    val cardStatusObserver = FragmentBooleanObserver(this, 0)

    /**
     * Attached to viewModel.reasonSubmitted.
     */
    val cardDetailsObserver = TransientReferenceObserver(this)

    /**
     * Attached to viewModel.lockCardResult.
     */
    val reportResultObserver = FragmentResultObserver(this, 0)

    /**
     * Attached to viewModel.errorCode.
     */
    val errorObserver = FragmentResultObserver2(this, 0)

    /**
     * Attached to viewModel.cardholderInfo.
     */
    val loadingObserver = CardholderDialogObserver(this, 0)

    /**
     * Attached to viewModel.retrieveStatus.
     */
    val successObserver = ReportCardStepUpObserver(this, 0)

    /**
     * Attached to viewModel.supplementalData.
     */
    val dismissObserver = SuppCardObserver(this, 0)

    /**
     * Attached to viewModel.pending.
     */
    val navigationObserver = ManagePreferenceToastObserver(this, 0)

    /**
     * Inflates the layout and looks up each required child by id. A missing view fails fast with a
     * NullPointerException that names the resource. The found views are then assembled into nested
     * binding objects and finally into DetailScreenBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        val root: View = inflater.inflate(R.layout.activity_search_employee_sr, container, false)

        // Each lookup below uses the same pattern: the layout must contain the id with the cast
        // type, or creating the view throws.
        val constraintLayout = ViewBindings.findChildViewById(root, R.id.formLayout) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.formLayout)
            )
        )

        // Header children are searched inside header rather than root, so the spinner and label
        // must be descendants of the header view.
        val header = ViewBindings.findChildViewById<View>(root, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.header)
            )
        )

        val spinner = ViewBindings.findChildViewById(header, R.id.spinner) as Spinner? ?: throw NullPointerException("Missing required view with ID: ".plus(
            header.resources.getResourceName(R.id.spinner)
        )
        )

        // The result is discarded. The lookup only checks that the label exists.
        ViewBindings.findChildViewById(header, R.id.label) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            header.resources.getResourceName(R.id.label)
        )
        )

        // header is cast to LinearLayoutCompat, so a header of any other type in the layout throws
        // ClassCastException here.
        val headerBinding = SpinnerRowBinding(header as LinearLayoutCompat, spinner)

        val lottieView = ViewBindings.findChildViewById(root, R.id.loadingView) as CTCLottieLoaderView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.loadingView)
        )
        )

        val emptyState = ViewBindings.findChildViewById<View>(root, R.id.emptyState)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.emptyState)
            )
        )

        // This lookup and the radio-button lookups that follow are presence checks only. None of
        // these views goes into RadioOptionsBinding.
        ViewBindings.findChildViewById(emptyState, R.id.radioGroupOne) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioGroupOne)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioGroupTwo) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioGroupTwo)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioLost) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioLost)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioDot2) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioDot2)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioOther) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioOther)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioDot4) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioDot4)
            )
        )

        ViewBindings.findChildViewById(emptyState, R.id.radioDot5) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.radioDot5)
            )
        )

        val optionGroupOne = ViewBindings.findChildViewById(emptyState, R.id.optionGroupOne) as RadioGroup? ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.optionGroupOne)
        )
        )

        val optionGroupTwo = ViewBindings.findChildViewById(emptyState, R.id.optionGroupTwo) as RadioGroup? ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.optionGroupTwo)
        )
        )

        val optionTransientOne = ViewBindings.findChildViewById(emptyState, R.id.optionTransientOne) as GenericErrorLayoutColor? ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.optionTransientOne)
        )
        )

        val optionTransientTwo = ViewBindings.findChildViewById(emptyState, R.id.optionTransientTwo) as GenericErrorLayoutColor? ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.optionTransientTwo)
        )
        )

        ViewBindings.findChildViewById(emptyState, R.id.messageView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                emptyState.resources.getResourceName(R.id.messageView)
            )
        )

        val radioDot6 = ViewBindings.findChildViewById<View>(emptyState, R.id.radioDot6) ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.radioDot6)
        )
        )

        val radioDot7 = ViewBindings.findChildViewById<View>(emptyState, R.id.radioDot7) ?: throw NullPointerException("Missing required view with ID: ".plus(
            emptyState.resources.getResourceName(R.id.radioDot7)
        )
        )

        // Groups the emptyState children. optionGroupOne and optionGroupTwo later receive the
        // reason and status listeners in onViewCreated.
        val emptyStateBinding = RadioOptionsBinding(
            emptyState as ConstraintLayout,
            optionGroupOne,
            optionGroupTwo,
            optionTransientOne,
            optionTransientTwo,
            radioDot6,
            radioDot7,
        )

        // The header_divider view is validated through IncludedLayoutBinding.bind, and the
        // returned binding is not kept.
        val contentLayout = ViewBindings.findChildViewById<View>(root, R.id.header_divider)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.header_divider)
            )
        )

        IncludedLayoutBinding.bind(contentLayout)

        ViewBindings.findChildViewById(root, R.id.scrollView) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.scrollView)
        ))

        ViewBindings.findChildViewById(root, R.id.feedbackView) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.feedbackView)
        ))

        // Footer children are searched inside footer and wrapped in ListItemBinding.
        // showCardDetails later shows this footer and writes its label.
        val footer = ViewBindings.findChildViewById<View>(root, R.id.footer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.footer)
            )
        )

        val divLayout =
            ViewBindings.findChildViewById<View>(footer, R.id.divLayout) ?: throw NullPointerException("Missing required view with ID: ".plus(
                footer.resources.getResourceName(R.id.divLayout)
            )
            )

        val label1 =
            ViewBindings.findChildViewById(footer, R.id.cardLabel) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                footer.resources.getResourceName(R.id.cardLabel)
            )
            )

        val listBinding = ListItemBinding(footer as LinearLayoutCompat, divLayout, label1)

        val nameTextView = ViewBindings.findChildViewById(root, R.id.titleText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.titleText)
            )
        )

        ViewBindings.findChildViewById(root, R.id.cardDetails) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.cardDetails)
        ))

        val textViewError = ViewBindings.findChildViewById(root, R.id.subtitleText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.subtitleText)
            )
        )

        val buttonNewCard = ViewBindings.findChildViewById(root, R.id.actionButton) as Button?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.actionButton)
            )
        )

        ViewBindings.findChildViewById(root, R.id.spinnerInfo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.spinnerInfo)
        ))

        ViewBindings.findChildViewById(root, R.id.name) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.name)
        ))

        ViewBindings.findChildViewById(root, R.id.optionOneLabel) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.optionOneLabel)
        ))

        ViewBindings.findChildViewById(root, R.id.optionTwoLabel) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(R.id.optionTwoLabel)
        ))

        val main =
            ViewBindings.findChildViewById(root, R.id.toolbar) as MainScreenCenteredToolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(
                root.resources.getResourceName(R.id.toolbar)
            )
            )

        // binding is lateinit, so everything in onViewCreated and the helper methods depends on
        // this assignment having run first.
        binding = DetailScreenBinding(
            root as ConstraintLayout,
            constraintLayout,
            headerBinding,
            lottieView,
            emptyStateBinding,
            listBinding,
            nameTextView,
            textViewError,
            buttonNewCard,
            main
        )

        return root
    }

    /**
     * Records an analytics event, closes the fallback dialog, and then posts the
     * report-and-replace destination id to DashboardMessages with the nav controller.
     */
    override fun onDialogShown(dialog: AlertDialog?) {
        viewModel.analyticsBus.post(BankReportLostStolenEvent("Triangle_Err_msg_Done"))
        reportCardStolenFailureDialog.dismiss()
        DashboardMessages.postMessage(R.id.nav_report_and_replace_doc, navController)
    }

    /**
     * Only closes the fallback dialog. Unlike onDialogShown, it sends no analytics and no
     * navigation message.
     */
    override fun onDialogDismissed(dialog: AlertDialog?) {
        reportCardStolenFailureDialog.dismiss()
    }

    /**
     * Detaches the eight observer fields by instance, which works because onViewCreated registered
     * those exact objects. This is done before super.onDestroyView.
     */
    override fun onDestroyView() {
        viewModel.loading.removeObserver(cardStatusObserver)
        viewModel.reasonSubmitted.removeObserver(cardDetailsObserver)
        viewModel.errorCode.removeObserver(errorObserver)
        viewModel.lockCardResult.removeObserver(reportResultObserver)
        viewModel.cardholderInfo.removeObserver(loadingObserver)
        viewModel.retrieveStatus.removeObserver(successObserver)
        viewModel.supplementalData.removeObserver(dismissObserver)
        viewModel.pending.removeObserver(navigationObserver)
        viewModel.authRequiredEvent.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val radioButtonLostP1 = view.findViewById<RadioButton>(R.id.radioLost)
        val radioButtonOther = view.findViewById<RadioButton>(R.id.radioOther)
        
        // Writes into binding.subtitleText, so it relies on the binding built in onCreateView.
        setupNumberedBulletList()

        binding.toolbar.title = getString(R.string.report_a_card_as_blocked)

        // With no arguments, every field keeps its declared default.
        arguments?.let {
            transientReferenceId = it.getString("transientReferenceId")
            primaryTransientReference = it.getString("primaryTransientReference")
            isTemporaryBrilaTor = it.getBoolean("isTemporaryBrilaTor")
            cardNumber = it.getString("cardNumber")
            isPrimaryCardHolder = it.getBoolean("isPrimaryCardHolder")
        }

        // The request starts only when a transient reference was passed. The combined callback
        // updates viewModel.loading and hands the result to RetrieveCardholderCallback. The cast
        // to CompositeCallback is unchecked.
        transientReferenceId?.let {
            viewModel.employmentInfoClient.retrieveCardholder(
                it, CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any>(viewModel.loading),
                    RetrieveCardholderCallback(viewModel)
                ) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>
            )
        }

        // The observers are registered after the request starts. LiveData gives an active observer
        // the latest value, so a result posted before this point is still delivered.
        viewModel.loading.observe(viewLifecycleOwner, cardStatusObserver)

        viewModel.reasonSubmitted.observe(viewLifecycleOwner, cardDetailsObserver)

        viewModel.errorCode.observe(viewLifecycleOwner, errorObserver)

        viewModel.lockCardResult.observe(viewLifecycleOwner, reportResultObserver)

        viewModel.cardholderInfo.observe(viewLifecycleOwner, loadingObserver)

        viewModel.retrieveStatus.observe(viewLifecycleOwner, successObserver)

        viewModel.supplementalData.observe(viewLifecycleOwner, dismissObserver)

        viewModel.pending.observe(viewLifecycleOwner, navigationObserver)

        // A new LostCardDialogAction is created for each emitted value and invoked with it.
        viewModel.authRequiredEvent.observe(viewLifecycleOwner) {
            LostCardDialogAction(this).invoke(it)
        }

        // Radio selections in the first group go to ReasonCheckedListener, and those in the second
        // group go to StatusCheckedListener. Both are built with this fragment.
        binding.emptyState.optionGroupOne.setOnCheckedChangeListener(ReasonCheckedListener(this))

        binding.emptyState.optionGroupTwo.setOnCheckedChangeListener(StatusCheckedListener(this))

        binding.titleText.setOnClickListener(FragmentClickListener(this, 0))

        binding.actionButton.setOnClickListener(FragmentClickListener2(this, 0))

        // Resetting to zero makes the first spinner callback after view creation skip the popup
        // check, even on a recreated view.
        selectionCount = 0
        // Each selection records the card's reference and primary flag. It also runs the
        // already-reported check for every selection except the first one.
        binding.header.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, pos: Int, id: Long) {
                // The spinner's labels follow cardItems, so its position is the index into cardItems
                val index = pos
                val listData: MutableList<CardItem> = cardItems
                selectedReferenceId = listData[index].transientrefernecid
                // For example, the first callback sees 0, shows nothing, and leaves the count at
                // 1. The user's next pick sees 1 and runs the check with the chosen card's
                // lastrequestdate.
                if (selectionCount > 0) {
                    showAlreadyReportedPopup(listData[index].lastrequestdate, "Already Reported Popup")
                }
                selectionCount += 1
                isPrimaryCardHolder = listData[index].isPrimary
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Compares reportDate with today plus reportDateOffsetDays and sets isAlreadyReported. The
     * dialogType string selects which dialog opens. reportDate must be in yyyy-MM-dd form, or
     * LocalDate.parse throws DateTimeParseException.
     */
    fun showAlreadyReportedPopup(reportDate: String?, dialogType: String) {
        // A null value, an empty value or the literal text "null" all mean the card has no report,
        // so no date is parsed.
        if (reportDate.isNullOrEmpty() || reportDate == "null") {
            isAlreadyReported = false
            return
        }

        val calendar = Calendar.getInstance()
        val currentDate = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateString = sdf.format(currentDate)

        // Today's date is formatted with SimpleDateFormat and then parsed back with the same
        // yyyy-MM-dd pattern, which gives a LocalDate with no time part.
        val today = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))

        // Moves the calendar by reportDateOffsetDays days. DAY_OF_YEAR arithmetic rolls correctly
        // across month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, reportDateOffsetDays)
        val dateStringSecond = sdf.format(calendar.time)
        val todayMinusDays = LocalDate.parse(dateStringSecond, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))

        val reportDateParsed = LocalDate.parse(reportDate, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))

        // The comparison is strict. With today as day D and an offset of -4, the threshold is D-4:
        // a report on D-4 is not after it, so it gives false, while a report on D-3 gives true.
        if (reportDateParsed.isAfter(todayMinusDays)) {
            isAlreadyReported = true
            // Only this exact string picks the single-message dialog with empty second and third
            // texts. Any other type opens showCardReportedDialog instead.
            if (dialogType == "Initial SingleCard Popup") {
                cardReportedDialog = ReportCardFailureDialog(
                    requireContext(),
                    getString(R.string.card_already_reported),
                    "",
                    "",
                    this
                )
                cardReportedDialog.show()
                // Both flags are set, so neither a tap outside the dialog nor the back key closes
                // it.
                cardReportedDialog.setCanceledOnTouchOutside(false)
                cardReportedDialog.setCancelable(false)
                return
            }
            else{
                showCardReportedDialog()
            }
        } else {
            isAlreadyReported = false
        }
        return;
    }

    /**
     * Replaces cardReportedDialog with a dialog that carries the second already-reported message,
     * the select-a-different-card text and the OK label. It is also made non-cancellable.
     */
    fun showCardReportedDialog() {
        cardReportedDialog = ReportCardFailureDialog(
            requireContext(),
            getString(R.string.card_already_reported_second),
            getString(R.string.select_different_card),
            getString(R.string.title_ok),
            this
        )
        cardReportedDialog.show()
        cardReportedDialog.setCanceledOnTouchOutside(false)
        cardReportedDialog.setCancelable(false)
    }

    /**
     * Switches to a single-card view: it hides contentLayout and shows the footer. For example, a
     * name of "Gold" and a number of "1234" give the label "Gold (1234)". It then runs the
     * already-reported check with the single-card dialog type.
     */
    fun showCardDetails(cardName: String, cardNumber: String, reportDate: String) {
        isLoading = false
        binding.contentLayout.visibility = View.GONE
        binding.footer.root.visibility = View.VISIBLE
        binding.footer.label.text = "$cardName ($cardNumber)"
        showAlreadyReportedPopup(reportDate, "Initial SingleCard Popup")
    }

    /**
     * Turns a multi-line string resource into bulleted lines in subtitleText. Each line becomes
     * its own SpannableString with one BulletSpan, and the lines are joined by newlines.
     */
    private fun setupNumberedBulletList() {
        // trim drops leading and trailing blank lines before the split, so no empty bullet appears
        // at either end.
        val numberedList = getString(R.string.manage_card_details_list_item)
            .trim()
            .split("\n")
        // Converts 20 dp to pixels and truncates the result. At a density of 2.0 that gives 40,
        // and at 1.5 it gives 30.
        val bulletIndent = (20 * resources.displayMetrics.density).toInt()

        val bulletListText = SpannableStringBuilder()

        for (i in numberedList.indices) {
            val item = numberedList[i]
            // EXCLUSIVE_EXCLUSIVE over the whole line keeps each bullet limited to its own item.
            // Appending the SpannableString carries the span into the builder at the right offset.
            val span = SpannableString(item)
            span.setSpan(
                BulletSpan(bulletIndent),
                0,
                item.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Append the styled text (with bullet)
            bulletListText.append(span)
            // Add newline for all but the last item
            if (i < numberedList.size - 1) {
                bulletListText.append("\n")
            }
        }

        // Apply to TextView
        binding.subtitleText.text = bulletListText
    }
}
