// Stand-in for the pond server (HTTP, POST /pondSys/pond with the form fields MSGHead and MSGBody),
// which can't be had here. It keeps users, their controllers (SNs), ponds, pumps and feeders in
// memory, seeded from stubs/data.json, and answers with the app's own result codes. GET
// /pondSys/privacy serves a plain stand-in privacy page. A test can have it answer one command with
// an HTML error page.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers form posts whose MSGHead field holds a cmd and whose MSGBody field holds JSON, using
 * state held in memory. handle finds the session from the JSESSIONID cookie and calls answer under
 * the object's lock. Any exception in parsing or answering gives result HEAD_ERR, and the command
 * set by answerWithErrorPage gets an HTML 502 page instead. Commands 100 (login, which creates the
 * session and its cookie), 103, 701 and 801 work without a session, and every other command gives
 * NOT_LOGIN when there is none. A controller belongs to the user stored in its owner field, which
 * command 601 sets, and mine checks this. Ponds, pumps and feeders are reached through that
 * ownership by their gprssn, either directly or through myPond. A single counter supplies all ids:
 * ponds store theirs as numbers and pumps and feeders as strings. find compares values by their
 * toString, so both forms match. load works on a deep copy of the seed and sets each expire date
 * counted from today.
 */
public class PondServer {
    static final int USER_NOT_EXIST = -101, PASSWD_ERR = -102, NOT_LOGIN = -104, SN_REPEAT = -105,
            USER_EXIST = -106, POND_ERR = -301, POND_EXIST = -302, PUMP_EXIST = -402, PUMP_NOT_NULL = -403,
            SN_BEEN_USED = -501, ERR = -1000, HEAD_ERR = -1001;

    private final HttpServer http;
    private JSONObject data;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> controllers = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<JSONObject> ponds = new ArrayList<>(), pumps = new ArrayList<>(), feeders = new ArrayList<>();
    /** Payments recorded by command 1101; only recorded, nothing else reads them. */
    public final List<JSONObject> payments = new ArrayList<>();
    private long nextId = 1;
    private int errorPageFor;

    public PondServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/pondSys/pond", this::handle);
        http.createContext("/pondSys/privacy", ex -> send(ex, "text/html",
                "<html><body><p>Privacy page of the pond-server stand-in (stubs/servers/standins/PondServer.java),"
                        + " not the real server's.</p><h1>隐私政策</h1></body></html>"));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets all state and loads the data file again. */
    public synchronized void load(JSONObject seed) throws Exception {
        data = new JSONObject(seed.toString());
        users.clear(); controllers.clear(); sessions.clear(); ponds.clear(); pumps.clear(); feeders.clear(); payments.clear();
        errorPageFor = 0;
        JSONArray us = data.getJSONArray("users"), cs = data.getJSONArray("controllers");
        for (int i = 0; i < us.length(); i++) users.put(us.getJSONObject(i).getString("username"), us.getJSONObject(i));
        for (int i = 0; i < cs.length(); i++) {
            JSONObject c = cs.getJSONObject(i);
            c.put("expire", LocalDate.now().plusDays(c.getInt("expiresInDays")).toString());
            controllers.put(c.getString("sn"), c);
            JSONArray ps = c.getJSONArray("ponds");
            for (int j = 0; j < ps.length(); j++) {
                JSONObject pond = ps.getJSONObject(j);
                JSONObject np = addPond(c.getString("sn"), pond.getInt("num"), pond.getString("name"));
                JSONArray pp = pond.getJSONArray("pumps");
                for (int k = 0; k < pp.length(); k++)
                    pumps.add(item(np, "pump", pp.getJSONObject(k).getString("name"), pp.getJSONObject(k).getInt("port")));
                if (pond.has("feeder")) feeders.add(item(np, "feeder", pond.getJSONObject("feeder").getString("name"), 1));
            }
        }
    }

    /** Sets the newest version name that command 701 answers. */
    public synchronized void setVersion(String name) throws Exception {
        data.put("version", name);
    }

    /** Answers this command with an HTML error page, as a failing proxy would, until the next load. */
    public synchronized void answerWithErrorPage(int cmd) {
        errorPageFor = cmd;
    }

