/*
 * Fetches a drawable by resource id through AppCompat's shared ResourceManagerInternal instance
 * and returns that result, which may be null.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;

public final class DrawableResources {
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
