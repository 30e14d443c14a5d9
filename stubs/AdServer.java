// Stand-in for the ad server: answers GET /moadsdk/updateadinterval with the interval given on the command line.
// Run: java stubs/AdServer.java PORT INTERVAL
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class AdServer {
    public static void main(String[] args) throws Exception {
        byte[] body = args[1].getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/moadsdk/updateadinterval", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("ad server on 127.0.0.1:" + args[0] + " answers " + args[1]);
    }
}
