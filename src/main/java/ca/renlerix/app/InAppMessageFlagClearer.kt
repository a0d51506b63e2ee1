package ca.renlerix.app

/**
 * Clears the dismissed mark that InAppMessageDismissedAction leaves on the current screen, when a
 * new in-app message opens.
 */
class InAppMessageFlagClearer(private val activity: TriangleMainActivity) : () -> Unit {
    override fun invoke() {
        activity.navController.currentBackStackEntry?.savedStateHandle?.remove<String>("ON_IN_APP_MESSAGE_DISMISSED")
    }
}
