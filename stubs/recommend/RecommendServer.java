// Stand-in for the recommendations web server, which cannot be had here: it serves the files beside
// this one (recommend.txt, the recommendation; activfish.png, its icon) over HTTP on 127.0.0.1, at
// the port that the app's string resources link_recomment1 and activfish name.
// Run from the project root: java stubs/recommend/RecommendServer.java
package recommend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RecommendServer {
    public static final int PORT = 8088;
    static final Path ROOT = Paths.get("stubs", "recommend");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1));
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Serving " + ROOT + " at http://127.0.0.1:" + PORT + "/");
    }
}
