/*
 * Gives a RecyclerView a vertical divider decoration that paints nothing; the inherited
 * getItemOffsets still runs, so rows keep the gap the divider drawable would take.
 */
package app.brilator;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorDividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

  public BrilaTorDividerItemDecoration(Context context) {
    super(context, VERTICAL);
  }

  // Draws nothing, so the decoration stays invisible.
  @Override
  public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {}
}
