/*
 * Builds a t_2 for a context. It starts from a p_2.a_2 builder and records Unit under key F_2.b in
 * the builder's option map. It rebuilds the request defaults with those extras, then passes three
 * deferred suppliers, a new e_2 and builder.a into t_2.a_2.
 */
package coil3;

import android.content.Context;

import coil3.request.ImageRequest;

import java.util.Map;

import okio.FileSystem;

public final class E_2 implements D_2.a_2 {
  @Override
  public final t_2 a(Context context) {
    p_2.a_2 builder = new p_2.a_2(context);
    i_2.b_2<kotlin.Unit> key = F_2.b;

    kotlin.Unit value = kotlin.Unit.INSTANCE;

    i_2.a_2 op = builder.c;

    Map newMap = op.a;
    // The value is Unit.INSTANCE, so the put branch runs here; a null value would remove the key
    // instead.
    if (value != null) {
      newMap.put(key, value);
    } else {
      newMap.remove(key);
    }

    // The updated map, passed through coil3.util.c_2.b, becomes the i_2 that is stored as the last
    // field of the new defaults.
    i_2 lo = new i_2(coil3.util.c_2.b(op.a));

    ImageRequest.b_2 rb = builder.b;

    FileSystem fileSystem = rb.a_5;

    pk.i_2 firstContext = rb.b;

    pk.i_2 secondContext = rb.c;

    pk.i_2 thirdContext = rb.d;

    coil3.request.c_2 transitionFactory = rb.e;

    coil3.request.c_2 memoryPolicy = rb.f;

    coil3.request.c_2 otherPolicy = rb.g;

    kotlin.jvm.functions.Function1<ImageRequest, k_2> downloadPolicy = rb.h;

    kotlin.jvm.functions.Function1<ImageRequest, k_2> portraitStub = rb.i;

    kotlin.jvm.functions.Function1<ImageRequest, k_2> lottieAnimation = rb.j;

    je.i_2 horizontalAlignment = rb.k;

    je.f_2 verticalAlignment = rb.l;

    je.c_2 precision = rb.m;

    // Every argument except lo comes from the builder's existing defaults, so only the extras
    // object differs.
    ImageRequest.b_2 defaults = new ImageRequest.b_2(fileSystem, firstContext, secondContext, thirdContext, transitionFactory, memoryPolicy, otherPolicy, downloadPolicy, portraitStub, lottieAnimation, horizontalAlignment, verticalAlignment, precision, lo);

    // m_2(0), n_2(builder) and o_2(0) go through mk.m_2.b, and their results fill the three value
    // slots of t_2.a_2.
    mk.v_2 dispatcherValue = mk.m_2.b(new m_2(0));

    mk.v_2 builderValue = mk.m_2.b(new n_2(builder));

    mk.v_2 diskCacheValue = mk.m_2.b(new o_2(0));

    e_2 component = new e_2();

    Context applicationContext = builder.a;

    t_2.a_2 args = new t_2.a_2(applicationContext, defaults, dispatcherValue, builderValue, diskCacheValue, component);
    return new t_2(args);
  }
}
