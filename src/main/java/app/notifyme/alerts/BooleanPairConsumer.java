/*
 * Publishes the logical AND of two combined Boolean sources to the mediator. Both values are
 * unboxed, so neither may be null.
 */
package app.notifyme.alerts;

import androidx.lifecycle.MediatorLiveData;

import livedata.ext.TwoSourceListener;

public final class BooleanPairConsumer implements TwoSourceListener {
    @Override
    public final void onCombined(Object obj, Object obj2, MediatorLiveData mediatorLiveData) {
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        mediatorLiveData.setValue(booleanValue && booleanValue2);
    }
}
