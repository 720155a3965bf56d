// Stand-in for the chat API server that the app's chat bot calls (not served here): a small working replacement.
package chatserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves POST /chatbot/ with {"user_id", "message"} on 127.0.0.1 and answers {"response"}: the
 * message reflected back in the second person, with a question on what it is about (the first
 * word after my, the, ..., else its longest word).
 * Run: java chatserver.ChatServer [port] (default 8080), then start the app with
 * -Dchatdiary.api.base=http://127.0.0.1:8080/
 */
public final class ChatServer {

    private static final Map<String, String> REFLECTIONS = new HashMap<>();
    private static final Set<String> DETERMINERS = Set.of("my", "our", "your", "the", "his", "her", "their");
    private static final Set<String> COMMON_WORDS = Set.of(
            "about", "after", "again", "because", "before", "could", "every", "finally", "really",
            "should", "something", "their", "there", "these", "thing", "things", "think", "today", "would");

    static {
        String[][] pairs = {
                {"i", "you"}, {"me", "you"}, {"my", "your"}, {"mine", "yours"}, {"myself", "yourself"},
                {"am", "are"}, {"i'm", "you're"}, {"i've", "you've"}, {"i'll", "you'll"},
                {"you", "I"}, {"your", "my"}, {"yours", "mine"}, {"yourself", "myself"}, {"you're", "I'm"}};
        for (String[] pair : pairs) REFLECTIONS.put(pair[0], pair[1]);
    }

    private final HttpServer server;

    private ChatServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1 at port; 0 picks a free port, see {@link #port()}. */
    public static ChatServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/chatbot", ChatServer::handle);
        server.start();
        return new ChatServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer chatServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Chat API server on http://127.0.0.1:" + chatServer.port() + "/chatbot/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "error", "POST only");
                return;
            }
            String message;
            try (InputStream body = exchange.getRequestBody()) {
                JsonObject json = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                message = json.has("message") ? json.get("message").getAsString() : "";
            } catch (RuntimeException e) {
                send(exchange, 400, "error", "body must be JSON with user_id and message");
                return;
            }
            if (message.isBlank()) {
                send(exchange, 400, "error", "message is empty");
                return;
            }
            send(exchange, 200, "response", reply(message));
        }
    }

    /** Mirrors the message's words back (I becomes you, my becomes your...) and asks about its main word. */
    static String reply(String message) {
        String text = message.trim().replaceAll("[.!?\\s]+$", "");
        List<String> reflected = new ArrayList<>();
        String topic = null;
        String longest = null;
        String previous = "";
        for (String word : text.split("\\s+")) {
            String lower = word.toLowerCase(Locale.ROOT);
            reflected.add(REFLECTIONS.getOrDefault(lower, word));
            String bare = lower.replaceAll("[^\\p{L}\\p{N}']", "");
            if (topic == null && DETERMINERS.contains(previous) && bare.length() > 2) {
                topic = REFLECTIONS.getOrDefault(previous, previous) + " " + bare;
            }
            if (bare.length() > 4 && !COMMON_WORDS.contains(bare) && (longest == null || bare.length() > longest.length())) {
                longest = bare;
            }
            previous = bare;
        }
        if (topic == null) topic = longest;
        String echo = String.join(" ", reflected);
        if (message.trim().endsWith("?")) {
            return topic == null
                    ? "You ask: " + echo + "? What answer are you hoping for?"
                    : "You ask: " + echo + "? What do you already know about " + topic + "?";
        }
        return topic == null
                ? "You say: " + echo + ". Tell me more."
                : "You say: " + echo + ". How does " + topic + " make you feel?";
    }

    private static void send(HttpExchange exchange, int status, String key, String value) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
