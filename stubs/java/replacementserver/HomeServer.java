/*
 * Replacement for the retail web site's legal pages that the account's terms screens open in a web view (the app
 * terms, the rewards terms, the select member terms and the privacy policy, each in English or French). Part of the
 * replacement server (see ReplacementServer). State: stubs/data/home.json: "legal", page name to its "title" and
 * "body"; a page is asked for as legal/{page}-{language}.
 */
package replacementserver;

import com.google.gson.JsonObject;

public final class HomeServer {

    private final JsonObject legal;

    private HomeServer(ReplacementServer server) {
        this.legal = server.state("home").getAsJsonObject("legal");
    }

    public static void register(ReplacementServer server) {
        if (server.state("home") == null) {
            return;
        }
        server.route("legal/*", new HomeServer(server)::page);
    }

    /** The page as HTML, its title in the language asked for; an unknown page or language is not found. */
    private ReplacementServer.Reply page(ReplacementServer.Call call) {
        String name = call.path.substring("legal/".length());
        int dash = name.lastIndexOf('-');
        JsonObject page = dash < 0 ? null : legal.getAsJsonObject(name.substring(0, dash));
        String language = dash < 0 ? "" : name.substring(dash + 1);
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
