package livedata.ext;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import app.hours.DefaultStore;
import app.store.DependencyHolder;

/**
 * Combines the store repository's sources (current store, nearby store, refresh flag) into the store the app uses:
 * the current store, else the nearby one. The refresh flag only makes the combination run again.
 */
public final class StoreCombiner implements MultiSourceListener<DefaultStore> {
    public final DependencyHolder holder;

    public StoreCombiner(DependencyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCombined(@NonNull Object[] values, @NonNull MediatorLiveData<DefaultStore> mediator) {
        DefaultStore current = (DefaultStore) values[0];
        DefaultStore nearby = (DefaultStore) values[1];
        mediator.setValue(current != null ? current : nearby);
    }
}
