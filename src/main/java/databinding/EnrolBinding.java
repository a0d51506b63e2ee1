/*
 * Groups the enrol_estatement screen's root, its terms block binding, loader and toolbar so a
 * screen can reach them as fields. There is no inflate or bind method, so the caller must build it
 * from views already found.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.screen.TermsBinding;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Binds R.layout.enrol_estatement: the terms block, the loader and the toolbar. */
public final class EnrolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TermsBinding terms;
    @NonNull
    public final CTCLottieLoaderView loader;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Every argument is stored as given, without checks, and getRoot returns the ConstraintLayout.
     */
    public EnrolBinding(@NonNull ConstraintLayout root, @NonNull TermsBinding terms, @NonNull CTCLottieLoaderView loader,
                        @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.terms = terms;
        this.loader = loader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
