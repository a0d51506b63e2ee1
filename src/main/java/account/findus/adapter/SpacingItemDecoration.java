/*
 * A RecyclerView vertical divider decoration whose onDraw is overridden with an empty body, so no
 * divider line is painted while the inherited item offsets still apply.
 */
package account.findus.adapter;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SpacingItemDecoration extends DividerItemDecoration {

    // Draws nothing.
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    }

    /**
     * VERTICAL orientation is passed to the parent, which sizes those offsets below each item.
     */
    public SpacingItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
