/*
 * Puts each interceptor under test in front of a final interceptor that records the request it
 * receives and returns a canned response with the given code and body, so no network is used. The
 * header test checks what reaches the end of the chain. The error tests check what the interceptor
 * does with the canned response on its way back.
 */
package ca.renlerix.retail.common.data.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The header and error-status interceptors, run in an OkHttp chain whose last link answers locally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {

    /**
     * The final interceptor never calls proceed, so it ends the chain. Its message is OK whatever
     * the code, and its body is always typed as JSON.
     */
    private static OkHttpClient client(Interceptor interceptor, AtomicReference<Request> seen, int code, String body) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(code)
                            .message("OK")
                            .body(ResponseBody.create(body, MediaType.get("application/json")))
                            .build();
                })
                .build();
    }

    private static Request request() {
        // Starts with a service-client header so the test can tell a replaced value from an added
        // one.
        return new Request.Builder().url("http://127.0.0.1/api").header("service-client", "old").build();
    }

    @Test
    public void headerInterceptorSetsKeyAndReplacesServiceClient() throws IOException {
        AtomicReference<Request> seen = new AtomicReference<>();
        client(new HeaderInterceptor("key-1", null, "acme/app"), seen, 200, "{}").newCall(request()).execute().close();

        assertEquals("key-1", seen.get().header("Ocp-Apim-Subscription-Key"));
        // Exactly one service-client value remains, so the old one was replaced rather than joined
        // by a second.
        assertEquals(1, seen.get().headers("service-client").size());
        assertEquals("acme/app", seen.get().header("service-client"));
    }

    @Test
    public void errorStatusInA200BodyFailsTheCall() {
        AtomicReference<Request> seen = new AtomicReference<>();
        // A 200 response whose JSON status is Error must still fail the call.
        OkHttpClient client = client(new HttpExceptionInterceptor(new HttpExceptionHandler()), seen, 200,
                "{\"status\":\"Error\",\"errorCode\":42}");
        try {
            client.newCall(request()).execute();
            fail("expected an IOException");
        } catch (IOException e) {
            // The exception carries this exact message.
            assertEquals("Wrong status code detected.", e.getMessage());
        }
    }

    @Test
    public void otherBodiesStayReadable() throws IOException {
        AtomicReference<Request> seen = new AtomicReference<>();
        // One interceptor instance is reused across three clients.
        HttpExceptionInterceptor interceptor = new HttpExceptionInterceptor(new HttpExceptionHandler());

        // A JSON status other than Error passes through, and the body can still be read
        // afterwards.
        try (Response ok = client(interceptor, seen, 200, "{\"status\":\"ok\"}").newCall(request()).execute()) {
            assertEquals("{\"status\":\"ok\"}", ok.body().string());
        }
        // A body that is not JSON passes through unchanged.
        try (Response text = client(interceptor, seen, 200, "plain text").newCall(request()).execute()) {
            assertEquals("plain text", text.body().string());
        }
        // A 404 whose body has a lower-case error status comes back as a response, not an
        // IOException.
        try (Response notFound = client(interceptor, seen, 404, "{\"status\":\"error\"}").newCall(request()).execute()) {
            assertTrue(notFound.body().string().contains("error"));
        }
    }
}
