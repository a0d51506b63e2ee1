/*
 * Groups a centred toolbar and a RecyclerView under a linear-layout root, so a list screen can set
 * up its toolbar and list through typed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final LinearLayout root;

    /**
     * The toolbar precedes the list in the parameters; both are stored with the root as given.
     */
    public ToolbarRecyclerBinding(@NonNull LinearLayout linearLayout, @NonNull MainScreenCenteredToolbar mainScreenCenteredToolbar, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.toolbar = mainScreenCenteredToolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
