/*
 * Selector 0 passes the argument as a String to Braze.x0; any other selector reads it as a
 * LazyListState and returns the index of the visible item with the largest clipped size, or 0 when
 * none is visible.
 */
package app.braze.bridge;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.o_2;
import androidx.compose.foundation.lazy.z_2;

import com.braze.Braze;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCallQ1 implements Function0<Object> {
	public final int selector;
	public final Object argument;

	public DeferredBrazeCallQ1(Object argument, int selector) {
		this.selector = selector;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return Braze.x0((String) argument);
			default: {
				z_2 layoutInfo = ((LazyListState) argument).m();
				List<o_2> visibleItems = layoutInfo.i();

				if (visibleItems.isEmpty()) return 0;

//	Largest visible portion is the item with the largest visible size; the first one wins on ties
				o_2 maxInfo = null;
				int maxVisibleSize = 0;
				for (o_2 item : visibleItems) {
					int start = Math.max(item.getOffset(), 0);
					// The span runs from the offset clipped below at 0 to offset plus c() clipped
					// above at e(); with e() 100, offset -20 and c() 50 give 30, while offset 30
					// and c() 80 give 70.
					int visibleSize = Math.min(item.c() + item.getOffset(), layoutInfo.e()) - start;
					if (maxInfo == null || maxVisibleSize < visibleSize) {
						maxInfo = item;
						maxVisibleSize = visibleSize;
					}
				}

				if (maxInfo != null) return maxInfo.getIndex();
			}
		}

		return 0;
	}
}
