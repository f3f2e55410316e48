/*
 * Receives MQTT replies for the pond system, turns each JSON payload into a flat key/value map,
 * and dispatches on its numeric AckCmd field. Many command codes only read a Status field and post
 * a matching empty message to the static Handler hd. Others first copy device readings or stored
 * profiles into the pond, pump, feeder, oxygen and unit objects. Those objects are reached through
 * usermanager.getMe(), by pond number and the topic the reply came on. The Handler must be
 * assigned before the client starts delivering callbacks, because every path that reports back
 * goes through it. Shared objects are written before the message is posted, so whatever handles
 * the message reads the new values.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.os.Handler;
import android.util.Log;

import com.zalnetec.qiandi.pondsystem.SnlistActivity;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.Oxind;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.feedermanager;
import com.zalnetec.qiandi.pondsystem.manager.pondmanager;
import com.zalnetec.qiandi.pondsystem.manager.pumpmanager;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the Paho MqttCallback interface, whose three methods the client invokes on its own
 * thread. The class holds no instance state. Results leave through the static Handler, through
 * objects reached from usermanager.getMe(), or through SnlistActivity.topic.
 */
public class mqCallBack implements MqttCallback {


    /**
     * Shared Handler that receives every notification posted here. Being static, all instances
     * post to whichever Handler was assigned last. sendEmptyMessage hands the work to that
     * Handler's thread instead of running it on the MQTT callback thread.
     */
    public static Handler hd;

    /**
     * Called by the client when the link drops. hd must already be assigned, because a null hd
     * makes the sendEmptyMessage call throw out of this callback.
     */
    @Override
    public void connectionLost(Throwable cause) {
        // 连接丢失后，一般在这里面进行重连
        Log.e("MQTTcallback", "connection Lost!!! Reconnect");
        // Only a message is posted here; any reconnect happens wherever hd handles QTlost. The
        // following log line therefore runs straight after posting, not after a reconnect has
        // finished.
        hd.sendEmptyMessage(handleMsg.QTlost);
        Log.e("MQTTcallback", " Reconnect complete");

    }

