/*
 * View binding holding a LinearLayout root together with a TabLayout and a ViewPager. All three
 * are passed in by the constructor and kept in final fields that callers read directly.
 */
package app.ui.binding5;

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
    public final LinearLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same object stored as root, typed as View as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
