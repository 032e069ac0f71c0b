// Stand-in for the SDK's report server: java stubs/ReportServer.java PORT FOLDER
// Keeps each report, install and launch body as FOLDER/<kind>-*.json, answers /version/<appId> from
// FOLDER/<appId>.json (404 when there is none), and refuses requests without X-Key.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        Path folder = Files.createDirectories(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String kind = exchange.getRequestURI().getPath().substring(1);
            String key = exchange.getRequestHeaders().getFirst("X-Key");
            Path version = folder.resolve(kind.replaceFirst("^version/", "") + ".json");
            byte[] answer = "ok".getBytes();
            int code = 200;
            if (key == null || key.isEmpty()) {
                code = 401;
            } else if (!kind.startsWith("version/")) {
                Files.write(Files.createTempFile(folder, kind + "-", ".json"), exchange.getRequestBody().readAllBytes());
            } else if (Files.exists(version)) {
                answer = Files.readAllBytes(version);
            } else {
                code = 404;
            }
            System.out.println(exchange.getRequestURI() + " " + code);
            exchange.sendResponseHeaders(code, 0);
            if (code == 200) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }
}
