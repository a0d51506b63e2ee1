/*
 * Shortens stack traces from deep recursion. Each frame's last position is tracked, and when a
 * frame recurs in a cycle that the following frames also repeat, its copies beyond the twelfth in
 * an unbroken run are dropped; other frames of the cycle are judged by their own records.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public final class RepeatedFrameCollapser extends FrameFilter {
	@Override
	public final List<StackTraceElement> filter(List<StackTraceElement> traceElements) {
		ArrayList<StackTraceElement> list = new ArrayList<>();
		HashMap<StackTraceElement, FrameRecord> records = new HashMap<>();

		for (int i = 0; i < traceElements.size(); ++i) {
			StackTraceElement e = traceElements.get(i);
			FrameRecord r = records.get(e);
			if (r == null) {
				records.put(e, new FrameRecord(i));
			} else {
				// subLength is the cycle length guessed from the gap to the last sighting.
				// Example: frame A at 3 and again at 5 gives 2, and the loop then compares frames
				// 7 and 6 with 5 and 4, needing at least 8 frames.
				int subLength = i - r.lastIndex;
				r.lastIndex = i;
				// the frame repeats when the next subLength frames match the subLength frames ending at it
				boolean repeated = traceElements.size() > i + subLength;
				if (repeated) {
					int si = i + subLength;
					while (si > i) {
						if (!traceElements.get(si).equals(traceElements.get(si - subLength))) {
							repeated = false;
							break;
						}
						--si;
					}
				}

				// A broken cycle resets the count to 1, so only unbroken runs are trimmed. A
				// skipped frame has still updated lastIndex above.
				if (repeated) {
					++r.repeatCount;
					if (r.repeatCount > 12) {
						//skip repeated frame
						continue;
					}
				} else {
					r.repeatCount = 1;
				}
			}
			list.add(e);
		}

		return list;
	}

	/**
	 * Per-frame state keyed by StackTraceElement equality: index of the latest sighting and length
	 * of the current repeat run.
	 */
	@Instrumented
	public static final class FrameRecord {
		int lastIndex;
		int repeatCount;

		public FrameRecord(int last) {
			lastIndex = last;
			repeatCount = 1;
		}
	}

}
