/*
 * Supplies pager pages from two parallel lists that addFragment fills together, so each index
 * holds a fragment and its tab title.
 */
package ui.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.base.BaseNavFragment

class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager){

    private val fragments: ArrayList<BaseNavFragment<*>> = ArrayList()
    private val titles: ArrayList<String>  = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Adds to both lists in one call, which keeps titles the same length as fragments so
     * getPageTitle stays in range for every position getCount reports.
     */
    fun addFragment(fragment: BaseNavFragment<*>, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
