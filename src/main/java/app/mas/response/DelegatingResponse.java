/*
 * An abstract MASRequest that forwards most request properties to the wrapped request held in
 * delegate. Subclasses inherit this forwarding and add their own behaviour. notifyOnCancel is the
 * only getter that ignores the delegate. getHeaders and getScope are the only members left open
 * for override.
 */
package app.mas.response;

import com.ca.mas.foundation.MASConnectionListener;
import com.ca.mas.foundation.MASGrantProvider;
import com.ca.mas.foundation.MASRequest;
import com.ca.mas.foundation.MASRequestBody;
import com.ca.mas.foundation.MASResponseBody;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.URL;
import java.util.List;
import java.util.Map;


@Instrumented
public abstract class DelegatingResponse implements MASRequest {
    /**
     * The field has no initializer, so a subclass or caller must assign it before any forwarding
     * getter runs; until then those getters throw NullPointerException.
     */
    public MASRequest delegate;

    @Override
    public final boolean isPublic() {
        return this.delegate.isPublic();
    }

    @Override
    public final MASRequestBody getBody() {
        return this.delegate.getBody();
    }

    @Override
    public final MASConnectionListener getConnectionListener() {
        return this.delegate.getConnectionListener();
    }

    /**
     * Returns false whatever the delegate reports.
     */
    @Override
    public final boolean notifyOnCancel() {
        return false;
    }

    @Override
    public final MASGrantProvider getGrantProvider() {
        return this.delegate.getGrantProvider();
    }

    @Override
    public final URL getURL() {
        return this.delegate.getURL();
    }

    /**
     * Not final, so subclasses may replace the delegate's headers.
     */
    @Override
    public Map<String, List<String>> getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final String getMethod() {
        return this.delegate.getMethod();
    }

    /**
     * Not final, so subclasses may replace the delegate's scope.
     */
    @Override
    public String getScope() {
        return this.delegate.getScope();
    }

    @Override
    public final MASResponseBody<?> getResponseBody() {
        return this.delegate.getResponseBody();
    }
}
