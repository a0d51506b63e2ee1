/*
 * Replacement server: stands in for the app's back ends that can't be had here (the retail REST APIs and the bank
 * gateway that the CA MAS SDK talks to). One small program shared by every area: JDK com.sun.net.httpserver bound
 * to 127.0.0.1, in-memory state seeded from the data files stubs/data/*.json (one per area, each under its file
 * name: bank.json is state("bank")). Each area registers its endpoints in its own class (BankGateway for the bank
 * gateway) and adds one line to registerAreas(). Run standalone with `java replacementserver.ReplacementServer
 * [port]` (default 8089, or -Dreplacement.port) from the project root; the app's start and the tests use shared().
 */
package replacementserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReplacementServer {

    /** One endpoint: turns a request into a reply, reading and changing state under the server's lock. */
    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    /** A request as an endpoint sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final String body;
        /** The raw query string, or "" when there is none. */
        public String query = "";

        Call(String method, String path, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** A parameter of the query string. */
        public String query(String name) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The body as a JSON object; an empty body is an empty object. */
        public JsonObject json() {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** A field of an application/x-www-form-urlencoded body. */
        public String form(String name) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    /** A reply: status, extra headers and a JSON body. */
    public static final class Reply {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body.toString());
        }

        /** An error status whose code travels in a header, as the bank gateway sends x-ctfs-err. */
        public static Reply error(int status, String header, String code) {
            Reply reply = new Reply(status, "{}");
            reply.headers.put(header, code);
            return reply;
        }
    }

    public final JsonObject state;
    /** The sign-in area, which knows the member a call's bearer token names. */
    RetailAuthServer auth;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer http;

    public ReplacementServer(JsonObject state) {
        this.state = state;
    }

    /** The seed files of a folder, each under its file name without .json. */
    public static JsonObject loadSeed(File dir) throws IOException {
        JsonObject state = new JsonObject();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                state.add(f.getName().substring(0, f.getName().length() - 5), JsonParser.parseString(text));
            }
        }
        return state;
    }

    /** An area's part of the state. */
    public JsonObject state(String area) {
        return state.getAsJsonObject(area);
    }

    /** Registers an endpoint; leading slashes don't matter, as the app sends paths both ways. */
    public void route(String path, Route route) {
        routes.put(trim(path), route);
    }

    private static String trim(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    public void registerAreas() {
        BankGateway.register(this);
        WalletServer.register(this);
        RetailAuthServer.register(this);
        OffersServer.register(this);
        LoyaltyCardServer.register(this);
        RewardsServer.register(this);
        FlyersServer.register(this);
        BankServicesServer.register(this);
        HomeServer.register(this);
        LegacyServer.register(this);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(exchange.getRequestMethod(), trim(exchange.getRequestURI().getPath()),
                    exchange.getRequestHeaders(), body);
            if (exchange.getRequestURI().getRawQuery() != null) {
                call.query = exchange.getRequestURI().getRawQuery();
            }
            Route route = routes.get(call.path);
            for (Map.Entry<String, Route> r : routes.entrySet()) {
                // A path ending in "/*" takes every path under it (path parameters, as in api/Flyers/{id}).
                if (route == null && r.getKey().endsWith("/*") && call.path.startsWith(r.getKey().substring(0, r.getKey().length() - 1))) {
                    route = r.getValue();
                }
            }
            if (route == null) {
                reply = new Reply(404, "{\"error\":\"no such endpoint\"}");
            } else {
                synchronized (state) {
                    reply = route.handle(call);
                }
            }
        } catch (Exception e) {
            reply = new Reply(400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Seeds from stubs/data (or -Dreplacement.seed), registers every area and listens on the given port. */
    public static ReplacementServer startDefault(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(loadSeed(new File(System.getProperty("replacement.seed", "stubs/data"))));
        server.registerAreas();
        server.start(port);
        return server;
    }

    private static ReplacementServer shared;

    /** One server for the whole JVM (the app's start and the tests), on -Dreplacement.port or 8089. */
    public static synchronized ReplacementServer shared() throws IOException {
        if (shared == null) {
            shared = startDefault(Integer.getInteger("replacement.port", 8089));
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            System.setProperty("replacement.port", args[0]);
        }
        System.out.println("replacement server on 127.0.0.1:" + shared().port());
    }
}
