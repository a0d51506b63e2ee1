/*
 * Combines several sources into one flag that is true only when biometrics are usable and both
 * first values are true.
 */
package signin

import androidx.lifecycle.MediatorLiveData
import app.biometric.BiometricSupport
import livedata.ext.MultiSourceListener

class AllEnabledCombiner(val state: BiometricSupport) : MultiSourceListener<Boolean> {

    override fun onCombined(values: Array<out Any?>, callback: MediatorLiveData<Boolean>) {
        // Comparing true == values[i] turns null or non-Boolean entries into false rather than
        // failing a cast.
        callback.postValue(true == values[0] && state.isHardwareDetected() && state.isEnrolled() && true == values[1])
    }
}
