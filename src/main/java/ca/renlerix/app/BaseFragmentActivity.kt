/*
 * Base activity that offers a back press to a nested navigation host first. On creation, it
 * registers its own network error listener with the HTTP exception handler.
 */
package ca.renlerix.app

import android.os.Bundle
import app.navigation.logging.BackPressHandler
import base.InjectableActivity
import ca.renlerix.retail.common.data.networking.HttpErrorListener
import ca.renlerix.retail.common.data.networking.HttpExceptionHandler
import java.lang.ref.WeakReference

abstract class BaseFragmentActivity : InjectableActivity() {

    lateinit var httpExceptionHandler: HttpExceptionHandler

    val networkErrorListener = NetworkErrorListenerImpl()

    class NetworkErrorListenerImpl :
        HttpErrorListener
    // don't implement any members

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host)
        val childNavHostFragment =
            navHostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host)
        // Only a nested fragment that implements BackPressHandler and returns true consumes the
        // press; otherwise the default back handling runs.
        if (childNavHostFragment is BackPressHandler) {
            if (childNavHostFragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // httpExceptionHandler must be assigned before this read, or
        // UninitializedPropertyAccessException is thrown.
        val handler = httpExceptionHandler
        val listener = networkErrorListener
        if (listener == null) {
            handler.listener.clear()
        } else {
            // The handler keeps only a weak reference, so the networkErrorListener field is what
            // keeps the listener reachable while the activity lives.
            handler.listener = WeakReference(listener)
        }
    }
}
