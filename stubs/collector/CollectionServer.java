// Stand-in for DataFun's collection server, which can't be had here: JDK only. It takes each
// batch of events posted to /events as a JSON array, prints what it took and answers 200; a body
// that is not a JSON array gets 400.
// Start: java stubs/collector/CollectionServer.java PORT
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CollectionServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/events", CollectionServer::take);
        server.start();
        System.out.println("collection server on http://127.0.0.1:" + server.getAddress().getPort() + "/events");
    }

    private static void take(HttpExchange exchange) throws IOException {
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String> events = new JsonArrayReader(body).read();
            status = events == null ? 400 : 200;
            if (events == null) {
                System.out.println("refused a body that is not a JSON array");
            } else {
                System.out.println("took " + events.size() + " event(s)");
                events.forEach(event -> System.out.println("  " + event));
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** Reads a JSON array and gives the text of each element, or null when it is not one. */
    static class JsonArrayReader {
        private final String text;
        private int at;

        JsonArrayReader(String text) {
            this.text = text;
        }

        List<String> read() {
            List<String> elements = new ArrayList<>();
            try {
                space();
                expect('[');
                elements(']', () -> {
                    int start = at;
                    value();
                    elements.add(text.substring(start, at));
                });
                space();
                return at == text.length() ? elements : null;
            } catch (IllegalStateException | IndexOutOfBoundsException | NumberFormatException e) {
                return null;
            }
        }

        /** Reads the comma-separated elements up to the closing character. */
        private void elements(char close, Runnable element) {
            space();
            if (peek() != close) {
                do {
                    space();
                    element.run();
                    space();
                } while (next() == ',');
                at--;
            }
            expect(close);
        }

        private void value() {
            char c = peek();
            if (c == '{') {
                at++;
                elements('}', () -> {
                    string();
                    space();
                    expect(':');
                    space();
                    value();
                });
            } else if (c == '[') {
                at++;
                elements(']', this::value);
            } else if (c == '"') {
                string();
            } else if (text.startsWith("true", at) || text.startsWith("null", at)) {
                at += 4;
            } else if (text.startsWith("false", at)) {
                at += 5;
            } else {
                int start = at;
                while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                    at++;
                }
                if (at == start) {
                    throw new IllegalStateException("unexpected " + c);
                }
                Double.parseDouble(text.substring(start, at));
            }
        }

        private void string() {
            expect('"');
            for (char c = next(); c != '"'; c = next()) {
                if (c == '\\' && next() == 'u') {
                    at += 4;
                } else if (c < ' ') {
                    throw new IllegalStateException("control character in a string");
                }
            }
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private char peek() {
            return text.charAt(at);
        }

        private char next() {
            return text.charAt(at++);
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalStateException("expected " + c);
            }
        }
    }
}
