/*
 * Bundles a screen's root, toolbar, tab strip and view pager, all supplied by the caller; it looks
 * up no views itself.
 */
package app.screen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.google.android.material.tabs.TabLayout;

/** Binds R.layout.activity_estatements_terms_conditions: the toolbar, the language tabs and their pager. */
public final class TabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager pager;

    /**
     * Stores the views as given; nothing here links the tabs to the pager.
     */
    public TabsBinding(@NonNull LinearLayout root, @NonNull MainScreenCenteredToolbar toolbar, @NonNull TabLayout tabs,
                       @NonNull ViewPager pager) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The LinearLayout root serves as the binding's root view.
        return root;
    }
}
