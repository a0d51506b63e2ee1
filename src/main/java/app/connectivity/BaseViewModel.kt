package app.connectivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.dralafen.NetworkLiveData

/**
 * View model base: a loading flag for the screen, and a queue of tasks that failed for want of a
 * network and run again once the connection comes back.
 */
open class BaseViewModel(connectivityLiveData: NetworkLiveData?) : ViewModel() {

    val networkLiveData: NetworkLiveData? = connectivityLiveData

    val loading = MutableLiveData<Boolean>()

    /** Queued tasks, one per name, in the order they were added. */
    val offlineQueue: MutableSet<OfflineTask> = LinkedHashSet()

    /** Runs the queued tasks each time the screen's lifecycle sees the network come back. */
    open fun attachTo(owner: LifecycleOwner) {
        networkLiveData?.observe(owner) { connected -> if (connected == true) flushOfflineQueue() }
    }

    fun addToOfflineQueue(name: String, action: () -> Unit) {
        offlineQueue.add(OfflineTask(name, action))
        if (networkLiveData?.value == true) flushOfflineQueue()
    }

    fun flushOfflineQueue() {
        val tasks = offlineQueue.toList()
        offlineQueue.clear()
        tasks.forEach { it.action() }
    }

    /** A task is known by its name: a second one under the same name is not queued. */
    class OfflineTask(val name: String, val action: () -> Unit) {
        override fun equals(other: Any?) = other is OfflineTask && other.name == name
        override fun hashCode() = name.hashCode()
    }
}
