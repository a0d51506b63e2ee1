/*
 * Configures and starts the MAS SDK as a startup task. It picks the prod or preprod configuration
 * file from the build_flavour string resource, sets the password grant flow and then starts the
 * SDK with the application context. Any exception in these steps is logged and swallowed, so
 * execute returns normally even if the SDK did not start.
 */
package app.api;

import android.content.Context;

import androidx.annotation.NonNull;

import ca.renlerix.app.R;
import ca.renlerix.app.TriangleApplication;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASConstants;

import com.newrelic.agent.android.instrumentation.Instrumented;

import logging.AppLogger;

import tasks.PrioritizedTask;

@Instrumented
public final class MasInitializer implements PrioritizedTask {

    @NonNull
    public final TriangleApplication application;

    public MasInitializer(@NonNull TriangleApplication application) {
        this.application = application;
    }

    @Override
    public final int priority() {
        return 5;
    }

    @Override
    public final void execute() {
        final Context context = application;
        try {
            // The match ignores case, so "prod" or "PROD" also select the production file; any
            // other flavour selects preprod.
            if (context.getString(R.string.build_flavour).equalsIgnoreCase("Prod")) {
                // production related
                // the SDK debug flag is read but not used
                boolean debug = MAS.DEBUG;
                MAS.setConfigurationFileName("msso_config_prod.json");
            } else {
                // dev related
                // the SDK debug flag is read but not used
                boolean debug = MAS.DEBUG;
                MAS.setConfigurationFileName("msso_config_preprod.json");
            }
            MAS.setGrantFlow(MASConstants.MAS_GRANT_FLOW_PASSWORD);
            MAS.start(context);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
