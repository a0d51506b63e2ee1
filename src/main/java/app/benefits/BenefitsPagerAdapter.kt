package app.benefits

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Q_2
import ca.renlerix.retail.benefits.BenefitsPojo
import java.util.ArrayList

class BenefitsPagerAdapter(fm: FragmentManager) : Q_2(fm) {
    /**
     * Must be assigned before c() runs; reading it earlier throws.
     */
    lateinit var benefits: ArrayList<BenefitsPojo>
    override fun c(): Int {
        return benefits.size
    }

    override fun e(): Float {
        return 0.5f
    }
}
