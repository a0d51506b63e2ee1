package signin

import androidx.lifecycle.K_2
import app.biometric.BiometricSupport
import livedata.ext.MultiSourceListener

class AllEnabledCombiner(val state: BiometricSupport) : MultiSourceListener {

    override fun onCombined(values: Array<out Any?>, callback: K_2) {
        // Comparing with true makes null or non-Boolean source values count as false.
        callback.i(true == values[0] && state.isHardwareDetected && state.isEnrolled && true == values[1])
    }
}
