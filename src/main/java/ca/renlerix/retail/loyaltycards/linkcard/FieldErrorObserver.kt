package ca.renlerix.retail.loyaltycards.linkcard

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class FieldErrorObserver(val fragment: LinkCardFormFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.pickerInput.apply {
            // true hides pickerInput's root and gives eighthInput the error background; false
            // shows it with the normal border.
            root.visibility = if (t) View.GONE else View.VISIBLE
            fragment.binding.eighthInput.setBackgroundResource(if (t) R.drawable.edit_text_error else R.drawable.edit_text_border)
            root.findViewById<TextView>(R.id.field_error).text =
                fragment.getString(R.string.invalid_postal_code)
        }

    }
}
