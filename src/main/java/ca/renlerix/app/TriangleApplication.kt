/*
 * Serves as the application entry point. It builds the app component from four modules, and in
 * onCreate it starts monitoring, runs two task groups, sets up in-app messaging and attribution
 * tracking, and syncs feature flags once remote config is ready. The lateinit fields are read
 * right after super.onCreate, so they must be assigned by then. Otherwise
 * UninitializedPropertyAccessException is thrown.
 */
package ca.renlerix.app

import base.BaseApplication
import ca.renlerix.app.splash_screen.SplashActivity
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.kochava.tracker.Tracker
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import featureflags.FeatureFlagManager
import account.settings.ApplicationHolder
import instrumentation.InstrumentationModule
import app.networking.di.ServiceModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.services.ServiceModule as ServicesModule
import app.storage.ApplicationSettings
import tasks.TaskGroup
import store.StoreModule
import com.kochava.tracker.log.LogLevel

@Instrumented
open class TriangleApplication : BaseApplication() {

    lateinit var startupInitializer: TaskGroup
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var medalliaInitializer: ApplicationHolder
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var featureFlags: ApplicationSettings
    lateinit var appInitializer: TaskGroup

    override fun createAppComponent(): TriangleAppComponent =
        TriangleAppComponent(
            serviceModule = ServiceModule(),
            instrumentationModule = InstrumentationModule(),
            storeProviderModule = ServicesModule(),
            storeModule = StoreModule(),
            application = this,
        )

    override fun onCreate() {
        super.onCreate()
        // Monitoring starts before either task group runs.
        NewRelic.withApplicationToken(getString(R.string.new_relic_app_token)).start(this)
        startupInitializer.execute()
        medalliaInitializer.launch(getString(R.string.medallia_app_token))
        // SplashActivity is the only class in the set passed to the listener.
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(true, false, hashSetOf<Class<*>>(SplashActivity::class.java))
        )
        // Subscribes to in-app message events after the lifecycle listener is registered.
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)
        appInitializer.execute()
        // Flags sync only when initialization succeeds and featureFlagQM_Android is enabled. A
        // failed task skips the sync, and nothing here retries it.
        remoteConfig.ensureInitialized().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (featureFlags.featureFlags.isEnabled("featureFlagQM_Android")) {
                    featureFlagManager.syncFeatureFlags()
                }
            }
        }

        // The tracker starts with the app GUID first, and its log level is set to NONE only after
        // that.
        Tracker.getInstance()
            .startWithAppGuid(applicationContext, getString(R.string.kochava_app_guid))
        Tracker.getInstance()
            .setLogLevel(LogLevel.NONE)
    }
}
