package ca.renlerix.retail.dashboard.dashboard.home

/** Handles permission result for notifications. */
class PermissionResultHandler(
    private val fragment: TriangleDashBoardHomeFragment,
) : (Array<Any?>) -> Unit {
    /**
     * Only a first element equal to true counts; an empty array or false leaves the state
     * unchanged.
     */
    override fun invoke(permissions: Array<Any?>) {
        /** Check if permission was granted. */
        val isGranted = permissions.firstOrNull() == true

        /** If permission was granted, store the result in the view model. */
        if (isGranted) {
            fragment.viewModel.notificationPermissionGranted.value = true
        }
    }
}
