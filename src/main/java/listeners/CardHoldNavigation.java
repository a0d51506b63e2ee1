package listeners;

/** The card hold screen as the rows of its card list know it: the toggle of a row reports to it. */
public interface CardHoldNavigation {
}
