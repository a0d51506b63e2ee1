/*
 * Bottom-sheet dialog shown after a payment, built the same way as the confirmation sheet.
 * onCreateView checks the required views and builds the binding. onViewCreated reads the amount
 * from PaymentConfirmationDialogArgs and puts it, with the current date and time, into the message
 * text. It attaches PaymentSuccessDismissListener to the action button and
 * PaymentSuccessLinkListener to the title text. listener is cleared on cancel and on dismiss.
 */
package ca.renlerix.retail.bank.selnomex;

import android.content.DialogInterface;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import selnomex.dialog.FragmentHolder;
import selnomex.dialog.PaymentConfirmationDialogArgs;
import selnomex.dialog.PaymentSuccessDismissListener;
import selnomex.dialog.PaymentSuccessLinkListener;

import androidx.viewbinding.ViewBindings;

import bindings.ButtonRowBinding;

@Instrumented
public class PaymentSuccessDialog extends BaseBottomSheetDialogFragment {

    public ButtonRowBinding binding;
    @Nullable
    public FragmentHolder listener;

    public PaymentSuccessDialog() {
        // This is the same layout ID that onCreateView inflates.
        super(2131558590);
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        this.listener = null;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        TextView textView;
        TextView textView2;
        View view = layoutInflater.inflate(2131558590, viewGroup, false);
        int id = 2131362056;
        CttButton cttButton = (CttButton) ViewBindings.findChildViewById(view, 2131362056);
        // As in the confirmation sheet, id tracks the last ID looked up for the error message. Two
        // of the views are only checked to exist.
        if (cttButton != null && (textView = (TextView) ViewBindings.findChildViewById(view, (id = 2131365202))) != null && (textView2 = (TextView) ViewBindings.findChildViewById(view, (id = 2131365221))) != null && (TextView) ViewBindings.findChildViewById(view, (id = 2131365222)) != null && (TextView) ViewBindings.findChildViewById(view, (id = 2131365223)) != null) {
            // This must be set before onViewCreated runs, since that method reads the action
            // button, message text and title text from it.
            this.binding = new ButtonRowBinding((ConstraintLayout) view, cttButton, textView, textView2);
            return (ConstraintLayout) view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        this.binding.actionButton.setEnabledStyle(true);
        // The arguments are read with the confirmation sheet's argument class; requireArguments
        // throws IllegalStateException when none were given.
        PaymentConfirmationDialogArgs fromBundle = PaymentConfirmationDialogArgs.fromBundle(requireArguments());
        // The date pattern comes from a string resource and is applied in the default locale to
        // the moment the view is created, so each new view shows a fresh time. The amount string
        // is inserted as passed, without formatting.
        this.binding.messageText.setText(getString(2132018282, fromBundle.getAmount(), new SimpleDateFormat(getString(2132018151), Locale.getDefault()).format(Calendar.getInstance().getTime())));
        this.binding.actionButton.setOnClickListener(new PaymentSuccessDismissListener(this));
        this.binding.titleText.setOnClickListener(new PaymentSuccessLinkListener(this));
    }
}
