package app.resetpassword.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the simplified registration reset password screen: the email the link goes to. */
data class ResetPasswordArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordArgs {
            bundle.classLoader = ResetPasswordArgs::class.java.classLoader
            val email = requireNotNull(bundle.getString("email")) {
                "Required argument \"email\" is missing and does not have an android:defaultValue"
            }
            return ResetPasswordArgs(email)
        }
    }
}
