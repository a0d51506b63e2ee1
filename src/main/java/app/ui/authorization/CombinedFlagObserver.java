/*
 * Merges two Boolean sources into one mediator value that is true when either input is true.
 */
package app.ui.authorization;

import androidx.lifecycle.MediatorLiveData;

import ca.renlerix.retail.authorization.AuthorizationActivity;

import livedata.ext.TwoSourceListener;

public final class CombinedFlagObserver implements TwoSourceListener<Boolean, Boolean, Boolean> {
    public CombinedFlagObserver() {
    }

    @Override
    public final void onCombined(Object obj, Object obj2, MediatorLiveData<Boolean> event) {
        Boolean flag1 = (Boolean) obj;
        Boolean flag2 = (Boolean) obj2;
        // flag1 must be non-null because it is unboxed; flag2 is unboxed only when flag1 is false.
        event.setValue(flag1 || flag2);
    }
}
