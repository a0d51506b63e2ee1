/*
 * For index 0, reads the entry list from coil3.util.u_2.b, sorts it with a B_2 comparator and
 * returns each entry's a() result in that order; other indexes return InAppMessageBase.e().
 */
package coil3;

import coil3.util.d_2;

import com.braze.models.inappmessage.InAppMessageBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0 {
  public final int a;

  public y_2(int index) {
    this.a = index;
  }

  @Override
  public final Object invoke() {
    switch (this.a) {
      case 0:
        List entries = (List) coil3.util.u_2.b.getValue();

        B_2 comparator = new B_2<>();

        // Sorting happens before mapping, so the output keeps the comparator's order, and an empty
        // entry list gives an empty result.
        List sorted = kotlin.collections.A_2.j0((Iterable) entries, comparator);

        ArrayList result = new ArrayList();
        int size = sorted.size();
        for (int i = 0; i < size; i++) {
          d_2 entry = (d_2) sorted.get(i);
          result.add(entry.a());
        }
        return result;
      default:
        return InAppMessageBase.e();
    }
  }
}
