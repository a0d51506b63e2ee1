package ca.renlerix.retail.loyaltycards.linkcard

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class FieldErrorObserver(val fragment: LinkCardFormFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.pickerInput.apply {
            // true (a valid or empty postal code) hides pickerInput's root and gives eighthInput
            // the normal border; false shows it with the error background.
            root.visibility = if (t) View.GONE else View.VISIBLE
            fragment.binding.eighthInput.setBackgroundResource(if (t) R.drawable.edit_text_border else R.drawable.edit_text_error)
            root.findViewById<TextView>(R.id.field_error).text =
                fragment.getString(R.string.invalid_postal_code)
        }

    }
}
