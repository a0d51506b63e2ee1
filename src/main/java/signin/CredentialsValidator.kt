/*
 * Posts whether the first source holds a well-formed email address and the second a non-empty
 * string.
 */
package signin

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import livedata.ext.TwoSourceListener

class CredentialsValidator : TwoSourceListener<Any?, Any?, Boolean> {
    override fun onCombined(firstValue: Any?, secondValue: Any?, callback: MediatorLiveData<Boolean>) {
        // Both values are cast to String, so a null value throws instead of posting false.
        callback.postValue((firstValue as String).isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(firstValue).matches() && (secondValue as String).isNotEmpty())
    }
}
