/*
 * Chooses its result by index a: 0 returns coil3.disk.h_2.a.getValue(), and any other index
 * returns InAppMessageBase.k().
 */
package coil3;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {
  public final int a;

  public o_2(int index) {
    this.a = index;
  }

  @Override
  public final Object invoke() {
    switch (this.a) {
      case 0:
        return coil3.disk.h_2.a.getValue();
      default:
        return InAppMessageBase.k();
    }
  }
}
