package sa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    /** A LiveData that its owner sets; observers get each value set. */
    class LiveEvent<T> : MutableLiveData<T>()

    /** The value of combiner over the latest values of both LiveData, recomputed when either changes. */
    fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(this) { result.value = combiner(it, other.value) }
        result.addSource(other) { result.value = combiner(value, it) }
        return result
    }
}
