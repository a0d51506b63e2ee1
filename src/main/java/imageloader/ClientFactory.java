/*
 * Builds a new OkHttpClient with default settings on each invoke and returns it wrapped in b_2.
 */
package imageloader;

import coil3.network.okhttp.internal.b_2;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ClientFactory implements Function0 {

    @Override
    public final Object invoke() {
        OkHttpClient client = new OkHttpClient();
        return new b_2(client);
    }


}
