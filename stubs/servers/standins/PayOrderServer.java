// Stand-in for the pay-order server that PaymentActivity posts WeChat orders to (POST /pay).
// Billing: it records each order it is asked for and always answers that nothing was paid, so the
// app never reaches WeChat.
package standins;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayOrderServer {
    private final HttpServer http;
    /** The order bodies received, in order. */
    public final List<String> orders = new CopyOnWriteArrayList<>();

    public PayOrderServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/pay", ex -> {
            orders.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PondServer.send(ex, "application/json", "{\"status\":402,\"message\":\"unpaid\"}");
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }
}
