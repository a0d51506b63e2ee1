package signin

import flyer.FlyerAction
import flyerevents.FlyerEvent
import functions.OneArgFunction

// kind 0 forwards a loading flag to the view model; any other kind reports a card click
class ActionDispatcher(val target: Any, val kind: Int) : OneArgFunction<Any?, Any?> {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> (target as SignInViewModel).loadingState.postValue(item as Boolean)
            else -> {
                // Anything but a FlyerEvent throws here; the event's contents are ignored, and
                // CardClicked is always sent.
                item as FlyerEvent
                (target as OneArgFunction<Any?, Any?>).invoke(FlyerAction.CardClicked)
            }
        }
    }
}
