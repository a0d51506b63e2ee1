package ca.renlerix.retail.simplifiedregistration.link_card

/**
 * The destinations LinkCardViewModel posts: ProfileScreen for PENDING_CARD and
 * ZalmeRixScreen for VALID.
 */
sealed interface LinkCardScreen {

    data object ProfileScreen : LinkCardScreen

    data object ZalmeRixScreen : LinkCardScreen

}
