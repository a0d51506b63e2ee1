/*
 * Holds final references to a list screen: a root ConstraintLayout, a nested RecyclerBinding for
 * the list area, a text view, a button, a toolbar and a loader. bind finds the list_section
 * subtree and binds it through RecyclerBinding.bind, so the RecyclerView is reached as
 * listSection.list. It then finds the remaining children and passes all of them to the
 * constructor. getRoot returns the outer root.
 */
package app.screens2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarLottieListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView text;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final RecyclerBinding listSection;

    public ToolbarLottieListBinding(@NonNull final ConstraintLayout root,
                                    @NonNull final RecyclerBinding listSection,
                                    @NonNull final TextView text,
                                    @NonNull final CttButton button,
                                    @NonNull final CttCenteredBackClickListenerToolbar toolbar,
                                    @NonNull final CTCLottieLoaderView loader) {
        this.root = root;
        this.listSection = listSection;
        this.text = text;
        this.button = button;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    /** Binds the screen_toolbar_lottie_list layout. */
    @NonNull
    public static ToolbarLottieListBinding bind(@NonNull View view) {
        // list_section must exist and be a ConstraintLayout. A null from findViewById makes
        // RecyclerBinding.bind throw NullPointerException when it calls findViewById on that null.
        // The list id is then searched only inside that section, not across the whole screen.
        return new ToolbarLottieListBinding((ConstraintLayout) view, RecyclerBinding.bind(view.findViewById(R.id.list_section)),
                view.findViewById(R.id.text), view.findViewById(R.id.button), view.findViewById(R.id.toolbar),
                view.findViewById(R.id.loader));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
