/*
 * Binds one card account's payment info into a row of the card screen. Balance labels follow the
 * product's style set, and the state either shows a status alert with the account amounts or, when
 * empty, an account-missing message. The holder's action buttons and the account widget are wired
 * to the fragment. bind reads the lateinit fields cards, viewModel and clickHandler, and needs
 * viewModel.selectedCard to be non-null. Some show flags fire a fragment action during bind, and
 * the var flags are reset so a later bind skips them. Dismissal of the activation banner is kept
 * per card as a JSON list in preferences under "cardCancelledList".
 */
package ca.renlerix.retail.bank.card.transactions.posted

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import app.bank.repository.BankCardStrings
import app.card.toggle.BankCardViewModel
import app.prefs.AppPreferences
import app.ui.binding4.AccountWidgetBinding
import app.util.date.CardState
import app.util.date.DateFormatUtils
import cardstatus.CardStatus
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.loyalty.widget.BankAccountWidget
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import offers.OfferDialog
import product.ProductCode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * View holder for one card row; the constructor's show flags are one-shot requests that bind turns
 * into fragment calls (statement details, payment, settings pages).
 */
class VhMasterCardStatement(
    @JvmField val binding: AccountWidgetBinding,
    fragment: MasterCardFragment,
    val showPromise: Boolean?,
    var showPayment: Boolean?,
    var showDetails: Boolean?,
    var showNotifyMe: Boolean?,
    val showEmailPrefs: Boolean?,
    val showEmployeeInfo: Boolean?,
    var showContactInfo: Boolean?
) : BindingViewHolder<BankPaymentInfo>(binding) {
    /**
     * Assigned from the constructor parameter in init; every button listener and one-shot request
     * in bind calls into it.
     */
    @JvmField
    val fragment: MasterCardFragment
    /**
     * Must be set before bind. Its size picks the multi-card selector over the single-card label,
     * and listeners index it by position, by the spinner's selection or at 0.
     */
    lateinit var cards: List<BankCardInfo>
    /**
     * Entries of (card reference, banner dismissed). bind clears it, replaces it with the list
     * read from preferences, and the close-banner listener edits it in place.
     */
    var cancelledCards: ArrayList<CardCancelledItem?>? = null
    /**
     * Must be set before bind; selectedCard supplies the product code, account relationship and
     * reference used throughout.
     */
    lateinit var viewModel: BankCardViewModel
    /**
     * Only passed to OfferDialog when the offer dialog is shown.
     */
    lateinit var clickHandler: MasterCardFragment
    /**
     * Required when showOffer is true and the state is non-empty, since bind passes it to the
     * dialog with a non-null assertion.
     */
    @JvmField
    var offer: BankCardOffer? = null
    /**
     * Shown as the widget's current balance; unlike the other amounts it is not taken from the
     * payment info.
     */
    @JvmField
    var balance = 0.0
    /**
     * Recreated from the item's context at the start of each bind.
     */
    @JvmField
    var preferences: AppPreferences? = null
    var itemCount: Int = 0
    @JvmField
    var paymentPromises: PaymentPromisesDto? = null
    /** The card of [cards] that the row shows (the adapter's position). */
    @JvmField
    var position = 0
    /** The account of the payment info bound last. */
    @JvmField
    var transientReference: String? = null
    /** Gets the statement-details taps of the account widget (see [StatementDetailsHandler]). */
    @JvmField
    var listener: StatementDetailsListener? = null
    /** The statements the picker offers, in its order. */
    @JvmField
    var statements: MutableList<Statement> = ArrayList()
    /** What the picker shows now. */
    @JvmField
    val state = PickerState()
    /**
     * Built for the default locale; bind replaces its currency symbol with "$" before formatting
     * any amount.
     */
    @JvmField
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * DecimalFormat hands out a copy of its symbols, so edits to this field take effect only after
     * it is assigned back to currencyFormat.
     */
    @JvmField
    val decimalFormatSymbols: DecimalFormatSymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols
    /**
     * When true, a non-empty state makes bind show the offer dialog, unless one is already
     * showing.
     */
    @JvmField
    var showOffer: Boolean? = false
    /**
     * Compared with the selected card's account relationship ignoring case, so "primary" also
     * matches.
     */
    val primaryCardType = "PRIMARY"
    /**
     * Set in bind; true picks the primary actions row and lets an alert show its pay-now action.
     * False or null picks the secondary row.
     */
    var isPrimaryCard: Boolean? = false
    /**
     * Stops a rebind from stacking a second offer dialog; the dialog's dismiss listener clears it.
     */
    var offerDialogShowing: Boolean? = false

    /**
     * Attaches the balance sub-binding to the row's root and listens for statement picks on the
     * card picker's spinner.
     */
    init {
        this.fragment = fragment

        binding.balanceBinding = AccountWidgetBinding.BalanceBinding.bind(binding.root)
        binding.balanceCard.cardPicker.spinner.setOnItemSelectedListener(StatementSpinnerListener(this))
    }

    /**
     * Order matters: balance style first, then the state branch, then the product background for
     * both branches. Views hidden in one branch are not re-shown by the other, so each bind sets
     * the visibility of the parts it uses.
     */
    fun bind(bankPaymentInfo: BankPaymentInfo) {
        preferences = AppPreferences(itemContext())
        transientReference = bankPaymentInfo.transientReference
        val gson = Gson()
        // Forces the "$" symbol, then writes the symbols back; without the write-back the format
        // keeps the locale's own symbol.
        decimalFormatSymbols.currencySymbol = "$"
        (currencyFormat as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols

        val formatter = currencyFormat
        // Fresh for each bind; only branch 2 or 3 appends to it, so text never carries over from a
        // previous bind.
        val stringBuilder = StringBuilder()
        // Grey is the default; only the line-of-credit and total-balance styles switch to primary
        // text.
        setTextColors(R.color.medium_grey)
        // Branches on the product's style set (StatementTypeMapping, as the adapter styles the
        // row). valueOf throws IllegalArgumentException if productCode is not an entry name, and
        // card must be non-null.
        val cardType = StatementTypeMapping.productCodeMap[ProductCode.valueOf(this.viewModel.selectedCard!!.productCode).ordinal]
        // Example: product code "OML" maps to 3, so the row shows the total-balance label with the
        // postfix appended to the formatted balance. A code with no entry maps to 0 and falls to
        // the else branch.
        when (cardType) {
            2 -> {
                binding.balanceCard.balanceLayout.setVisibility(View.VISIBLE)
                binding.balanceCard.balanceLabel.setText(R.string.master_card_balance_line_of_credit_info_label)
                binding.balanceCard.balanceText.setText(
                    stringBuilder
                        .append(formatter.format(amount(bankPaymentInfo.currentBalanceAmt)))
                        .toString()
                )
                setTextColors(R.color.app_primary_text)
            }

            3 -> {
                binding.balanceCard
                    .balanceLayout.setVisibility(View.VISIBLE)
                binding.balanceCard
                    .balanceLabel.setText(R.string.master_card_balance_total_balance_info_label)
                binding.balanceCard.balanceText.setText(
                    stringBuilder
                        .append(formatter.format(amount(bankPaymentInfo.currentBalanceAmt)))
                        .append(itemContext().getText(R.string.master_card_balance_total_balance_postfix_label))
                        .toString()
                )
                setTextColors(R.color.app_primary_text)
            }

            // These styles hide the balance row; style 4 and unmapped codes hide it too, keeping
            // the grey set at the start.
            1, 5, 6, 8, 7 -> {
                setTextColors(R.color.medium_grey)
                binding.balanceCard.balanceLayout
                    .setVisibility(View.GONE)
            }

            else -> binding.balanceCard.balanceLayout.setVisibility(View.GONE)
        }
        // Reset here, then replaced further down by the list stored in preferences.
        cancelledCards = ArrayList()
        isPrimaryCard = viewModel.selectedCard!!.accountRelationship.equals(primaryCardType, ignoreCase = true)
        val multiCard = cards.size > 1
        binding.balanceCard.cardSelector.setVisibility(if (multiCard) View.VISIBLE else View.GONE)
        binding.balanceCard.singleCardLabel.setVisibility(if (multiCard) View.GONE else View.VISIBLE)

        // TextUtils.isEmpty treats null as empty, so a missing state goes to the account-missing
        // branch.
        if (!TextUtils.isEmpty(bankPaymentInfo.state)) {
            // Hidden first, so only states that call showAlert show the alert; an unknown state or
            // an unlisted CardState leaves it hidden.
            binding.balanceCard.alertLayout.setVisibility(View.GONE)
            // Only statuses known to CardState show an alert
            if (CardState.entries.any { it.name == bankPaymentInfo.state.uppercase(Locale.getDefault()) }) {
                // The membership check above keeps valueOf from throwing on a status with no
                // CardState entry.
                when (CardState.valueOf(bankPaymentInfo.state.uppercase(Locale.getDefault()))) {
                    CardState.DISABLED_RM -> showAlert(
                        stringOf(R.string.account_disabled_rm_label),
                        stringOf(R.string.call_customer_service_label),
                        ""
                    )

                    CardState.DISABLED_DEROG, CardState.DISABLED_COLLECTIONS, CardState.DISABLED_CR -> showAlert(
                        stringOf(R.string.account_disabled_collections_label),
                        "", ""
                    )

                    CardState.DISABLED_EDS -> showAlert(
                        stringOf(R.string.account_disabled_eds_label),
                        stringOf(R.string.pay_now_label),
                        bankPaymentInfo.transientReference
                    )

                    CardState.OVERLIMIT -> showAlert(
                        stringOf(R.string.account_disabled_overlimit_label),
                        stringOf(R.string.pay_now_label),
                        bankPaymentInfo.transientReference
                    )

                    CardState.DISABLED_CLOSED -> showAlert(
                        stringOf(R.string.account_disabled_closed_label),
                        "", ""
                    )

                    else -> {}
                }
            }

            // The flag is set before the dismiss listener is attached, and it only clears when the
            // user dismisses the dialog.
            if (showOffer == true && offerDialogShowing != true) {
                val offerDialog = OfferDialog(
                    itemContext(),
                    this.viewModel,
                    clickHandler, offer!!
                )
                offerDialog.show()
                offerDialogShowing = true
                offerDialog.setOnDismissListener {
                    offerDialogShowing = false
                }
            }

            // Amounts pass through amount(), so a missing string shows as zero in the configured
            // currency format.
            val currentBalance = currencyFormat.format(balance)
            val minimumPayment =
                currencyFormat.format(amount(bankPaymentInfo.minPaymentDueAmt))
            val currentPaymentDue =
                currencyFormat.format(amount(bankPaymentInfo.statementDueAmt))
            val availableCredit =
                currencyFormat.format(amount(bankPaymentInfo.availableCreditAmt))

            binding
                .accountWidget.binding.currentBalanceText.setText(currentBalance)
            binding
                .accountWidget.binding.minimumPaymentText.setText(minimumPayment)
            // The layout is made visible only here, when a due date string is present.
            val bankPaymentInfoDueDate = bankPaymentInfo.paymentDueDate
            if (!TextUtils.isEmpty(bankPaymentInfoDueDate)) {
                // No zone in the pattern, so the text is parsed in the device's default time zone
                // and locale.
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                val sdf = SimpleDateFormat(pattern)
                var date: Date? = null
                // On a parse failure date stays null and is still passed to formatDate.
                try {
                    date = sdf.parse(bankPaymentInfoDueDate)
                    println(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val dateString = DateFormatUtils.formatDate(
                    date,
                    binding.accountWidget.getContext().getString(R.string.date_format),
                    Locale.getDefault()
                )

                binding
                    .accountWidget.binding.dueDateText.setText(dateString)
                binding
                    .accountWidget.binding.dueDateLayout.setVisibility(View.VISIBLE)
            }
            binding
                .accountWidget.binding.paymentDueText.setText(currentPaymentDue)
            binding
                .accountWidget.binding.availableCreditText.setText(availableCredit)
            // Each info icon opens the statement's info sheet.
            binding
                .accountWidget.binding.availableCreditInfo.setOnClickListener { v: View? -> fragment.onStatementInfoClick() }
            binding
                .accountWidget.binding.paymentDueInfo.setOnClickListener { l: View? -> fragment.onStatementInfoClick() }
            binding
                .accountWidget.binding.cardBalanceInfo.setOnClickListener { v: View? -> fragment.onStatementInfoClick() }
            binding
                .accountWidget.setStatementDetailsCickHandler(StatementDetailsHandler(this))
            // The widget's statement details open the card's statements (e-statements).
            listener = StatementDetailsListener {
                fragment.onShare(
                    bankPaymentInfo.transientReference,
                    BankCardStrings.bankCardLabel(cards[position], itemContext()), bankPaymentInfo.state
                )
            }

            // Clears showPayment so the payment request below does not also run in the same bind.
            if (showPromise == true) {
                fragment.openPaymentPlans()
                showPayment = false
            }

            // Only for primary cards, and always with the first card's label, not the one at
            // position.
            if (showDetails == true && isPrimaryCard == true) {
                fragment.onShare(
                    bankPaymentInfo.transientReference, BankCardStrings.bankCardLabel(
                        cards[0], itemContext()
                    ), bankPaymentInfo.state
                )
                showDetails = false
            }
            if (showPayment == true && isPrimaryCard == true) {
                fragment.onError(bankPaymentInfo.transientReference)
                showPayment = false
            }
            // Null counts as not primary here, matching the check in showAlert.
            if (java.lang.Boolean.TRUE != isPrimaryCard) {
                binding.primaryActions.root.setVisibility(View.GONE)
                binding.secondaryActions.root.setVisibility(View.VISIBLE)
            } else {
                binding
                    .primaryActions.root.setVisibility(View.VISIBLE)
                binding
                    .secondaryActions.root.setVisibility(View.GONE)
            }
            val balanceCard = binding.balanceCard
            balanceCard.placeholder.root.setVisibility(View.GONE)
            balanceCard.amountsLayout.setVisibility(View.VISIBLE)
            balanceCard.creditLimitText!!.text =
                currencyFormat.format(amount(bankPaymentInfo.creditLimitAmt))
            balanceCard.accountBalanceText!!.text =
                currencyFormat.format(amount(bankPaymentInfo.currentBalanceAmt))
            binding
                .primaryActions.promiseButton.setOnClickListener { v: View? -> fragment.onError(bankPaymentInfo.transientReference) }
            // Each request passes a page key and its flag to onValueChanged; the var flags are
            // cleared so a rebind does not open the page again.
            if (showNotifyMe == true) {
                fragment.onValueChanged("Notifyme", showNotifyMe)
                showNotifyMe = false
            }
            if (showContactInfo == true) {
                fragment.onValueChanged("ContactInfo", showContactInfo)
                showContactInfo = false
            }
            if (showEmployeeInfo == true) {
                fragment.onValueChanged(
                    "EmployeeInformation",
                    showEmployeeInfo
                )
                showContactInfo = false
            }
            if (showEmailPrefs == true) {
                fragment.onValueChanged("EmailPreferences", showEmailPrefs)
                showContactInfo = false
            }
            // Both settings buttons call onValueChanged with an empty key and false.
            binding
                .primaryActions.settingsButton.setOnClickListener { view: View? -> fragment.onValueChanged("", false) }
            binding
                .secondaryActions.settingsButton.setOnClickListener { view: View? -> fragment.onValueChanged("", false) }
            binding
                .secondaryActions.paymentButton.setOnClickListener { view: View? -> fragment.openPaymentPlans() }
            // Reads the spinner's selection when tapped, so the label follows the card picked
            // then, not the one picked at bind time.
            binding
                .primaryActions.cardDetailsButton.setOnClickListener { view: View? ->
                    val pos = binding.balanceCard.cardPicker.spinner
                        .getSelectedItemPosition()
                    if (pos >= 0 || cards.size <= 0) {
                        fragment.onShare(
                            bankPaymentInfo.transientReference, BankCardStrings.bankCardLabel(
                                cards[binding.balanceCard.cardPicker.spinner.getSelectedItemPosition()],
                                itemContext()
                            ), bankPaymentInfo.state
                        )
                    } else {
                        fragment.onShare(
                            bankPaymentInfo.transientReference,
                            BankCardStrings.bankCardLabel(cards[0], itemContext()), bankPaymentInfo.state
                        )
                    }
                }
            binding
                .primaryActions.paymentButton.setOnClickListener { view: View? -> fragment.openPaymentPlans() }
            // The loop reads the field when tapped, by which time it holds the list loaded from
            // preferences below. Example: stored [A:false, B:false] with B selected becomes
            // [A:false, B:true] and is written back as JSON.
            balanceCard.closeBannerButton.setOnClickListener { v: View? ->
                TransitionManager.beginDelayedTransition(binding.container, null)
                binding.balanceCard.activationBanner.setVisibility(View.GONE)
                // Marks the current card as dismissed and persists the list
                for (i in cancelledCards!!.indices) {
                    if (viewModel.selectedCard!!.transientReference == cancelledCards!!.get(i)!!
                            .transientNumber
                    ) {
                        cancelledCards!!.removeAt(i)
                        cancelledCards!!.add(
                            CardCancelledItem(
                                viewModel
                                    .selectedCard!!.transientReference, true
                            )
                        )
                        val json = gson.toJson(cancelledCards)
                        preferences!!.preferences.edit().putString("cardCancelledList", json).apply()
                    }
                }
            }
            // Needs the feature flag and a state exactly "ACTIVATE"; this check is case-sensitive,
            // while the banner check below ignores case.
            if (viewModel.featureFlags.featureFlags.isEnabled("featureFlagCardActivationAuth_Android") && bankPaymentInfo.state == "ACTIVATE") {
                binding.activation.activationLayout.setVisibility(View.VISIBLE)
            } else {
                binding.activation.activationLayout.setVisibility(View.GONE)
            }

            // Picks the card art; valueOf throws IllegalArgumentException for a code that is not a
            // ProductCode entry, as in the style lookup.
            when (ProductCode.valueOf(viewModel.selectedCard!!.productCode)) {
                ProductCode.OMR -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_dream)
                ProductCode.OMX, ProductCode.OML, ProductCode.OMC, ProductCode.OMJ, ProductCode.OMY -> binding.activation.cardImage.setImageResource(
                    R.drawable.graphic_my_card_puma_carson_green
                )

                ProductCode.OMZ -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_red)
                ProductCode.OMP -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_aqua)
                else -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_kasumi)
            }

            // The screen's activate-now: the card's setup (activation) with its reference, last
            // digits and card.
            binding.activation.activateButton.setOnClickListener { view -> fragment.onFinish() }

            val gsonCardPicker = gson
            // The empty default means no list has been stored yet.
            val cancelledCardsJson = preferences!!.preferences
                .getString("cardCancelledList", "")
            // An anonymous TypeToken keeps the generic list type so Gson builds CardCancelledItem
            // entries, not maps.
            val listType = object : TypeToken<ArrayList<CardCancelledItem?>?>() {
            }.type
            // Gson returns null for empty input, which the check below replaces with an empty
            // list.
            cancelledCards = gsonCardPicker.fromJson(cancelledCardsJson, listType)
            if (cancelledCards == null) {
                cancelledCards = ArrayList()
            }
            // Nothing stored yet: start with every card not dismissed
            if (cancelledCardsJson === "") {
                for (i in cards.indices) {
                    cancelledCards!!.add(
                        CardCancelledItem(
                            cards[i].transientReference,
                            false
                        )
                    )
                }
            }
            // Writes the list back, so the defaults made on a first bind persist.
            val cancelledCardsJsonStore = gsonCardPicker.toJson(cancelledCards)
            preferences!!.preferences.edit().putString("cardCancelledList", cancelledCardsJsonStore).apply()
            // Tags the row with the bound payment info.
            itemView.tag = bankPaymentInfo
            // For an ACTIVATE state (any case), the first entry whose reference matches the
            // selected card decides. A card with no entry keeps showBanner false, so its banner
            // stays hidden.
            if (cancelledCards != null) {
                if (bankPaymentInfo.state.equals(CardStatus.ACTIVATE.toString(), ignoreCase = true)) {
                    var showBanner = false
                    for (i in cancelledCards!!.indices) {
                        if (cancelledCards!![i]!!.transientNumber.equals(
                                viewModel.selectedCard!!.transientReference,
                                ignoreCase = true
                            )
                        ) {
                            showBanner = !cancelledCards!![i]!!.isCardCrossIconClicked
                            break
                        }
                    }
                    binding.balanceCard.activationBanner.setVisibility(if (showBanner) View.VISIBLE else View.GONE)
                } else {
                    binding.balanceCard.activationBanner.setVisibility(View.GONE)
                }
            }
        } else {
            // Account-missing branch: shows the alert with the no-offers message and a description
            // whose link text is styled, and hides every account section.
            binding.balanceCard.alertLayout.setVisibility(View.VISIBLE)
            binding.balanceCard.alertIcon.setImageResource(R.drawable.th_ic_mastercard)
            binding.balanceCard.alertTitle.setText(stringOf(R.string.none_label))
            binding.balanceCard.alertTitle.setText(stringOf(R.string.none_label))
            binding.balanceCard.alertMessage.setText(stringOf(R.string.account_missing_no_offers_label))
            val text = stringOf(R.string.account_missing_no_offers_description_label)
            val spannable = SpannableString(text)
            // Finds the link label inside the description; the color and bold spans cover exactly
            // that label's characters.
            val startIndex = text.indexOf(stringOf(R.string.account_missing_link_label))
            val endIndex =
                startIndex + stringOf(R.string.account_missing_link_label).length
            val color = ContextCompat.getColor(itemContext(), R.color.blueTextColor)
            spannable.setSpan(ForegroundColorSpan(color), startIndex, endIndex, 0x00000021)
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0x00000012)
            binding.balanceCard.alertDescription.text = spannable
            // Lets the description take taps on its span text.
            binding.balanceCard.alertDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.balanceCard.alertDescription.highlightColor = 0x00000000

            // Hides the statement, offers and account widget sections, the balance row and banner,
            // and clears both amounts.
            binding.statementContainer.setVisibility(View.GONE)
            binding.offersContainer.setVisibility(View.GONE)
            binding.accountWidget.setVisibility(View.GONE)
            binding.balanceCard.balanceLayout
                .setVisibility(View.GONE)
            binding.balanceCard.activationBanner
                .setVisibility(View.GONE)
            binding.balanceCard.creditLimitText!!.text = ""
            binding.balanceCard.accountBalanceText!!.text = ""
            binding.activation.activationLayout.setVisibility(View.GONE)
        }
        // Runs for both branches, so the background always follows the selected card's product.
        setProductBackground(viewModel.selectedCard!!.productCode)
    }

    /**
     * The action is picked by matching button1Text against string resources. Pay now shows only
     * for primary cards and opens pay-now. Call customer service dials the phone_number resource.
     * Any other text, such as "" or pay now on a non-primary card, hides the action.
     */
    fun showAlert(text: String, button1Text: String, bankPaymentInfo: String) {
        binding.balanceCard.alertLayout.setVisibility(View.VISIBLE)
        binding.balanceCard.alertIcon.setImageResource(R.drawable.th_ic_mastercard)
        binding.balanceCard.alertTitle.setText(stringOf(R.string.none_label))
        binding.balanceCard.alertMessage.setText(text)
        // The description is hidden because the status alerts use only the title and message.
        binding.balanceCard.alertDescription.visibility = View.GONE
        binding.balanceCard.alertAction.setVisibility(View.VISIBLE)
        if ((button1Text == stringOf(R.string.pay_now_label)) && java.lang.Boolean.TRUE == isPrimaryCard) {
            val payNowButton = SpannableString(button1Text)
            payNowButton.setSpan(UnderlineSpan(), 0, payNowButton.length, 0)
            binding.balanceCard.alertAction.setText(payNowButton)
            binding.balanceCard.alertAction.setOnClickListener { v: View? ->
                fragment.onPayNowClick()
            }
        } else if (button1Text == stringOf(R.string.call_customer_service_label)) {
            val callCustomerService = SpannableString(button1Text)
            callCustomerService.setSpan(UnderlineSpan(), 0, callCustomerService.length, 0)
            binding.balanceCard.alertAction.setText(callCustomerService)
            binding.balanceCard.alertAction.setOnClickListener { v: View? ->
                fragment.onPhoneClick(
                    itemView.context.getString(R.string
                            .phone_number)
                )
            }
        } else {
            binding.balanceCard.alertAction.setVisibility(View.GONE)
        }
    }

    /**
     * Takes a color resource id and resolves it through the root's context before applying it to
     * the amounts and labels.
     */
    fun setTextColors(color: Int) {
        val colorValue = ContextCompat.getColor(binding.root.context, color)
        binding.balanceCard.creditLimitText.setTextColor(colorValue)
        binding.balanceCard.creditLimitLabel.setTextColor(colorValue)
        binding.balanceCard.accountBalanceText.setTextColor(colorValue)
        binding.balanceCard.accountBalanceLabel.setTextColor(colorValue)
        binding.balanceCard.singleCardLabel.setTextColor(colorValue)
    }

    /**
     * Trims characters up to the space before valueOf, which the other lookups in bind do not do;
     * a code that is still not an entry name throws.
     */
    fun setProductBackground(type: String) {
        val backgroundCard: ProductCode = ProductCode.valueOf(type.trim { it <= ' ' })
        if (backgroundCard == ProductCode.OMZ) {
            binding.balanceCard.cardBackground.setBackgroundResource(R.drawable.card_bg_red)
        } else {
            binding.balanceCard.cardBackground.setBackgroundResource(R.drawable.card_bg)
        }
    }

    /** Shows the picked statement's billing period above its balance. */
    fun updatePeriod(period: String?) {
        binding.balanceBinding.period.text = period
    }

    /** The payment info's amounts are strings; one the gateway leaves out shows as zero. */
    private fun amount(value: String?): Double = value?.toDouble() ?: 0.0

    /** One statement in the picker: its code (a billing date), its period and the label shown. */
    class Statement(@JvmField val code: String, @JvmField val period: String?, @JvmField val label: String?)

    /**
     * The val field keeps one holder for the row while its selected statement changes.
     */
    class PickerState {
        @JvmField
        var selectedStatement: Statement? = null
    }

    /** Receives the taps on the account widget's statement details. */
    fun interface StatementDetailsListener {
        /**
         * The implementation bind installs calls fragment.onShare for the card at position.
         */
        fun onStatementDetailsClick()
    }

    /** The account widget's handler: it names the holder whose listener gets the widget's taps. */
    class StatementDetailsHandler(@JvmField val holder: VhMasterCardStatement) : BankAccountWidget.StatementDetailsClickHandler

    /** Style set of each product code, by ProductCode ordinal (0: the default set). */
    object StatementTypeMapping {
        /**
         * Indexed by ordinal, sized to every ProductCode entry. Codes not assigned here keep 0 and
         * reach bind's else branch. For example, OMR maps to 2, which shows the line-of-credit
         * label.
         */
        @JvmField
        val productCodeMap = IntArray(ProductCode.entries.size).also {
            it[ProductCode.OMP.ordinal] = 1
            it[ProductCode.OMR.ordinal] = 2
            it[ProductCode.OML.ordinal] = 3
            it[ProductCode.OMY.ordinal] = 4
            it[ProductCode.OMC.ordinal] = 5
            it[ProductCode.OMX.ordinal] = 6
            it[ProductCode.OMJ.ordinal] = 7
            it[ProductCode.OMZ.ordinal] = 8
        }
    }
}