    /**
     * Logs whether the delivery token reports completion. Nothing is posted to hd and no state
     * changes, so outgoing publishes are not confirmed to the rest of the app through this path.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.d("MQTTcallback", "deliveryComplete---------"+token.isComplete());
    }

    /**
     * Entry point for every incoming message. The payload is flattened into a map, AckCmd selects
     * a case, and each case parses its own fields. Every case wraps its work in a try/catch, so a
     * malformed reply is logged and dropped. In that case no Handler message is posted.
     */
    @Override
    public void messageArrived(String topicName, MqttMessage message) throws Exception {
        // Null means the payload was not a JSON object. A missing AckCmd key also yields null from
        // the map, and both cases are dropped with the same log line.
        Map<String,Object> msg = getMapForJson(message.toString());
        if (msg == null || msg.get("AckCmd") == null) {
            Log.d("MQTTcallback", "AckCmd Err");
            return;
        }
        int cmd_msg;
        try {
            // The value is converted through toString before parsing. A JSON number such as 8101
            // parses. A JSON null (stored by org.json as JSONObject.NULL, whose text is "null") or
            // a fractional number such as 8101.0 throws and lands in the catch below.
            cmd_msg = Integer.parseInt(msg.get("AckCmd").toString());
        } catch (NumberFormatException e) {
            Log.d("MQTTcallback", "AckCmd Err");
            return;
        }

        // The full payload is logged for each message with a numeric AckCmd, whether or not a case
        // below handles it.
        Log.d("MQTT", "++<<<<<<[Cmd:"+cmd_msg+"]:" + message.toString());
        // Cases that read Status treat 0 as success, and many of them treat 1 as SnBreak. Other
        // values usually post nothing, with exceptions in 8107, 8117, 8210 and 8218.
        switch (cmd_msg){
            // Status 0 posts BindNumberSuccess and 1 posts SnBreak, and any other status posts
            // nothing. A missing Status makes toString throw a NullPointerException, which the
            // catch logs as 8100 Err.
            case 8100:
                try{
                    Log.d("MQTTcallback", "get 8100");
                    int raw = Integer.parseInt(msg.get("Status").toString());

                    if (raw == 0){
                        Log.d("MQTTcallback", "get 8100-1 topicName="+topicName);
                        Log.d("MQTTcallback", "get 8100-2");
                        Log.d("MQTTcallback", "Bind Number Ok");
                        hd.sendEmptyMessage(handleMsg.BindNumberSuccess);
                    }else if(raw == 1){
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                }catch (Exception e){
                    Log.d("MQTTcallback", "8100 Err");
                    e.printStackTrace();
                }
                break;
            // Copies a batch of pond readings into the matching pond managers when Status is 0.
            // All entries share one try block. A missing key or wrong type in any entry stops the
            // loop there, leaves earlier ponds already updated, and skips UpdatePondList.
            case 8101:
                try{
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0){
                        Log.d("MQTTcallback", "8101");
                        // Ponds comes out of the map as an org.json value. Its text form is parsed
                        // again into a JSONArray, and a Ponds that is not an array throws into the
                        // catch.
                        String jsonData = msg.get("Ponds").toString();

                        Log.d("MQTTcallback", "jsonData =" + jsonData);
                        JSONArray arr = new JSONArray(jsonData);

                        for (int i = 0; i < arr.length(); i++) {
                            // The cast throws ClassCastException when an entry is not a JSON
                            // object. The outer catch handles it like any other bad entry.
                            JSONObject json = (JSONObject) arr.get(i);
                            int pdPort     = json.getInt("PdNo");
                            // O2 is read as a long and narrowed to int, which keeps only the low
                            // 32 bits of values outside the int range.
                            int effectSwitch  = (int)json.getLong("O2");
                            int Timemode  = json.getInt("Mode");
                            int wq  = json.getInt("WQ");
                            int temp = json.getInt("WT");
                            int GC = json.getInt("GC");
                            int ryStatus = json.getInt("RYStatus");

                            Log.d("温度测试", " 8101 msg WT = " + temp);
                            // The lookup passes both the pond number and this message's topic. An
                            // entry with no matching pond is skipped without a log line.
                            pondmanager psn = usermanager.getMe().getPondmngByNoAndTopic(pdPort, topicName);
                            if (psn != null) {

                                // setO2 receives the raw O2 value; only the copy passed to OXind
                                // further down is wrapped and capped.
                                psn.myself.setO2(effectSwitch);
                                psn.myself.setWorkMode(Timemode);
                                // Mode is read as decimal digits. The thousands digit drives
                                // OXind's gc_from_pond flag and the ten-thousands digit drives the
                                // first feeder's flag. For Mode 12305, (12305/1000)%10 = 2 sets
                                // the pond flag and (12305/10000)%10 = 1 sets the feeder flag. For
                                // Mode 305 both digits are 0 and both flags are cleared.
                                if (((Timemode / 1000) % 10) > 0){
                                    psn.OXind.setGc_from_pond(true);
                                }else{
                                    psn.OXind.setGc_from_pond(false);
                                }

                                // The feeder flag is touched only when the pond has at least one
                                // feeder, so getFeederByIdx(0) is not reached with an empty list.
                                if (psn.feederlist.size() > 0) {
                                    if (((Timemode / 10000) % 10) > 0) {
                                        psn.getFeederByIdx(0).setGc_from_pond(true);
                                    } else {
                                        psn.getFeederByIdx(0).setGc_from_pond(false);
                                    }
                                }

                                psn.myself.setQuality(wq);
                                Log.d("温度测试", " PdNo = "+ pdPort + " topicName =" + topicName + " effectTemp = " + effectSwitch);
                                psn.myself.setTemp(temp);
                                psn.myself.setGc(GC);
                                // The cap is tested on the value modulo 8192, and the result is
                                // reduced modulo 8192 again on the next line. O2 8100 gives 8100 >
                                // 8000, so 8000 is stored. O2 8500 gives 308, stored as is. O2 -5
                                // stays -5, since Java's % keeps the sign of the dividend.
                                if (effectSwitch%8192 > 8000){
                                    effectSwitch=8000;
                                }
                                psn.OXind.setOx(effectSwitch%8192);
                                psn.myself.setRyStatus(ryStatus);

                            }
                        }
                        // Posted once after the loop, also when no entry matched a pond.
                        hd.sendEmptyMessage(handleMsg.UpdatePondList);
                        Log.d("MQTTcallback", "updatePondlist");
                    }
                }catch (Exception e){
                    Log.d("MQTTcallback", "8101 Err");
                    e.printStackTrace();
                }
                break;
            // Updates the pumps of one pond. Unlike 8101, each array entry has its own try block,
            // so one bad entry is logged and skipped while later entries still apply.
            // UpdatePumpList is posted only when Status is 0 and the pond was found.
            case 8102: {
                Log.d("MQTTcallback", "8102");
                try {
                int raw = Integer.parseInt(msg.get("Status").toString());
                if (raw == 0){
                    int pdNo = Integer.parseInt(msg.get("PondNo").toString());
                    pondmanager psn = usermanager.getMe().getPondmngByNoAndTopic(pdNo, topicName);
                    if (psn != null) {
                        String jsonData = msg.get("Pumps").toString();
                        // Pumps is parsed from its text form only after the pond was found. An
                        // unknown pond therefore skips both the array and UpdatePumpList.
                        JSONArray arr = new JSONArray(jsonData);
                        Log.d("MQTTcallback", "8102 - arr.length =" + arr.length());
                        for (int i = 0; i < arr.length(); i++) {
                            try {
                                JSONObject json = (JSONObject) arr.get(i);
                                int pumpNo = json.getInt("PpSn");
                                // Voltage is clamped to 0..1023 before storage, so -4 becomes 0
                                // and 1500 becomes 1023.
                                int pumpVolt = (int) json.getLong("Volt");
                                if (pumpVolt < 0) {
                                    pumpVolt = 0;
                                }
                                if (pumpVolt > 1023) {
                                    pumpVolt = 1023;
                                }

                                // Temperature is clamped to -25..125, so 130 is stored as 125 and
                                // -40 as -25.
                                int pumpTemp = (int) json.getLong("Temp");
                                if (pumpTemp < -25) {
                                    pumpTemp = -25;
                                }
                                if (pumpTemp > 125) {
                                    pumpTemp = 125;
                                }

                                // Freq is clamped to 0..1000 before it feeds the two derived
                                // values below.
                                int pumpFrequance = (int) json.getLong("Freq");
                                if (pumpFrequance < 0) {
                                    pumpFrequance = 0;
                                }
                                if (pumpFrequance > 1000) {
                                    pumpFrequance = 1000;
                                }

                                // Derived as six times the clamped Freq. Freq 500 gives 3000, and
                                // an over-range Freq of 1500 is first cut to 1000, giving 6000.
                                int pumpPRM = pumpFrequance * 6;

                                int pumpStatus = json.getInt("Status");
                                int pumpCur  = json.getInt("Cur");

                                // The pump is looked up by PpSn within this pond. An unknown pump
                                // number leaves the parsed values unused, with no log line.
                                pumpmanager pm = psn.getPumpmngByPortAndTopic(pumpNo);

                                if (pm != null) {

                                    pm.myself.setVolt(pumpVolt);
                                    pm.myself.setPrm(pumpPRM);
                                    pm.myself.setStatus(pumpStatus);
                                    pm.myself.setTemp(pumpTemp);
                                    // The stored frequency is the clamped Freq divided by 10 in
                                    // floating point, so 500 becomes 50.0 and 437 becomes 43.7.
                                    pm.myself.setFrquance(((float) pumpFrequance / (float) 10));
                                    pm.myself.setCur(pumpCur);
                                }

                            } catch (Exception e) {
                                Log.d("MQTTcallback", "8102 Err");
                                e.printStackTrace();
                            }
                        }
                        // Posted even if entries failed or matched no pump, as long as the pond
                        // was found and Pumps parsed as an array.
                        hd.sendEmptyMessage(handleMsg.UpdatePumpList);
                    }
                }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8102 Err");
                    e.printStackTrace();
                }
                break;
            }
            // Status 0 posts ManualSettingSuc and 1 posts SnBreak. Other values and parse failures
            // post nothing; failures are logged as 8103 Err.
            case 8103:
                try{
                    Log.d("MQTTcallback", "get 8103");
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0){
                        Log.d("MQTTcallback", "manualoperate Ok");
                        hd.sendEmptyMessage(handleMsg.ManualSettingSuc);
                    }else if(raw == 1){
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                    break;
                }catch (Exception e){
                    Log.d("MQTTcallback", "8103 Err");
                    e.printStackTrace();
                }
                break;
            // Same status handling as 8103, but success posts TimingSettingSuc.
            case 8104:
                try{
                    Log.d("MQTTcallback", "get 8104");
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0){
                        Log.d("MQTTcallback", "Timingoperate Ok");
                        hd.sendEmptyMessage(handleMsg.TimingSettingSuc);
                    }else if(raw == 1){
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                    break;
                }catch (Exception e){
                    Log.d("MQTTcallback", "8104 Err");
                    e.printStackTrace();
                }
                break;
            // Status 0 posts setWorkModeSuc and 1 posts SnBreak; no local state changes here.
            case 8106:
                try {
                    Log.d("MQTTcallback", "get 8106");
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0) {
                        Log.d("MQTTcallback", "set work mode ok");
                        hd.sendEmptyMessage(handleMsg.setWorkModeSuc);
                    } else if (raw == 1) {
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                    break;
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8106 Err");
                    e.printStackTrace();
                }
                break;
            // Every numeric Status posts something: 0 gives QTAddDelPumpSuc, 100 gives QTupdate, 1
            // gives SnBreak, and any other value falls to GPRSErr. A missing or non-numeric Status
            // posts nothing.
            case 8107:
                Log.d("MQTTcallback", "get 8107 ");
                try{
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    switch (raw){
                        case 0:
                            hd.sendEmptyMessage(handleMsg.QTAddDelPumpSuc);
                            break;
                        case 100:
                            hd.sendEmptyMessage(handleMsg.QTupdate);
                            break;
                        case 1:
                            hd.sendEmptyMessage(handleMsg.SnBreak);
                            break;
                        default:
                            hd.sendEmptyMessage(handleMsg.GPRSErr);
                            break;
                    }
                }catch (Exception e){
                    Log.d("MQTTcallback", "8107 Err");
                    e.printStackTrace();
                }
                break;
            // Loads one pond's manual-operation profile: the Operation value and which pumps are
            // marked open. No Status is checked. If the pond lookup returns null, the first
            // dereference throws, the catch logs 8108 Err and getManualProfile is not posted.
            case 8108:
                try{
                    Log.d("MQTTcallback", "get 8108");
                    int manulStart = Integer.parseInt(msg.get("Operation").toString());
                    int pondno = Integer.parseInt(msg.get("PondNo").toString());
                    String jsonData = msg.get("Pumps").toString();
                    JSONArray jsArray = new JSONArray(jsonData);

                    pondmanager pm = usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName);
                    pm.manualOperation = manulStart;
                    // The first eight flags are reset to 0 before the listed pumps are set, so
                    // pumps absent from this reply end up at 0 instead of keeping older flags.
                    for (int k = 0; k < 8;k++)
                        usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profileManualOpen[k] = 0;
                    for (int i=0;i<jsArray.length();i++) {
                        Log.d("jsArray", "get date = " + jsArray.getInt(i));
                        int pumpno = jsArray.getInt(i);
                        // Pump numbers are 1-based, so pump 3 sets index 2. A pump number of 0
                        // gives index -1 and throws. That stops the loop with earlier flags
                        // already set and skips the Handler message.
                        usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profileManualOpen[pumpno-1] = 1;
                    }
                    hd.sendEmptyMessage(handleMsg.getManualProfile);
                }catch(Exception e){
                    Log.d("MQTTcallback", "8108 Err");
                    e.printStackTrace();
                }
                break;
            // Loads a three-stage pump timing profile for one pond. Timers entries 0, 1 and 2 fill
            // the ...11, ...12 and ...13 fields and stage arrays. Further entries are still
            // parsed, so a malformed fourth entry aborts the message, but their values are stored
            // nowhere.
            case 8109:
                try {
                    Log.d("MQTTcallback", "get 8109");
                    int pondno = Integer.parseInt(msg.get("PondNo").toString());
                    String jsonData = msg.get("Timers").toString();
                    JSONArray jsArray = new JSONArray(jsonData);
                    // initPumps runs once before the loop. The loop below only ever sets pump
                    // flags to 1 and never sets one back to 0.
                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.initPumps();
                    for (int i = 0; i < jsArray.length(); i++) {
                        int ondate = jsArray.getJSONObject(i).getInt("On");
                        Log.d("jsArray", "get date on = " + ondate);
                        int offdate = jsArray.getJSONObject(i).getInt("Off");
                        Log.d("jsArray", "get date off = " + offdate);
                        JSONArray arr = jsArray.getJSONObject(i).getJSONArray("Pumps");

                        int freq = jsArray.getJSONObject(i).getInt("FreqLevel");
                        // The entry index picks the stage: index 0 writes s11, e11 and speed11,
                        // index 1 the ...12 fields, and index 2 the ...13 fields.
                        switch(i){
                            case 0:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s11 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e11 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed11 = freq;
                                break;
                            case 1:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s12 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e12 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed12 = freq;
                                break;
                            case 2:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s13 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e13 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed13 = freq;
                                break;
                            default:
                                break;
                        }
                        // Each listed pump number marks its 1-based slot in that stage's array, so
                        // pump 4 in the second entry sets stage12Pump[3]. A pump number of 0
                        // throws and aborts the message.
                        for (int k = 0; k < arr.length();k++){
                            int choosePP = arr.getInt(k);
                            Log.d("jsArray", "get date choosePP = " + choosePP);
                            switch (i){
                                case 0:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage11Pump[choosePP-1] = 1;
                                    break;
                                case 1:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage12Pump[choosePP-1] = 1;
                                    break;
                                case 2:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage13Pump[choosePP-1] = 1;
                                    break;
                            }
                        }
                    }
                    // Reached only if every entry parsed, so a partly applied profile is not
                    // reported with getTimingProfile.
                    hd.sendEmptyMessage(handleMsg.getTimingProfile);
                }catch (Exception e){
                    Log.d("MQTTcallback", "8109 Err");
                    e.printStackTrace();
                }
                break;
            // Handles a release acknowledgement. With Status 0, a non-zero PumpNo raises that
            // pump's status by 1000, and a non-zero TouerjiNo sets that feeder's CgState to 0. A
            // zero number skips its part, and releaseErrSuc is posted after both steps.
            case 8110:
                try {
                    Log.d("MQTTcallback", "get 8110");
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0) {
                        int pondno = Integer.parseInt(msg.get("PondNo").toString());
                        int pump_releaseNo = Integer.parseInt(msg.get("PumpNo").toString());
                        int touerji_releaseNo = Integer.parseInt(msg.get("TouerjiNo").toString());
                        if(pump_releaseNo != 0) {
                            // The pump's current status is read first and 1000 is added to it, so
                            // a pump at status 5 becomes 1005. The result depends on the value
                            // held before this reply arrived.
                            int bakpumpstate = usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).getPumpmngByPortAndTopic(pump_releaseNo).myself.getStatus();
                            Log.d("MQTTcallback", "release Err ok ="+bakpumpstate);
                            usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).getPumpmngByPortAndTopic(pump_releaseNo).myself.setStatus(bakpumpstate+1000);
                        }
                        if(touerji_releaseNo != 0){
                            Log.d("MQTTcallback", "touerji No =" + touerji_releaseNo);
                            usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).getFeedermngByPortAndTopic(touerji_releaseNo).myself.setCgState(0);
                        }
                        hd.sendEmptyMessage(handleMsg.releaseErrSuc);
                    } else if (raw == 1) {
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                    break;
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8110 Err");
                    e.printStackTrace();
                }
                break;
            // Refreshes the status of the unit bound to this topic. JZQStatus, JZQGC, Status,
            // Signal, BAT_mv, JZQ_BAT, BoundPh, JZQ_VERSION, GPRS_SWVER and GPRS_HWVER are all
            // parsed before Status is checked. A missing or non-numeric one of these aborts the
            // whole update into the catch.
            case 8111:
                Log.d("MQTTcallback", "get 8111");
                try {

                    int gc = Integer.parseInt(msg.get("JZQStatus").toString());//工作状态，电池抽电状态
                    int errstatus = Integer.parseInt(msg.get("JZQGC").toString());//故障代码 电池电压低...
                    int status = Integer.parseInt(msg.get("Status").toString());
                    int singel = Integer.parseInt(msg.get("Signal").toString());//信号
                    int bat_mv = Integer.parseInt(msg.get("BAT_mv").toString());//电池电压
                    int bdh_bat = Integer.parseInt(msg.get("JZQ_BAT").toString());//太阳能电压
                    int bound = Integer.parseInt(msg.get("BoundPh").toString());//JZQ是否绑定吧
                    // Keeps the upper 16 bits of the version field, using an unsigned shift so a
                    // negative int does not spread its sign, then divides by 100. A raw value of
                    // 500 << 16 = 32768000 yields 500 and then 5.0.
                    int jzq_version_raw = Integer.parseInt(msg.get("JZQ_VERSION").toString()) >>> 16;//版本号
                    float jzq_version = (float) jzq_version_raw / (float) 100;
                    String gprs_swver = msg.get("GPRS_SWVER").toString();
                    String gprs_hwver = msg.get("GPRS_HWVER").toString();
                    // JZQADDR, AlarmEnable and AlarmConfirmDelay are optional; when absent they
                    // default to "255", "1" and "30". A present but non-numeric AlarmEnable or
                    // AlarmConfirmDelay still throws.
                    String gprs_address = "255";
                    if (msg.containsKey("JZQADDR")) {
                        gprs_address = msg.get("JZQADDR").toString();
                    }
                    String AlarmEnable_ = "1";
                    if (msg.containsKey("AlarmEnable")) {
                        AlarmEnable_ = msg.get("AlarmEnable").toString();
                    }
                    int AlarmEnable = Integer.parseInt(AlarmEnable_);
                    String AlarmConfirmDelay_ = "30";
                    if (msg.containsKey("AlarmConfirmDelay")) {
                        AlarmConfirmDelay_ = msg.get("AlarmConfirmDelay").toString();
                    }
                    int AlarmConfirmDelay = Integer.parseInt(AlarmConfirmDelay_);


                    //gprs_swver版本不低于18W30B时才读温度
                    int temp = -999;
                    // Takes the text after the last dot of GPRS_SWVER. With no dot, lastIndexOf
                    // returns -1, the substring starts at 0, and the whole string is used.
                    String version_str = gprs_swver.substring(gprs_swver.lastIndexOf(".") + 1);
                    // This is a String compareTo, so it compares character by character. "18W31A"
                    // sorts at or above "18W30B" because '1' > '0' at the fifth character, so Temp
                    // is read and must then be present and numeric. "18W29Z" sorts below and
                    // leaves temp at -999.
                    if (version_str.compareTo("18W30B") >= 0){
                        temp = Integer.parseInt(msg.get("Temp").toString());


                        //超出范围的温度视为无效
                        if (temp<-500){
                            // Readings below -500 or above 1000 are replaced by -999, the same
                            // value used when no temperature was read.
                            temp=-999;
                        }
                        if (temp>1000){
                            temp=-999;
                        }
                    }




                    // Any Status other than 0 or 1 leaves the unit untouched and posts nothing;
                    // this break leaves the switch from inside the try.
                    if (status != 0 && status != 1) {
                        break;
                    }
                    Log.d("XXXX", topicName);
                    // A topic with no matching unit is only logged, and the parsed values are
                    // dropped.
                    snmodule psn = usermanager.getMe().getSnByTop(topicName);
                    if (psn != null) {
                        // JZQStatus is narrowed to a byte, so only its low 8 bits survive and 300
                        // is stored as 44.
                        psn.setWorkstatus((byte)gc);
                        psn.setErrstatus(errstatus);
                        psn.setJzq_version(jzq_version);
                        psn.setGprs_swver(gprs_swver);
                        psn.setGprs_hwver(gprs_hwver);
                        psn.setGprs_address(gprs_address);
                        psn.setAlarmEnable(AlarmEnable);
                        psn.setAlarmDalay(AlarmConfirmDelay);
                        psn.setTemp(temp);
                        // A BoundPh of 0 marks the unit unbound and then calls
                        // QTbindNumberToSnNoSub with its Sn. Any other value marks it bound.
                        if(bound == 0){
                            psn.setBind(false);
                            usermanager.getMe().QTbindNumberToSnNoSub(psn.getSn());
                        }else{
                            psn.setBind(true);
                        }
                        // The Signal value becomes 115 minus itself, capped at 100. 40 becomes 75,
                        // and 10 becomes 105 before being cut to 100. There is no lower bound, so
                        // 130 becomes -15.
                        singel = 100-singel+15;
                        if (singel >100)
                            singel = 100;

                        psn.setSnsingle(singel);//信号
                        psn.setBat(bat_mv);//电池
                        psn.setSolbat(bdh_bat);//太阳能电压
                        // With Status 0 and a JZQ_BAT reading from 70 up to but not including 105,
                        // the error status set above is overwritten with 23. This must stay after
                        // setErrstatus(errstatus), or the reported value would replace it.
                        // Readings of 69 or 105 keep the reported error.
                        if (bdh_bat < 105 && bdh_bat >= 70 && status == 0){
                            Log.d("XXXX","solbat<105");
                            psn.setErrstatus(23);
                        }


                        // Posted only after the unit was found and updated; the null-unit branch
                        // posts nothing.
                        hd.sendEmptyMessage(handleMsg.GetSnStatusSuc);//update

                    }else{
                        Log.d("8111Error","psn=null");
                    }
                }catch (Exception e){
                    Log.d("MQTTcallback", "8111 Err");
                    e.printStackTrace();
                }
                break;
            // Status 0 posts OpenAllSuc and 1 posts SnBreak, and other values post nothing.
            case 8112:
                Log.d("MQTTcallback", "get 8112");
                try{
                    int raw = Integer.parseInt(msg.get("Status").toString());
                    // The static SnlistActivity.topic is set before Status is examined, so it
                    // changes for any numeric Status, including ones that then post nothing.
                    SnlistActivity.topic = topicName;
                    if (raw == 0){
                        hd.sendEmptyMessage(handleMsg.OpenAllSuc);
                    }else if(raw == 1){
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }

                }catch (Exception e){
                    Log.d("MQTTcallback", "8112 Err");
                    e.printStackTrace();
                }
                break;
            // With Status 0, shifts the stored pond work mode by 100 and posts QTEmergencySuc. A
            // pond that is not found posts nothing and changes nothing.
            case 8113:
                Log.d("MQTTcallback", "get 8113");
                try{
                        int raw = Integer.parseInt(msg.get("Status").toString());

                        if (raw == 0){
                            int pondno = Integer.parseInt(msg.get("PondNo").toString());

                            pondmanager pm = usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName);
                            if(pm != null){
                                int sta = pm.myself.getWorkMode();

                                // Subtracts 100 when the last three digits are at least 100,
                                // otherwise adds 100. 1100 goes to 1000 and 1000 back to 1100.
                                // 1250 goes to 1150, so only a hundreds digit of 0 or 1 toggles
                                // back and forth.
                                if(sta%1000 >= 100){
                                    sta = sta - 100;
                                    pm.myself.setWorkMode(sta);
                                }else{
                                    sta = sta + 100;
                                    pm.myself.setWorkMode(sta);
                                }
                                hd.sendEmptyMessage(handleMsg.QTEmergencySuc);
                            }
                    }else if(raw == 1){
                            hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                }catch (Exception e){
                    Log.d("MQTTcallback", "8113 Err");
                    e.printStackTrace();
                }
                break;
            // Status 0 posts QTSetPondSuc and 1 posts SnBreak; nothing else in the reply is read.
            case 8114:
            Log.d("MQTTcallback", "get 8114");
            try{
                int raw = Integer.parseInt(msg.get("Status").toString());
                if (raw == 0){
                    hd.sendEmptyMessage(handleMsg.QTSetPondSuc);
                }else if(raw == 1){
                    hd.sendEmptyMessage(handleMsg.SnBreak);
                }
            }catch (Exception e){
                Log.d("MQTTcallback", "8114 Err");
                e.printStackTrace();
            }
            break;
            // Status 0 posts TimingSettingSuc, the same message as 8104, so the receiver cannot
            // tell the two replies apart by message code.
            case 8115:
                Log.d("MQTTcallback", "get 8115");
                try{
                    int raw = Integer.parseInt(msg.get("Status").toString());

                    if (raw == 0){
                        Log.d("MQTTcallback", "Timingoperate Ok");
                        hd.sendEmptyMessage(handleMsg.TimingSettingSuc);
                    }else if(raw == 1){
                        hd.sendEmptyMessage(handleMsg.SnBreak);
                    }
                    break;
                }catch (Exception e){
                    Log.d("MQTTcallback", "8115 Err");
                    e.printStackTrace();
                }
                break;
            // Loads a pump timing profile of up to twelve entries for one pond. The loop follows
            // the length of Timers, and entries past index 11 are parsed but stored nowhere.
            // Completion is reported with getTimingProfile12.
            case 8116:
                Log.d("MQTTcallback", "get 8116");
                try {
                    int pondno = Integer.parseInt(msg.get("PondNo").toString());
                    // ParamNum must be present and numeric
                    Integer.parseInt(msg.get("ParamNum").toString());
                    String jsonData = msg.get("Timers").toString();
                    JSONArray jsArray = new JSONArray(jsonData);
                    // The pond is looked up with no null check, so an unknown pond throws, is
                    // caught, and nothing is posted. initPumps runs before any field is written.
                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.initPumps();
                    for (int i = 0; i < jsArray.length(); i++) {
                        int ondate = jsArray.getJSONObject(i).getInt("On");
                        int offdate = jsArray.getJSONObject(i).getInt("Off");
                        JSONArray arr = jsArray.getJSONObject(i).getJSONArray("Pumps");

                        int freq = jsArray.getJSONObject(i).getInt("FreqLevel");
                        // Entry index i maps to group i/3+1 and slot i%3+1. Index 0 fills s11, e11
                        // and speed11, index 4 fills s22, e22 and speed22, and index 11 fills s43,
                        // e43 and speed43.
                        switch (i) {
                            case 0:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s11 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e11 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed11 = freq;
                                break;
                            case 1:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s12 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e12 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed12 = freq;
                                break;
                            case 2:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s13 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e13 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed13 = freq;
                                break;

                            case 3:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s21 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e21 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed21 = freq;
                                break;
                            case 4:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s22 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e22 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed22 = freq;
                                break;
                            case 5:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s23 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e23 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed23 = freq;
                                break;
                            case 6:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s31 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e31 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed31 = freq;
                                break;
                            case 7:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s32 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e32 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed32 = freq;
                                break;
                            case 8:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s33 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e33 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed33 = freq;
                                break;
                            case 9:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s41 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e41 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed41 = freq;
                                break;
                            case 10:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s42 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e42 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed42 = freq;
                                break;
                            case 11:
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.s43 = ondate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.e43 = offdate;
                                usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.speed43 = freq;
                                break;
                            default:
                                break;
                        }
                        // Pump flags follow the same index mapping, so pump 2 listed in entry 7
                        // sets stage32Pump[1]. Pump numbers start at 1.
                        for (int k = 0; k < arr.length();k++){
                            int choosePP = arr.getInt(k);
                            switch (i){
                                case 0:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage11Pump[choosePP-1] = 1;
                                    break;
                                case 1:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage12Pump[choosePP-1] = 1;
                                    break;
                                case 2:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage13Pump[choosePP-1] = 1;
                                    break;

                                case 3:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage21Pump[choosePP-1] = 1;
                                    break;
                                case 4:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage22Pump[choosePP-1] = 1;
                                    break;
                                case 5:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage23Pump[choosePP-1] = 1;
                                    break;
                                case 6:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage31Pump[choosePP-1] = 1;
                                    break;
                                case 7:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage32Pump[choosePP-1] = 1;
                                    break;
                                case 8:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage33Pump[choosePP-1] = 1;
                                    break;
                                case 9:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage41Pump[choosePP-1] = 1;
                                    break;
                                case 10:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage42Pump[choosePP-1] = 1;
                                    break;
                                case 11:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).profiletime.stage43Pump[choosePP-1] = 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Posted only after every Timers entry parsed. An exception at any entry
                    // leaves the fields written so far and posts nothing.
                    hd.sendEmptyMessage(handleMsg.getTimingProfile12);
                }catch (Exception e){
                    Log.d("MQTTcallback", "8116 ");
                    e.printStackTrace();
                }
                break;
            // Any Status other than 0 counts as failure and posts setAlarmFailed. A parse error is
            // printed with no log line and posts nothing.
            case 8117:
                try {
                        Log.d("MQTTcallback", "get 8117");

                        int status = Integer.parseInt(msg.get("Status").toString());

                        Log.d("MQTTcallback", "8117 status ="+status);
                        if (status == 0) {
                            hd.sendEmptyMessage(handleMsg.setAlarmSuccess);
                        } else {
                            hd.sendEmptyMessage(handleMsg.setAlarmFailed);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Status 0 posts QTsetOxParameSuc and 1 posts CommonErr instead of SnBreak; other
            // values post nothing.
            case 8210:
                try {
                    Log.d("MQTTcallback", "get 8210");

                    int raw = Integer.parseInt(msg.get("Status").toString());
                    if (raw == 0) {
                        Log.d("ox", "set ox success");
                        hd.sendEmptyMessage(handleMsg.QTsetOxParameSuc);
                    } else if (raw == 1) {


                        hd.sendEmptyMessage(handleMsg.CommonErr);
                    }
                    break;
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8114 Err");
                    e.printStackTrace();
                }
                break;
            // With Status 0, reads the oxygen value and its three limits, applies the same
            // wrap-and-cap rule to each, and stores them with Associated and Mode on the pond's
            // Oxind. It then posts QTgetOxStatus.
            case 8211:
                try {
                        Log.d("MQTTcallback", "get 8211");
                        int raw = Integer.parseInt(msg.get("Status").toString());
                        if (raw == 0) {
                            Log.d("MQTTcallback", "get Ox status Ok");

                            int ox = Integer.parseInt(msg.get("Value").toString());
                            int pondno = Integer.parseInt(msg.get("PondNo").toString());
                            int limit1 = Integer.parseInt(msg.get("Limit1").toString());
                            int limit2 = Integer.parseInt(msg.get("Limit2").toString());
                            int uplimit = Integer.parseInt(msg.get("UpLimit").toString());
                            int associated = Integer.parseInt(msg.get("Associated").toString());
                            int mode = Integer.parseInt(msg.get("Mode").toString());
                            // All seven fields are parsed before the Oxind is fetched, so a
                            // missing field aborts before any change. An unknown pond throws here,
                            // and nothing is stored.
                            Oxind oxm = usermanager.getMe().getPondmngByNoAndTopic(pondno, topicName).OXind;

                            // Each value is taken modulo 8192, replaced by 8000 if that remainder
                            // exceeds 8000, and reduced modulo 8192 again. Limit1 feeds ox_up,
                            // Limit2 ox_down and UpLimit ox_back. Limit1 8100 stores 8000, and
                            // Limit1 8200 stores 8 because 8200 % 8192 = 8.
                            if (ox%8192 > 8000){
                                ox=8000;
                            }
                            oxm.setOx(ox%8192);
                            if (limit1%8192 > 8000){
                                limit1=8000;
                            }
                            oxm.setOx_up(limit1%8192);
                            if (limit2%8192 > 8000){
                                limit2=8000;
                            }
                            oxm.setOx_down(limit2%8192);
                            if (uplimit%8192 > 8000){
                                uplimit=8000;
                            }
                            oxm.setOx_back(uplimit%8192);
                            oxm.setBindPump(associated);
                            oxm.setMode(mode);

                            hd.sendEmptyMessage(handleMsg.QTgetOxStatus);
                        } else if (raw == 1) {
                            hd.sendEmptyMessage(handleMsg.SnBreak);
                        }
                    break;
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8211 Err");
                    e.printStackTrace();
                }
                break;
            // Only Status 0 posts QTsetFeedParameSuc; every other value, including 1, is ignored
            // with no message.
            case 8212:
                try {
                    Log.d("MQTTcallback", "get 8212");

                    int raw = Integer.parseInt(msg.get("Status").toString());

                    if (raw == 0) {
                        hd.sendEmptyMessage(handleMsg.QTsetFeedParameSuc);
                    }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8122 Err");
                    e.printStackTrace();
                }
                break;
            // With Status 0, copies Radius, Quantity and Duration into the pond's manual feed
            // profile and posts getFeederManualProfile12. All keys are parsed before any write, so
            // a parse error leaves the profile unchanged. A null pond throws at the first write,
            // before any field is set.
            case 8213:
                try {
                    Log.d("MQTTcallback", "get 8213");

                    int raw = Integer.parseInt(msg.get("Status").toString());

                    if (raw == 0) {
                        int pondno = Integer.parseInt(msg.get("PondNo").toString());
                        int radius = Integer.parseInt(msg.get("Radius").toString());
                        int quantity = Integer.parseInt(msg.get("Quantity").toString());
                        int duration = Integer.parseInt(msg.get("Duration").toString());

                        usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileManual.radius = radius;
                        usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileManual.quantity = quantity;
                        usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileManual.duration = duration;

                        hd.sendEmptyMessage(handleMsg.getFeederManualProfile12);
                    }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8213 Err");
                    e.printStackTrace();
                }
                break;
            // Only Status 0 posts setFeederTimingScuuess; other statuses are ignored.
            case 8214:
                try {
                       Log.d("MQTTcallback", "get 8214");

                        int raw = Integer.parseInt(msg.get("Status").toString());

                        if (raw == 0) {
                            hd.sendEmptyMessage(handleMsg.setFeederTimingScuuess);
                        }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8122 Err");
                    e.printStackTrace();
                }
                break;
            // Loads a feeder timing profile of up to twelve entries into feedprofileTiming and
            // feedprofileTiming_org, with identical values. Unlike 8116, there is no reset step
            // before the loop. Slots with no entry in this reply keep their previous values.
            case 8215:
                try{
                        Log.d("MQTTcallback", "get 8215");
                        int pondno =  Integer.parseInt(msg.get("PondNo").toString());
                        // ParamNum must be present and numeric
                        Integer.parseInt(msg.get("ParamNum").toString());
                        String jsonData = msg.get("Timers").toString();
                        JSONArray jsArray = new JSONArray(jsonData);
                        // The initial 0 in j is never read, since every iteration assigns j, k, m,
                        // h and n before the switch uses them.
                        int j = 0 ;
                        int k ;
                        int m;
                        int h;
                        int n;
                        for (int i = 0; i < jsArray.length(); i++) {
                            // Begin, Radius, Duration, Quantity and En are all read before
                            // anything is stored. A bad entry throws without touching its own
                            // slot, while earlier slots stay written.
                            j = jsArray.getJSONObject(i).getInt("Begin");
                            k =  jsArray.getJSONObject(i).getInt("Radius");
                            m =  jsArray.getJSONObject(i).getInt("Duration");
                            h =  jsArray.getJSONObject(i).getInt("Quantity");
                            n =  jsArray.getJSONObject(i).getInt("En");

                            // Same index mapping as 8116: entry 0 fills the ...11 fields, entry 5
                            // the ...23 fields and entry 11 the ...43 fields. This switch has no
                            // default, so entries from index 12 on are read and dropped.
                            switch(i){
                                case 0:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s11 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius11 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration11 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity11 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en11 = n;


                                    // In each case of this switch, the _org profile receives the
                                    // same five values as the profile written just above.
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s11 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius11 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration11 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity11 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en11 = n;
                                    break;
                                case 1:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s12 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius12 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration12 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity12 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en12 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s12 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius12 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration12 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity12 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en12 = n;
                                    break;
                                case 2:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s13 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius13 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration13 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity13 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en13 = n;

                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s13 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius13 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration13 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity13 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en13 = n;
                                    break;

                                case 3:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s21 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius21 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration21 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity21 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en21 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s21 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius21 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration21 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity21 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en21 = n;
                                    break;
                                case 4:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s22 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius22 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration22 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity22 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en22 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s22 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius22 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration22 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity22 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en22 = n;
                                    break;
                                case 5:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s23 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius23 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration23 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity23 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en23 = n;

                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s23 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius23 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration23 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity23 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en23 = n;
                                    break;
                                case 6:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s31 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius31 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration31 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity31 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en31 = n;



                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s31 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius31 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration31 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity31 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en31 = n;
                                    break;
                                case 7:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s32 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius32 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration32 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity32 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en32 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s32 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius32 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration32 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity32 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en32 = n;
                                    break;
                                case 8:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s33 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius33 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration33 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity33 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en33 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s33 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius33 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration33 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity33 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en33 = n;
                                    break;
                                case 9:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s41 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius41 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration41 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity41 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en41 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s41 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius41 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration41 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity41 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en41 = n;
                                    break;
                                case 10:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s42 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius42 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration42 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity42 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en42 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s42 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius42 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration42 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity42 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en42 = n;
                                    break;
                                case 11:
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.s43 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.radius43 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.duration43 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.quantity43 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming.en43 = n;


                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.s43 = j;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.radius43 = k;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.duration43 = m;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.quantity43 = h;
                                    usermanager.getMe().getPondmngByNoAndTopic(pondno,topicName).feedprofileTiming_org.en43 = n;
                                    break;
                            }
                        }


                    // Posts getTimingProfile12, the same code 8116 posts for pump timing, so the
                    // receiver gets one message code for both replies.
                    hd.sendEmptyMessage(handleMsg.getTimingProfile12);
                }catch (Exception e){
                    Log.d("MQTTcallback", "8215");
                    e.printStackTrace();
                }

                break;
            // Only Status 0 posts QTaddDelFeederSuc; other statuses are ignored.
            case 8217:
                Log.d("MQTTcallback", "get 8217");
                try {
                    int raw = Integer.parseInt(msg.get("Status").toString());

                    if (raw == 0) {
                        hd.sendEmptyMessage(handleMsg.QTaddDelFeederSuc);
                    }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8217 Err");
                    e.printStackTrace();
                }
                break;
            // Updates the feeder state of one pond. Status 0 and 1 are both accepted here, unlike
            // cases such as 8100 where 1 means SnBreak. Each TouerjiList entry has its own try
            // block, and UpdateFeederList is posted once the pond was found and the list parsed.
            case 8218: {
                Log.d("MQTTcallback", "8218");
                try {
                int raw = Integer.parseInt(msg.get("Status").toString());

                if (raw == 0 || raw == 1){
                    int pondno = Integer.parseInt(msg.get("PondNo").toString());
                    pondmanager psn = usermanager.getMe().getPondmngByNoAndTopic(pondno, topicName);
                    if (psn != null) {
                        String jsonData = msg.get("TouerjiList").toString();
                        JSONArray arr = new JSONArray(jsonData);
                        Log.d("MQTTcallback", "8218 - arr.length =" + arr.length());

                        for (int i = 0; i < arr.length(); i++) {//目前只考虑一个触控机的情况
                            try {
                                JSONObject json = (JSONObject) arr.get(i);
                                int pp_radius = json.getInt("Radius");
                                int pp_quantity = (int) json.getLong("Quantity");
                                int pp_Duration= (int) json.getLong("Duration");
                                int pp_status = json.getInt("Status");
                                int pp_mode = json.getInt("Mode");
                                int pp_volt = json.getInt("Volt");
                                int pp_GCCODE = json.getInt("GcCode");
                                int cg_code, cg_device, cg_state;
                                // GcCode splits three ways: the remainder modulo 2000, shifted
                                // right by 6, gives the device; the low 6 bits of the full GcCode
                                // give the code; a value of 2000 or more sets the state to 1.
                                // GcCode 2133 gives device 133 >> 6 = 2, code 2133 & 63 = 21 and
                                // state 1. GcCode 85 gives device 1, code 21 and state 0.
                                cg_code = pp_GCCODE%2000;
                                cg_device = cg_code>>6;
                                cg_code = pp_GCCODE&0x3F;cg_state = 0;
                                if (pp_GCCODE>=2000)
                                	cg_state = 1;

                                // Each entry is written to the feeder at port 1, whatever its
                                // position in the list, so with several entries the last one that
                                // parses is what remains.
                                feedermanager fm = psn.getFeedermngByPortAndTopic(1);
                                if (fm != null) {
                                    fm.myself.setRadius(pp_radius);
                                    fm.myself.setQuantity(pp_quantity);
                                    fm.myself.setStatus(pp_status);
                                    fm.myself.setDuration(pp_Duration);
                                    fm.myself.setMode(pp_mode);
                                    fm.myself.setVolt(pp_volt);

                                    fm.myself.setCgCode(cg_code);
                                    fm.myself.setCgDevice(cg_device);
                                    fm.myself.setCgState(cg_state);
                                    // The gc_from_pond flag is true for any non-zero GcCode,
                                    // including 64, whose low 6 bits and state are both 0.
                                    if (pp_GCCODE != 0)
                                        fm.myself.setGc_from_pond(true);
                                    else
                                        fm.myself.setGc_from_pond(false);

                                }
                            } catch (Exception e) {
                                Log.d("MQTTcallback", "8218 Err");
                                e.printStackTrace();
                            }
                        }
                        // Posted even when individual entries failed, because their exceptions are
                        // caught inside the loop.
                        hd.sendEmptyMessage(handleMsg.UpdateFeederList);
                    }
                }
                } catch (Exception e) {
                    Log.d("MQTTcallback", "8218 Err");
                    e.printStackTrace();
                }
                break;
            }
            // Codes with no case here are dropped with only the payload log line printed before
            // the switch.
            default:
                break;
        }
    }

    /**
     * Flattens the top level of a JSON object into a HashMap. Values stay as org.json returns
     * them: boxed numbers, Strings, JSONObject or JSONArray for nested values, and JSONObject.NULL
     * for JSON null. Returns null when the text is not a valid JSON object; the exception is
     * printed, not rethrown.
     */
    public Map<String,Object> getMapForJson(String jsonStr){
        JSONObject jsonObject ;
        try {
            jsonObject = new JSONObject(jsonStr);

            // Key order does not matter, because the result is a HashMap that callers read only by
            // key.
            Iterator<String> keyIter= jsonObject.keys();
            String key ;
            Object value ;
            Map<String,Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            // An empty object {} yields an empty map, which messageArrived rejects because AckCmd
            // is absent.
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
