package app.privacy

import android.app.Activity
import android.view.WindowManager

/** Keeps the digital-profile steps' card and account details private: the window shows no captures. */
object CardNumberNormalizer {
    /** What a typed card number may hold besides its digits (the spaces the card step shows). */
    @JvmField
    val pattern = Regex("[^0-9]")

    @JvmStatic
    fun applyTo(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
