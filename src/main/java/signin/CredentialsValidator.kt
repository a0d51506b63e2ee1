package signin

import android.util.Patterns
import androidx.lifecycle.K_2
import livedata.ext.TwoSourceListener

class CredentialsValidator : TwoSourceListener {
    override fun onCombined(firstValue: Any?, secondValue: Any?, callback: K_2) {
        // The second value is cast and checked only once the first matches an email pattern.
        callback.i((firstValue as String).isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(firstValue).matches() && (secondValue as String).isNotEmpty())
    }
}
