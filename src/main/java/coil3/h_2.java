/*
 * Declares an empty final implementation of g_2.b_2 with no members.
 */
package coil3;

public final class h_2 implements g_2.b_2 {
}
