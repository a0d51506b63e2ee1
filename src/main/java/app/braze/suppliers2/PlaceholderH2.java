/*
 * Declares a final class whose body is empty, with no members of its own.
 */
package app.braze.suppliers2;

public final class PlaceholderH2 {
}
