package handlers

/** Receives the analytics of the earn-action lists: an action's row was opened. */
interface AnalyticsHandler {
    fun onActionListClick(actionId: String)
}
