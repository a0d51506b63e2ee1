/*
 * Forwards platform Animatable2 start and end events to optional lambdas, doing nothing when a
 * lambda is null; the drawable argument is ignored.
 */
package app.gif

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

internal class AnimationCallbackAdapter(
    val onStartCallback: (() -> Unit?)?,
    val onEndCallback: (() -> Unit?)?,
) :
    Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        onEndCallback?.invoke()
    }

    override fun onAnimationStart(drawable: Drawable?) {
        onStartCallback?.invoke()
    }
}
