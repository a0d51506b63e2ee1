/*
 * Groups a screen's root ConstraintLayout with three nested section bindings, a loader and a
 * toolbar, so one object reaches the whole tree. The constructor takes section bindings that are
 * already built and stores them with the direct views. No lookup happens here, so whoever builds
 * this must bind each section against its own subtree first. getRoot returns the outer root, not
 * the root of any section.
 */
package app.screens2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LottieToolbarSectionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BodySectionBinding bodySection;

    @NonNull
    public final FooterSectionBinding footerSection;

    @NonNull
    public final CTCLottieLoaderView loader;

    /**
     * TextDividerBinding, in this package, exposes the section's title, subtitle and divider. The
     * constructor takes it second, although it is declared fourth here.
     */
    @NonNull
    public final TextDividerBinding topSection;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public LottieToolbarSectionsBinding(@NonNull final ConstraintLayout root,
                                        @NonNull final TextDividerBinding topSection,
                                        @NonNull final BodySectionBinding bodySection,
                                        @NonNull final FooterSectionBinding footerSection,
                                        @NonNull final CTCLottieLoaderView loader,
                                        @NonNull final MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.topSection = topSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.loader = loader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
