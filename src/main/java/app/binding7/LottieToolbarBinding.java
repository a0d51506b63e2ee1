package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a loader, a back-click toolbar and a primary button, plus nested bindings for the list and
 * the instructions sections.
 */
@Instrumented
public final class LottieToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final RecyclerListBinding listLayoutSection;

    @NonNull
    public final CttButton primaryCTA;

    /**
     * This is a CardTextBinding, which itself nests CardViewBinding and ImageCardBinding, so those
     * views sit three bindings deep.
     */
    @NonNull
    public final CardTextBinding instructionsSection;

    public LottieToolbarBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final CTCLottieLoaderView loader,
            @NonNull final CttCenteredBackClickListenerToolbar toolbar,
            @NonNull final RecyclerListBinding listLayoutSection,
            @NonNull final CttButton primaryCTA,
            @NonNull final CardTextBinding instructionsSection
    ) {
        this.root = root;
        this.loader = loader;
        this.toolbar = toolbar;
        this.listLayoutSection = listLayoutSection;
        this.primaryCTA = primaryCTA;
        this.instructionsSection = instructionsSection;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
