package miberen

import android.view.View
import androidx.fragment.app.DialogFragment

/** Closes the info sheet from its close icon or its button. */
class DismissClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
