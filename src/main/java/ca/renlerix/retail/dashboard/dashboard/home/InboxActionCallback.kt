package ca.renlerix.retail.dashboard.dashboard.home

/** Invokes the inbox action from the actions map. */
class InboxActionCallback(
    private val actions: Map<String, Any>,
) : () -> Unit {
    /**
     * The map must hold this key with an (Array<Any?>) -> Unit value, or this throws.
     */
    override fun invoke() {
        (actions["triangle_dashboard_inbox_action"]!! as (Array<Any?>) -> Unit)
            .invoke(arrayOf())
    }
}
