/*
 * Bottom-sheet dialog that shows a payment amount with two actions. onCreateView inflates the
 * layout, checks that each required child view exists and builds the binding. onViewCreated then
 * reads PaymentConfirmationDialogArgs from the fragment arguments and fills the title with the
 * amount. It attaches PaymentConfirmationClickListener to the action button and
 * DismissDialogClickListener to the message text. listener is cleared when the sheet is cancelled
 * or dismissed.
 */
package ca.renlerix.retail.bank.selnomex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.BaseBottomSheetDialogFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import selnomex.dialog.FragmentHolder;
import selnomex.dialog.PaymentConfirmationClickListener;
import selnomex.dialog.DismissDialogClickListener;
import selnomex.dialog.PaymentConfirmationDialogArgs;

import bindings.ButtonScreenBinding;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class PaymentConfirmationDialog extends BaseBottomSheetDialogFragment {

    public ButtonScreenBinding binding;
    /**
     * Currency format for the default locale; onViewCreated replaces its symbol with a dollar sign
     * before any formatting.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    /**
     * DecimalFormat returns a copy of its symbols, so edits to this object have no effect until
     * they are set back on the format.
     */
    public final DecimalFormatSymbols decimalSymbols = ((DecimalFormat) currencyFormat).getDecimalFormatSymbols();
    /**
     * Any reference stored here is dropped as soon as the sheet is cancelled or dismissed, so it
     * must be set again for a later showing.
     */
    @Nullable
    public FragmentHolder listener;


    public PaymentConfirmationDialog() {
        // The same layout ID is inflated in onCreateView.
        super(2131558585);
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        this.listener = null;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        TextView title;
        View view;
        View view3;
        TextView textView;
        View view2 = layoutInflater.inflate(2131558585, viewGroup, false);
        // id always holds the ID of the last view looked up, so the exception below names the
        // first missing view. Some views are only checked to exist and are not kept in the
        // binding.
        int id = 2131362037;
        CttButton cttButton = (CttButton) ViewBindings.findChildViewById(view2, 2131362037);
        if (cttButton != null && (view = ViewBindings.findChildViewById(view2, (id = 2131364066))) != null && (view3 = ViewBindings.findChildViewById(view2, (id = 2131364067))) != null && (TextView) ViewBindings.findChildViewById(view2, (id = 2131365190)) != null && (title = (TextView) ViewBindings.findChildViewById(view2, (id = 2131365191))) != null && (textView = (TextView) ViewBindings.findChildViewById(view2, (id = 2131365192))) != null && (TextView) ViewBindings.findChildViewById(view2, (id = 2131365195)) != null && (TextView) ViewBindings.findChildViewById(view2, (id = 2131365196)) != null) {
            // The binding must be set here because onViewCreated, which the fragment lifecycle
            // runs after this method, uses it without a null check.
            this.binding = new ButtonScreenBinding((ConstraintLayout) view2, cttButton, view, view3, title, textView);
            return (ConstraintLayout) view2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id)));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        this.binding.actionButton.setEnabledStyle(true);
        // requireArguments throws IllegalStateException when the sheet was shown without
        // arguments.
        PaymentConfirmationDialogArgs args = PaymentConfirmationDialogArgs.fromBundle(requireArguments());
        // The changed symbols are written back on the next line; without that step the format
        // would keep the locale's own symbol.
        this.decimalSymbols.setCurrencySymbol("$");
        ((DecimalFormat) this.currencyFormat).setDecimalFormatSymbols(this.decimalSymbols);
        // A non-empty amount is shown exactly as passed, without formatting. Only a missing or
        // empty amount falls back to zero formatted with currencyFormat, such as $0.00 in an
        // English Canadian locale.
        if (!TextUtils.isEmpty(args.getAmount())) {
            this.binding.titleText.setText(args.getAmount());
        } else {
            this.binding.titleText.setText(this.currencyFormat.format(0.0d));
        }
        this.binding.actionButton.setOnClickListener(new PaymentConfirmationClickListener(this));
        this.binding.messageText.setOnClickListener(new DismissDialogClickListener(this));
    }
}
