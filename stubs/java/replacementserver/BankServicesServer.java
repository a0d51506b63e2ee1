/*
 * Replacement for the postal-address lookup service that the bank's address screens call through BriveRexApi
 * (base URL string canada_Post_api_url), part of the replacement server (see ReplacementServer). State:
 * stubs/data/bankservices.json, "addresses" (id, line1, line2, city, province, postalCode).
 *
 * find/v2.10/json.ws?SearchTerm=... answers a JSON array of matches, each {Id, Text, Description, Next}: every word
 * of the term must occur in the address. Addresses that share a postal code come back as one container with
 * Next "Find" (Id "PC|<postal code>"), which find?LastId=<that id> opens into its addresses; an address itself has
 * Next "Retrieve". retrieve/v2.11/json.ws?id=... answers the address's full fields as a one-element array. A request
 * without a key is refused (400).
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BankServicesServer {

    private final JsonArray addresses;

    private BankServicesServer(JsonObject state) {
        this.addresses = state.getAsJsonArray("addresses");
    }

    public static void register(ReplacementServer server) {
        if (server.state("bankservices") == null) {
            return;
        }
        BankServicesServer s = new BankServicesServer(server.state("bankservices"));
        server.route("canada-post-api/find/v2.10/json.ws", s::find);
        server.route("canada-post-api/retrieve/v2.11/json.ws", s::retrieve);
    }

    private static String text(JsonObject address) {
        return (address.get("line1").getAsString() + " " + address.get("line2").getAsString() + " "
                + address.get("city").getAsString() + " " + address.get("province").getAsString() + " "
                + address.get("postalCode").getAsString()).toLowerCase(Locale.ROOT);
    }

    private static JsonObject item(String id, String text, String description, String next) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Text", text);
        item.addProperty("Description", description);
        item.addProperty("Next", next);
        return item;
    }

    private static JsonObject addressItem(JsonObject a) {
        String line = a.get("line2").getAsString().isEmpty() ? a.get("line1").getAsString()
                : a.get("line2").getAsString() + ", " + a.get("line1").getAsString();
        return item(a.get("id").getAsString(), line,
                a.get("city").getAsString() + ", " + a.get("province").getAsString() + " " + a.get("postalCode").getAsString(),
                "Retrieve");
    }

    private ReplacementServer.Reply find(ReplacementServer.Call call) {
        if (call.query("key") == null || call.query("key").isEmpty()) {
            return new ReplacementServer.Reply(400, "{\"error\":\"key required\"}");
        }
        JsonArray reply = new JsonArray();
        String lastId = call.query("LastId");
        if (lastId != null) {
            for (JsonElement e : addresses) {
                JsonObject a = e.getAsJsonObject();
                if (lastId.equals("PC|" + a.get("postalCode").getAsString())) {
                    reply.add(addressItem(a));
                }
            }
            return ReplacementServer.Reply.ok(reply);
        }
        String term = String.valueOf(call.query("SearchTerm")).toLowerCase(Locale.ROOT).trim();
        Map<String, List<JsonObject>> byPostalCode = new LinkedHashMap<>();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            boolean all = !term.isEmpty();
            for (String word : term.split("\\s+")) {
                all &= text(a).contains(word);
            }
            if (all) {
                byPostalCode.computeIfAbsent(a.get("postalCode").getAsString(), k -> new ArrayList<>()).add(a);
            }
        }
        for (Map.Entry<String, List<JsonObject>> group : byPostalCode.entrySet()) {
            if (group.getValue().size() == 1) {
                reply.add(addressItem(group.getValue().get(0)));
            } else {
                JsonObject first = group.getValue().get(0);
                reply.add(item("PC|" + group.getKey(), group.getKey(), first.get("city").getAsString() + ", "
                        + first.get("province").getAsString() + " - " + group.getValue().size() + " Addresses", "Find"));
            }
        }
        return ReplacementServer.Reply.ok(reply);
    }

    private ReplacementServer.Reply retrieve(ReplacementServer.Call call) {
        if (call.query("key") == null || call.query("key").isEmpty()) {
            return new ReplacementServer.Reply(400, "{\"error\":\"key required\"}");
        }
        JsonArray reply = new JsonArray();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsString().equals(call.query("id"))) {
                JsonObject full = new JsonObject();
                full.add("Id", a.get("id"));
                full.add("Line1", a.get("line1"));
                full.add("Line2", a.get("line2"));
                full.add("City", a.get("city"));
                full.add("ProvinceCode", a.get("province"));
                full.add("PostalCode", a.get("postalCode"));
                full.addProperty("CountryIso2", "CA");
                reply.add(full);
            }
        }
        return ReplacementServer.Reply.ok(reply);
    }
}
