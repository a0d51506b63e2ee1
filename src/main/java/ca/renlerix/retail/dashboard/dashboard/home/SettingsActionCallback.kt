package ca.renlerix.retail.dashboard.dashboard.home

/** Invokes the account settings action from the actions map. */
class SettingsActionCallback(
    private val actions: Map<String, Any>,
) : () -> Unit {
    /**
     * The map must hold this key with an (Array<Any?>) -> Unit value, or this throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (actions["triangle_dashboard_setting_action"]!! as (Array<Any?>) -> Unit)
            .invoke(arrayOf())
    }
}
