package com.lanbefen.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in helper, part of the replacement server (see ReplacementServer): reading and answering
 * one HTTP exchange of the servers that do not speak the app backend's protocol (the fingpay
 * server, FingpayEndpoints, and the KYC library's servers, KycEndpoints): the path after the
 * context, the body, a header, multipart/form-data fields, and a JSON reply.
 */
class RawExchange {

    final HttpExchange exchange;
    /** The path after the context prefix, without a leading '/'. */
    final String path;
    final byte[] body;

    RawExchange(HttpExchange exchange, String prefix) throws IOException {
        this.exchange = exchange;
        String full = exchange.getRequestURI().getPath();
        this.path = full.substring(Math.min(full.length(), prefix.length()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        this.body = out.toByteArray();
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A request header (names ignore case), or "" when it is absent. */
    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The query parameter name, or "". */
    String query(String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    /** The text fields of a multipart/form-data body; a file part maps to its file name. */
    Map<String, String> form() {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        String boundary = "--" + type.substring(at + 9).trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name != null) {
                fields.put(name, file != null ? file
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    void reply(int code, Object json) throws IOException {
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
