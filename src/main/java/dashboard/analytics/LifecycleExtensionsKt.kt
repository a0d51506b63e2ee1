package dashboard.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

fun <T> MutableLiveData<T>.observeSafely(
    owner: LifecycleOwner,
    observer: Observer<in T>
) {
    // The observer is wrapped with the owner first, then adapted to Observer for registration.
    val wrapper = { value: Any? ->
        @Suppress("UNCHECKED_CAST")
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) observer.onChanged(value as T)
    }
    this.observe(owner, LifecycleObserverWrapper(wrapper))
}

/** Pairs the latest values of both sources, once each has changed since the other last did. */
fun LiveData<*>.comb(other: LiveData<*>): LiveData<Pair<Any?, Any?>> {
    val result = MediatorLiveData<Pair<Any?, Any?>>()
    val first = Ref.ObjectRef<Any?>()
    val second = Ref.ObjectRef<Any?>()
    val firstChanged = Ref.BooleanRef()
    val secondChanged = Ref.BooleanRef()
    val onFirst = PairEmitter(second, secondChanged, result, firstChanged, first)
    val onSecond = ReversedPairEmitter(first, firstChanged, result, secondChanged, second)
    result.addSource(this) { onFirst(it) }
    result.addSource(other) { onSecond(it) }
    return result
}
