package app.auth.callbacks;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import app.callbacks.ResultCallback;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import java.util.function.BooleanSupplier;

import replacementserver.ReplacementServer;

/** Starts the replacement gateway, signs a user in and waits on the main looper for answers. */
public final class GatewayTestSupport {

    /** Collects one outcome. */
    public static final class Outcome implements ResultCallback<Object> {
        public Object value;
        public Throwable error;

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onFailure(@NonNull Throwable e) {
            error = e;
        }

        public Outcome await() throws InterruptedException {
            GatewayTestSupport.await(() -> value != null || error != null);
            return this;
        }
    }

    /** The app's start has set up the gateway client (MasInitializer); this starts the gateway it talks to. */
    public static ReplacementServer start() throws Exception {
        return ReplacementServer.shared();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void signIn(String user, String password) throws Exception {
        Outcome login = new Outcome();
        MASUser.login(user, password.toCharArray(), new MASCallback<MASUser>() {
            @Override
            public void onSuccess(MASUser result) {
                login.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                login.onFailure(e);
            }
        });
        assertNotNull(String.valueOf(login.await().error), login.value);
    }

    private GatewayTestSupport() {
    }
}
