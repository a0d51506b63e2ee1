/*
 * Splash fragment that navigates only after two conditions hold: animationComplete and
 * initComplete. Its Compose content calls SplashCompletedAction when the animation ends, and
 * readyObserver watches combinedLiveData. initSdks does nothing until both flags are true. After
 * that it subscribes navigationObserver to storeLiveData and turns Braze and Medallia on or off
 * from feature flags. The fragment is also the APIGuard initialization callback, and it reloads
 * the user profile whether that initialization succeeds or fails.
 */
package ca.renlerix.app.splash_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.analytics.events2.BrazeAttributeTracker
import app.deeplink.DeeplinkHandlers
import app.ui.base.BaseNavFragment
import braze.CustomAttributeStore
import account.settings.ApplicationHolder
import com.apiguard3.APIGuard
import com.braze.Braze
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.newrelic.agent.android.instrumentation.Instrumented
import java.security.cert.Certificate
import javax.inject.Inject
import logging.AppLogger

@Instrumented
class SplashScreenFragment :
  BaseNavFragment<SplashScreenViewModel>(SplashScreenViewModel::class.java),
  APIGuard.InitializationCallback {
    /**
     * Starts false, and initSdks reads it alongside initComplete.
     */
    var animationComplete = false

    @Inject lateinit var deepLinkResolver: DeeplinkHandlers

    @Inject
    lateinit var brazeAnalytics: BrazeAttributeTracker
    @Inject
    lateinit var braze: CustomAttributeStore
    @Inject lateinit var medallia: ApplicationHolder

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
    ): View {
      // The observer is tied to the view lifecycle, and onDestroyView also removes it explicitly.
      viewModel
        .combinedLiveData
        .observe(viewLifecycleOwner, readyObserver)
      // The profile load is requested here and again from both APIGuard callbacks, so it can run
      // more than once per launch.
      viewModel.loadUserProfile()
      return ComposeView(requireContext()).apply {
        setContent {
          // Each time the animation ends, a new SplashCompletedAction is built around this
          // fragment.
          SplashScreen(onAnimationEnd = { SplashCompletedAction(this@SplashScreenFragment).invoke() })
        }
      }
    }

    override fun onDestroyView() {
      viewModel.combinedLiveData.run {
        removeObserver(readyObserver)
      }
      // navigationObserver is attached only inside initSdks, and LiveData ignores removing an
      // observer that was never added.
      viewModel.storeLiveData.removeObserver(navigationObserver)
      super.onDestroyView()
    }

    /**
     * A failure takes the same path as a success, so startup is not blocked by it.
     */
    override fun onInitializationFailure(message: String?) {
      val logger = AppLogger.tree
      logger.tag("SplashScreenFragment")
      logger.d("ShapeF5 onInitializationFailure: $message")
      viewModel.loadUserProfile()
    }

    override fun onInitializationSuccess() {
      val logger = AppLogger.tree
      logger.tag("SplashScreenFragment")
      logger.d("ShapeF5 onInitializationSuccess")
      viewModel.loadUserProfile()
    }

    override fun checkCertificates(paramList: MutableList<out Certificate>?, hostname: String?){
    }

    override fun log(paramString: String?) {
      AppLogger.tree.d("ShapeF5 LOG: $paramString")
    }

    /**
     * One instance is made at construction, so observe and removeObserver receive the same object,
     * and LiveData matches observers by identity.
     */
    val readyObserver =
      ApiGuardInitObserver(this)

    val navigationObserver =
      StartupNavigator(this)

    var initComplete = false

    /**
     * Both flags must be true. A repeat call after that re-adds the same observer with the same
     * owner, which LiveData ignores, and applies the SDK flags again.
     */
    fun initSdks(){
      if(animationComplete && initComplete){
        viewModel.storeLiveData.observe(this.viewLifecycleOwner, navigationObserver)

        val featureFlagGroup1 = viewModel.applicationSettings.featureFlags
        val featureFlagGroup2 = viewModel.applicationSettings.featureFlags

        // Braze tracking follows one flag and the Braze SDK follows another, so the two can
        // differ.
        brazeAnalytics.initialized = featureFlagGroup1.isEnabled("featureFlagTriangleBrazeAnalytics_Android")
        val brazeEnabled = featureFlagGroup2.isEnabled("featureFlagTriangleBraze_Android")

        with(braze.context){
          if (brazeEnabled) {
            //enable if disabled
            if (Braze.isDisabled) {
              Braze.enableSdk(this)
            }
          } else {
            // When the flag is off, stored Braze data is wiped before the SDK is disabled.
            Braze.wipeData(this)
            Braze.disableSdk(this)
          }
        }
        // Medallia SDK, by feature flag
        with(medallia) {
          // Only Medallia's intercept is switched here, on or off according to the flag.
          if (featureFlagGroup2.isEnabled("featureFlagTriangleMedallia_Android")) {
            MedalliaDigital.enableIntercept()
          } else {
            MedalliaDigital.disableIntercept()
          }
        }
      }
    }

}
