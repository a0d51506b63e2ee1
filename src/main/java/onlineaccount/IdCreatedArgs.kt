package onlineaccount

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ID-created screen's argument: the origin that VerificationEmailToTriangleIdCreatedAction hands on. */
class IdCreatedArgs(val origin: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = IdCreatedArgs(bundle.getString("origin"))
    }
}
