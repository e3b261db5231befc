/*
 * Stand-in for the app's backend, which cannot be reached from here: the OAuth token server and
 * the API server behind BuildConfig's URLs. It serves the paths that IxdeLorService calls, from
 * the shipments in a data file read at start (stubs/server/shipments.json), on this machine only.
 * The carrier also decodes the data file's "labels", which the shipment search does not hold.
 *
 *   POST {auth}token                            Basic client credentials; password or
 *                                               refresh_token grant in the query string
 *   GET  shipment/admin/shipment/search         ?trackingNumber= (tracking number or consignment id)
 *   GET  shipment/shipment/search-tracking      ?item=
 *   GET  carrier/admin/tracking/coordinates/{trackingNumber}
 *   POST carrier/admin/decodedShipmentDetail    ?decodedTexts=
 *   POST shipment/shipment/trackings            JSON array of tracking numbers
 *
 * Every API path needs "Authorization: Bearer <a token this server issued>". Token requests are
 * counted (getTokenRequestCount).
 * Run by itself: java stubs.backend.StandInServer <data file> <port>; the auth URL is then
 * http://localhost:<port>/oauth/ and the API URL http://localhost:<port>/.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the app's token and API calls from one JSON data file, with all state in memory. Issued
 * tokens are random UUIDs kept in two sets on this instance only, so a new instance rejects every
 * earlier access token with 401 and every earlier refresh token with 400 until the app asks for a
 * new token. Searches and lookups compare numbers without regard to case, and a RuntimeException
 * in any handler comes back as a 500 whose "message" is the exception text.
 */
public class StandInServer {

    private static final String NO_TRACKING = "Could not get tracking details";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final JsonNode mData;
    private final Set<String> mAccessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> mRefreshTokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger mTokenRequests = new AtomicInteger();
    private final HttpServer mServer;

