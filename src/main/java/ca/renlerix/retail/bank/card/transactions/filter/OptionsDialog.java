/*
 * Bottom sheet offering two choices, which it reports through an optional OptionsDialogListener.
 * onCreateView binds the layout by hand, and onViewCreated attaches one click handler to the
 * button and another to the label. Each handler reports its option and then dismisses the sheet.
 * The listener is cleared on both cancel and dismiss, so a caller has to set it again every time
 * the sheet is shown.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding4.CttButtonTextAltBinding;

import ca.renlerix.retail.common.widget.BaseBottomSheetDialogFragment;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class OptionsDialog extends BaseBottomSheetDialogFragment {

    public CttButtonTextAltBinding binding;

    /**
     * Set by the caller after construction; while it is null, a click only dismisses the sheet.
     */
    @Nullable
    public OptionsDialogListener listener;

    public OptionsDialog() {
        // Gives the layout resource to the base class; onCreateView inflates the same resource
        // itself.
        super(2131558481);
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Clearing here releases the caller's reference when the sheet is cancelled.
        listener = null;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558481, container, false);
        // Binds the layout by hand; a missing view fails with its resource name.
        int id = 2131362037;
        CttButton button = (CttButton) ViewBindings.findChildViewById(view, 2131362037);
        if (button != null) {
            // id is moved forward before each lookup, so a failure reports the view that was
            // actually missing.
            id = 2131365192;
            TextView label = (TextView) ViewBindings.findChildViewById(view, 2131365192);
            if (label != null) {
                id = 2131365195;
                // These two text views are checked for presence, but they are not kept in the
                // binding.
                if ((TextView) ViewBindings.findChildViewById(view, 2131365195) != null) {
                    id = 2131365196;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131365196) != null) {
                        ConstraintLayout root;
                        // The cast assumes the layout's top view is a ConstraintLayout.
                        binding = new CttButtonTextAltBinding(root = (ConstraintLayout) view, button, label);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also cleared on dismiss, because a click handler's dismiss goes through this path.
        listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Forces the button's enabled style before its listener is attached.
        binding.button.setEnabledStyle(true);
        // The button maps to the first option and the label to the second.
        binding.button.setOnClickListener(new OptionsDialogFirstClickListener(this));
        binding.label.setOnClickListener(new OptionsDialogSecondClickListener(this));
    }

    @Instrumented
    public interface OptionsDialogListener {
        void onFirstOptionClicked();

        void onSecondOptionClicked();
    }

}
