package signin

import androidx.lifecycle.K_2
import app.biometric.BiometricSupport
import livedata.ext.TwoSourceListener

class NotFlagCombiner(val state: BiometricSupport) : TwoSourceListener {

    override fun onCombined(firstValue: Any?, secondValue: Any?, callback: K_2) {
        val first = firstValue as Boolean
        // A null second value throws only after hardware, enrollment and first all pass.
        val second = secondValue as Boolean?
        callback.i(state.isHardwareDetected && state.isEnrolled && first && !second!!)
    }
}
