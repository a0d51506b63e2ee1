package app.auth.callbacks;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;
import app.response.ItemSanitizer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import replacementserver.ReplacementServer;

import signin.SignInApi;

/** A test's own cardholder on the replacement gateway (one user, its own accounts), and the L2 step-up. */
public final class CardholderTestSupport {

    /** Adds user (password "Cedar#2024", no device check) holding the given accounts, each with a cardholder record. */
    public static void seed(ReplacementServer server, String user, String... accounts) {
        JsonObject bank = server.state("bank");
        JsonObject template = bank.getAsJsonObject("users").getAsJsonObject("sam.lee").deepCopy();
        template.addProperty("password", "Cedar#2024");
        JsonObject profile = template.getAsJsonObject("profile");
        profile.addProperty("emailAddress", user + "@example.com");
        JsonArray cards = new JsonArray();
        for (String reference : accounts) {
            JsonObject card = profile.getAsJsonArray("registeredCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", reference);
            cards.add(card);
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-1001").deepCopy();
            account.addProperty("owner", user);
            account.getAsJsonObject("statement").addProperty("transientReference", reference);
            bank.getAsJsonObject("accounts").add(reference, account);
        }
        profile.add("registeredCards", cards);
        bank.getAsJsonObject("users").add(user, template);
    }

    /** Seeds the user with the accounts on the started gateway and signs them in. */
    public static ReplacementServer signedIn(String user, String... accounts) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        seed(server, user, accounts);
        GatewayTestSupport.signIn(user, "Cedar#2024");
        return server;
    }

    /** The bank repository over the gateway client, with no sign-in parts, as the bank screens' view models use it. */
    public static BankAccountRepository repository(ApiClient2 client) {
        return new BankAccountRepository(null, new ItemSanitizer(client), new SignInApi(client, null), null, new AnalyticsEventBus(), null);
    }

    /** Raises the signed-in session to level 2: a step-up code is sent, then the code from the outbox is checked. */
    public static void stepUp(ReplacementServer server, String user) throws Exception {
        ApiClient2 client = new ApiClient2(new app.api.RequestUtil());
        GatewayTestSupport.Outcome sent = new GatewayTestSupport.Outcome();
        client.post(sent, "mobile/initiateL2Stepup", new JSONObject());
        sent.await();
        String code = server.state("bank").getAsJsonObject("outbox").get(user).getAsString();
        GatewayTestSupport.Outcome valid = new GatewayTestSupport.Outcome();
        client.post(valid, "mobile/validateL2OTC", new JSONObject().put("code", code));
        if (valid.await().error != null) {
            throw new AssertionError(valid.error);
        }
    }

    public static JsonObject account(ReplacementServer server, String reference) {
        return server.state("bank").getAsJsonObject("accounts").getAsJsonObject(reference);
    }

    private CardholderTestSupport() {
    }
}
