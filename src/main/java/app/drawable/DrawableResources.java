package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.T_2;

public final class DrawableResources {
    /**
     * The result can be null, so callers must handle a missing drawable.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return T_2.b().c(context, resId);
    }
}
