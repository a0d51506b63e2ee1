/*
 * Combines two Boolean sources into their logical OR and posts it to the mediator, so observers
 * see it later on the main thread. For example, false and true post true. A null input throws on
 * unboxing.
 */
package ca.renlerix.app;

import java.util.List;

import livedata.ext.TwoSourceListener;

public final class EitherFlagCombiner implements TwoSourceListener {
    public EitherFlagCombiner() {
    }

    @Override
    public final void onCombined(Object obj, Object obj2, androidx.lifecycle.MediatorLiveData liveData) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        List<Integer> list = TriangleMainActivity.navItemIds;
        liveData.postValue(Boolean.valueOf(bool.booleanValue() || bool2.booleanValue()));
    }
}
