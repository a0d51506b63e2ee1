/*
 * Passes a CoordinatorLayout's styleable attribute data on to saveAttributeDataForStyleable,
 * adding a fixed default style attribute and zero as the default style resource.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorStyleable {
    public static void saveAttributeData(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 2130968967, 0);
    }
}
