package ca.renlerix.retail.bank.card.transactions.posted

import analytics.TrackingEvent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.presentation.adapter.BaseViewHolder
import ca.renlerix.retail.loyalty.widget.BankAccountWidget
import cards.CardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.AccountStatus
import common.DateFormatter
import databinding.MasterCardStatementBinding
import offers.OfferDialog
import preferences.CardPreferences
import product.CardProduct
import storage.SharedPrefs
import transitions.Transitions
import viewmodel.MasterCardViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * View holder for the statement card. The nullable show* flags each open a fragment screen during
 * bind. Only `true` counts, so null behaves like false. The var flags are set to false after use
 * so a rebind does not open the same screen again.
 */
class VhMasterCardStatement(
    val binding: MasterCardStatementBinding,
    fragment: MasterCardFragment,
    val showPromise: Boolean?,
    var showPayment: Boolean?,
    var showDetails: Boolean?,
    var showNotifyMe: Boolean?,
    val showEmailPrefs: Boolean?,
    val showEmployeeInfo: Boolean?,
    var showContactInfo: Boolean?
) : BaseViewHolder<BankPaymentInfo>(binding) {
    val fragment: MasterCardFragment
    lateinit var cards: List<BankCardInfo>
    var cancelledCards: ArrayList<CancelledCard?>? = null
    lateinit var viewModel: MasterCardViewModel
    lateinit var clickHandler: MasterCardFragment
    var offer: BankCardOffer? = null
    var balance = 0.0
    var preferences: CardPreferences? = null
    var itemCount: Int = 0
    var paymentPromises: PaymentPromisesDto? = null
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * The cast assumes the currency instance is a DecimalFormat and throws ClassCastException
     * otherwise.
     */
    val decimalFormatSymbols: DecimalFormatSymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols
    var showOffer = false
    val primaryCardType = "PRIMARY"
    var isPrimaryCard: Boolean? = false
    var offerDialogShowing: Boolean? = false

    init {
        this.fragment = fragment

        binding.balanceCard.cardPicker.spinner.setOnItemSelectedListener(PaymentSpinnerListener(this))
    }

    override fun bind(bankPaymentInfo: BankPaymentInfo) {
        preferences = CardPreferences(context())
        val gson = Gson()
        // DecimalFormat hands out a copy of its symbols, so changing the symbol has no effect
        // until the copy is assigned back on the next line. Whatever the device locale, the symbol
        // becomes "$", while grouping and decimal marks still follow the locale.
        decimalFormatSymbols.currencySymbol = "$"
        (currencyFormat as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols

        val formatter = currencyFormat
        // Each branch below appends to this builder once. The balance text is only the formatted
        // amount, plus the postfix label for ordinal 3.
        val stringBuilder = StringBuilder()
        setTextColors(R.color.medium_grey)
        // Branches on the enum ordinal, so reordering CardProduct entries changes which products
        // show a balance. valueOf throws IllegalArgumentException if productCode is not an entry
        // name, and card must be non-null.
        val cardType = CardProduct.valueOf(this.viewModel.card!!.productCode).ordinal
        when (cardType) {
            2 -> {
                binding.balanceCard.balanceLayout.setVisibility(View.VISIBLE)
                binding.balanceCard.balanceLabel.setText(R.string.master_card_balance_line_of_credit_info_label)
                binding.balanceCard.balanceText.setText(
                    stringBuilder
                        .append(formatter.format(bankPaymentInfo.balanceAmount.toDouble()))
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
                        .append(formatter.format(bankPaymentInfo.balanceAmount.toDouble()))
                        .append(context().getText(R.string.master_card_balance_total_balance_postfix_label))
                        .toString()
                )
                setTextColors(R.color.app_primary_text)
            }

            // These ordinals get the same hidden balance as the else branch.
            1, 5, 6, 8, 7 -> {
                setTextColors(R.color.medium_grey)
                binding.balanceCard.balanceLayout
                    .setVisibility(View.GONE)
            }

            else -> binding.balanceCard.balanceLayout.setVisibility(View.GONE)
        }
        // The close-banner listener reads this field at click time, and by then it holds the list
        // loaded from preferences further down.
        cancelledCards = ArrayList()
        // The comparison ignores case, so "primary" also counts.
        if (viewModel.card!!.cardholderType.equals(primaryCardType, ignoreCase = true)) {
            isPrimaryCard = true
        }
        // One card shows a plain label, and more than one shows the selector.
        val multiCard = cards.size > 1
        binding.balanceCard.cardSelector.setVisibility(if (multiCard) View.VISIBLE else View.GONE)
        binding.balanceCard.singleCardLabel.setVisibility(if (multiCard) View.GONE else View.VISIBLE)

        // A blank status skips all account figures and shows the "account missing" alert in the
        // else branch.
        if (!CardUtils.isBlank(bankPaymentInfo.status)) {
            // Only statuses known to AccountStatus show an alert
            if (AccountStatus.entries.any { it.name == bankPaymentInfo.status.uppercase(Locale.getDefault()) }) {
                // The membership check above keeps valueOf from throwing on a status with no
                // AccountStatus entry.
                when (AccountStatus.valueOf(bankPaymentInfo.status.uppercase(Locale.getDefault()))) {
                    AccountStatus.DISABLED_RM -> showAlert(
                        string(R.string.account_disabled_rm_label),
                        string(R.string.call_customer_service_label),
                        ""
                    )

                    // Empty button text makes showAlert hide the action button.
                    AccountStatus.DISABLED_DEROG, AccountStatus.DISABLED_COLLECTIONS, AccountStatus.DISABLED_CR -> showAlert(
                        string(R.string.account_disabled_collections_label),
                        "", ""
                    )

                    // The account id is passed so Pay Now can act on this account.
                    AccountStatus.DISABLED_EDS -> showAlert(
                        string(R.string.account_disabled_eds_label),
                        string(R.string.pay_now_label),
                        bankPaymentInfo.accountId
                    )

                    AccountStatus.OVERLIMIT -> showAlert(
                        string(R.string.account_disabled_overlimit_label),
                        string(R.string.pay_now_label),
                        bankPaymentInfo.accountId
                    )

                    AccountStatus.DISABLED_CLOSED -> showAlert(
                        string(R.string.account_disabled_closed_label),
                        "", ""
                    )

                    else -> {}
                }
            }

            // offerDialogShowing stops a rebind from stacking a second dialog while one is open,
            // and the dismiss listener resets it. offer must be non-null whenever showOffer is
            // true.
            if (showOffer && offerDialogShowing != true) {
                val offerDialog = OfferDialog(
                    context(),
                    this.viewModel,
                    clickHandler, offer!!
                )
                offerDialog.show()
                offerDialogShowing = true
                offerDialog.setOnDismissListener {
                    offerDialogShowing = false
                }
            }

            // Uses the balance field, not bankPaymentInfo. It shows the formatted 0.0 until
            // something sets the field.
            val currentBalance = currencyFormat.format(balance)
            val minimumPayment =
                currencyFormat.format(bankPaymentInfo.minimumPayment.toDouble())
            val currentPaymentDue =
                currencyFormat.format(bankPaymentInfo.paymentDue.toDouble())
            val availableCredit =
                currencyFormat.format(bankPaymentInfo.availableCredit.toDouble())
            val availableCash =
                currencyFormat.format(bankPaymentInfo.availableCash.toDouble())

            binding
                .accountWidget.binding.currentBalanceText.setText(currentBalance)
            binding
                .accountWidget.binding.minimumPaymentText.setText(minimumPayment)
            val bankPaymentInfoDueDate = bankPaymentInfo.dueDate
            // With no due date, the due date row keeps whatever visibility it already had.
            if (!TextUtils.isEmpty(bankPaymentInfoDueDate)) {
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                // The pattern has no zone, so the text is read in the device time zone. If parsing
                // fails, date stays null and is still passed to DateFormatter.
                val sdf = SimpleDateFormat(pattern)
                var date: Date? = null
                try {
                    date = sdf.parse(bankPaymentInfoDueDate)
                    println(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val dateString = DateFormatter.format(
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
            // Each handler captures the strings formatted in this bind.
            binding
                .accountWidget.binding.availableCreditInfo.setOnClickListener { v: View? ->
                    binding.accountWidget.setBalanceDetailsClickHandler(
                        availableCredit
                    )
                }
            binding
                .accountWidget.binding.paymentDueInfo.setOnClickListener { l: View? ->
                    binding.accountWidget.setMinimumDueClickHandler(
                        currentPaymentDue
                    )
                }
            binding
                .accountWidget.binding.cardBalanceInfo.setOnClickListener { v: View? -> binding.accountWidget.setCardBalanceClickHandler() }
            binding
                .accountWidget.binding.availableCashText.setText(availableCash)
            binding
                .accountWidget.binding.availableCashInfo.setOnClickListener { v: View? ->
                    binding.accountWidget
                        .setCashBalanceClickHandler(availableCash)
                }
            binding
                .accountWidget.binding.availableCashInfo.setColorFilter(
                    binding.accountWidget.resources.getColor(android.R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
            binding
                .accountWidget.setStatementDetailsCickHandler(
                    object : BankAccountWidget.StatementDetailsClickHandler {}
                )

            // Clearing showPayment keeps the promise step below from also firing in this bind.
            if (showPromise == true) {
                fragment.onPaymentClicked()
                showPayment = false
            }

            // Only a primary card holder gets this. cards[0] requires a non-empty list.
            if (showDetails == true && isPrimaryCard == true) {
                fragment.onCardClicked(
                    bankPaymentInfo.accountId, CardUtils.formatCardLabel(
                        cards[0], context()
                    ), bankPaymentInfo.status
                )
                showDetails = false
            }
            if (showPayment == true && isPrimaryCard == true) {
                fragment.onPromiseClicked(bankPaymentInfo.accountId)
                showPayment = false
            }
            // Null and false are treated alike here, so only an explicit true shows the primary
            // actions.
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
                currencyFormat.format(bankPaymentInfo.creditLimit.toDouble())
            balanceCard.accountBalanceText!!.text =
                currencyFormat.format(bankPaymentInfo.accountBalance.toDouble())
            binding
                .primaryActions.promiseButton.setOnClickListener { v: View? -> fragment.onPromiseClicked(bankPaymentInfo.accountId) }
            // Cleared after use so a rebind does not reopen the section.
            if (showNotifyMe == true) {
                fragment.onSectionClicked("Notifyme", showNotifyMe)
                showNotifyMe = false
            }
            if (showContactInfo == true) {
                fragment.onSectionClicked("ContactInfo", showContactInfo)
                showContactInfo = false
            }
            if (showEmployeeInfo == true) {
                fragment.onSectionClicked(
                    "EmployeeInformation",
                    showEmployeeInfo
                )
                showContactInfo = false
            }
            if (showEmailPrefs == true) {
                fragment.onSectionClicked("EmailPreferences", showEmailPrefs)
                showContactInfo = false
            }
            binding
                .primaryActions.settingsButton.setOnClickListener { view: View? -> fragment.onSectionClicked("", false) }
            binding
                .secondaryActions.settingsButton.setOnClickListener { view: View? -> fragment.onSectionClicked("", false) }
            binding
                .secondaryActions.paymentButton.setOnClickListener { view: View? -> fragment.onPaymentClicked() }
            binding
                .primaryActions.cardDetailsButton.setOnClickListener { view: View? ->
                    val pos = binding.balanceCard.cardPicker.spinner
                        .getSelectedItemPosition()
                    if (pos >= 0 || cards.size <= 0) {
                        fragment.onCardClicked(
                            bankPaymentInfo.accountId, CardUtils.formatCardLabel(
                                cards[binding.balanceCard.cardPicker.spinner.getSelectedItemPosition()],
                                context()
                            ), bankPaymentInfo.status
                        )
                    } else {
                        fragment.onCardClicked(
                            bankPaymentInfo.accountId,
                            CardUtils.formatCardLabel(cards[0], context()), bankPaymentInfo.status
                        )
                    }
                }
            binding
                .primaryActions.paymentButton.setOnClickListener { view: View? -> fragment.onPaymentClicked() }
            balanceCard.closeBannerButton.setOnClickListener { v: View? ->
                Transitions.hide(binding.container, null)
                binding.balanceCard.activationBanner.setVisibility(View.GONE)
                // Marks the current card as dismissed and persists the list
                for (i in cancelledCards!!.indices) {
                    if (viewModel.card!!.cardId == cancelledCards!!.get(i)!!
                            .cardId
                    ) {
                        // Remove-then-add keeps the size constant, so the index range fixed at
                        // loop start stays valid. The updated entry moves to the end.
                        cancelledCards!!.removeAt(i)
                        cancelledCards!!.add(
                            CancelledCard(
                                viewModel
                                    .card!!.cardId, true
                            )
                        )
                        val json = gson.toJson(cancelledCards)
                        // Same key as the read further down, where the list is reloaded on every
                        // bind.
                        SharedPrefs.putString(preferences!!.prefs, "cardCancelledList", json)
                    }
                }
            }
            // Needs both the remote flag and a status of exactly "ACTIVATE". This check is
            // case-sensitive, unlike the banner check below.
            if (viewModel.config.flags.isEnabled("featureFlagCardActivationAuth_Android") && bankPaymentInfo.status == "ACTIVATE") {
                binding.activation.activationLayout.setVisibility(View.VISIBLE)
            } else {
                binding.activation.activationLayout.setVisibility(View.GONE)
            }

            // valueOf throws on an unknown code. The else branch covers the remaining entries.
            when (CardProduct.valueOf(viewModel.card!!.productCode)) {
                CardProduct.OMR -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_dream)
                CardProduct.OMX, CardProduct.OML, CardProduct.OMC, CardProduct.OMJ, CardProduct.OMY -> binding.activation.cardImage.setImageResource(
                    R.drawable.graphic_my_card_puma_carson_green
                )

                CardProduct.OMZ -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_red)
                CardProduct.OMP -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_aqua)
                else -> binding.activation.cardImage.setImageResource(R.drawable.graphic_my_card_puma_kasumi)
            }

            binding.activation.activateButton.setOnClickListener { view ->
                fragment.viewModel.tracker.track(TrackingEvent("triangle_card_activatenow_android"))
                val args = Bundle()
                args.putString("transientReferenceId", this@VhMasterCardStatement.fragment.transientReferenceId)
                // Only the masked number goes into the bundle as a string. The full card object
                // travels as a Parcelable.
                args.putString(
                    "cardNumber",
                    CardUtils.mask(
                        this@VhMasterCardStatement.fragment.requireViewModel().card!!.cardNumber
                    )
                )
                args.putParcelable("bankCardInfo", this@VhMasterCardStatement.fragment.requireViewModel().card)
                this@VhMasterCardStatement.fragment.navController
                    .navigate(R.id.cardActivation, args)
            }

            val gsonCardPicker = gson
            // A missing key yields "".
            val cancelledCardsJson = preferences!!.prefs
                .getString("cardCancelledList", "")
            val listType = object : TypeToken<ArrayList<CancelledCard?>?>() {
            }.type
            // Gson returns null for an empty string, so a first run falls through to a new empty
            // list.
            cancelledCards = gsonCardPicker.fromJson(cancelledCardsJson, listType)
            if (cancelledCards == null) {
                cancelledCards = ArrayList()
            }
            // Nothing stored yet: start with every card not dismissed
            if (cancelledCardsJson === "") {
                for (i in cards.indices) {
                    cancelledCards!!.add(
                        CancelledCard(
                            cards[i].cardId,
                            false
                        )
                    )
                }
            }
            // Writing back persists the seeded list, so later binds read non-empty JSON.
            val cancelledCardsJsonStore = gsonCardPicker.toJson(cancelledCards)
            SharedPrefs.putString(preferences!!.prefs, "cardCancelledList", cancelledCardsJsonStore)
            itemView.tag = bankPaymentInfo
            if (cancelledCards != null) {
                // The banner shows only for an ACTIVATE card whose stored entry is not marked
                // dismissed. A card with no entry stays hidden because showBanner starts false.
                if (bankPaymentInfo.status.equals(CardStatus.ACTIVATE.toString(), ignoreCase = true)) {
                    var showBanner = false
                    for (i in cancelledCards!!.indices) {
                        if (cancelledCards!![i]!!.cardId.equals(
                                viewModel.card!!.cardId,
                                ignoreCase = true
                            )
                        ) {
                            showBanner = !cancelledCards!![i]!!.cancelled
                            break
                        }
                    }
                    binding.balanceCard.activationBanner.setVisibility(if (showBanner) View.VISIBLE else View.GONE)
                } else {
                    binding.balanceCard.activationBanner.setVisibility(View.GONE)
                }
            }
        } else {
            binding.balanceCard.alertLayout.setVisibility(View.VISIBLE)
            binding.balanceCard.alertIcon.setImageResource(R.drawable.th_ic_mastercard)
            binding.balanceCard.alertTitle.setText(string(R.string.none_label))
            binding.balanceCard.alertTitle.setText(string(R.string.none_label))
            binding.balanceCard.alertMessage.setText(string(R.string.account_missing_no_offers_label))
            val text = string(R.string.account_missing_no_offers_description_label)
            val spannable = SpannableString(text)
            // The description must contain the link label. Otherwise startIndex is -1 and setSpan
            // throws IndexOutOfBoundsException.
            val startIndex = text.indexOf(string(R.string.account_missing_link_label))
            val endIndex =
                startIndex + string(R.string.account_missing_link_label).length
            val color = ContextCompat.getColor(context(), R.color.blueTextColor)
            spannable.setSpan(ForegroundColorSpan(color), startIndex, endIndex, 0x00000021)
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0x00000012)
            binding.balanceCard.alertDescription.text = spannable
            // The movement method makes spans respond to taps. A transparent highlight removes the
            // tap flash.
            binding.balanceCard.alertDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.balanceCard.alertDescription.highlightColor = 0x00000000

            binding.statementContainer.setVisibility(View.GONE)
            binding.offersContainer.setVisibility(View.GONE)
            binding.accountWidget.setVisibility(View.GONE)
            binding.balanceCard.balanceLayout
                .setVisibility(View.GONE)
            binding.balanceCard.activationBanner
                .setVisibility(View.GONE)
            binding.balanceCard.creditLimitText!!.text = androidx.datastore.preferences.b_2.e()
            binding.balanceCard.accountBalanceText!!.text = androidx.datastore.preferences.b_2.e()
            binding.activation.activationLayout.setVisibility(View.GONE)
        }
        // Runs in both branches, so productCode must be a valid CardProduct name even when the
        // status is blank.
        setProductBackground(viewModel.card!!.productCode)
    }

    /**
     * The third parameter carries the account id that callers pass. The action is chosen by
     * comparing button1Text with string resources. Pay Now needs a primary card, and any other
     * text hides the action.
     */
    fun showAlert(text: String, button1Text: String, bankPaymentInfo: String) {
        binding.balanceCard.alertLayout.setVisibility(View.VISIBLE)
        binding.balanceCard.alertIcon.setImageResource(R.drawable.th_ic_mastercard)
        binding.balanceCard.alertTitle.setText(string(R.string.none_label))
        binding.balanceCard.alertMessage.setText(text)
        binding.balanceCard.alertDescription.visibility = View.GONE
        if ((button1Text == string(R.string.pay_now_label)) && java.lang.Boolean.TRUE == isPrimaryCard) {
            val payNowButton = SpannableString(button1Text)
            payNowButton.setSpan(UnderlineSpan(), 0, payNowButton.length, 0)
            binding.balanceCard.alertAction.setText(payNowButton)
            binding.balanceCard.alertAction.setOnClickListener { v: View? ->
                fragment.onPayNowClicked(
                    bankPaymentInfo
                )
            }
        } else if (button1Text == string(R.string.call_customer_service_label)) {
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
     * Takes a colour resource id, not a colour int.
     */
    fun setTextColors(color: Int) {
        val colorValue = ContextCompat.getColor(binding.root.context, color)
        binding.balanceCard.creditLimitText.setTextColor(colorValue)
        binding.balanceCard.creditLimitLabel.setTextColor(colorValue)
        binding.balanceCard.accountBalanceText.setTextColor(colorValue)
        binding.balanceCard.accountBalanceLabel.setTextColor(colorValue)
        binding.balanceCard.singleCardLabel.setTextColor(colorValue)
    }

    fun setProductBackground(type: String) {
        // Strips spaces and control characters before valueOf, which throws on an unknown name.
        val backgroundCard: CardProduct = CardProduct.valueOf(type.trim { it <= ' ' })
        if (backgroundCard == CardProduct.OMZ) {
            binding.balanceCard.cardBackground.setBackgroundResource(R.drawable.card_bg_red)
        } else {
            binding.balanceCard.cardBackground.setBackgroundResource(R.drawable.card_bg)
        }
    }
}
