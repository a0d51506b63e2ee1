/*
 * AndroidX Animatable2Compat counterpart of AnimationCallbackAdapter: forwards animation start and
 * end to optional lambdas, skipping null ones and ignoring the drawable.
 */
package app.gif

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

internal class ImageAnimationListener(
    val onStartAction: (() -> Unit)?,
    val onEndAction: (() -> Unit)?,
) :
    Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        onEndAction?.invoke()
    }

    override fun onAnimationStart(drawable: Drawable?) {
        onStartAction?.invoke()
    }
}
