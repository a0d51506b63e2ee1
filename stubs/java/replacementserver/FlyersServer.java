/*
 * Replacement for the digital flyer service that the flyer library (com.tortano.android.bellatec) calls: the banner's
 * base URL, the flyers current at a store, a flyer's pages, its filter lists and the search over its blocks; and for
 * the geocoding endpoint that turns a typed address into coordinates for the store locator. Part of the replacement
 * server (see ReplacementServer). State: stubs/data/flyers.json: "banners" (banner name to banner id), "publications"
 * (each with the "stores" it runs at, its "pages" as PageV2, a block's "saving" in percent for the discount search,
 * and its "categories"), and "places" (name, lat, lng)
 * that geocoding matches an address against, and "products" (a flyer item's SKU to the product code of its product
 * page) that the product look-up answers from. With "flyersDown" true the flyers at a store answer HTTP 503.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Locale;

public final class FlyersServer {

    private final JsonObject area;

    private FlyersServer(ReplacementServer server) {
        this.area = server.state("flyers");
    }

    public static void register(ReplacementServer server) {
        if (server.state("flyers") == null) {
            return;
        }
        FlyersServer f = new FlyersServer(server);
        server.route("flyers/api/BaseURL", f::baseUrl);
        server.route("flyers/api/Flyers/*", f::flyers);
        server.route("flyers/api/Pages/*", f::pages);
        server.route("maps/api/geocode/json", f::geocode);
        server.route("product/api/v1/product/flyer/DataLookup", f::productLookup);
    }

    /** product/api/v1/product/flyer/DataLookup?id=SKU: the product codes of a flyer item's SKU (none when unknown). */
    private ReplacementServer.Reply productLookup(ReplacementServer.Call call) {
        JsonArray results = new JsonArray();
        JsonElement code = area.getAsJsonObject("products").get(String.valueOf(call.query("id")));
        if (code != null) {
            JsonObject result = new JsonObject();
            result.add("prod-id", code);
            results.add(result);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalresults", results.size());
        body.add("results", results);
        return ReplacementServer.Reply.ok(body);
    }

    private static ReplacementServer.Reply notFound() {
        return new ReplacementServer.Reply(404, "{}");
    }

    /** The banner's id and the base URL of its flyer service (this server); an unknown banner is not found. */
    private ReplacementServer.Reply baseUrl(ReplacementServer.Call call) {
        JsonElement id = area.getAsJsonObject("banners").get(call.json().get("banner").getAsString());
        if (id == null) {
            return notFound();
        }
        JsonObject body = new JsonObject();
        body.add("bannerId", id);
        body.addProperty("baseUrl", "http://" + call.header("Host") + "/flyers/");
        return ReplacementServer.Reply.ok(body);
    }

    private boolean bannerKnown(ReplacementServer.Call call) {
        String banner = call.header("banner");
        for (java.util.Map.Entry<String, JsonElement> e : area.getAsJsonObject("banners").entrySet()) {
            if (e.getValue().getAsString().equals(banner)) {
                return true;
            }
        }
        return false;
    }

    private static boolean runsAt(JsonObject publication, String storeId) {
        for (JsonElement s : publication.getAsJsonArray("stores")) {
            if (s.getAsString().equals(storeId)) {
                return true;
            }
        }
        return false;
    }

    /** The publication shown without its server-side fields (stores, pages, categories). */
    private static JsonObject summary(JsonObject publication) {
        JsonObject copy = publication.deepCopy();
        copy.remove("stores");
        copy.remove("pages");
        copy.remove("categories");
        return copy;
    }

    /** api/Flyers/{storeId}/{lang}?date=: the flyers of that store and language running on that date. */
    private ReplacementServer.Reply flyers(ReplacementServer.Call call) {
        if (area.has("flyersDown") && area.get("flyersDown").getAsBoolean()) {
            return new ReplacementServer.Reply(503, "{}");
        }
        String[] parts = call.path.split("/");
        if (parts.length != 5 || !bannerKnown(call)) {
            return notFound();
        }
        String storeId = parts[3];
        String lang = parts[4];
        String date = call.query("date");
        LocalDate day = date == null ? LocalDate.now() : OffsetDateTime.parse(date).toLocalDate();
        JsonArray flyers = new JsonArray();
        for (JsonElement e : area.getAsJsonArray("publications")) {
            JsonObject p = e.getAsJsonObject();
            LocalDate start = OffsetDateTime.parse(p.get("startDate").getAsString()).toLocalDate();
            LocalDate end = OffsetDateTime.parse(p.get("endDate").getAsString()).toLocalDate();
            if (runsAt(p, storeId) && p.get("language").getAsString().equalsIgnoreCase(lang)
                    && !day.isBefore(start) && !day.isAfter(end)) {
                flyers.add(summary(p));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("serverTime", OffsetDateTime.now().toString());
        body.add("flyers", flyers);
        body.addProperty("isEmpty", flyers.size() == 0);
        return ReplacementServer.Reply.ok(body);
    }

    /** The publication named {deal} at {storeId} in {lang}, or null. */
    private JsonObject publication(String deal, String storeId, String lang) {
        for (JsonElement e : area.getAsJsonArray("publications")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("title").getAsString().equals(deal) && runsAt(p, storeId)
                    && p.get("language").getAsString().equalsIgnoreCase(lang)) {
                return p;
            }
        }
        return null;
    }

    /**
     * api/Pages/{deal}/{storeId}/{lang}[/AllDropdownItems|/search|/searchforotherpubs|/searchwithposition]: the pages,
     * the filter lists, or the blocks that match a search (text in a block's name or text, a category among its tags, a
     * discount ("saving") at most the block's "saving").
     */
    private ReplacementServer.Reply pages(ReplacementServer.Call call) {
        String[] parts = call.path.split("/");
        if (parts.length < 6 || !bannerKnown(call)) {
            return notFound();
        }
        JsonObject p = publication(parts[3], parts[4], parts[5]);
        if (p == null) {
            return notFound();
        }
        String action = parts.length > 6 ? parts[6] : "";
        if (action.isEmpty()) {
            return ReplacementServer.Reply.ok(p.getAsJsonArray("pages"));
        }
        if (action.equals("AllDropdownItems")) {
            JsonObject body = new JsonObject();
            body.add("categories", p.getAsJsonArray("categories"));
            return ReplacementServer.Reply.ok(body);
        }
        JsonObject filters = call.json();
        String text = filters.has("text") && !filters.get("text").isJsonNull()
                ? filters.get("text").getAsString().toLowerCase(Locale.ROOT) : null;
        JsonArray categories = filters.has("category") && filters.get("category").isJsonArray()
                ? filters.getAsJsonArray("category") : new JsonArray();
        int saving = filters.has("saving") && !filters.get("saving").isJsonNull() ? filters.get("saving").getAsInt() : 0;
        JsonArray blocks = new JsonArray();
        for (JsonElement page : p.getAsJsonArray("pages")) {
            JsonArray pageBlocks = page.getAsJsonObject().getAsJsonArray("blocks");
            for (JsonElement b : pageBlocks == null ? new JsonArray() : pageBlocks) {
                JsonObject block = b.getAsJsonObject();
                String words = ((block.has("name") ? block.get("name").getAsString() : "") + " "
                        + (block.has("text") ? block.get("text").getAsString() : "")).toLowerCase(Locale.ROOT);
                boolean textMatches = text == null || words.contains(text);
                boolean categoryMatches = categories.size() == 0;
                for (JsonElement c : categories) {
                    categoryMatches |= block.has("tags") && block.getAsJsonArray("tags").contains(c);
                }
                boolean savingMatches = saving == 0 || block.has("saving") && block.get("saving").getAsInt() >= saving;
                if (textMatches && categoryMatches && savingMatches) {
                    blocks.add(block);
                }
            }
        }
        if (blocks.size() == 0) {
            return notFound();
        }
        if (action.equals("searchwithposition")) {
            JsonObject found = new JsonObject();
            found.add("blocks", blocks);
            JsonObject body = new JsonObject();
            body.add("page", found);
            body.add("categories", p.getAsJsonArray("categories"));
            return ReplacementServer.Reply.ok(body);
        }
        return ReplacementServer.Reply.ok(blocks);
    }

    /** maps/api/geocode/json?address=: the known places whose name the address holds, or that the address names. */
    private ReplacementServer.Reply geocode(ReplacementServer.Call call) {
        String address = call.query("address") == null ? "" : call.query("address").toLowerCase(Locale.ROOT).trim();
        JsonArray results = new JsonArray();
        for (JsonElement e : area.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            String name = place.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (!address.isEmpty() && (address.contains(name) || name.contains(address))) {
                JsonObject location = new JsonObject();
                location.add("lat", place.get("lat"));
                location.add("lng", place.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", place.get("name").getAsString());
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return ReplacementServer.Reply.ok(body);
    }
}
