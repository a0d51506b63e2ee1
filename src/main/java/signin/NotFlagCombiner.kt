/*
 * Posts true only when biometrics are detected and enrolled, the first flag is true and the second
 * is false.
 */
package signin

import androidx.lifecycle.MediatorLiveData
import app.biometric.BiometricSupport
import livedata.ext.TwoSourceListener

class NotFlagCombiner(val state: BiometricSupport) : TwoSourceListener<Any?, Any?, Boolean> {

    override fun onCombined(firstValue: Any?, secondValue: Any?, callback: MediatorLiveData<Boolean>) {
        val first = firstValue as Boolean
        // The && chain short-circuits, so !! throws on a null second value only when every earlier
        // condition is true.
        val second = secondValue as Boolean?
        callback.postValue(state.isHardwareDetected() && state.isEnrolled() && first && !second!!)
    }
}
