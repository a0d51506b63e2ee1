package app.evravio.ui

import android.view.View

/**
 * The bottom sheet's action button: closes the sheet and leaves the screen that opened it.
 */
class FragmentClickListener(val fragment: MessageBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
        fragment.holder.fragment.navController.navigateUp()
    }
}