    private JSONObject addPond(String sn, int num, String name) throws Exception {
        JSONObject p = new JSONObject().put("pondid", nextId++).put("pondname", name).put("pondnum", num).put("gprssn", sn);
        ponds.add(p);
        return p;
    }

    private JSONObject item(JSONObject pond, String kind, String name, int port) throws Exception {
        return new JSONObject().put(kind + "id", String.valueOf(nextId++)).put(kind + "name", name)
                .put("gprssn", pond.get("gprssn")).put("port", port).put("pondid", pond.get("pondid"))
                .put("pondnum", pond.get("pondnum"));
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String session = cookie == null ? null : cookie.replaceAll(".*JSESSIONID=([^;]*).*", "$1");
        String reply, type = "application/json";
        synchronized (this) {
            try {
                int cmd = Integer.parseInt(new JSONObject(form.get("MSGHead")).get("cmd").toString());
                JSONObject body = form.containsKey("MSGBody") ? new JSONObject(form.get("MSGBody")) : new JSONObject();
                if (cmd == errorPageFor) {
                    type = "text/html";
                    reply = "<html><body><h1>502 Bad Gateway</h1></body></html>";
                } else {
                    reply = answer(cmd, body, sessions.get(session), ex).toString();
                }
            } catch (Exception e) {
                reply = "{\"result\":" + HEAD_ERR + "}";
            }
        }
        send(ex, type, reply);
    }

    /** Answers 200 with this body in UTF-8. */
    static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject result(int code) throws Exception {
        return new JSONObject().put("result", code);
    }

    private static JSONObject ok(Object sub) throws Exception {
        return result(0).put("subJson", sub);
    }

