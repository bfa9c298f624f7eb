// Stand-in for the card service that the app talks to (network/ApiInterface.java), which can't be
// had here: a small HTTP server on 127.0.0.1 that keeps its state in memory. The catalogue comes
// from catalogue.json beside this file; everything else (clients, activations, cool-downs, promo
// codes, profiles, statistics, feedback) is computed from what the app sends.
// Start it alone with: java -cp <classes and gson> server.CardServer [port] (0 = any free port).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class CardServer {
    private static final String API = "/clientapi/";
    private static final String PROMO_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One activation of an offer by a client. */
    public static final class Activation {
        public final List<Long> times = new ArrayList<>();
        public String promoCode;

        long last() {
            return times.isEmpty() ? 0 : times.get(times.size() - 1);
        }
    }

    /** A client, known by its device fingerprint. */
    public static final class Client {
        public final String clientId;
        public final long dsId;
        public final Map<Integer, Activation> activations = new LinkedHashMap<>();
        public final Map<String, String> profile = new HashMap<>();
        public final List<String> events = new ArrayList<>();

        Client(String clientId, long dsId) {
            this.clientId = clientId;
            this.dsId = dsId;
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Client> clientsByFpr = new HashMap<>();
    private final Map<String, Client> clientsById = new HashMap<>();
    private final List<Map<String, String>> statEvents = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private String requiredVersion;
    private boolean catalogueDown;
    private long clock = -1;

    private CardServer(int port) throws IOException {
        try (InputStream in = CardServer.class.getResourceAsStream("/server/catalogue.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        requiredVersion = data.getAsJsonObject("settings").get("required_version").getAsString();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static CardServer start(int port) throws IOException {
        return new CardServer(port);
    }

    public static void main(String[] args) throws IOException {
        CardServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Card service stand-in on " + server.apiUrl());
    }

    public void stop() {
        http.stop(0);
    }

    /** The address of this server, as http://127.0.0.1:PORT. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The app's base URL for this server. */
    public String apiUrl() {
        return baseUrl() + API;
    }

    /** The base URL of the geo lookup that getGeoIp asks. */
    public String geoUrl() {
        return baseUrl() + "/geoip/";
    }

    public synchronized void setRequiredVersion(String version) {
        requiredVersion = version;
    }

    /** Moves the server's clock on, so that cool-downs pass. */
    /** While down, the catalogue request answers 503, as a server under maintenance. */
    public synchronized void setCatalogueDown(boolean down) {
        catalogueDown = down;
    }

    public synchronized void advanceSeconds(long seconds) {
        clock = now() + seconds * 1000;
    }

    public synchronized Client clientById(String clientId) {
        return clientsById.get(clientId);
    }

    public synchronized List<Map<String, String>> statEvents() {
        return new ArrayList<>(statEvents);
    }

    /** Every request so far, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    private long now() {
        return clock < 0 ? System.currentTimeMillis() : Math.max(clock, System.currentTimeMillis());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path);
            }
            Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? form(exchange) : Collections.emptyMap();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", image(path.substring("/images/".length())));
            } else if (path.startsWith("/banner/")) {
                send(exchange, 200, "text/html; charset=utf-8", banner().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/geoip/")) {
                json(exchange, geo(path.substring("/geoip/".length())));
            } else if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()).split("/"), form);
            } else {
                status(exchange, 404);
            }
        } catch (RuntimeException e) {
            status(exchange, 500);
        } finally {
            exchange.close();
        }
    }

    private synchronized void api(HttpExchange exchange, String[] p, Map<String, String> form) throws IOException {
        String call = p[0];
        if (call.equals("auth") && p.length == 1) {
            json(exchange, auth(form.get("fpr")));
        } else if (call.equals("auth") && p.length == 3 && p[1].equals("l")) {
            answer(exchange, clientsById.containsKey(p[2]), "{}");
        } else if (call.equals("logout")) {
            Client client = clientsById.get(form.get("l"));
            answer(exchange, client != null, client == null ? null : clientJson(client));
        } else if (call.equals("getClustersList") && p.length == 5) {
            Client client = clientsById.get(p[2]);
            if (client == null) {
                status(exchange, 404);
            } else if (catalogueDown) {
                status(exchange, 503);
            } else {
                client.events.add(p[4]);
                json(exchange, catalogue(client));
            }
        } else if (call.equals("activateOffer") && p.length >= 5) {
            status(exchange, activate(clientsById.get(p[4]), Integer.parseInt(p[2])));
        } else if (call.equals("regeneratePromoCode") && p.length == 5) {
            String code = newPromoCode(clientsById.get(p[4]), Integer.parseInt(p[2]));
            answer(exchange, code != null, "{\"promoCode\":\"" + code + "\"}");
        } else if (call.equals("getPromoCode") && p.length == 5) {
            Client client = clientsById.get(p[4]);
            answer(exchange, client != null && offer(Integer.parseInt(p[2])) != null, "{}");
        } else if (call.equals("activatePromoCode") && p.length == 3) {
            answer(exchange, promoCodeKnown(p[2]), "{}");
        } else if (call.equals("getActivations") && p.length >= 5) {
            Client client = clientsById.get(p[2]);
            answer(exchange, client != null, client == null ? null : activations(client, Integer.parseInt(p[4])));
        } else if (call.equals("updateClientProfile")) {
            Client client = clientsById.get(form.get("clientId"));
            boolean ok = client != null && !isEmpty(form.get("email"));
            if (ok) {
                client.profile.putAll(form);
            }
            answer(exchange, ok, "{}");
        } else if (call.equals("statevent")) {
            statEvents.add(form);
            status(exchange, 200);
        } else if (call.equals("feedback")) {
            boolean ok = !isEmpty(form.get("email")) && !isEmpty(form.get("body"));
            if (ok) {
                feedback.add(form);
            }
            answer(exchange, ok, "{\"err_msg\":\"\"}");
        } else {
            status(exchange, 404);
        }
    }

    private String auth(String fpr) {
        Client client = clientsByFpr.get(fpr);
        if (client == null) {
            int n = clientsByFpr.size() + 1;
            client = new Client("client-" + n + "-" + Integer.toHexString(random.nextInt()), 7700000000L + n);
            clientsByFpr.put(fpr, client);
            clientsById.put(client.clientId, client);
        }
        return clientJson(client);
    }

    private static String clientJson(Client client) {
        JsonObject json = new JsonObject();
        json.addProperty("clientId", client.clientId);
        json.addProperty("dsId", client.dsId);
        return json.toString();
    }

    /**
     * The catalogue as this client sees it: its activated offers in my_offers, and each offer's
     * cool-down left since its last activation.
     */
    private String catalogue(Client client) {
        JsonObject result = new JsonParser().parse(data.getAsJsonObject("catalogue").toString()).getAsJsonObject();
        result.addProperty("required_version", requiredVersion);
        JsonArray mine = new JsonArray();
        int ready = 0;
        for (JsonElement element : result.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            int id = offer.get("id").getAsInt();
            int left = secondsLeft(client, id, offer);
            offer.remove("cooldown");
            offer.addProperty("timeToActivate", left);
            if (client.activations.containsKey(id)) {
                JsonObject value = new JsonObject();
                value.addProperty("value", id);
                mine.add(value);
                if (left == 0) {
                    ready++;
                }
            }
        }
        JsonObject myOffers = new JsonObject();
        myOffers.addProperty("counter", ready);
        myOffers.add("offers", mine);
        result.add("my_offers", myOffers);
        return result.toString().replace("{base}", baseUrl());
    }

    private int secondsLeft(Client client, int offerId, JsonObject offer) {
        Activation activation = client.activations.get(offerId);
        if (activation == null || activation.times.isEmpty() || !offer.has("cooldown")) {
            return 0;
        }
        long endsAt = activation.last() + offer.get("cooldown").getAsLong() * 1000;
        return (int) Math.max(0, (endsAt - now() + 999) / 1000);
    }

    private int activate(Client client, int offerId) {
        JsonObject offer = offer(offerId);
        if (client == null || offer == null) {
            return 404;
        }
        if (secondsLeft(client, offerId, offer) > 0) {
            return 409;
        }
        client.activations.computeIfAbsent(offerId, id -> new Activation()).times.add(now());
        return 200;
    }

    private String newPromoCode(Client client, int offerId) {
        if (client == null || offer(offerId) == null) {
            return null;
        }
        StringBuilder code = new StringBuilder("DS");
        for (int i = 0; i < 8; i++) {
            code.append(PROMO_ALPHABET.charAt(random.nextInt(PROMO_ALPHABET.length())));
        }
        client.activations.computeIfAbsent(offerId, id -> new Activation()).promoCode = code.toString();
        return code.toString();
    }

    private boolean promoCodeKnown(String code) {
        for (Client client : clientsById.values()) {
            for (Activation activation : client.activations.values()) {
                if (code.equals(activation.promoCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String activations(Client client, int offerId) {
        JsonObject result = new JsonObject();
        JsonArray times = new JsonArray();
        Activation activation = client.activations.get(offerId);
        if (activation != null) {
            for (long time : activation.times) {
                times.add((int) (time / 1000));
            }
        }
        result.add("activations", times);
        JsonObject offer = offer(offerId);
        result.addProperty("timeToActivate", offer == null ? 0 : secondsLeft(client, offerId, offer));
        return result.toString();
    }

    private JsonObject offer(int offerId) {
        for (JsonElement element : data.getAsJsonObject("catalogue").getAsJsonArray("offers")) {
            if (element.getAsJsonObject().get("id").getAsInt() == offerId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The country of an address, from the longest matching prefix in the data file's table. */
    private String geo(String ip) {
        String country = null;
        int best = -1;
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("geo").entrySet()) {
            if (ip.startsWith(entry.getKey()) && entry.getKey().length() > best) {
                best = entry.getKey().length();
                country = entry.getValue().getAsString();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ip", ip);
        result.addProperty("country", country == null ? "unknown" : country);
        return result.toString();
    }

    /**
     * The banner page, with the links that BannerActivity handles: close, a cluster, an offer and
     * an outside page.
     */
    private String banner() {
        JsonObject links = data.getAsJsonObject("banner_links");
        return "<html><body style=\"background:#3F51B5;color:#fff\"><h1>Digital Star</h1>"
                + "<p><a id=\"cluster\" href=\"?cluster=" + links.get("cluster").getAsInt() + "\">Cluster</a></p>"
                + "<p><a id=\"offer\" href=\"?offer=" + links.get("offer").getAsInt() + "\">Offer</a></p>"
                + "<p><a id=\"web\" href=\"" + links.get("url").getAsString() + "\">News</a></p>"
                + "<p><a id=\"close\" href=\"cmd://close\">Close</a></p></body></html>";
    }

    /** A placeholder image: one solid circle on white, its colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void answer(HttpExchange exchange, boolean ok, String body) throws IOException {
        if (ok) {
            json(exchange, body);
        } else {
            status(exchange, 400);
        }
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void status(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
