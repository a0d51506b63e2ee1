package app.createid.ui

import androidx.lifecycle.MediatorLiveData
import livedata.ext.MultiSourceListener

class FormValidityCombiner : MultiSourceListener<Boolean> {

    // The form is valid only when all three sources report true
    override fun onCombined(values: Array<out Any?>, result: MediatorLiveData<Boolean>) {
        // The casts need Boolean values in the order email, retry, password.
        val emailValid = values[0] as Boolean
        result.value = emailValid && (values[1] as Boolean) && (values[2] as Boolean)
    }
}
