/*
 * Builds the page lambda for the onboarding pager, mapping page indexes to permission pages whose
 * callbacks drive the view model.
 */
package ca.renlerix.retail.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import locationpermission.LocationPermissionPage
import app.notificationpermission.NotificationPermissionPage

// Onboarding pager pages: page 0 asks for notifications, page 1 for location
fun pagerContent(viewModel: OnboardingViewModel): @Composable PagerScope.(page: Int) -> Unit =
    { page ->
        when (page) {
            // Any page index other than 0 or 1 emits no content.
            0 -> NotificationPermissionPage(onNextClick = {
              viewModel.goToNextPage()
            })

            1 -> LocationPermissionPage(onPermissionResult = {
               ResetStateAction(viewModel).invoke()
            })
        }
    }
