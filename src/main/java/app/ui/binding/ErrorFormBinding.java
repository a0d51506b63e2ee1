/*
 * View binding for the merge pending card layout. inflate builds the view tree and collects its
 * submit button, loader, nested app bar header, two text inputs and error layout into final
 * fields. The header goes through AppBarBinding.bind, so inflate throws there if the header lacks
 * its toolbar child. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttErrorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ErrorFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final AppBarBinding headerBinding;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final CttErrorLayout errorLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    public ErrorFormBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
                            @NonNull CTCLottieLoaderView loader, @NonNull AppBarBinding headerBinding,
                            @NonNull TextInputEditText emailInput, @NonNull CttErrorLayout errorLayout,
                            @NonNull TextInputEditText passwordInput) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loader = loader;
        this.headerBinding = headerBinding;
        this.emailInput = emailInput;
        this.errorLayout = errorLayout;
        this.passwordInput = passwordInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates the merge-pending-card form; its header is an app bar (AppBarBinding). */
    @NonNull
    public static ErrorFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root, so the
        // LinearLayout cast below holds. Any attaching is then done by hand.
        View view = inflater.inflate(R.layout.merge_pending_card_fragment, parent, false);
        // A null parent never receives the view, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Views are assigned by ID in constructor order. month_year fills emailInput,
        // postal_code_card fills passwordInput, and the header view is bound as a nested
        // AppBarBinding before construction.
        return new ErrorFormBinding((LinearLayout) view, view.findViewById(R.id.merge_submit_button), view.findViewById(R.id.loader),
                AppBarBinding.bind(view.findViewById(R.id.header)), view.findViewById(R.id.month_year),
                view.findViewById(R.id.error_layout), view.findViewById(R.id.postal_code_card));
    }
}
