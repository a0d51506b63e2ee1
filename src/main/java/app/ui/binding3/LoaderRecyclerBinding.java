/*
 * Binds a screen made of a centred toolbar, a RecyclerView and a loader view under a linear-layout
 * root. bind looks each child up by id from an existing view and hands all three to the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoaderRecyclerBinding implements ViewBinding {
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order is toolbar, list, loader, and bind follows that order.
     */
    public LoaderRecyclerBinding(@NonNull LinearLayout linearLayout, @NonNull MainScreenCenteredToolbar mainScreenCenteredToolbar, @NonNull RecyclerView recyclerView, @NonNull CTCLottieLoaderView loaderView) {
        this.root = linearLayout;
        this.toolbar = mainScreenCenteredToolbar;
        this.recyclerView = recyclerView;
        this.loaderView = loaderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Binds the ac_fragment_settings_activity layout. */
    @NonNull
    public static LoaderRecyclerBinding bind(@NonNull View view) {
        // Each lookup returns null when its id is missing rather than throwing, so a mismatched
        // layout shows up later as a null field; the root cast needs a LinearLayout.
        return new LoaderRecyclerBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.toolbar),
                view.findViewById(ca.renlerix.app.R.id.recyclerView), view.findViewById(ca.renlerix.app.R.id.loaderView));
    }
}
