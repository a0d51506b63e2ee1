/*
 * Sets a switch's bounds to the union of its track and thumb drawable bounds, for a SwitchCompat
 * or a platform Switch. A thumb wrapped in a LayerDrawable is replaced by the inner drawable when
 * StringUtils2 finds one. stateId is the hash of the thumb's constant state, plus one when the
 * switch is checked, so the same thumb gives different ids for on and off. Views of other types,
 * or a switch missing either drawable, get no update to bounds or stateId.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SwitchTrackSync extends ViewInfo {
    public SwitchTrackSync(View view) {
        super(view);
    }

    @Override
    public final void update(View view) {
        Drawable thumb = null, track = null;
        if (ComposeViewChecker.isSwitchCompat(view)) {
            final SwitchCompat sw = (SwitchCompat) view;
            track = sw.getTrackDrawable();
            thumb = sw.getThumbDrawable();
        } else if (view instanceof Switch) {
            final Switch sw = (Switch) view;
            track = sw.getTrackDrawable();
            thumb = sw.getThumbDrawable();
        }
        if (thumb instanceof LayerDrawable) {
            final Drawable inner = StringUtils2.unwrapThumb((LayerDrawable) thumb);
            if (inner != null) {
                thumb = inner;
            }
        }
        if (track != null && thumb != null) {
            final Rect trackRect = track.getBounds();
            final Rect thumbRect = thumb.getBounds();
            // For example, a track at 0,10,100,30 and a thumb at 60,0,100,40 give the bounds
            // 0,0,100,40.
            setBounds(Math.min(thumbRect.left, trackRect.left),
                    Math.min(thumbRect.top, trackRect.top),
                    Math.max(thumbRect.right, trackRect.right),
                    Math.max(thumbRect.bottom, trackRect.bottom));
            final Drawable.ConstantState state = thumb.getConstantState();
            if (state != null) {
                this.stateId = state.hashCode();
                // Reaching this point means the view is a SwitchCompat or a Switch, and both
                // extend CompoundButton, so the cast holds.
                if (((CompoundButton) view).isChecked()) {
                    this.stateId += 1;
                }
            }
        }
    }
}
