/*
 * Copies the loading flag into initialDirty and shows the loader view while it is true, hiding it
 * otherwise.
 */
package app.employment

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class LoadingObserver(val fragment: EmploymentInfoFragment) : Observer<Boolean?> {
    override fun onChanged(b: Boolean?) {
        // A null value throws here, before either field is set.
        fragment.initialDirty = b!!
        fragment.binding.loaderView.visibility = if (b) View.VISIBLE else View.GONE
    }
}
