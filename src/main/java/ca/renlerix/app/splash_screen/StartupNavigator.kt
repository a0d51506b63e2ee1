/*
 * Decides where startup goes once storeLiveData emits. A true value opens AuthorizationActivity in
 * a fresh task with a force-update extra. A repeated launcher start on a non-root activity simply
 * finishes it. Otherwise it builds a TriangleMainActivity intent with the original data URI and
 * chains the registered deep-link handlers, reversed, in front of DeepLinkCallback. The chain is
 * then started with NoLink.
 */
package ca.renlerix.app.splash_screen

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.result.Consumer2
import app.deeplink.DeepLinkResult
import app.deeplink.NavigationResultHandler
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.retail.authorization.AuthorizationActivity
import logging.AppLogger

class StartupNavigator(private val fragment: SplashScreenFragment) : Observer<Boolean> {
    override fun onChanged(showForceUpdate: Boolean) {
        if (showForceUpdate) {
            try {
                val forceAppUpdate = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
                // CLEAR_TASK only takes effect together with NEW_TASK, and the pair removes the
                // existing activities in the task.
                forceAppUpdate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                forceAppUpdate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                forceAppUpdate.putExtra("isForceUpdate", true)
                fragment.startActivity(forceAppUpdate)
                return
            } catch (e: Exception) {
                AppLogger.tree.e(e, "Failed to show force app update prompt")
                return
            }
        } else if (!fragment.requireActivity().isTaskRoot) {
            val intent1 = fragment.requireActivity().intent
            if (intent1 != null) {
                val intentAction1 = intent1.action
                if (intent1.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intentAction1) {
                    fragment.requireActivity().finish()
                    return
                }
            }
        }
        val intent = Intent(fragment.requireActivity(), TriangleMainActivity::class.java)
        val originalIntent = fragment.requireActivity().intent
        val intentAction = originalIntent.action
        val originalDeepLinkUri = originalIntent.data
        if (originalDeepLinkUri != null) {
            intent.putExtra("deeplink_original_url", originalDeepLinkUri)
        }
        val callback = DeepLinkCallback(intentAction ?: "", fragment, intent)

        // Resolve the deeplink if present
        val deeplinkResolver = fragment.deepLinkResolver
        val activity = fragment.requireActivity()
        val handlers = ArrayList(deeplinkResolver.handlers)
        // Reversing makes the first registered handler the outermost wrapper. For example,
        // handlers [A, B] become A wrapping B wrapping the callback.
        handlers.reverse()
        var next: Consumer2<DeepLinkResult> = callback
        for (handler in handlers) {
            // Each wrapper gets the final callback directly as well as the next link in the chain.
            next = NavigationResultHandler(callback, handler, activity, originalIntent, next)
        }
        next.apply(DeepLinkResult.NoLink)
    }
}
