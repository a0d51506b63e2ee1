/*
 * Supplies the shared c_2.a instance whenever c_2.b_2 asks for a c_2.
 */
package coil;

public final class d_2 implements c_2.b_2 {
  @Override
  public final c_2 a() {
    return c_2.a;
  }
}
