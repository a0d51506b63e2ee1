/*
 * Binds one posted transaction to a list row. The amount is shown as currency text coloured by
 * transaction type, the merchant name goes below it, and a detail click target is added when a
 * handler exists. The currency format is built from the default locale, but its symbol is forced
 * to "$" before each amount is formatted. colorFor holds the type-to-colour choice as a static
 * helper.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import app.ui.binding4.ListItemBinding;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.BankCardTransactionHandler;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import androidx.core.content.ContextCompat;

@Instrumented
public final class TransactionViewHolder extends BindingViewHolder<BankCardTransactionInfo> {

    public final ListItemBinding binding;

    /**
     * May be null; bind then adds no end icon and no click target.
     */
    public final BankCardTransactionHandler listener;

    /**
     * Built once per holder and reused by every bind call.
     */
    public final NumberFormat currencyFormat;

    /**
     * A copy of the format's symbols; an edit takes effect only after the copy is set back on the
     * format.
     */
    public final DecimalFormatSymbols formatSymbols;

    public TransactionViewHolder(ListItemBinding binding, BankCardTransactionHandler listener) {
        super(binding);
        this.binding = binding;
        this.listener = listener;
        // The cast to DecimalFormat relies on getCurrencyInstance returning one for the default
        // locale.
        currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatSymbols = ((DecimalFormat) currencyFormat).getDecimalFormatSymbols();
    }

    public final void bind(@NonNull final BankCardTransactionInfo transaction) {
        // Add this line before printing the amount to display the "$" symbol
        formatSymbols.setCurrencySymbol("$");
        ((DecimalFormat) currencyFormat).setDecimalFormatSymbols(formatSymbols);
        final ListItemBinding binding = this.binding;
        final TextView primaryText = binding.primaryTextView;
        final TextView secondaryText = binding.secondaryTextView;
        final Context context = itemContext();
        primaryText.setTextColor(colorFor(context, transaction.getType()));
        // Add this line before printing the amount to display the "$" symbol
        formatSymbols.setCurrencySymbol("$");
        ((DecimalFormat) currencyFormat).setDecimalFormatSymbols(formatSymbols);
        // Example: under a US English default locale, the amount "12.5" shows as $12.50. A null or
        // non-numeric amount throws.
        primaryText.setText(currencyFormat.format(Double.parseDouble(transaction.getAmount())));

        if (listener != null) {
            // Puts the drawable on the end side only, using its intrinsic size.
            primaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231409, 0);
            DisplayMetrics displayMetrics = itemContext().getResources().getDisplayMetrics();
            // This is 10dp in pixels with the fraction cut off: at density 2.75 it gives 27.
            int dpInPx = (int) (displayMetrics.density * 10.0F);
            primaryText.setCompoundDrawablePadding(dpInPx);
            // The listener captures this transaction, so a recycled row gets a fresh one on each
            // bind.
            binding.actionContainer.setOnClickListener(new TransactionDetailClickListener(this, transaction));
        }

        final BankCardTransactionInfo model = transaction;
        String merchantName = model.getMerchantName();

        // A transfer with no merchant gets a fallback string; other types with no merchant get
        // empty text.
        if (model.getType().equalsIgnoreCase("TRANSFER")) {
            // The type match ignores case, so "transfer" also counts.
            if (merchantName != null) {
                secondaryText.setText(merchantName);
            } else {
                secondaryText.setText(stringOf(2132017327));
            }
        } else {
            secondaryText.setText(merchantName);
        }
        // The divider is always shown, whatever the type.
        binding.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Picks a colour by type, ignoring case: PAYMENT and RETURN each get their own colour and
     * every other type gets the default. A null type throws.
     */
    public static Integer colorFor(Context context, String type) {
        if (type.equalsIgnoreCase("PAYMENT")) {
            return ContextCompat.getColor(context, 2131099788);
        } else if (type.equalsIgnoreCase("RETURN")) {
            return ContextCompat.getColor(context, 2131099796);

        } else {
            return ContextCompat.getColor(context, 2131099767);
        }
    }

}
