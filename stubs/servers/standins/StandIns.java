// Starts every stand-in on this machine: an MQTT broker (the real moquette package) on port 2017,
// the pond server (PondServer) on 8098, the pay-order server (PayOrderServer) on 8083 and the
// controllers (Controllers), all seeded from stubs/data.json. The tests call start(); the README's
// start command runs main().
package standins;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class StandIns {
    public static final String HOST = "127.0.0.1";
    public static Server broker;
    public static PondServer pondServer;
    public static PayOrderServer payOrderServer;
    public static Controllers controllers;

    /** Starts the stand-ins once in this JVM, then (each call) resets them to the data file. */
    public static synchronized void start() throws Exception {
        if (broker == null) {
            Properties p = new Properties();
            p.setProperty("host", HOST);
            p.setProperty("port", "2017");
            p.setProperty("allow_anonymous", "true");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            p.setProperty("websocket_port", "disabled");
            broker = new Server();
            broker.startServer(new MemoryConfig(p));
            pondServer = new PondServer(HOST, 8098);
            payOrderServer = new PayOrderServer(HOST, 8083);
            controllers = new Controllers("tcp://" + HOST + ":2017");
        }
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        pondServer.load(data);
        payOrderServer.orders.clear();
        controllers.load(data);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-ins up on " + HOST + ": pond server :8098, pay-order server :8083, MQTT broker :2017");
    }
}
