package app.transactions.ui

import functions.OneArgFunction

class BackActionHandler(
    private val actions: Map<String, Any?>
) : () -> Unit {
    /**
     * Throws when the key is absent, null or not a one-argument function.
     */
    override fun invoke() {
        (actions[backAction]!! as (Array<Any?>) -> Unit)(emptyArray())
    }

    private companion object {
        const val backAction = "reward_detail_back_action"
    }
}
