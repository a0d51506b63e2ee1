package livedata.ext;

import androidx.lifecycle.MediatorLiveData;

public final class TwoSourceAdapter implements MultiSourceListener {
    public final TwoSourceListener listener;

    public TwoSourceAdapter(TwoSourceListener twoSourceListener) {
        this.listener = twoSourceListener;
    }

    @Override
    public final void onCombined(Object[] values, MediatorLiveData mediator) {
        // Needs at least two values. Fewer throw ArrayIndexOutOfBoundsException, and extra ones
        // are ignored.
        this.listener.onCombined(values[0], values[1], mediator);
    }
}
