package livedata.ext;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** Observer that combineAll adds for each source: on any change, hands the current values of all sources to the listener. */
public final class CombinedSourceObserver implements Observer<Object> {
    public final LiveData<?>[] sources;
    public final MultiSourceListener listener;
    public final MediatorLiveData mediator;

    public CombinedSourceObserver(LiveData<?>[] sources, MultiSourceListener listener, MediatorLiveData mediator) {
        this.sources = sources;
        this.listener = listener;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            // The listeners unbox their values, so nothing is combined before every source has had one.
            if (!sources[i].isInitialized()) return;
            values[i] = sources[i].getValue();
        }
        listener.onCombined(values, mediator);
    }
}
