/*
 * Holds a fixed FlyerAdapter callback object and returns that same object as the c_2 on every call
 * to a().
 */
package coil;

import com.tortano.android.bellatec.ui.FlyerAdapter$onBindViewHolder$1$1$2;

public final class e_2 implements c_2.b_2 {
  public final FlyerAdapter$onBindViewHolder$1$1$2 b;

  public e_2(FlyerAdapter$onBindViewHolder$1$1$2 target) {
    this.b = target;
  }

  @Override
  public final c_2 a() {
    return b;
  }
}