    private JSONObject answer(int cmd, JSONObject body, String user, HttpExchange ex) throws Exception {
        switch (cmd) {
            case 100: {
                JSONObject u = users.get(body.optString("username"));
                if (u == null) return result(USER_NOT_EXIST);
                if (!u.getString("password").equals(body.optString("password"))) return result(PASSWD_ERR);
                String id = UUID.randomUUID().toString();
                sessions.put(id, u.getString("username"));
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                return result(0);
            }
            case 103:
                if (users.containsKey(body.getString("username"))) return result(USER_EXIST);
                users.put(body.getString("username"), new JSONObject().put("username", body.getString("username"))
                        .put("password", body.getString("password")).put("phone", body.getString("phonenumber")));
                return result(0);
            case 701:
                return ok(new JSONObject().put("vername", data.getString("version")));
            case 801:
                return ok(data.getString("broadcast"));
        }
        if (user == null) return result(NOT_LOGIN);
        JSONObject me = users.get(user);
        switch (cmd) {
            case 102:
                if (!me.getString("password").equals(body.getString("oldpwd"))) return result(ERR);
                me.put("password", body.getString("newpwd"));
                return result(0);
            case 104:
                me.put("phone", body.getString("phonenumber"));
                return result(0);
            case 106:
                return ok(new JSONObject().put("phonenumber", me.getString("phone")));
            case 301: {
                String sn = body.getString("gprssn");
                if (!mine(sn, user)) return result(SN_REPEAT);
                int num = body.getInt("pondnum");
                if (find(ponds, "gprssn", sn, "pondnum", num) != null) return result(POND_EXIST);
                addPond(sn, num, body.getString("pondname"));
                return result(0);
            }
            case 302: {
                JSONObject p = myPond(body.getLong("pondid"), user);
                if (p == null) return result(POND_ERR);
                p.put("pondname", body.getString("pondname"));
                return result(0);
            }
            case 303: {
                JSONArray list = new JSONArray();
                for (JSONObject p : ponds) if (mine(p.getString("gprssn"), user)) list.put(p);
                return ok(list);
            }
            case 305: {
                JSONObject p = myPond(body.getLong("pondid"), user);
                if (p == null) return result(POND_ERR);
                if (find(pumps, "pondid", p.get("pondid"), null, null) != null) return result(PUMP_NOT_NULL);
                ponds.remove(p);
                feeders.removeIf(f -> f.opt("pondid").equals(p.opt("pondid")));
                return result(0);
            }
            case 401:
            case 406: {
                String kind = cmd == 401 ? "pump" : "feeder";
                JSONObject p = myPond(body.getLong("pondid"), user);
                if (p == null) return result(POND_ERR);
                List<JSONObject> list = cmd == 401 ? pumps : feeders;
                String owner = cmd == 401 ? "gprssn" : "pondid"; // a pump's port is the controller's, a feeder is one to a pond
                if (find(list, owner, p.get(owner), "port", body.getInt("port")) != null) return result(PUMP_EXIST);
                list.add(item(p, kind, body.getString(kind + "name"), body.getInt("port")));
                return result(0);
            }
            case 402:
            case 407: {
                JSONArray list = new JSONArray();
                JSONObject p = myPond(body.getLong("pondid"), user);
                for (JSONObject x : cmd == 402 ? pumps : feeders)
                    if (p != null && x.get("pondid").equals(p.get("pondid"))) list.put(x);
                return ok(list);
            }
            case 404:
            case 408: {
                JSONArray ids = body.getJSONArray("idlist");
                String key = cmd == 404 ? "pumpid" : "feederid";
                for (int i = 0; i < ids.length(); i++) {
                    String id = ids.get(i).toString();
                    (cmd == 404 ? pumps : feeders).removeIf(x -> x.optString(key).equals(id) && mine(x.optString("gprssn"), user));
                }
                return result(0);
            }
            case 405: {
                JSONObject pump = find(pumps, "pumpid", body.getString("pumpid"), null, null);
                if (pump == null || !mine(pump.getString("gprssn"), user)) return result(ERR);
                pump.put("pumpname", body.getString("pumpname"));
                return result(0);
            }
            case 601:
            case 604: {
                JSONObject c = controllers.get(body.getString("gprssn"));
                if (c == null) return result(ERR);
                if (c.has("owner") && !c.getString("owner").equals(user)) return result(SN_BEEN_USED);
                if (cmd == 604) return result(0);
                if (c.has("owner")) return result(SN_REPEAT);
                c.put("owner", user).put("nick", body.getString("nick"));
                return result(0);
            }
            case 602: {
                String sn = body.getString("gprssn");
                if (!mine(sn, user)) return result(ERR);
                controllers.get(sn).remove("owner");
                ponds.removeIf(p -> p.optString("gprssn").equals(sn));
                pumps.removeIf(p -> p.optString("gprssn").equals(sn));
                feeders.removeIf(p -> p.optString("gprssn").equals(sn));
                return result(0);
            }
            case 603: {
                JSONArray list = new JSONArray();
                for (JSONObject c : controllers.values())
                    if (mine(c.getString("sn"), user))
                        list.put(new JSONObject().put("sn", c.getString("sn")).put("nick", c.optString("nick"))
                                .put("address", c.getString("address")).put("expireTime", c.getString("expire")));
                return ok(list);
            }
            case 901: {
                String from = body.getString("oriSn"), to = body.getString("descSn");
                if (!mine(from, user) || !mine(to, user)) return result(ERR);
                LocalDate today = LocalDate.now();
                LocalDate fromEnd = LocalDate.parse(controllers.get(from).getString("expire"));
                if (fromEnd.isBefore(today) || !LocalDate.parse(controllers.get(to).getString("expire")).isBefore(today))
                    return result(ERR);
                controllers.get(to).put("expire", fromEnd.toString());
                controllers.get(from).put("expire", today.minusDays(1).toString());
                return result(0);
            }
            case 1001:
                return ok(data.getJSONArray("plans"));
            case 1101:
                payments.add(body);
                return result(0);
        }
        return result(HEAD_ERR);
    }

    private boolean mine(String sn, String user) {
        JSONObject c = controllers.get(sn);
        return c != null && user.equals(c.optString("owner"));
    }

    private JSONObject myPond(long id, String user) throws Exception {
        JSONObject p = find(ponds, "pondid", id, null, null);
        return p != null && mine(p.getString("gprssn"), user) ? p : null;
    }

    private static JSONObject find(List<JSONObject> list, String k1, Object v1, String k2, Object v2) {
        for (JSONObject x : list)
            if (x.opt(k1).toString().equals(v1.toString()) && (k2 == null || x.opt(k2).toString().equals(v2.toString())))
                return x;
        return null;
    }
}
