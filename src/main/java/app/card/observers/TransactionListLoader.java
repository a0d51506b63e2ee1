/*
 * View holder for a list of card transactions, built over a RecyclerBinding. The constructor hands
 * the binding to BindingViewHolder and keeps it along with the card number. It also keeps the
 * fragment twice: once typed as a TextListener, and once typed as a transaction handler.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import app.callback.BankCardTransactionHandler;
import app.callback.TextListener;
import app.ui.binding4.RecyclerBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class TransactionListLoader extends BindingViewHolder<List<BankCardTransactionInfo>> {

    public final TextListener repository;
    public String cardNumber;
    public final RecyclerBinding binding;
    public boolean expanded;
    /**
     * loaded starts false. expanded, pageIndex and adapter keep their Java defaults until code
     * outside this class sets them.
     */
    public boolean loaded = false;
    public int pageIndex;
    public MasterCardFragment fragment;

    public final BankCardTransactionHandler navigator;

    public TransactionsAdapter adapter;

    public TransactionListLoader(
            RecyclerBinding recyclerLayoutBinding,
            String cardNumber,
            MasterCardFragment fragment,
            MasterCardFragment navigator) {
        super(recyclerLayoutBinding);
        this.binding = recyclerLayoutBinding;
        this.cardNumber = cardNumber;
        // The fragment argument is stored only under its TextListener type, and the fragment field
        // stays null after construction.
        this.repository = fragment;
        this.navigator = navigator;
    }
}
