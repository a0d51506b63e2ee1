package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * A screen's close button: leaves the screen through its navigation controller.
 */
class FragmentListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
