package callbacks

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback

/** This callback and the given one, each told of the one result. */
@Suppress("UNCHECKED_CAST")
fun <T> ResultCallback<T>.combine(with: ResultCallback<*>): CallbackFactory.CompositeCallback<T> =
    CallbackFactory.combine(this, with) as CallbackFactory.CompositeCallback<T>

/** Sets the flag now and clears it when the result arrives. */
fun loadingCallback(loading: MutableLiveData<Boolean>): ResultCallback<Any?> = CallbackFactory.loadingCallback(loading)
