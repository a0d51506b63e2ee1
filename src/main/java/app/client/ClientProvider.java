/*
 * A Dagger factory that builds a new BirthYearValidator on each get(), passing it the
 * ProvinceRepository taken from the wrapped provider.
 */
package app.client;


import dagger.internal.Factory;
import repository.ProvinceRepository;
import app.deferred.BirthYearValidator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClientProvider implements Factory<Object> {
    public final ProvinceRepositoryProvider provider;

    public ClientProvider(ProvinceRepositoryProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Whatever the provider returns is cast to ProvinceRepository, so any other type fails
        // here with ClassCastException.
        return new BirthYearValidator((ProvinceRepository) this.provider.get());
    }
}
