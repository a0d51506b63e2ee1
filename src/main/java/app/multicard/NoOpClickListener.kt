/*
 * Click listener that ignores every click it receives.
 */
package app.multicard

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Intentionally empty
    }
}
