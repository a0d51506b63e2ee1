/*
 * Replacement for the retail web site's legal pages that the account's terms screens open in a web view (the app
 * terms, the rewards terms, the select member terms and the privacy policy; also the digital profile's privacy
 * charter), each in English or French, and the terms PDFs (legal/{page}-EN). Part of the
 * replacement server (see ReplacementServer). State: stubs/data/home.json: "legal", page name to its "title" and
 * "body"; a page is asked for as legal/{page}-{language} or legal/{page}?lang={language}. Also the retail API's
 * store search (stores?lat&lng&radius&maxCount&type) over "stores", a list of stores as the API sends them: nearest
 * first, within the radius in km; and the store locator web page (store-locator/*) that lists them.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HomeServer {

    private final JsonObject legal;
    private final JsonArray stores;

    private HomeServer(ReplacementServer server) {
        this.legal = server.state("home").getAsJsonObject("legal");
        this.stores = server.state("home").getAsJsonArray("stores");
    }

    public static void register(ReplacementServer server) {
        if (server.state("home") == null) {
            return;
        }
        HomeServer home = new HomeServer(server);
        server.route("legal/*", home::page);
        server.route("stores", home::stores);
        server.route("store-locator/*", home::storeLocator);
    }

    /** Stores of the given type (any when none) within radius km of lat/lng, nearest first, at most maxCount. */
    private ReplacementServer.Reply stores(ReplacementServer.Call call) {
        String lat = call.query("lat"), lng = call.query("lng"), radius = call.query("radius"), type = call.query("type");
        String max = call.query("maxCount");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject().deepCopy();
            if (type != null && !(store.has("type") && store.get("type").toString().contains(type))) {
                continue;
            }
            if (lat != null && lng != null) {
                JsonObject point = store.getAsJsonObject("geoPoint");
                double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
                        point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble());
                if (radius != null && km > Double.parseDouble(radius)) {
                    continue;
                }
                store.addProperty("distanceKm", Math.round(km * 10) / 10.0);
            }
            found.add(store);
        }
        found.sort(Comparator.comparingDouble(s -> s.has("distanceKm") ? s.get("distanceKm").getAsDouble() : 0));
        JsonArray list = new JsonArray();
        for (JsonObject store : found.subList(0, max == null ? found.size() : Math.min(found.size(), Integer.parseInt(max)))) {
            list.add(store);
        }
        JsonObject body = new JsonObject();
        body.add("stores", list);
        return ReplacementServer.Reply.ok(body);
    }

    /** The store locator web page (store-locator/{device}-{language}): the stores by name. */
    private ReplacementServer.Reply storeLocator(ReplacementServer.Call call) {
        StringBuilder html = new StringBuilder("<html><head><title>Store locator</title></head><body><ul>");
        for (JsonElement e : stores) {
            html.append("<li>").append(e.getAsJsonObject().get("name").getAsString()).append("</li>");
        }
        ReplacementServer.Reply reply = new ReplacementServer.Reply(200, html.append("</ul></body></html>").toString());
        reply.headers.put("Content-Type", "text/html; charset=utf-8");
        return reply;
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The page as HTML, its title in the language asked for; an unknown page or language is not found. */
    private ReplacementServer.Reply page(ReplacementServer.Call call) {
        String name = call.path.substring("legal/".length());
        if (call.query("lang") != null) {
            // The rewards terms page asks for its language in the query (legal/rewards-terms?lang=fr).
            name += "-" + call.query("lang");
        }
        int dash = name.lastIndexOf('-');
        JsonObject page = dash < 0 ? null : legal.getAsJsonObject(name.substring(0, dash));
        // The PDF links ask with the language upper-cased (privacy-policy-EN).
        String language = dash < 0 ? "" : name.substring(dash + 1).toLowerCase(java.util.Locale.ROOT);
        if (page == null || !page.has("title_" + language)) {
            return new ReplacementServer.Reply(404, "<html><body>Not found</body></html>");
        }
        ReplacementServer.Reply reply = new ReplacementServer.Reply(200, "<html><head><title>"
                + page.get("title_" + language).getAsString() + "</title></head><body><h1>"
                + page.get("title_" + language).getAsString() + "</h1><p>" + page.get("body_" + language).getAsString()
                + "</p></body></html>");
        reply.headers.put("Content-Type", "text/html; charset=utf-8");
        return reply;
    }
}
