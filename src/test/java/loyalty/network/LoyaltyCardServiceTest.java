/*
 * Builds the loyalty-card Retrofit service through the app's own factories and calls it against
 * the replacement server. Setup creates a ServiceFactory with the app's Gson configuration and
 * hands it, with the application context, to the network client factory as suppliers. The tests
 * chain calls whose server-side effects persist. A validated card is linked, can then be fetched
 * by the profile id returned from validation, and refuses a second link.
 */
package loyalty.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.common.data.networking.GsonProvider;
import ca.renlerix.retail.common.data.networking.ServiceFactory;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;
import ca.renlerix.retail.loyaltycards.networking.models.ValidateRequestDto;
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto;

import java.util.Collections;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/** The loyalty-card service as the app builds it (link_url, ServiceFactory), against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoyaltyCardServiceTest {

    /**
     * A new service is built before each test, but the server state it talks to carries across
     * calls within a test.
     */
    private LoyaltyCardService service;

    @Before
    public void setUp() throws Exception {
        // Called only for its effect on the shared replacement server; the returned instance is
        // not kept.
        ReplacementServer.shared();
        Context context = ApplicationProvider.getApplicationContext();
        // The converter uses the app's Gson setup, so the DTOs are read and written the way the
        // app does.
        ServiceFactory serviceFactory = new ServiceFactory(GsonConverterFactory.create(GsonProvider.createGson()),
                new OkHttpClient(), new Dispatcher(), Collections.emptyList());
        // The context and service factory are passed as suppliers, and get builds the service from
        // them.
        service = new LoyaltyCardNetworkClientFactory(() -> context, () -> serviceFactory).get();
    }

    @Test
    public void checkReportsTheCardStatusAndAnUnknownCardIsNotFound() throws Exception {
        // A known card number returns a body whose accountStatus is PENDING_CARD.
        LoyaltyCardDto pending = service.checkLoyaltyCard(new LoyaltyCardDto("6362730000000025")).execute().body();
        assertEquals("PENDING_CARD", pending.accountStatus);

        // An unknown number is not a success: the response code is 404, and the reason is read
        // from the error body, since body is only set on success.
        Response<LoyaltyCardDto> unknown = service.checkLoyaltyCard(new LoyaltyCardDto("6362739999999999")).execute();
        assertEquals(404, unknown.code());
        assertEquals(true, unknown.errorBody().string().contains("Loyalty Card Not Found"));
    }

    @Test
    public void validateNeedsTheCardsPostalCodeThenLinkLinksItOnce() throws Exception {
        ValidateRequestDto wrong = new ValidateRequestDto();
        wrong.setLoyaltyCardNumber("6362730000000017");
        wrong.setPostalCode("A1A1A1");
        // A wrong postal code still gives a successful response, with INVALID in the body instead
        // of an HTTP error.
        assertEquals("INVALID", service.validateLoyaltyCard(wrong).execute().body().getValidationStatus());

        ValidateRequestDto right = new ValidateRequestDto();
        right.setLoyaltyCardNumber("6362730000000017");
        // The postal code is accepted in lower case and with a space, while the link request below
        // sends it upper case without one.
        right.setPostalCode("m5v 3l9");
        ValidateResponseDto valid = service.validateLoyaltyCard(right).execute().body();
        assertEquals("VALID", valid.getValidationStatus());
        assertEquals("LMS-1001", valid.getLmsProfileId());

        LinkCardDto request = new LinkCardDto("6362730000000017", "M5V3L9", 1985);
        LinkCardDto linked = service.linkLoyaltyCard(request).execute().body();
        assertNotNull(linked);
        assertEquals("6362730000000017", linked.getLoyalty().getCardNumber());
        // After linking, the profile id returned by validation fetches the card.
        assertEquals("LMS-1001", service.getLoyaltyCard("LMS-1001").execute().body().getLmsProfileId());
        // The same link request sent again is refused, so the server remembers the first link.
        assertFalse(service.linkLoyaltyCard(request).execute().isSuccessful());
    }
}
