/*
 * Calls the pending-card merge API directly, through a Retrofit service that ServiceFactory builds
 * against the shared replacement server, with no view model involved. One card is taken through
 * its details, a merge request that asks for extra validation, a refused demographics submission,
 * an accepted one and two confirmations. Each response is sent back as the body of the next
 * request.
 */
package app.dalvizo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.profile.demographics.Demographics;

import ca.renlerix.retail.common.data.networking.GsonProvider;
import ca.renlerix.retail.common.data.networking.ServiceFactory;
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;

import java.util.Collections;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import retrofit2.converter.gson.GsonConverterFactory;

/** Merging a pending card: extra validation by postal code and birth year, then the confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalviZoApiTest {

    @Test
    public void aPendingCardMergesOnlyAfterItsDemographicsMatch() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        // The base URL comes from an app string resource, so the service targets whatever that
        // resource names.
        DalviZoApi api = new ServiceFactory(GsonConverterFactory.create(GsonProvider.createGson()), new OkHttpClient(),
                new Dispatcher(), Collections.emptyList())
                .createService(app.getString(ca.renlerix.retail.common.R.string.link_url), DalviZoApi.class, false);

        DalviZoResponseDto details = api.getDalviZoDetails().execute().body();
        details.setNewLoyaltyCardNumber("6362730000000058");
        DalviZoResponseDto merge = api.mergeCards(details).execute().body();
        assertEquals("Y", merge.getExtraValidationRequest());

        Demographics wrong = new Demographics();
        // The merge response's data goes into the postal-code field and the entered postal code
        // goes into data; the two tests of the match rely on this pairing.
        wrong.setPostalCode(merge.getData());
        wrong.setData("K1A 0B2");
        wrong.setYearOfBirth("1975");
        assertEquals("N", api.submitDemographics(wrong).execute().body().getAllowMerge());

        Demographics right = new Demographics();
        right.setPostalCode(merge.getData());
        // The year is the same as in the refused attempt, so only the postal code differs. It is
        // also written in lower case, so the match ignores letter case.
        right.setData("k1a 0b1");
        right.setYearOfBirth("1975");
        DalviZoResponseDto allowed = api.submitDemographics(right).execute().body();
        assertEquals("Y", allowed.getAllowMerge());

        // allowMerge is cleared so the accepted response goes back for confirmation without that
        // flag.
        allowed.setAllowMerge(null);
        assertTrue(api.submitDalviZo(allowed).execute().body());
        // Confirming the same card a second time returns false, so a merge is confirmed only once.
        assertEquals(false, api.submitDalviZo(allowed).execute().body());
    }
}
