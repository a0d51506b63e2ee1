package dashboard.analytics

import androidx.lifecycle.D_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.M_2

fun <T> MutableLiveData<T>.observeSafely(
    owner: D_2,
    observer: M_2<T>
) {
    // The observer is wrapped with the owner first, then adapted to M_2 for registration.
    val wrapper = LifecycleAwareObserver<T>(owner, observer)
    this.e(owner, LifecycleObserverWrapper(wrapper))
}
