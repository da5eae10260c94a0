/*
 * Stand-in for the app's news API server, which is no part of this tree: a small HTTP server on the
 * JDK's own com.sun.net.httpserver. It answers every route of the app's Retrofit services (auth
 * routes and getnewtoken included) under one base, http://127.0.0.1:<port>/app/v3/, and computes
 * each answer from the seed data beside it (stubs/server/seed.json) and from what the app sent.
 * Tests start it in-process with start(0) (returns the port) and stop(); main(port) serves until
 * the process ends. See README.md, "Stand-ins".
 */
package com.fenverio.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class NewsApiServer {
    static final String PREFIX = "/app/v3/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;

    /** Starts the server on 127.0.0.1 (port 0: any free port) with a fresh copy of the seed. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String seedPath = System.getProperty("stubs.seed", "stubs/server/seed.json");
        Store store = new Store(JsonParser.parseString(
                Files.readString(Path.of(seedPath), StandardCharsets.UTF_8)).getAsJsonObject());
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext(PREFIX, ex -> handle(store, ex));
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "news-api-stub");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("News API stand-in at http://127.0.0.1:" + port + PREFIX);
        Thread.currentThread().join();
    }

    /** An answer in the error shape the app reads (BaseErrorResponse). */
    static final class ApiError extends RuntimeException {
        final int code;
        final String errorCode;

        ApiError(int code, String errorCode, String message) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found");
    }

    /** One request: method, path below the base, query, form or JSON body and headers. */
    static final class Req {
        final String method;
        final String path;
        final String base;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final byte[] raw;
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + PREFIX;
            query = params(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? params(body) : Map.of();
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        String f(String name) {
            return form.getOrDefault(name, "").trim();
        }

        String need(String name) {
            String v = f(name);
            if (v.isEmpty()) throw new ApiError(400, "missing_field", name + " is required");
            return v;
        }

        void expect(String m) {
            if (!method.equals(m)) throw new ApiError(405, "method_not_allowed", method + " is not allowed on " + path);
        }

        static Map<String, String> params(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    private static void handle(Store store, HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object answer;
            synchronized (store) {
                answer = store.route(r);
            }
            if (answer instanceof byte[]) {
                type = "image/png";
                out = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            code = e.code;
            out = GSON.toJson(error(e.code, e.errorCode, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(error(500, "server_error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject error(int status, String errorCode, String message) {
        return obj("status", status, "error_code", errorCode, "message", message, "message_en", message,
                "message_np", message, "message_name", errorCode);
    }

    /** A status/message answer (BaseResponseModel). */
    static JsonObject ok(String message) {
        return error(200, "", message);
    }

    /** A JSON object from key, value, key, value...; a null value leaves its key out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    /** The named string fields of a seed object, copied under the same names. */
    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsString()));
        return l;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingInt((JsonObject n) -> i(n, "day")).thenComparingInt(n -> i(n, "hour"));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static int intOf(String v, int fallback) {
        if (v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad_number", "'" + v + "' is not a number");
        }
    }
}
