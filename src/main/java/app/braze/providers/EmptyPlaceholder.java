/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package app.braze.providers;

public final class EmptyPlaceholder {
}
