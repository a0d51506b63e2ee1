/*
 * Chooses its result by index a: 0 returns Nk.t_2.a.z0(), and any other index returns
 * InAppMessageBase.g().
 */
package coil3;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.a0_2;

public final class m_2 implements Function0 {
  public final int a;

  public m_2(int index) {
    this.a = index;
  }

  @Override
  public final Object invoke() {
    switch (this.a) {
      case 0:
        Pk.c_2 value = a0_2.a;
        return Nk.t_2.a.z0();
      default:
        return InAppMessageBase.g();
    }
  }
}
