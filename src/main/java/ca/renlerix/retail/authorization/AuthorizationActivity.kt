/*
 * Hosts the authorization flows and picks the navigation graph from boolean extras in the
 * launching intent. onCreate applies the default language, inflates the layout and sets up insets
 * on the newest releases. On a fresh start it also builds a nav host fragment and adds it as the
 * primary navigation fragment. It then feeds keyboard visibility into loginState and combines that
 * with the injected live data for the widget layout. onResume forces a white status bar with dark
 * icons, and onStart reapplies the language before the base call.
 */
package ca.renlerix.retail.authorization

import net.dralafen.NetworkLiveData
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import app.ui.authorization.ActivityInsetsListener
import app.ui.authorization.CombinedFlagObserver
import base.BaseBindingActivity
import app.view.CardBinding
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.common.presentation.fragment.CtcNavHostFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.analytics.events.EdgeEventForwarder
import javax.inject.Inject
import livedata.ext.LiveDataCombiner
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.storage.ApplicationSettings
import app.util2.LocaleHelper

@Instrumented
open class AuthorizationActivity : BaseBindingActivity() {

    companion object {
        /**
         * Key under which the caller's start arguments for the navigation host are read from the
         * extras and copied into the nav host's arguments.
         */
        private const val NAV_HOST_FRAGMENT_KEY = "android-support-nav:fragment:startDestinationArgs"
    }

    lateinit var binding: CardBinding

    @Inject
    lateinit var viewModelFactory: NetworkLiveData

    @Inject
    lateinit var accountRepository: AccountRepositoryImpl

    /**
     * Set only when savedInstanceState is null; after recreation it stays uninitialized, because
     * the fragment manager restores the added fragment itself.
     */
    private lateinit var navHostFragment : CtcNavHostFragment

    @Inject
    lateinit var featureFlags: ApplicationSettings

    @Inject
    lateinit var adobeAnalytics: EdgeEventForwarder

    /**
     * Starts false and takes each keyboard visibility change before being combined with the
     * injected live data.
     */
    private val loginState = LiveDataCombiner.ofValue(false)



    final override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the language is in place before the base setup and
        // layout inflation run.
        LocaleHelper.applyDefaultLanguage(this)

        super.onCreate(savedInstanceState)
        binding = CardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On Android 15 and above, the divider is shown and window insets are handled by
        // ActivityInsetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.divider.visibility = View.VISIBLE
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView,
                ActivityInsetsListener(this)
            )
        }

        // Only a fresh start adds the nav host; adding it again after recreation would stack a
        // second fragment over the restored one.
        if (savedInstanceState == null) {
            val extras: Bundle? = intent.extras
            adobeAnalytics.enabled = featureFlags.remoteConfig.getBoolean("featureFlagAdobeIntegration_Android")

            // A missing extra, or a missing extras bundle, counts as false through the == true
            // check.
            val isRegistration = extras?.getBoolean("isRegistration", false) == true
            val isBankLogin = extras?.getBoolean("isBankLogin", false) == true
            val isForceUpdate = extras?.getBoolean("isForceUpdate", false) == true



            // Registration takes priority over force update, which takes priority over bank login.
            // For example, with isRegistration and isBankLogin both true, a registration graph is
            // loaded.
            if (isRegistration) {
                 accountRepository.prepareRegistration()
                 // The simplified registration graph is used only when its remote flag is on.
                 navHostFragment = if (featureFlags.remoteConfig.getBoolean("featureFlagSimplifiedRegistration_Android")) {
                    CtcNavHostFragment.create(R.navigation.nav_simplified_registration)
                } else {
                    CtcNavHostFragment.create(R.navigation.nav_registration)
                }
            } else if (isForceUpdate) {
                navHostFragment = CtcNavHostFragment.create(R.navigation.authorization)
            } else {
                if (isBankLogin) {
                    navHostFragment = CtcNavHostFragment.create(R.navigation.mcpartner_login)
                } else {
                    navHostFragment = CtcNavHostFragment.create(R.navigation.nav_login)
                    // This branch copies the caller's start arguments, if any, into the nav host's
                    // own arguments.
                    val bundle = extras?.getBundle(NAV_HOST_FRAGMENT_KEY)
                    // Relies on create returning a fragment with a non-null arguments bundle, or
                    // !! throws; when the extras lack the key, a null bundle is stored.
                    navHostFragment.arguments!!.putBundle(NAV_HOST_FRAGMENT_KEY, bundle)
                }

            }
            supportFragmentManager.commit {
                add(R.id.hostFragmentContainer, navHostFragment)
                // Making the nav host the primary navigation fragment lets it handle back presses
                // for its own back stack.
                setPrimaryNavigationFragment(navHostFragment)
            }
        }

        // Runs on every creation, including recreation, so loginState keeps tracking keyboard
        // visibility.
        KeyboardVisibilityEvent.setEventListener(this, loginState::setValue)

        // Joins viewModelFactory and loginState through CombinedFlagObserver; the result drives
        // the widget layout's setup.
        val combinedState = LiveDataCombiner.combineTwo(
            viewModelFactory,
            loginState,
            CombinedFlagObserver()
        )
        binding.triangleCtcWidgetLayout.root.setup(combinedState)

    }

    final override fun onResume() {
        super.onResume()
        // From Android 11 the insets controller sets dark status bar icons; older releases set the
        // light status bar flag and a white colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        // Runs on every release, so the status bar is made opaque and white even where the branch
        // above already set a colour.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColor(R.color.white)

        }
    }
    final override fun onStart() {
        LocaleHelper.applyDefaultLanguage(this)
        super.onStart()
    }

}
