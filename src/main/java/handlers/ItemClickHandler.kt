package handlers

/** Marks the list holder that the earn-action list adapter hands its row clicks to. */
interface ItemClickHandler
