// Stand-in for the pond controllers (a device, "集中器"): one MQTT client that takes every command on
// QIANDY/QW05/JAV1/<SN>/CMD and answers on QIANDY/QW05/JAV1/<SN>/DATA with AckCmd = 8000 + Cmd.
// It keeps per SN and per pond what the app sets and answers the matching queries from it; its
// readings (oxygen, pH, temperatures, voltages, currents, faults, versions) come from stubs/data.json.
package standins;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Controllers implements MqttCallback {
    private static final int[] FREQ = {500, 400, 300, 200};
    private final MqttClient client;
    private final ExecutorService out = Executors.newSingleThreadExecutor();
    private final Map<String, JSONObject> seeds = new HashMap<>();
    private final Map<String, Ctl> ctls = new HashMap<>();

    static class Ctl {
        JSONObject seed;
        int status, gc, alarmEn = 1, alarmDelay = 30;
        boolean bound;
        String phone;
        final Map<Integer, Pond> ponds = new HashMap<>();
    }

    static class Pond {
        JSONObject seed = new JSONObject();
        int mode, op, gc, reg1, o2 = 600, wq = 700, wt = 250;
        boolean emergency, o2fault, feeder;
        JSONArray open = new JSONArray();
        final Map<Integer, JSONObject> pumps = new HashMap<>();
        final JSONObject[] timers = new JSONObject[12], feedTimers = new JSONObject[12];
        JSONObject o2cfg, feedManual, feederState;
    }

    public Controllers(String broker) throws Exception {
        client = new MqttClient(broker, "pond-controllers", new MemoryPersistence());
        client.setCallback(this);
        connect();
    }

    /** Connects and subscribes, trying again while a just-started broker drops the connection. */
    private void connect() throws Exception {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        for (int attempt = 1; ; attempt++) {
            try {
                if (!client.isConnected()) client.connect(options);
                client.subscribe("QIANDY/QW05/JAV1/+/CMD", 0);
                return;
            } catch (Exception e) {
                if (attempt == 10) throw e;
                Thread.sleep(1000);
            }
        }
    }

    public void stop() throws Exception {
        client.disconnect();
        client.close();
        out.shutdown();
    }

    /** Forgets all device state and takes the controllers of the data file again. */
    public synchronized void load(JSONObject data) throws Exception {
        seeds.clear();
        ctls.clear();
        JSONArray cs = data.getJSONArray("controllers");
        for (int i = 0; i < cs.length(); i++) seeds.put(cs.getJSONObject(i).getString("sn"), cs.getJSONObject(i));
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String sn = topic.split("/")[3];
        try {
            JSONObject cmd = new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8));
            JSONObject reply;
            synchronized (this) {
                reply = answer(ctl(sn), cmd.getInt("Cmd"), cmd);
            }
            if (reply == null) return;
            reply.put("AckCmd", 8000 + cmd.getInt("Cmd"));
            byte[] payload = reply.toString().getBytes(StandardCharsets.UTF_8);
            out.execute(() -> {
                try {
                    client.publish("QIANDY/QW05/JAV1/" + sn + "/DATA", payload, 0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Ctl ctl(String sn) throws Exception {
        Ctl c = ctls.get(sn);
        if (c == null) {
            c = new Ctl();
            c.seed = seeds.containsKey(sn) ? seeds.get(sn) : new JSONObject("{\"signal\":50,\"batMv\":3700,\"jzqBat\":120,"
                    + "\"temp\":200,\"version\":8060928,\"swver\":\"V1.18W30B\",\"hwver\":\"H2.1\",\"fault\":0,\"address\":\"255\"}");
            c.gc = c.seed.getInt("fault");
            c.bound = c.seed.has("owner"); // an owned controller had its phone bound when it was added
            ctls.put(sn, c);
        }
        return c;
    }

    private Pond pond(Ctl c, int num) throws Exception {
        Pond p = c.ponds.get(num);
        if (p != null) return p;
        p = new Pond();
        JSONArray seeded = c.seed.optJSONArray("ponds");
        for (int i = 0; seeded != null && i < seeded.length(); i++)
            if (seeded.getJSONObject(i).getInt("num") == num) p.seed = seeded.getJSONObject(i);
        p.o2 = p.seed.optInt("o2", p.o2);
        p.wq = p.seed.optInt("wq", p.wq);
        p.wt = p.seed.optInt("wt", p.wt);
        p.gc = p.seed.optInt("gc");
        p.o2fault = p.seed.optBoolean("o2fault");
        p.op = p.seed.optInt("op");
        if (p.seed.has("open")) p.open = new JSONArray(p.seed.getJSONArray("open").toString());
        JSONArray pumps = p.seed.optJSONArray("pumps");
        for (int i = 0; pumps != null && i < pumps.length(); i++)
            p.pumps.put(pumps.getJSONObject(i).getInt("port"), new JSONObject(pumps.getJSONObject(i).toString()));
        JSONObject feeder = p.seed.optJSONObject("feeder");
        p.feeder = feeder != null;
        p.feederState = new JSONObject().put("Status", 0).put("Mode", 1)
                .put("Volt", feeder == null ? 220 : feeder.getInt("volt")).put("GcCode", feeder == null ? 0 : feeder.getInt("gccode"));
        for (int i = 0; i < 12; i++) {
            p.timers[i] = new JSONObject().put("On", 255).put("Off", 255).put("FreqLevel", 0).put("Pumps", new JSONArray());
            p.feedTimers[i] = new JSONObject().put("Begin", 255).put("Duration", 0).put("Radius", 0).put("Quantity", 0).put("En", 0);
        }
        p.o2cfg = new JSONObject().put("Limit1", 300).put("Limit2", 200).put("UpLimit", 500).put("Associated", 0);
        p.feedManual = new JSONObject().put("Radius", 0).put("Quantity", 0).put("Duration", 0);
        c.ponds.put(num, p);
        return p;
    }

    private static JSONObject status0() throws Exception {
        return new JSONObject().put("Status", 0);
    }

    /** The oxygen state: 8 normal, 0x0B auto aeration, 0x0D emergency aeration (when pumps are associated). */
    private static int oxMode(Pond p) throws Exception {
        if (p.o2cfg.getInt("Associated") != 1) return 8;
        if (p.o2 < p.o2cfg.getInt("Limit2")) return 0x0D;
        return p.o2 < p.o2cfg.getInt("Limit1") ? 0x0B : 8;
    }

    private static boolean pumpFault(Pond p) throws Exception {
        for (JSONObject pump : p.pumps.values()) if (pump.optInt("fault") != 0) return true;
        return false;
    }

    /** The slot of the timetable that runs now and lists this port, or null. */
    private static JSONObject slotNow(Pond p, int port) throws Exception {
        LocalTime t = LocalTime.now();
        int now = (t.getHour() * 60 + t.getMinute()) / 10;
        for (JSONObject slot : p.timers) {
            if (slot.getInt("On") > now || slot.getInt("Off") <= now) continue;
            JSONArray ports = slot.getJSONArray("Pumps");
            for (int i = 0; i < ports.length(); i++) if (ports.getInt(i) == port) return slot;
        }
        return null;
    }

    private static boolean contains(JSONArray a, int v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (a.getInt(i) == v) return true;
        return false;
    }

    private static void storeByMask(JSONObject[] slots, int mask, JSONArray timers) throws Exception {
        for (int bit = 0, k = 0; bit < 12 && k < timers.length(); bit++)
            if ((mask & (1 << bit)) != 0) slots[bit] = timers.getJSONObject(k++);
    }

    private JSONObject answer(Ctl c, int cmd, JSONObject m) throws Exception {
        int pondNo = m.optInt("PondNo");
        Pond p = cmd == 110 && pondNo == 255 || cmd == 101 || cmd == 100 || cmd == 111 || cmd == 112 || cmd == 117
                ? null : pond(c, pondNo);
        switch (cmd) {
            case 100:
                c.bound = true;
                c.phone = m.optString("BPhone");
                return status0();
            case 101: {
                JSONArray ponds = new JSONArray(), nums = m.getJSONArray("Ponds");
                for (int i = 0; i < nums.length(); i++) {
                    Pond q = pond(c, nums.getInt(i));
                    int mode = q.mode + (pumpFault(q) ? 10 : 0) + (q.emergency ? 100 : 0) + (q.o2fault ? 1000 : 0)
                            + (q.feeder && q.feederState.getInt("GcCode") != 0 ? 10000 : 0);
                    ponds.put(new JSONObject().put("PdNo", nums.getInt(i)).put("O2", (q.o2fault ? 5 : 1) * 8192 + q.o2)
                            .put("Mode", mode).put("WQ", 8192 + q.wq).put("WT", 8192 + q.wt).put("GC", q.gc)
                            .put("RYStatus", oxMode(q)));
                }
                return status0().put("Ponds", ponds);
            }
            case 102: {
                JSONArray pumps = new JSONArray(), ports = m.getJSONArray("Pumps");
                for (int i = 0; i < ports.length(); i++) {
                    int port = ports.getInt(i);
                    JSONObject pump = p.pumps.containsKey(port) ? p.pumps.get(port) : new JSONObject();
                    JSONObject slot = p.mode == 1 ? slotNow(p, port) : null;
                    boolean running;
                    if (c.status == 1) running = false;
                    else if (c.status == 2 || p.emergency) running = true;
                    else running = p.mode == 0 ? contains(p.open, port) : slot != null;
                    int level = p.mode == 1 && slot != null ? slot.getInt("FreqLevel") : p.op;
                    pumps.put(new JSONObject().put("PpSn", port).put("Volt", pump.optInt("volt")).put("Temp", pump.optInt("temp"))
                            .put("Freq", running ? FREQ[level & 3] : 0).put("Cur", running ? pump.optInt("cur") : 0)
                            .put("Status", (running ? 1 : 0) + 10 * pump.optInt("fault")));
                }
                return status0().put("PondNo", pondNo).put("Pumps", pumps);
            }
            case 103:
                p.op = m.getInt("Operation");
                p.open = m.getJSONArray("Pumps");
                p.mode = 0;
                return status0();
            case 104:
                storeByMask(p.timers, 7, m.getJSONArray("Timers"));
                return status0();
            case 115:
                storeByMask(p.timers, m.getInt("ParamNum"), m.getJSONArray("Timers"));
                return status0();
            case 106:
                p.mode = 1;
                return status0();
            case 107: {
                JSONArray ports = m.getJSONArray("Pumps");
                for (int i = 0; i < ports.length(); i++) {
                    if (m.getInt("Operation") == 1) p.pumps.putIfAbsent(ports.getInt(i), new JSONObject().put("volt", 380).put("temp", 30).put("cur", 50));
                    else p.pumps.remove(ports.getInt(i));
                }
                return status0();
            }
            case 108:
                return new JSONObject().put("PondNo", pondNo).put("Operation", p.op).put("Pumps", p.open);
            case 109:
            case 116: {
                JSONArray timers = new JSONArray();
                for (int i = 0; i < (cmd == 109 ? 3 : 12); i++) timers.put(p.timers[i]);
                return new JSONObject().put("PondNo", pondNo).put("ParamNum", timers.length()).put("Timers", timers);
            }
            case 110: {
                int pumpNo = m.getInt("PumpNo");
                if (p == null) c.gc = 0;
                else if (pumpNo == 255) {
                    p.gc = 0;
                    p.o2fault = false;
                } else if (pumpNo != 0 && p.pumps.containsKey(pumpNo)) p.pumps.get(pumpNo).put("fault", 0);
                if (p != null && m.getInt("TouerjiNo") != 0) p.feederState.put("GcCode", 0);
                return status0().put("PondNo", pondNo).put("PumpNo", pumpNo).put("TouerjiNo", m.getInt("TouerjiNo"));
            }
            case 111:
                return status0().put("JZQStatus", c.status).put("JZQGC", c.gc).put("Signal", c.seed.getInt("signal"))
                        .put("BAT_mv", c.seed.getInt("batMv")).put("JZQ_BAT", c.seed.getInt("jzqBat")).put("BoundPh", c.bound ? 1 : 0)
                        .put("JZQ_VERSION", c.seed.getInt("version")).put("GPRS_SWVER", c.seed.getString("swver"))
                        .put("GPRS_HWVER", c.seed.getString("hwver")).put("JZQADDR", c.seed.getString("address"))
                        .put("AlarmEnable", c.alarmEn).put("AlarmConfirmDelay", c.alarmDelay).put("Temp", c.seed.getInt("temp"));
            case 112:
                c.status = m.getInt("SetJZQMode");
                return status0();
            case 113:
                p.emergency = m.getInt("Mode") == 1;
                return status0().put("PondNo", pondNo);
            case 114:
                p.reg1 = m.getJSONArray("Regs").getJSONObject(0).getInt("Val");
                return status0();
            case 117:
                c.alarmEn = m.getInt("AlarmEn");
                c.alarmDelay = m.getInt("AlarmConfirmDelay");
                return status0();
            case 210:
                for (String k : new String[]{"Limit1", "Limit2", "UpLimit", "Associated"}) p.o2cfg.put(k, m.getInt(k));
                return status0();
            case 211:
                return new JSONObject(p.o2cfg.toString()).put("Status", 0).put("PondNo", pondNo).put("Value", p.o2).put("Mode", oxMode(p));
            case 212:
                for (String k : new String[]{"Radius", "Quantity", "Duration"}) p.feedManual.put(k, m.getInt(k));
                p.feederState.put("Status", m.getInt("Start")).put("Mode", 1);
                return status0();
            case 213:
                return new JSONObject(p.feedManual.toString()).put("Status", 0).put("PondNo", pondNo);
            case 214: {
                storeByMask(p.feedTimers, m.getInt("ParamNum"), m.getJSONArray("Timers"));
                int mode = 1;
                for (JSONObject slot : p.feedTimers) if (slot.getInt("En") == 1) mode = 2;
                p.feederState.put("Mode", mode);
                return status0();
            }
            case 215: {
                JSONArray timers = new JSONArray();
                for (JSONObject slot : p.feedTimers) timers.put(slot);
                return new JSONObject().put("PondNo", pondNo).put("ParamNum", 12).put("Timers", timers);
            }
            case 217:
                p.feeder = m.getInt("Operation") == 1;
                return status0();
            case 218:
                return status0().put("PondNo", pondNo).put("TouerjiList",
                        new JSONArray().put(new JSONObject(p.feedManual.toString()).put("Status", p.feederState.getInt("Status"))
                                .put("Mode", p.feederState.getInt("Mode")).put("Volt", p.feederState.getInt("Volt"))
                                .put("GcCode", p.feederState.getInt("GcCode"))));
        }
        return null;
    }

    @Override
    public void connectionLost(Throwable cause) {
        cause.printStackTrace();
        try {
            connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
