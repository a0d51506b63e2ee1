/*
 * Keeps an architecture value and a callback; invoke wraps the pair in an mk.q_2 and returns
 * kotlin.collections.t_2.f of it.
 */
package coil3;

import Gk.d_2;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
  public final de.j_2.a_2 a;
  public final d_2 b;

  public c_2(de.j_2.a_2 architecture, d_2 callback) {
    this.a = architecture;
    this.b = callback;
  }

  @Override
  public final Object invoke() {
    return kotlin.collections.t_2.f(new mk.q_2<>(this.a, this.b));
  }
}
