/*
 * Final class with no members, fields or methods.
 */
package auth.biometric;

public final class PromptConstants {
}
