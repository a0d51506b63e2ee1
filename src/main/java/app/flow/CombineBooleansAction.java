/*
 * Combines two LiveData sources into one by posting true to the mediator only when both latest
 * values are true.
 */
package app.flow;

import androidx.lifecycle.MediatorLiveData;

import livedata.ext.TwoSourceListener;

public final class CombineBooleansAction implements TwoSourceListener {
    public CombineBooleansAction() {
    }

    @Override
    public final void onCombined(Object first, Object second, MediatorLiveData result) {
        // Unboxing throws NullPointerException if either value is null.
        boolean firstValue = (Boolean) first;
        boolean secondValue = (Boolean) second;
        result.postValue(firstValue && secondValue);
    }
}
