/*
 * Hosts the store locator screen as Compose content over the shared StoreLocatorViewModel and
 * starts its first load. When the view is created, it takes the preferred store from user settings
 * and moves the view model's latLng to that store's coordinates. Only if no store is found there
 * does it launch a lookup, by location when permission is held and by IP otherwise. Either fine or
 * coarse location permission is enough. Both the my-location button and the permission result end
 * in getMyLocation once permission is present.
 */
package ca.renlerix.retail.flyers.store_locator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import android.app.AlertDialog
import ca.renlerix.retail.flyers.R
import ca.renlerix.retail.flyers.store_locator.bottom_sheet.StoreSelectionScaffold
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import logging.AppLogger
import androidx.navigation.NavArgsLazy
import results.Result
import results.SearchMode
import app.ui.base.BaseNavFragment

@Instrumented
class StoreLocatorFragment :
    BaseNavFragment<StoreLocatorViewModel>(StoreLocatorViewModel::class.java) {
    /**
     * Parsed lazily on first access, and reading args throws IllegalStateException if the fragment
     * was created without an arguments bundle.
     */
    val args by NavArgsLazy(StoreLocatorFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Re-checks the permission itself rather than reading resultCode, and any other request code
     * goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                if (hasLocationPermission()) {
                    viewModel.getMyLocation()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                StoreSelectionScaffold(viewModel) {
                    StoreLocatorScreen(
                        viewModel,
                        onClick = remember(this@StoreLocatorFragment) { { navController.navigateUp() } },
                        onLocationClicked = remember(this@StoreLocatorFragment) { { onLocationClicked() } },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chosen before the lookup below, and holding either fine or coarse permission is enough
        // to search by location.
        val searchMode =
            if (hasLocationPermission()) SearchMode.ByLocation else SearchMode.ByIP

        AppLogger.tag(StoreLocatorViewModel.TAG).d("Finding preferred store from user settings...")
        // Check for a preferred store saved in user settings
        when (val result = viewModel.getPreferredStoreUseCase.getPreferredStore()) {
            is Result.Success -> {
                val store = result.data
                AppLogger.tag(StoreLocatorViewModel.TAG).d("Found in user settings. Setting store to: $store")
                // Set synchronously so that the null check below sees it and skips the remote
                // lookup.
                viewModel.preferredStoreData.value = store
                store.coordinates.let {
                    viewModel.updateLatLng(LatLng(it.latitude, it.longitude))
                }
            }
            is Result.Error -> {
                AppLogger.tag(StoreLocatorViewModel.TAG).d("Did not find preferred store in user settings")
            }
        }

        // Look the preferred store up by location or IP if user settings had none
        if (viewModel.preferredStoreData.value == null) {
            AppLogger.tag(StoreLocatorViewModel.TAG).d(
                "Retrieving preferred store by ${(searchMode as? SearchMode.ByLocation)?.let {
                    "location"
                } ?: run {
                    "IP"
                }}"
            )
            // retrievePreferredStore suspends, so it runs in the view model's scope, which
            // outlives this fragment's view.
            viewModel.viewModelScope.launch {
                viewModel.retrievePreferredStore(searchMode)
            }
        }

        // Each permission value that the view model publishes while the view is alive is passed to
        // a NavigateOnSourceAction built with this fragment.
        viewModel.hasLocationPermissionData.observe(viewLifecycleOwner) { NavigateOnSourceAction(this).invoke(it) }
    }

    /** The my-location button: finds the member's location, or offers the app's settings to allow it. */
    fun onLocationClicked() {
        if (hasLocationPermission()) {
            viewModel.getMyLocation()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.location_setting_off_text)
                .setPositiveButton(android.R.string.ok, OpenAppSettingsListener(this))
                .show()
        }
    }

    /**
     * True when either fine or coarse location is granted, and requireContext throws if the
     * fragment is not attached.
     */
    fun hasLocationPermission(): Boolean {
        val context = requireContext()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the return from a location-permission request.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 3

        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

}
