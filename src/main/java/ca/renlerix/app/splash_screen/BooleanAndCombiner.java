/*
 * Posts the AND of two Boolean inputs to the mediator with postValue, so it may run on any thread;
 * a null input fails at unboxing.
 */
package ca.renlerix.app.splash_screen;

import androidx.lifecycle.MediatorLiveData;

import livedata.ext.TwoSourceListener;

/**
 * Combines two boolean sources into their logical AND.
 */
public final class BooleanAndCombiner implements TwoSourceListener {

    @Override
    public final void onCombined(Object lhs, Object rhs, MediatorLiveData obj) {
        boolean a = (Boolean) lhs;
        boolean b = (Boolean) rhs;
        obj.postValue(a && b);
    }
}
