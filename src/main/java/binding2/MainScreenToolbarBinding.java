/*
 * Groups the views of a screen built from a LinearLayout root holding a centered toolbar and a
 * RecyclerView. There is no bind method, so callers must find the three views themselves and pass
 * them to the constructor. getRoot returns the LinearLayout for attaching to a parent.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MainScreenToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    public MainScreenToolbarBinding(@NonNull LinearLayout linearLayout, @NonNull MainScreenCenteredToolbar mainScreenCenteredToolbar, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.toolbar = mainScreenCenteredToolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
