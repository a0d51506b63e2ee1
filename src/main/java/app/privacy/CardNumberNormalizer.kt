package app.privacy

import android.app.Activity
import android.view.WindowManager

/** Keeps the digital-profile steps' card and account details private: the window shows no captures. */
object CardNumberNormalizer {
    @JvmStatic
    fun applyTo(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
