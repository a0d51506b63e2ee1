/*
 * Process-wide holder for service connection state. getInstance creates the single instance on its
 * first call and returns that instance afterwards. Callers read and write connection, service and
 * bound directly on it, and MssoServiceBinder sets connection before it binds.
 */
package mas.session;

import com.ca.mas.core.service.MssoService;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MssoServiceHolder {
    public static MssoServiceHolder instance;

    public static MssoServiceHolder getInstance() {
        if (instance == null) {
            instance = new MssoServiceHolder();
        }
        return instance;
    }
    public com.ca.mas.core.service.a_2 connection;
    public MssoService service;
    public boolean bound;
}
