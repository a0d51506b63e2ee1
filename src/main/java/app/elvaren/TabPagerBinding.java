/*
 * Holds a LinearLayout root with a TabLayout and a ViewPager. No factory is provided, so the
 * caller supplies all three views. getRoot returns the LinearLayout, which is stored under the
 * name tabView.
 */
package app.elvaren;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout tabView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only the reference is held; this class does not connect the pager to tabLayout.
     */
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(
            @NonNull LinearLayout tabView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager
    ) {
        this.tabView = tabView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return tabView;
    }

}
