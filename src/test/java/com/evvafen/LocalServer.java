/*
 * JUnit rule that runs a local HTTP server for each test and points report.server at it, so
 * settings built afterwards send there. Tests then read the recorded requests in the order they
 * arrived.
 */
package com.evvafen;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.*;
import org.junit.rules.ExternalResource;

/** Records each request as "uri key body"; answers 404 to "missing" paths, else from answers or "ok". */
public final class LocalServer extends ExternalResource {
    public final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    public String url;
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back after start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Key") + " "
                    + new String(exchange.getRequestBody().readAllBytes()));
            String path = exchange.getRequestURI().getPath();
            byte[] answer = path.contains("missing") ? new byte[0] : answers.getOrDefault(path, "ok".getBytes());
            // Any empty answer, even one set in answers, is sent as a 404; a length of 0 streams
            // the body chunked.
            exchange.sendResponseHeaders(answer.length == 0 ? 404 : 200, 0);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("report.server", url);
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /**
     * Takes requests in order and drops those that do not start with the prefix. It fails once 5
     * seconds pass with no request left.
     */
    public String next(String start) throws InterruptedException {
        for (String request; (request = requests.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (request.startsWith(start)) {
                return request;
            }
        }
        throw new AssertionError("no request " + start);
    }
}
