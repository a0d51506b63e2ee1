/*
 * Drives LiveDataCombiner through observed live data. combineTwo feeds the latest values of two
 * sources into a listener, and the listener writes the merged value into the returned mediator.
 * ChangeOnlyLiveData passes a value on to observers only when it differs from the last one
 * delivered.
 */
package livedata.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The combining rules behind the authorization screen's offline banner flag (either source on) and its change-only state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataCombinerTest {

    @Test
    public void eitherFlagTurnsTheCombinedStateOn() {
        MutableLiveData<Boolean> offline = new MutableLiveData<>(false);
        LiveDataCombiner.ChangeOnlyLiveData<Boolean> keyboardShown = LiveDataCombiner.ofValue(false);
        // The listener ORs the two flags, so the combined value is true while either source is
        // true.
        MediatorLiveData<Boolean> combined = LiveDataCombiner.combineTwo(offline, keyboardShown,
                (TwoSourceListener<Boolean, Boolean, Boolean>) (a, b, out) -> out.setValue((Boolean) a || (Boolean) b));
        List<Boolean> seen = new ArrayList<>();
        // A MediatorLiveData only listens to its sources while it has an active observer, so
        // without this observer combined would never receive a value.
        combined.observeForever(seen::add);

        // Both sources start false, and that reaches the listener as soon as observation begins,
        // so the value is false before any change.
        assertEquals(Boolean.FALSE, combined.getValue());
        keyboardShown.setValue(true);
        assertEquals(Boolean.TRUE, combined.getValue());
        keyboardShown.setValue(false);
        // keyboardShown was set back to false first, so the true that follows comes from offline
        // alone.
        offline.setValue(true);
        assertEquals(Boolean.TRUE, combined.getValue());
        offline.setValue(false);
        assertEquals(Boolean.FALSE, combined.getValue());
    }

    @Test
    public void changeOnlyLiveDataDropsRepeatsButTakesTheFirstNull() {
        LiveDataCombiner.ChangeOnlyLiveData<String> state = new LiveDataCombiner.ChangeOnlyLiveData<>();
        List<String> seen = new ArrayList<>();
        state.observeForever(seen::add);

        // The first null is delivered even though nothing was set before it. The second null
        // repeats it and is dropped, as is the second signed-in.
        state.setValue(null);
        state.setValue(null);
        state.setValue("signed-in");
        state.setValue("signed-in");
        state.setValue("signed-out");

        // Three deliveries in order: null, signed-in, signed-out.
        assertEquals(3, seen.size());
        assertNull(seen.get(0));
        assertEquals("signed-out", seen.get(2));
    }
}
