/*
 * Binds a RelativeLayout screen that combines a RecyclerView with three nested bindings: a header,
 * a content LinearScreenBinding and a footer. The constructor only stores what it receives, and
 * getRoot returns the RelativeLayout, so each nested binding's own root is reached through its
 * field. NestedScreenBinding uses this class as its content.
 */
package app.binding6;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.screens.ContainerBinding;
import app.ui.screens.LinearContainerBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RecyclerScreenBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearContainerBinding headerBinding;
    @NonNull
    public final LinearScreenBinding contentBinding;
    /**
     * The list view is held directly here rather than through a nested binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ContainerBinding footerBinding;

    public RecyclerScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearContainerBinding headerBinding,
            @NonNull LinearScreenBinding contentBinding, @NonNull RecyclerView recyclerView,
            @NonNull ContainerBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
