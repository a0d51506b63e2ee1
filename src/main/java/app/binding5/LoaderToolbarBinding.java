/*
 * Ties a root ConstraintLayout to a loader view, a toolbar and a nested InputFormBinding for the
 * form content. The nested member is a whole binding rather than a single view, so its views are
 * reached through it. The constructor stores all four references as given.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoaderToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Form views are reached in two steps, for example contentSection.submitButton.
     * contentSection.getRoot() gives the nested form's own root layout.
     */
    @NonNull
    public final InputFormBinding contentSection;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * No lookup or validation happens here; the caller must supply views already found.
     */
    public LoaderToolbarBinding(@NonNull final ConstraintLayout rootLayout,
                                @NonNull final InputFormBinding contentSection,
                                @NonNull final CTCLottieLoaderView loaderView,
                                @NonNull final MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentSection = contentSection;
        this.loaderView = loaderView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
