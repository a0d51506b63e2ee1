package interpolator

import android.view.animation.PathInterpolator

/** Standard ease curve: starts slowly, speeds up, then settles. */
class EasingInterpolator : PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
