package ca.renlerix.app

import android.content.Intent
import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.AuthorizationActivity

/**
 * When the remote config says this version is too old, opens the force update screen in place of
 * the app, as the splash screen does.
 */
class ForceUpdatePromptObserver(private val activity: TriangleMainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        val intent = Intent(activity, AuthorizationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isForceUpdate", true)
        activity.startActivity(intent)
    }
}
