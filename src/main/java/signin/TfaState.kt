package signin

import androidx.lifecycle.MutableLiveData

/** Where the two-factor step shows its errors: a wrong code under the code field, any other failure in the error banner. */
class TfaState(private val codeError: MutableLiveData<String?>, private val errorMessage: MutableLiveData<String>) {
    fun setCodeError(error: String?) {
        codeError.value = error
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message ?: ""
    }
}
