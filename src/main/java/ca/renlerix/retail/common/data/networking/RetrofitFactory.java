/*
 * Builds a ServiceFactory on each get call from a converter factory, an OkHttpClient and a
 * Dispatcher taken from its providers, plus Kotlin's shared empty list. The providers are read
 * only inside get, so they must be ready by the first call. What ServiceFactory does with these
 * parts is up to that class.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.collections.EmptyList;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

@Instrumented
public final class RetrofitFactory implements Factory {

    /**
     * The three fields are filled from raw Provider arguments, so a provider of the wrong type is
     * caught only by the cast when get reads it.
     */
    public final Provider<Converter.Factory> converterFactoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Dispatcher> dispatcherProvider;

    public RetrofitFactory(Provider converterFactoryProvider, Provider okHttpClientProvider, Provider dispatcherProvider) {
        this.converterFactoryProvider = converterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Reads each provider once per call and passes the results with EmptyList.INSTANCE to a new
     * ServiceFactory. Every call yields a separate ServiceFactory.
     */
    @Override
    public Object get() {
        Converter.Factory converterFactory = converterFactoryProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        Dispatcher dispatcher = dispatcherProvider.get();
        EmptyList collection = EmptyList.INSTANCE;
        // Throws NullPointerException if the empty list were ever null, so the ServiceFactory
        // never receives a null collection.
        Preconditions.checkNotNull(collection);
        return new ServiceFactory(converterFactory,
                okHttpClient,
                dispatcher,
                collection
        );
    }

}
