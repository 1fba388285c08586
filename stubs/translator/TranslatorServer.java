/*
 * Stand-in for the translator server at api.translator.example, which cannot be had here.
 *
 * It translates word by word with the dictionary that the app's own en_word and zu_word arrays
 * make (src/main/res/values/arrays.xml: the same index holds a word and its translation),
 * case-insensitively, and answers 404 for a word that it does not know. It serves the two paths
 * that MainActivity asks for, with the translation as a plain-text body:
 *   /api/gtranslate/zulutoenglish.php?requested=...&word=...
 *   /api/gtranslate/englishtozulu.php?requested=...&word=...
 * The app reaches it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=its port), so it
 * also takes the absolute-form request line that a proxy receives.
 *
 * Run: java stubs/translator/TranslatorServer.java [port] [arrays.xml]
 */
package translator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TranslatorServer {

    private final HttpServer server;
    private final Map<String, String> zuluToEnglish = new HashMap<>();
    private final Map<String, String> englishToZulu = new HashMap<>();

    public TranslatorServer(File arrays, int port) throws Exception {
        String[] english = words(arrays, "en_word");
        String[] zulu = words(arrays, "zu_word");
        for (int i = 0; i < english.length && i < zulu.length; i++) {
            zuluToEnglish.put(zulu[i].toLowerCase(Locale.ROOT), english[i]);
            englishToZulu.put(english[i].toLowerCase(Locale.ROOT), zulu[i]);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/gtranslate/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String[] words(File arrays, String name) throws Exception {
        NodeList lists = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arrays)
                .getElementsByTagName("string-array");
        for (int i = 0; i < lists.getLength(); i++) {
            Element list = (Element) lists.item(i);
            if (list.getAttribute("name").equals(name)) {
                NodeList items = list.getElementsByTagName("item");
                String[] words = new String[items.getLength()];
                for (int j = 0; j < words.length; j++) {
                    words[j] = items.item(j).getTextContent().trim();
                }
                return words;
            }
        }
        throw new IllegalArgumentException("no string-array " + name + " in " + arrays);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> dictionary = path.endsWith("/zulutoenglish.php") ? zuluToEnglish
                : path.endsWith("/englishtozulu.php") ? englishToZulu : null;
        String word = parameter(exchange.getRequestURI().getRawQuery(), "word");
        String translation = dictionary == null || word == null ? null : translate(dictionary, word);
        int status = translation == null ? 404 : 200;
        String body = translation == null ? "not found" : translation;
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Word by word; null when any word is unknown.
    private static String translate(Map<String, String> dictionary, String text) {
        StringJoiner translation = new StringJoiner(" ");
        for (String part : text.trim().split("\\s+")) {
            String found = dictionary.get(part.toLowerCase(Locale.ROOT));
            if (found == null) {
                return null;
            }
            translation.add(found);
        }
        return translation.toString();
    }

    private static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File arrays = new File(args.length > 1 ? args[1] : "src/main/res/values/arrays.xml");
        TranslatorServer server = new TranslatorServer(arrays, port);
        System.out.println("translator stand-in on 127.0.0.1:" + server.port());
    }
}
