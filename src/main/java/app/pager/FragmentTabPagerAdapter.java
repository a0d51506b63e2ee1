/*
 * Pager adapter that keeps tab pages in two parallel lists, fragments and titles, which stay
 * aligned because addFragment appends to both in one call. getCount, getItem and getPageTitle
 * index these lists by position, so page i is the i-th added fragment with the i-th title.
 */
package app.pager;

import app.ui.base.BaseNavFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

@Instrumented
public final class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must stay the same length and order as titles; adding to either list directly would shift
     * page titles against their fragments.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public FragmentTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final CharSequence getPageTitle(int i) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException, as does getItem
        // below.
        return (CharSequence) this.titles.get(i);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    @NonNull
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    /**
     * Appends to both lists together to keep fragments and titles paired at the same index.
     */
    public final void addFragment(BaseNavFragment baseNavFragment, String str) {
        this.fragments.add(baseNavFragment);
        this.titles.add(str);
    }
}
