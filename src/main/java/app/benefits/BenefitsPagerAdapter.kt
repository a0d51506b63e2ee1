package app.benefits

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ca.renlerix.retail.benefits.BenefitsPojo

class BenefitsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Must be assigned before getCount() runs; reading it earlier throws.
     */
    lateinit var benefits: MutableList<BenefitsPojo>
    override fun getCount(): Int {
        return benefits.size
    }

    override fun getPageWidth(position: Int): Float {
        return 0.5f
    }

    /** Each page is a BenefitsDetailFragment showing one benefit. */
    override fun getItem(position: Int): Fragment = BenefitsDetailFragment().apply {
        arguments = bundleOf("benefits_model" to benefits[position], "benefits_model_position" to position)
    }
}
