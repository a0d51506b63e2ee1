package flyer

/** What a flyer card asks its screen to do. */
sealed class FlyerAction {
    /** The card was tapped. */
    object CardClicked : FlyerAction()
}
