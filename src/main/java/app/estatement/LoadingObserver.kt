package app.estatement

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** The enrol screen's loader is visible only while a request runs. */
class LoadingObserver(private val fragment: EnrolFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.loader.visibility = if (value) View.VISIBLE else View.GONE
    }
}
