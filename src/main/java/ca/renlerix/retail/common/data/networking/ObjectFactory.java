/*
 * Lets Dagger obtain the Gson instance that GsonProvider.createGson builds, calling it again on
 * each get.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

@Instrumented
public final class ObjectFactory implements Factory {


    @Override
    public Object get() {
        return GsonProvider.createGson();
    }

    @Instrumented
    public static final class ObjectHolder {
        public static final ObjectFactory instance = new ObjectFactory();
    }

}
