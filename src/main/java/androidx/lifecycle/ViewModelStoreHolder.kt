package androidx.lifecycle

/**
 * Activity-scoped view model that keeps a second view model store. The sign-in and two-factor
 * screens create their view models in it, so the screens of one sign-in share them, and a fresh
 * sign-in screen can drop the one left from an earlier visit.
 */
class ViewModelStoreHolder : ViewModel() {

    val storeOwner = StoreOwner()

    override fun onCleared() {
        storeOwner.viewModelStore.clear()
    }

    class StoreOwner : ViewModelStoreOwner {
        override var viewModelStore = ViewModelStore()
            private set

        /**
         * Forgets the view model of the given class (ViewModelProvider's default key), keeping
         * the others: they move to a new store.
         */
        fun removeViewModel(viewModelClass: Class<*>) {
            val suffix = ":" + viewModelClass.canonicalName
            val old = viewModelStore
            val kept = ViewModelStore()
            val removed = ViewModelStore()
            for (key in old.keys()) {
                if (!key.endsWith(suffix)) old[key]?.let { kept.put(key, it) }
                else old[key]?.let { removed.put(key, it) }
            }
            viewModelStore = kept
            removed.clear()
        }
    }
}
