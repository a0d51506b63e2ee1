package indexlisteners

import android.view.View
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.webview.ctt.GalmeTixFragment

/**
 * Click on accept: the terms are taken and the screen returns to the one that opened it.
 */
class FragmentIndexClickListener(val fragment: GalmeTixFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().popBackStack()
    }
}
