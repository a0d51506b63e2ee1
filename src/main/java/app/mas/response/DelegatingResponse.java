package app.mas.response;

import com.ca.mas.foundation.D_2;
import com.ca.mas.foundation.m_2;
import com.ca.mas.foundation.u_2;
import com.ca.mas.foundation.z_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.URL;
import java.util.List;
import java.util.Map;

import mas.BasicAuthHeaderSetter;

@Instrumented
public abstract class DelegatingResponse implements u_2 {
    /**
     * This must be set before any forwarding method runs; while it is null, those methods throw
     * NullPointerException.
     */
    public u_2 delegate;

    @Override
    public final boolean a() {
        return this.delegate.a();
    }

    @Override
    public final z_2 b() {
        return this.delegate.b();
    }

    @Override
    public final BasicAuthHeaderSetter c() {
        return this.delegate.c();
    }

    /**
     * Always answers false without consulting the delegate, unlike the other overrides.
     */
    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final m_2 f() {
        return this.delegate.f();
    }

    @Override
    public final URL g() {
        return this.delegate.g();
    }

    /**
     * Unlike most overrides here, this is not final, so subclasses may replace the forwarding.
     */
    @Override
    public Map<String, List<String>> getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final String getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public String getScope() {
        return this.delegate.getScope();
    }

    @Override
    public final D_2 h() {
        return this.delegate.h();
    }
}
