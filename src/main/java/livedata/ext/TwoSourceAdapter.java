/*
 * Adapts a two-value TwoSourceListener to the array-based MultiSourceListener that combineAll
 * takes, passing values[0] and values[1]; an array with fewer than two entries throws.
 */
package livedata.ext;

import androidx.lifecycle.MediatorLiveData;

public final class TwoSourceAdapter<R> implements MultiSourceListener<R> {
    public final TwoSourceListener<?, ?, R> listener;

    public TwoSourceAdapter(TwoSourceListener<?, ?, R> twoSourceListener) {
        this.listener = twoSourceListener;
    }

    @Override
    public final void onCombined(Object[] values, MediatorLiveData<R> mediator) {
        this.listener.onCombined(values[0], values[1], mediator);
    }
}
