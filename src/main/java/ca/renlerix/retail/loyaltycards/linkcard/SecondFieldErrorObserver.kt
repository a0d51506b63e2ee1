package ca.renlerix.retail.loyaltycards.linkcard

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class SecondFieldErrorObserver(val fragment: LinkCardFormFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.dropdownInput.apply {
            // true (a valid or empty phone) hides dropdownInput's root and gives prefixInput the
            // normal border; false shows both errors. The phone message is set either way.
            root.visibility = if (t) View.GONE else View.VISIBLE
            fragment.binding.prefixInput.setBackgroundResource(if (t) R.drawable.edit_text_border else R.drawable.edit_text_error)
            root.findViewById<TextView>(R.id.field_error).text =
                fragment.getString(R.string.invalid_phone)
        }

    }
}
