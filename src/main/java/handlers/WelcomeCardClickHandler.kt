package handlers

/** Marks the receiver of the offers welcome card's clicks. */
interface WelcomeCardClickHandler
