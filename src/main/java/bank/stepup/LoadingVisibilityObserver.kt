package bank.stepup

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment

class LoadingVisibilityObserver(private val fragment: StepUpAuthFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading layout takes no space.
        fragment.binding.loader.visibility = if (t) View.VISIBLE else View.GONE
    }
}
