/*
 * Captures the bitmap held in a view's mBitmap field, for view classes that ComposeViewChecker
 * accepts by simple name. The bitmap is kept only through a weak reference, so this object does
 * not keep it alive. stateId takes the bitmap's generation id, which changes when the bitmap is
 * modified.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

@Instrumented
public final class ViewBitmapCache extends ViewInfo {
    private WeakReference<Bitmap> bitmapRef;

    public ViewBitmapCache(View view) {
        super(view);
        try {
            final boolean isValidView = ComposeViewChecker.isBitmapView(view.getClass().getSimpleName());
            if (isValidView) {
                final Object object = ReflectionHelper.getField(view, "mBitmap");
                if (object instanceof Bitmap) {
                    final Bitmap bitmap = (Bitmap) object;
                    // A bitmap that has been recycled is ignored.
                    if (!bitmap.isRecycled()) {
                        bitmapRef = new WeakReference<>(bitmap);
                        this.stateId = bitmap.getGenerationId();
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        // bitmapRef always ends up non-null, so getBitmap returns null, rather than throwing, when
        // nothing was captured or the bitmap has been collected.
        if (bitmapRef == null) {
            bitmapRef = new WeakReference<>(null);
        }
    }

    @Nullable
    public final Bitmap getBitmap() {
        return bitmapRef.get();
    }
}
