/*
 * Stand-in for the FarmBook REST API server, which can't be had here: it serves the five calls of
 * service.Service, at their paths and methods, from stubs/api/farmbook-api.json, on 127.0.0.1.
 */
package net.elnelix.farmbook.api;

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
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class FarmApiServer {

    public static final String DATA = "stubs/api/farmbook-api.json";

    /** The codes set through SetCode, by phone. */
    public final Map<String, Integer> codes = new ConcurrentHashMap<>();

    private final JsonObject data;
    private final HttpServer server;

    /** Starts serving on the given loopback port (0: a free one). */
    public FarmApiServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/login", "POST", this::login);
        route("/code", "POST", this::setCode);
        for (String list : new String[]{"speculations", "messages", "alertes"}) {
            route("/" + list, "GET", params -> list(list, params));
        }
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject login(Map<String, String> params) {
        JsonObject farmer = farmer(params.get("phone"));
        if (farmer == null) {
            return answer(true, "Aucun fermier n'est enregistré avec ce numéro de téléphone");
        }
        JsonObject user = answer(false, "Connexion réussie");
        for (String field : new String[]{"idfermier", "nom", "prenom"}) {
            user.add(field, farmer.get(field));
        }
        return user;
    }

    private JsonObject setCode(Map<String, String> params) {
        String phone = params.get("phone");
        if (farmer(phone) == null) {
            return answer(true, "Aucun fermier n'est enregistré avec ce numéro de téléphone");
        }
        codes.put(phone, Integer.parseInt(params.get("code")));
        return answer(false, "Code enregistré");
    }

    private JsonObject list(String name, Map<String, String> params) {
        JsonElement items = data.getAsJsonObject(name).get(String.valueOf(params.get("idfermier")));
        JsonObject response = answer(false, null);
        response.add(name, items != null ? items : new JsonArray());
        return response;
    }

    private JsonObject farmer(String phone) {
        for (JsonElement farmer : data.getAsJsonArray("farmers")) {
            if (farmer.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return farmer.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(boolean error, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("error", error);
        response.addProperty("message", message);
        return response;
    }

    private void route(String path, String method, Function<Map<String, String>, JsonObject> call) {
        server.createContext(path, exchange -> {
            try {
                if (!exchange.getRequestMethod().equals(method)) {
                    exchange.sendResponseHeaders(405, -1);
                    return;
                }
                byte[] body = call.apply(params(exchange)).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** The query's parameters and, for a form, the body's. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query != null ? query : "") + "&" + form).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return params;
    }
}
