/*
 * Shows one card transaction from navigation arguments as a header with the merchant name, a
 * coloured amount and the transaction date, followed by label and value rows. onCreate reads the
 * arguments. onCreateView inflates and binds the layout. onViewCreated builds the rows as pairs of
 * string resource id and text, then hands them to TransactionDetailsAdapter. A back press records
 * an analytics event.
 */
package ca.renlerix.retail.bank.card.transactions.trasaction_details

import analytics.events.TransactionDetailsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.ui.binding4.ListScreenBinding
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionDetailsHistory
import ca.renlerix.retail.bank.card.transactions.posted.TransactionViewHolder
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import app.util2.DateFormatter
import app.util.date.DateFormatUtils
import java.text.NumberFormat
import java.util.Locale
import app.navigation.logging.BackPressHandler
import transaction.details.CurrencyFormatter
import transaction.details.NavigateBackClickListener
import transaction.details.TransactionDetailsAdapter
import transaction.details.TransactionDetailsArgs

@Instrumented
class TransactionDetailsFragment :
    BaseNavFragment<CurrencyFormatter>(CurrencyFormatter::class.java), BackPressHandler {

    lateinit var binding: ListScreenBinding
    lateinit var transactionDetailsAdapter: TransactionDetailsAdapter

    lateinit var args: TransactionDetailsArgs
    lateinit var historyData: BankTransactionDetailsHistory
    lateinit var transactionInfo: BankCardTransactionInfo
    lateinit var cardInfo: BankCardInfo

    override fun onBackPressed(): Boolean {
        viewModel.analyticsBus.track(TransactionDetailsEvent("triangle_credit_back_to_list"))
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are parsed here so they are ready before onViewCreated reads them, and
        // requireArguments throws if the fragment has no bundle.
        args = TransactionDetailsArgs.fromBundle(requireArguments())
        NumberFormat.getCurrencyInstance(Locale.getDefault())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_transaction_details, container, false)
        binding = ListScreenBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        historyData = args.transactionDetailsHistoryData
        transactionInfo = args.bankTransactionInfo
        cardInfo = args.bankCardInfo
        // The adapter starts empty and receives the finished row list at the end of this method.
        transactionDetailsAdapter = TransactionDetailsAdapter(emptyList())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = transactionDetailsAdapter
        binding.toolbar.setTitle(getString(R.string.bank_cards_transaction_details))
        binding.detailText.text = transactionInfo.merchantName
        // The amount takes its colour from the same helper the posted-transaction rows use, keyed
        // on the transaction type.
        binding.titleText.setTextColor(
            TransactionViewHolder.colorFor(
                binding.titleText.context,
                transactionInfo.type
            )
        )
        binding.titleText.text = viewModel.formatCurrency(transactionInfo.amount)
        // The transaction date must parse as yyyy-MM-dd, because a null result from parseDate
        // throws at the non-null assertion.
        binding.subtitleText.text = DateFormatter.formatShortDate(
            DateFormatUtils.parseDate(
                transactionInfo.transDate,
                "yyyy-MM-dd",
                Locale.CANADA
            )!!
        )
        // A null posted date becomes an empty string here, and the posting-date row below is left
        // empty when parsing gives null.
        val postedDate = DateFormatUtils.parseDate(
            transactionInfo.postedDate ?: "",
            "yyyy-MM-dd", Locale.CANADA
        )

        // Rows appear in the order they are added: category, posting date, merchant, account,
        // address, card type, then an optional currency row.
        val list = mutableListOf<Pair<Int, String>>()
        val mccCategoryCode = transactionInfo.mccCategory
        // Each entry holds "code|label"
        val mccArray = resources.getStringArray(R.array.mcc_category_codes).associate {
            // Only the first two split pieces are used, so each entry needs at least one "|".
            val (key, value) = it.split("|")
            key to value
        }
        // An unknown or null category code shows dashes.
        val mccCategory = mccArray[mccCategoryCode] ?: "--------"
        list.add(Pair(R.string.bank_cards_details_category, mccCategory))

        list.add(
            Pair(
                R.string.bank_cards_details_posting_date,
                postedDate?.let { DateFormatter.formatShortDate(it) } ?: ""
            )
        )
        // A missing purchaser name shows as an empty value.
        list.add(Pair(R.string.bank_cards_details_merchant, transactionInfo.purchaserName ?: ""))
        list.add(Pair(R.string.bank_cards_details_account_used, cardInfo.maskedCardNumber))

        // Null or blank parts are dropped before joining. For example, city "Toronto", a null
        // province, country "CAN" and a blank postal code give "Toronto, CAN".
        val merchantAddress = listOf(
            transactionInfo.merchantCity, transactionInfo.merchantStateProv,
            transactionInfo.merchantCountry, transactionInfo.merchantPostalCode
        ).filterNotNull().filterNot { it.isBlank() }
        list.add(
            Pair(
                R.string.bank_cards_details_merchant_address,
                merchantAddress.joinToString(", ")
            )
        )
        list.add(Pair(R.string.bank_cards_details_card_type, cardInfo.cardType))

        // A rate of "1.35" becomes "@ 1.35", and a null or empty rate leaves nothing.
        val exchangeRate =
            if (historyData.exchangeRate.isNullOrEmpty()) "" else "@ ${historyData.exchangeRate ?: ""}"
        val currencyCode = historyData.currencyCode
        // The original amount is only listed for currencies other than the Canadian dollar
        if (currencyCode != "124" && currencyCode != "CAD" && !currencyCode.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.bank_cards_details_currency,
                    viewModel.formatCurrency(historyData.amtOrigTran ?: "") + " ${historyData.currencyCode ?: "NA"} $exchangeRate"
                )
            )
        }
        transactionDetailsAdapter.transactions = list
        // The whole list is replaced at once, so the adapter is told that all of its data changed.
        transactionDetailsAdapter.notifyDataSetChanged()
        // The back button listener receives this fragment.
        binding.actionButton.setOnClickListener(NavigateBackClickListener(this))
    }

}
