/*
 * Tracks how far the user scrolls through one large scrolling view at a time and sends the results
 * as out-of-band data. startTracking picks a target covering most of the screen, optionally
 * filtered by configured names. onScroll then sends new deepest percentages and depths in dp,
 * while time spent over each tenth of the content piles up in ten buckets that onTick sends as
 * percentages. A ScrollPosition subclass maps the target to top, bottom and content height units,
 * and reset clears the state before the next target.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

@Instrumented
public final class ScrollDepthTracker {
	/**
	 * Set by configure when either name list is non-empty; only then does startTracking match
	 * names.
	 */
	private boolean filtered;
	private ViewTarget target;
	private ScrollPosition position;
	private boolean active = true;
	private long startTime;
	/**
	 * Content height in the position's units; 0 means nothing to measure, and every division by it
	 * happens only after it is positive.
	 */
	private int itemCount;
	/**
	 * Deepest percentage sent under xs so far; only strictly larger values are sent.
	 */
	private int percent;
	/**
	 * Largest depth in dp sent under sd, so the same or a smaller depth is never sent twice.
	 */
	private int maxDepth;
	private long lastTime;
	private long lastTickTime;
	private boolean userScrolled;
	/**
	 * Milliseconds spent viewing each tenth of the content, index 0 at the top.
	 */
	private final long[] timeBuckets = new long[10];
	private List<String> rootNames = new ArrayList<>();
	private List<String> ignoreNames = new ArrayList<>();

	/**
	 * Recomputes the content height. When it changed and is positive, percent restarts at the
	 * share the visible area covers, e.g. a 2000 high viewport over 5000 of content gives 40. An
	 * unchanged or zero height marks the tracker inactive.
	 */
	private void refreshCounts() {
		int height = position.getChildHeight();
		if (height != itemCount && height > 0) {
			int currHeight = position.refreshHeight();
			itemCount = height;
			percent = 100 * currHeight / itemCount;
		} else {
			active = false;
		}
	}

	/**
	 * Releases the current target, clearing its tracked flag so it can be picked again, and zeroes
	 * counters and buckets; configured name lists are kept.
	 */
	public final void reset() {
		if (target != null) {
			target.tracked = false;
		}
		target = null;
		percent = 0;
		maxDepth = 0;
		itemCount = 0;
		active = true;
		startTime = 0;
		Arrays.fill(timeBuckets, 0L);
		lastTickTime = 0;
		userScrolled = false;
	}

	/**
	 * Sends the full screen height in dp as depth once it exceeds the best so far.
	 */
	public final void reportScreenDepth() {
		int dp = ViewUtils.toDp(ViewUtils.getScreenHeight());
		if (dp > maxDepth) {
			maxDepth = dp;
			LanvoTro.sendOutOfBandData("sd", dp);
		}
	}

	public final boolean isActive() {
		return active;
	}

	/**
	 * Sends each bucket as a percentage of the time since startTracking set lastTime: 3000 ms in
	 * bucket 2 after 12000 ms gives 25 under sd2. Updating lastTickTime here restarts onTick's
	 * interval checks.
	 */
	private void reportBuckets(long currTime) {
		long t = currTime - lastTime;
		lastTickTime = currTime;

		for (int i = 0; i < timeBuckets.length; ++i) {
			LanvoTro.sendOutOfBandData("sd" + i, timeBuckets[i] * 100 / t);
		}
	}

	/**
	 * Only scrolls of the tracked target count; userScrolled lets the next scrolled tick credit
	 * time.
	 */
	public final void onScroll(ViewTarget v) {
		try {
			if (target == v) {
				userScrolled = true;
				refreshCounts();
				if (itemCount > 0) {
					long now = System.currentTimeMillis();
					long t = System.currentTimeMillis() - startTime;

					// After more than a second since the window started, the elapsed time is
					// credited to the buckets under the current viewport before a tick runs.
					if (t > 1000) {
						accumulateTime(now, t);
						onTick(false, now);
					}

					// Example: bottom 3000 over 5000 of content gives 60. Values above 100 are not
					// sent, and only new highs are.
					int currPercent = position.getBottom() * 100 / itemCount;
					if (currPercent <= 100 && currPercent > percent) {
						percent = currPercent;
						LanvoTro.sendOutOfBandData("xs", currPercent);
						// Depth is the screen height captured at tracking start plus the target's
						// top, in dp.
						int dp = ViewUtils.toDp(position.screenHeight + position.target.top);
						if (dp > maxDepth) {
							maxDepth = dp;
							LanvoTro.sendOutOfBandData("sd", dp);
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Restarts the timing window at now and adds the elapsed time to each bucket the visible range
	 * covers. Example: content 5000 gives bucketSize 500; top 1000 and bottom 3000 round to 2 and
	 * 6, so buckets 2 to 5 gain the time. Empty ranges, ranges ending past bucket 10 and content
	 * under 10 units add nothing.
	 */
	private void accumulateTime(long now, long time) {
		startTime = now;
		// each bucket covers a tenth of the content
		int bucketSize = itemCount / 10;
		if (bucketSize > 0) {
			int min = Math.round(position.getTop() / (float) bucketSize);
			int max = Math.round(position.getBottom() / (float) bucketSize);

			if (min < max && max <= timeBuckets.length) {
				for (int i = min; i < max; ++i) {
					timeBuckets[i] += time;
				}
			}
		}
	}

	/**
	 * Accepts a target whose view still exists, passes the name filter, is a ScrollView or a
	 * Compose view, and covers over 60% of screen height and 90% of width. A match replaces the
	 * current target without touching the old one's tracked flag; reset does that.
	 */
	public final void startTracking(ViewTarget v) {
		if (v != null && v.viewRef.get() != null) {
			boolean match = true;
			View actualView = v.viewRef.get();
			if (filtered) {
				String id = ViewUtils.getViewName(actualView);
				String className = actualView.getClass().getSimpleName();
				// A view matches by its view name or simple class name; an empty root list admits
				// all, and a non-empty ignore list then excludes.
				match = rootNames.isEmpty() || rootNames.contains(id) || rootNames.contains(className);
				if (match && !ignoreNames.isEmpty()) {
					match = !ignoreNames.contains(id) && !ignoreNames.contains(className);
				}

			}

			if (match) {
				View view = v.viewRef.get();
				if (view instanceof ScrollView || ComposeViewChecker.isComposeView((Object) view) || ComposeViewChecker.isComposeRoot(view)) {
					int height = view.getHeight();
					int width = view.getWidth();
					float hr = (float) height / ViewUtils.getScreenHeight();
					float wr = (float) width / ViewUtils.getScreenWidth();
					if (hr > 0.6F && wr > 0.9F) {
						active = false;
						target = v;
						// List targets measure in rows of 10 units each; other targets measure in
						// pixels of the view and its first child.
						if (v instanceof ListViewTarget) {
							position = new RecyclerPosition((ListViewTarget) v);
						} else {
							position = new ScrollViewPosition(v);
						}

						// Both clocks start here: startTime opens the bucket window and lastTime
						// is the base for bucket percentages.
						startTime = lastTime = System.currentTimeMillis();
						refreshCounts();
						v.tracked = true;
					}
				}
			}
		}
	}

	/**
	 * A null config leaves the current lists; otherwise both are replaced, and filtering turns on
	 * only when either has entries.
	 */
	public final void configure(JSONObject config) {
		if (config != null) {
			rootNames = AdobeConfig.readStringList(config, "root_names");
			ignoreNames = AdobeConfig.readStringList(config, "ignore_names");
			filtered = !rootNames.isEmpty() || !ignoreNames.isEmpty();
		}
	}

	/**
	 * After seeding lastTickTime on the first call, buckets are sent in two cases. A scrolled tick
	 * that follows a user scroll credits the open window first, unless 30 s or more passed since
	 * the last report, in which case nothing is sent. Any other tick sends once more than 10 s
	 * have passed, e.g. a plain tick 12 s after the last report sends without crediting time.
	 */
	public final void onTick(boolean scrolled, long now) {
		try {
			if (target != null && target.viewRef.get() != null && itemCount > 0) {
				if (lastTickTime == 0) {
					lastTickTime = now;
				}

				if (scrolled && userScrolled) {
					userScrolled = false;
					if (now - lastTickTime >= 30000) {
						return;
					}

					accumulateTime(now, now - startTime);
				} else if (now - lastTickTime > 10000) {
				} else {
					return;
				}

				reportBuckets(now);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Pixel positions for a plain scroll view: top is the target's top, bottom adds the view's own
	 * height, and content height is the first child's height.
	 */
	@Instrumented
	public static final class ScrollViewPosition extends ScrollPosition {
		private int height;


		public ScrollViewPosition(ViewTarget v) {
			super(v);
			this.measureHeight();
		}

		/**
		 * Keeps the previous height if the view has been collected.
		 */
		private void measureHeight() {
			if (this.target != null && this.target.viewRef.get() != null) {
				this.height = this.target.viewRef.get().getHeight();
			}
		}

		@Override
		public final int getTop() {
			return this.target.top;
		}

		@Override
		public final int getBottom() {
			return this.target.top + this.height;
		}

		@Override
		public final int getChildHeight() {
			if (this.target != null && this.target.viewRef.get() != null) {
				// The cast expects the target view to be a ViewGroup; without children the content
				// height is 0.
				ViewGroup scrollView = (ViewGroup) this.target.viewRef.get();
				View scrollableItem = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
				if (scrollableItem != null) {
					return scrollableItem.getHeight();
				}
			}

			return 0;
		}

		@Override
		public final int refreshHeight() {
			this.measureHeight();
			return this.height;
		}
	}

	/**
	 * Row-based positions for list targets, each row counting 10 units, so first row 3 gives top
	 * 30. Content height uses depth minus one rows and refreshHeight returns the last row's
	 * position, e.g. last row 4 with depth 21 gives 40 over 200, 20 percent.
	 */
	@Instrumented
	public static final class RecyclerPosition extends ScrollPosition {
		private final int bucketSize;

		public RecyclerPosition(ListViewTarget v) {
			super(v);
			this.bucketSize = 10;
		}

		@Override
		public final int getTop() {
			return ((ListViewTarget) this.target).firstRow * this.bucketSize;
		}

		@Override
		public final int getBottom() {
			return ((ListViewTarget) this.target).lastRow * this.bucketSize;
		}

		@Override
		public final int getChildHeight() {
			return (((ListViewTarget) this.target).depth - 1) * this.bucketSize;
		}

		@Override
		public final int refreshHeight() {
			return ((ListViewTarget) this.target).lastRow * this.bucketSize;
		}
	}

	/**
	 * Screen height is read once at construction, so depths use the size at tracking start.
	 */
	@Instrumented
	public abstract static class ScrollPosition {
		ViewTarget target;
		int screenHeight;

		public abstract int getTop();

		public abstract int getBottom();

		public abstract int getChildHeight();

		public abstract int refreshHeight();

		public ScrollPosition(ViewTarget v) {
			this.target = v;
			this.screenHeight = ViewUtils.getScreenHeight();
		}
	}
}
