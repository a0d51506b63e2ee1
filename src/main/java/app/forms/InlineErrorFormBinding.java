/*
 * Gives typed, final references to the views of one code-entry layout, so callers avoid repeated
 * id lookups. The static bind method takes the layout's already-inflated root, finds each child by
 * id and passes them to the constructor, which only stores them. getRoot returns that root to
 * satisfy the ViewBinding contract. Nothing changes after construction, so an instance stays
 * usable for as long as its view tree does.
 */
package app.forms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

@Instrumented
public final class InlineErrorFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final CttTextInputEditText input;

    @NonNull
    public final GenericInlineErrorLayout errorLayout;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Stores each argument as given. bind must follow this parameter order, which differs from the
     * order the fields are declared above.
     */
    public InlineErrorFormBinding(@NonNull final ConstraintLayout root,
                                  @NonNull final Button button,
                                  @NonNull final CttTextInputEditText input,
                                  @NonNull final GenericInlineErrorLayout errorLayout,
                                  @NonNull final CTCLottieLoaderView loader,
                                  @NonNull final TextView textA,
                                  @NonNull final TextView textB,
                                  @NonNull final MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.input = input;
        this.errorLayout = errorLayout;
        this.loader = loader;
        this.textA = textA;
        this.textB = textB;
        this.toolbar = toolbar;
    }

    @NonNull
    public static InlineErrorFormBinding bind(@NonNull View view) {
        // requireViewById throws IllegalArgumentException when no view under this root has the id,
        // so a missing child fails here rather than later. textA is taken from step_up_code_sent
        // and textB from step_up_code_resend. The cast throws ClassCastException unless the passed
        // view is a ConstraintLayout.
        return new InlineErrorFormBinding((ConstraintLayout) view, view.requireViewById(R.id.step_up_code_submit),
                view.requireViewById(R.id.step_up_code_input), view.requireViewById(R.id.step_up_code_error),
                view.requireViewById(R.id.step_up_code_loader), view.requireViewById(R.id.step_up_code_sent),
                view.requireViewById(R.id.step_up_code_resend), view.requireViewById(R.id.step_up_code_toolbar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
