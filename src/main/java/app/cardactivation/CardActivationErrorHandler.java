/*
 * Posts the error's code to a LiveData, which delivers it to observers on the main thread.
 */
package app.cardactivation;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiError;

public final class CardActivationErrorHandler {

    public static void postErrorCode(final ApiError error,
                                     final MutableLiveData errorCodeLiveData) {
        errorCodeLiveData.postValue(error.getErrorCode());
    }
}