    public StandInServer(File dataFile, int port) throws IOException {
        mData = mMapper.readTree(dataFile);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/oauth/token", exchange -> handle(exchange, true));
        mServer.createContext("/", exchange -> handle(exchange, false));
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public int getTokenRequestCount() {
        return mTokenRequests.get();
    }

    public String getApiUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public String getAuthUrl() {
        return getApiUrl() + "oauth/";
    }

    /**
     * Points the app in this JVM at this server, through the properties BuildConfig reads.
     */
    public void pointTheAppHere() {
        System.setProperty("bbatracking.api.url", getApiUrl());
        System.setProperty("bbatracking.auth.url", getAuthUrl());
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Stand-in server: auth " + server.getAuthUrl() + ", API " + server.getApiUrl());
    }

    private void handle(HttpExchange exchange, boolean token) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (token) {
                token(exchange, query);
            } else if (!isBearer(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, error("error", "invalid_token"));
            } else {
                api(exchange, exchange.getRequestURI().getPath(), query);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("message", String.valueOf(e)));
        }
    }

    private void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        // The count goes up before the client check, so rejected token requests count too.
        mTokenRequests.incrementAndGet();
        if (!isClient(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error("error", "invalid_client"));
            return;
        }
        String grant = String.valueOf(query.get("grant_type"));
        boolean granted;
        if (grant.equals("password")) {
            JsonNode password = mData.path("users").path(String.valueOf(query.get("username")));
            granted = password.isTextual() && password.asText().equals(query.get("password"));
        } else {
            granted = grant.equals("refresh_token") && mRefreshTokens.contains(query.get("refresh_token"));
        }
        if (!granted) {
            send(exchange, 400, error("error", "invalid_grant"));
            return;
        }
        ObjectNode body = mMapper.createObjectNode();
        body.put("access_token", issue(mAccessTokens));
        body.put("token_type", "bearer");
        body.put("refresh_token", issue(mRefreshTokens));
        // This is fixed at 3600, though nothing here ever expires a token, and a refresh token
        // stays valid after it has been used.
        body.put("expires_in", 3600);
        body.put("scope", query.get("scope"));
        send(exchange, 200, body);
    }

    private void api(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String method = exchange.getRequestMethod();
        String coordinates = "/carrier/admin/tracking/coordinates/";
        if (method.equals("GET") && path.equals("/shipment/admin/shipment/search")) {
            ArrayNode content = mMapper.createArrayNode();
            for (JsonNode entry : mData.path("shipments")) {
                if (matches(entry.path("shipment"), query.get("trackingNumber"))) {
                    content.add(entry.path("shipment"));
                }
            }
            ObjectNode page = mMapper.createObjectNode();
            page.set("content", content);
            page.put("totalElements", content.size());
            send(exchange, 200, page);
        } else if (method.equals("GET") && path.equals("/shipment/shipment/search-tracking")) {
            JsonNode tracking = find(query.get("item")).path("tracking");
            send(exchange, tracking.isObject() ? 200 : 404, tracking.isObject() ? tracking : error("message", NO_TRACKING));
        } else if (method.equals("GET") && path.startsWith(coordinates)) {
            JsonNode location = find(path.substring(coordinates.length())).path("location");
            send(exchange, location.isObject() ? 200 : 404, location.isObject() ? location : error("message", "No location found"));
        } else if (method.equals("POST") && path.equals("/carrier/admin/decodedShipmentDetail")) {
            decode(exchange, String.valueOf(query.get("decodedTexts")).toUpperCase());
        } else if (method.equals("POST") && path.equals("/shipment/shipment/trackings")) {
            ArrayNode shipments = mMapper.createArrayNode();
            for (JsonNode number : mMapper.readTree(exchange.getRequestBody())) {
                JsonNode entry = find(number.asText());
                if (entry.isMissingNode()) {
                    send(exchange, 404, error("message", "Shipment not found: " + number.asText()));
                    return;
                }
                shipments.add(entry.path("shipment"));
            }
            send(exchange, 200, shipments);
        } else {
            send(exchange, 404, error("message", "No such path: " + method + " " + path));
        }
    }

    /**
     * The shipment or label whose tracking number or consignment id the scanned text holds.
     */
    private void decode(HttpExchange exchange, String text) throws IOException {
        List<JsonNode> known = new ArrayList<>();
        mData.path("shipments").forEach(entry -> known.add(entry.path("shipment")));
        mData.path("labels").forEach(known::add);
        for (JsonNode shipment : known) {
            String trackingNumber = shipment.path("trackingNumber").asText();
            String consignmentId = shipment.path("consignmentId").asText();
            if (text.contains(trackingNumber.toUpperCase())
                    || (!consignmentId.isEmpty() && text.contains(consignmentId.toUpperCase()))) {
                ObjectNode body = mMapper.createObjectNode();
                body.put("trackingNumber", trackingNumber);
                body.put("consignmentNumber", consignmentId);
                body.put("carrierId", shipment.path("serviceDetails").path("carrierName").asText());
                send(exchange, 200, body);
                return;
            }
        }
        send(exchange, 404, error("message", "Could not decode the scanned code"));
    }

    private JsonNode find(String trackingNumber) {
        for (JsonNode entry : mData.path("shipments")) {
            if (entry.path("shipment").path("trackingNumber").asText().equalsIgnoreCase(trackingNumber)) {
                return entry;
            }
        }
        return mMapper.missingNode();
    }

    private static boolean matches(JsonNode shipment, String number) {
        return number != null && (number.equalsIgnoreCase(shipment.path("trackingNumber").asText())
                || number.equalsIgnoreCase(shipment.path("consignmentId").asText()));
    }

    private boolean isClient(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        JsonNode secret = mData.path("clients").path(credentials[0]);
        return credentials.length == 2 && secret.isTextual() && secret.asText().equals(credentials[1]);
    }

    private boolean isBearer(String header) {
        return header != null && header.startsWith("Bearer ") && mAccessTokens.contains(header.substring(7));
    }

    private static String issue(Set<String> tokens) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private ObjectNode error(String key, String value) {
        return mMapper.createObjectNode().put(key, value);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = mMapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
