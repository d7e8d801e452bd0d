package com.lanbefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, the web services under userContent.Urls (the real servers can't
 * be had). A small HTTP server on 127.0.0.1 with a free port that speaks the app's protocol and
 * does the work itself on an in-memory state seeded from seed.json beside this file.
 *
 * Protocol: each call carries the query parameters Request (AES of the request JSON, or empty) and
 * Keydata (AES of {"UserID":n,"Token":"…","IpAddress":"…","TransactionToken":"…"}, the
 * logged-in user), see AesScheme. The reply is the JSON envelope that model.ApiResponse reads:
 * {"Status":"SUCCESS"|"FAILURE","Body":AES(payload text or JSON),"TransactionToken":"…"}.
 * Endpoints are found by the tail "Service.asmx/Method" of the path, ignoring case and whatever
 * comes before it, so every base URL of Urls may point at baseUrl(). A path no endpoint serves
 * gets HTTP 404. Each area puts its endpoints in a class like StartEndpoints (add(path, …)) and
 * registers it in the constructor.
 *
 * Use: ReplacementServer server = ReplacementServer.start(); … server.baseUrl() … server.stop().
 * ApiService builds its Retrofit clients once, from the Urls values at hand when it is first
 * used, so code that goes through it should use shared(), the one server of the process.
 */
public class ReplacementServer {

    /** What an endpoint gets: the decrypted request and, when it needs one, the caller's session. */
    public static class Call {
        public ServerState state;
        /** The decrypted Request parameter ("" when it was empty). */
        public String requestText;
        /** requestText as a JSON object, or an empty object when it is not one. */
        public JsonObject request;
        /** The logged-in caller named by Keydata; null for endpoints that need no session. */
        public ServerState.User user;
        public ServerState.Session session;
        /** All query parameters as sent. */
        public Map<String, String> params;

        /** The request's value under key as text; "" when it is absent. */
        public String string(String key) {
            JsonElement value = request.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        /** The request's value under key as a whole number; null when it is absent or not one. */
        public Integer integer(String key) {
            try {
                return request.get(key).getAsInt();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** A decimal amount as typed (commas allowed); null when it is not one. */
    static Double amount(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount as the replies show it, two decimals. */
    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The reply of an endpoint: a status and the payload text that goes encrypted as Body. */
    public static class Reply {
        public final String status;
        public final String body;

        public Reply(String status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply success(String text) {
            return new Reply("SUCCESS", text);
        }

        /** The payload as JSON (a list or an object). */
        public static Reply success(Object payload) {
            return new Reply("SUCCESS", new Gson().toJson(payload));
        }

        public static Reply failure(String text) {
            return new Reply("FAILURE", text);
        }
    }

    public interface Endpoint {
        Reply handle(Call call);
    }

    private static class Route {
        final boolean needsSession;
        final Endpoint endpoint;

        Route(boolean needsSession, Endpoint endpoint) {
            this.needsSession = needsSession;
            this.endpoint = endpoint;
        }
    }

    private static ReplacementServer shared;

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private volatile ServerState state;
    private volatile AesScheme aes;

    private ReplacementServer() throws IOException {
        reset();
        StartEndpoints.register(this);
        RechargeEndpoints.register(this);
        AepsEndpoints.register(this);
        DmtEndpoints.register(this);
        ReportEndpoints.register(this);
        TransferEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        FingpayEndpoints.register(this, http);
        KycEndpoints.register(this, http);
        AccountEndpoints.register(this, http);
        http.start();
    }

    /** Starts a server with a fresh seeded state on a free port of 127.0.0.1. */
    public static ReplacementServer start() {
        try {
            return new ReplacementServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The one server of this process (of this class loader), started on the first call. */
    public static synchronized ReplacementServer shared() {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public ServerState state() {
        return state;
    }

    /** Drops everything the endpoints recorded (sessions included) and reads the seed again. */
    public void reset() {
        ServerState fresh = ServerState.load();
        aes = new AesScheme(fresh.aesKey);
        state = fresh;
    }

    public void stop() {
        http.stop(0);
        synchronized (ReplacementServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /**
     * Serves path (e.g. "LoginUser.asmx/SelectUser") with endpoint. needsSession: the call must
     * carry the Keydata of a logged-in user, or it is refused before the endpoint runs.
     */
    public void add(String path, boolean needsSession, Endpoint endpoint) {
        routes.put(routeKey(path), new Route(needsSession, endpoint));
    }

    /** The path from the "….asmx" segment on (the whole path when it has none), lower case. */
    private static String routeKey(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        int asmx = lower.indexOf(".asmx");
        if (asmx >= 0) {
            lower = lower.substring(lower.lastIndexOf('/', asmx) + 1);
        }
        while (lower.startsWith("/")) {
            lower = lower.substring(1);
        }
        return lower;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(routeKey(exchange.getRequestURI().getPath()));
            if (route == null) {
                send(exchange, 404, "Not found");
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            ServerState current = state;
            AesScheme cipher = aes;
            Outcome outcome;
            synchronized (current) {
                outcome = handle(route, params, current, cipher);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Status", outcome.reply.status);
            envelope.addProperty("Body", outcome.reply.body == null ? "" : cipher.encrypt(outcome.reply.body));
            if (outcome.transactionToken != null) {
                envelope.addProperty("TransactionToken", outcome.transactionToken);
            }
            send(exchange, 200, envelope.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static class Outcome {
        final Reply reply;
        final String transactionToken;

        Outcome(Reply reply, String transactionToken) {
            this.reply = reply;
            this.transactionToken = transactionToken;
        }
    }

    private Outcome handle(Route route, Map<String, String> params, ServerState current, AesScheme cipher) {
        Call call = new Call();
        call.state = current;
        call.params = params;
        if (route.needsSession) {
            try {
                JsonObject keydata = JsonParser.parseString(cipher.decrypt(params.get("Keydata"))).getAsJsonObject();
                JsonElement userId = keydata.get("UserID");
                JsonElement token = keydata.get("Token");
                call.session = current.session(userId == null || userId.isJsonNull() ? null : userId.getAsInt(),
                        token == null || token.isJsonNull() ? null : token.getAsString());
            } catch (Exception e) {
                call.session = null;
            }
            if (call.session == null) {
                return new Outcome(Reply.failure("Session expired. Please login again."), null);
            }
            call.user = current.user(call.session.userId);
        }
        String request = params.get("Request");
        try {
            call.requestText = request == null || request.isEmpty() ? "" : cipher.decrypt(request);
        } catch (Exception e) {
            return new Outcome(Reply.failure("Invalid request"), null);
        }
        try {
            call.request = JsonParser.parseString(call.requestText).getAsJsonObject();
        } catch (RuntimeException e) {
            call.request = new JsonObject();
        }
        Reply reply = route.endpoint.handle(call);
        return new Outcome(reply, call.session == null ? null : call.session.transactionToken);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
