package app.client;

import app.data.ProvinceRepository;
import app.deferred.BirthYearValidator;
import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;

@Instrumented
public final class ClientProvider implements b_2 {
    public final ProvinceRepositoryProvider provider;

    public ClientProvider(ProvinceRepositoryProvider provider) {
        this.provider = provider;
    }

    /**
     * Returns a new BirthYearValidator on every call; the cast requires provider.get() to yield a
     * ProvinceRepository.
     */
    @Override
    public final Object get() {
        return new BirthYearValidator((ProvinceRepository) this.provider.get());
    }
}
