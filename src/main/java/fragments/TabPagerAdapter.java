/*
 * Backs a tabbed pager with two parallel lists. getItem returns the fragment at a position and
 * getPageTitle returns the title at that same position.
 */
package fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

@Instrumented
public final class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists start empty and this class adds nothing to them, so tabs exist only after entries
     * are added through these public fields. The title at index i labels the fragment at index i.
     */
    public final ArrayList fragments;

    public final ArrayList titles;

    @Override
    public final int getCount() {
        // The count comes from fragments alone, so getPageTitle throws IndexOutOfBoundsException when titles
        // is shorter.
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The cast throws ClassCastException if the element at this position is not a
        // CharSequence.
        return (CharSequence) this.titles.get(position);
    }

    @Override
    @NonNull
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
