/*
 * Sends commands to a device identified by a serial number over MQTT (Eclipse Paho) and subscribes
 * to that device's data topic. One shared instance holds one client, and InitClient must run first
 * to build and connect it. After that, subToSrv subscribes to the data topic, and each public send
 * method builds a JSON string by hand and passes it to sendMsg, which publishes it on the command
 * topic. Incoming messages go to the MqttCallback handed to InitClient, not to this class.
 * Exceptions thrown by the MQTT calls are caught and logged; only InitClient reports failure,
 * through its boolean result.
 */
package com.zalnetec.qiandi.pondsystem.communication;

import android.util.Log;

import com.zalnetec.qiandi.pondsystem.domain.feeder;
import com.zalnetec.qiandi.pondsystem.domain.pond;
import com.zalnetec.qiandi.pondsystem.domain.pump;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class mtservice {
    /**
     * Replaced on each InitClient call and used by every other method. Calls made before
     * InitClient fail inside their try blocks and are only logged.
     */
    private MqttClient client;
    /**
     * MQTT client id, "QD" plus the user name. Because connectToSvr turns clean session off,
     * reconnecting with the same id lets the broker resume this client's session.
     */
    private String clientName;
    /**
     * Topics are built as prefix + SN + suffix, so SN "A1" gives QIANDY/QW05/JAV1/A1/CMD for
     * commands and QIANDY/QW05/JAV1/A1/DATA for data.
     */
    private String PreTopicName = "QIANDY/QW05/JAV1/";
    private String CmdName = "/CMD";
    private String DataName = "/DATA";
    /**
     * The host part can be overridden by the pond.host system property, and the port is fixed at
     * 2017.
     */
    private String hostName="tcp://" + System.getProperty("pond.host", "m1.pond-server.example") + ":2017";
    /**
     * The same pond.host property overrides this URI too, so when it is set both choices point to
     * the same host.
     */
    private String hostNameTest="tcp://" + System.getProperty("pond.host", "m1.pond-test.example") + ":2017"; //测试服务器
    /**
     * 0 picks hostName and any other value picks hostNameTest. It is read only inside InitClient,
     * so changing it affects the next client created, not the current connection.
     */
    public static int hostSelect = 0 ;

    /**
     * Topic that sendMsg publishes to. SN is concatenated as given, so a null SN puts the text
     * "null" into the topic.
     */
    public String GenTopicCmd(String SN)
    {
        return PreTopicName+SN+CmdName;
    }
    /**
     * Topic that subToSrv subscribes to; messages on it reach the callback given to InitClient.
     */
    public String GenTopicData(String SN)
    {
        return PreTopicName+SN+DataName;
    }
    /**
     * Created when the class loads. The private constructor blocks other instances, so all callers
     * share this one client and its connection state.
     */
    public static mtservice myself = new mtservice();
    private mtservice()
    {

    }
    public static mtservice getInstance()
    {
        return myself;
    }
    /**
     * Builds a new client for the broker chosen by hostSelect, attaches the callback and connects.
     * Returns true only when the client reports itself connected after connectToSvr. The callback
     * is set before connecting, so it is already in place when the session starts.
     */
    public boolean  InitClient(String Username,MqttCallback mCall)
    {
        try{
            // For example, user name "u1" gives client id "QDu1".
            clientName = "QD"+Username;
            // A client from an earlier login is closed before it is replaced.
            if (client != null && client.isConnected())
                client.disconnect();
            if (hostSelect == 0) {
                // MemoryPersistence keeps in-flight message state in memory only, so nothing is
                // written to disk and that state is lost when the process ends.
                client = new MqttClient(hostName, clientName, new MemoryPersistence());
            }else{
                client = new MqttClient(hostNameTest, clientName, new MemoryPersistence());
            }

            client.setCallback(mCall);
            // A connect failure is caught and logged inside connectToSvr and comes back here as
            // false, so it never reaches the catch below.
            return connectToSvr();
        }
        catch(Exception e)
        {
            // Reached when disconnecting the old client or constructing the new one throws, for
            // example on a malformed broker URI.
            Log.e("MQTT","Init ClientErr "+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
    /**
     * The argument is used directly as the topic filter to unsubscribe. Both calls share one try
     * block, so if unsubscribe throws, disconnect is skipped and the client stays connected.
     */
    public void DeInitClient(String sn){
        try{
            client.unsubscribe(sn);
            client.disconnect();
        }
        catch(Exception e)
        {
            Log.e("MQTT","DeInit ClientErr"+e.getMessage());
        }
    }
    /**
     * Connects with clean session off, a 30-second connect timeout and a 60-second keep-alive,
     * then returns isConnected(). InitClient calls it first, and sendMsg calls it again after a
     * failed publish.
     */
    private boolean connectToSvr()
    {
        try {
            MqttConnectOptions option = new MqttConnectOptions();
            // With clean session off, the broker keeps the session for this client id across
            // disconnects, so subscriptions made by subToSrv can survive a reconnect.
            option.setCleanSession(false);
            option.setConnectionTimeout(30);
            option.setKeepAliveInterval(60);
            client.connect(option);
            return client.isConnected();
        }
        catch(Exception e)
        {
            Log.e("MQTT","connectToSvr Err:"+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Subscribes to the device's data topic at QoS 0, so the broker delivers each message at most
     * once, with no acknowledgement.
     */
    public void subToSrv(String Sn)
    {
        try {
            Log.v("MQTT","subToSrv="+GenTopicData(Sn));
            client.subscribe(GenTopicData(Sn), 0);
        }
        catch(Exception e)
        {
            Log.e("MQTT","SubScribe Err:"+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Every public send method ends here: the body is published to the SN's command topic, and the
     * call returns only after the publish token completes.
     */
    private void sendMsg(String sn,String msg)
    {
        try {
            MqttTopic topic = client.getTopic(GenTopicCmd(sn));
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            MqttMessage message = new MqttMessage(msg.getBytes());
            int i=0;
            Log.v("MQTT","++>>>>>>"+msg);
            // With QoS 0 the token completes once the message is handed to the network; the broker
            // sends no acknowledgement.
            message.setQos(0);

            MqttDeliveryToken token = topic.publish(message);
            // Blocks the calling thread until delivery completes, waiting up to one second per
            // round. i counts the rounds for the log.
            while (!token.isComplete()) {
                Log.e("MQTTWhile", "publish is In while:" + i);
                token.waitForCompletion(1000);
                i++;
            }
        }
        catch(Exception e)
        {
            Log.e("MQTT","SendMSg Err: "+e.getMessage());
            e.printStackTrace();
            // Any failure, including publishing on a disconnected client, triggers one reconnect
            // attempt. The failed message itself is not sent again.
            connectToSvr();
        }
    }
    //报警号码设置
    private String enCodeMsg_alarmPhone(String name,String phone){
        // Cmd 100. Name "a" and phone "1" give {"Cmd":100,"UserName":"a","BPhone":"1"}.
        return "{\"Cmd\":100,"+"\"UserName\":\""+name+"\",\"BPhone\":\""+phone+"\"}";
    }
    //设置报警号码
    public void sendAlarmPhoneMsg(String sn,String Name,String Phone )
    {
        String msgBd = "";
        // Null and empty phone both send BPhone as "", so the device never sees the text "null"
        // that concatenating a null would produce.
        if (((Phone!=null)&&(Phone.length()==0))||Phone==null){
            msgBd = enCodeMsg_alarmPhone(Name, "");
        }else{
            msgBd = enCodeMsg_alarmPhone(Name, Phone);
        }
        Log.d("MQtt sendAlarmPhoneMsg",msgBd);
        sendMsg(sn,msgBd);
    }

    /*设置塘口状态，发送塘编号列表*/
    private String enCodeMsg_pondsStatus(List<pond> pumpidList)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":101,");
        builder.append("\"ParamNum\":" +  pumpidList.size()  + ",");
        builder.append("\"Ponds\":[");


        for (pond id : pumpidList) {
            i++;
            builder.append( String.valueOf(id.getPondnum()));
            // i counts the elements appended so far, so a comma follows every element except the
            // last.
            if (i<pumpidList.size()) {
                builder.append( ",");
            }
        }

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    public void sendPondStatusMsg(String sn,List<pond> pumpidList){

        String msgBd = enCodeMsg_pondsStatus(pumpidList);
        Log.d("MQtt pond status",msgBd);
        sendMsg(sn, msgBd);
    }
    /*设置指定塘口中的机位状态，发送机位端口列表*/
    private String enCodeMsg_pumpsStatus(List<pump> pumpidList, byte PondNo)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":102,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"ParamNum\":" +  pumpidList.size()  + ",");
        builder.append("\"Pumps\":[");


        for (pump id : pumpidList) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList.size()) {
                builder.append( ",");
            }
        }

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    public void sendPumpStatusMsg(String sn,List<pump> pumpidList,byte PondNo){

        String msgBd = enCodeMsg_pumpsStatus(pumpidList,PondNo);
        Log.d("MQtt pump status",msgBd);
        sendMsg(sn, msgBd);
    }
    /*手动模式，对塘口中指定的机位执行操作*/
    private String enCodeMsg_pondManualOperation(List<pump> pumpidList, byte Oper,byte PondNo)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":103,");
        builder.append("\"Operation\":" +  Oper  + ",");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"ParamNum\":" +  pumpidList.size()  + ",");
        builder.append("\"Pumps\":[");


        for (pump id : pumpidList) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList.size()) {
                builder.append( ",");
            }
        }

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    public void sendManualPondMsg(String sn,List<pump> pumpidList, byte Oper, byte PondNo){
        String msgBd = enCodeMsg_pondManualOperation(pumpidList,Oper,PondNo);
        Log.d("MQtt Manual",msgBd);
        sendMsg(sn, msgBd);
    }
    /*定时控制协议，发送三个时间段及各自的机位*/
    private String enCodeMsg_pondTimingOperation(List<pump> pumpidList1,List<pump> pumpidList2,List<pump> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3,int Level1,int Level2,int Level3,byte PondNo)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":104,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"ParamNum\":" +  3   + ",");
        builder.append("\"Timers\":[");


        builder.append( "{\"On\":" + Start1  + ",\"Off\":" + Duration1 + ",\"FreqLevel\":" + Level1 + ",");
        builder.append( "\"Pumps\":[");
        // i is reset before each list so that the comma test counts only the current list.
        i = 0;

        for (pump id : pumpidList1) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList1.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        // Comma between the first and second timer objects; the third gets one the same way below.
        builder.append(",");
        builder.append( "{\"On\":" + Start2  + ",\"Off\":" + Duration2 + ",\"FreqLevel\":" + Level2 + ",");
        builder.append( "\"Pumps\":[");
        i = 0;

        for (pump id : pumpidList2) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList2.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append(",");
        builder.append( "{\"On\":" + Start3  + ",\"Off\":" + Duration3 + ",\"FreqLevel\":" + Level3 + ",");
        builder.append( "\"Pumps\":[");
        i = 0;

        for (pump id : pumpidList3) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList3.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        // Closes the Timers array, then the whole object.
        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    /**
     * Same three-timer layout as the overload above, but with Cmd 115, and ParamNum carries
     * pageidx instead of the fixed 3.
     */
    private String enCodeMsg_pondTimingOperation(int pageidx,List<pump> pumpidList1,List<pump> pumpidList2,List<pump> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3,int Level1,int Level2,int Level3,byte PondNo)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":115,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"ParamNum\":" +  pageidx   + ",");
        builder.append("\"Timers\":[");


        builder.append( "{\"On\":" + Start1  + ",\"Off\":" + Duration1 + ",\"FreqLevel\":" + Level1 + ",");
        builder.append( "\"Pumps\":[");
        i = 0;

        for (pump id : pumpidList1) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList1.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append(",");
        builder.append( "{\"On\":" + Start2  + ",\"Off\":" + Duration2 + ",\"FreqLevel\":" + Level2 + ",");
        builder.append( "\"Pumps\":[");
        i = 0;

        for (pump id : pumpidList2) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList2.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append(",");
        builder.append( "{\"On\":" + Start3  + ",\"Off\":" + Duration3 + ",\"FreqLevel\":" + Level3 + ",");
        builder.append( "\"Pumps\":[");
        i = 0;

        for (pump id : pumpidList3) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList3.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }

    /**
     * Cmd 214: three feeder timers, each with Begin, Duration, Radius, Quantity, En and a list of
     * feeder ports. ParamNum carries pageidx, and en1 to en3 are written as given. Timer 1 with
     * Begin 8, Duration 10, Radius 3, Quantity 5, En 1 and port 1 gives
     * {"Begin":8,"Duration":10,"Radius":3,"Quantity":5,"En":1,"TouerjiLIst":[1]}.
     */
    private String enCodeMsg_feederTimingOperation(int pageidx,List<feeder> pumpidList1,List<feeder> pumpidList2,List<feeder> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3, int Radius1,int Radius2,int Radius3, int Quantity1,int Quantity2,int Quantity3,byte PondNo,int en1,int en2,int en3)
    {
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":214,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"ParamNum\":" +  pageidx   + ",");
        builder.append("\"Timers\":[");


        builder.append( "{\"Begin\":" + Start1  + ",\"Duration\":" + Duration1 + ",\"Radius\":" + Radius1 + ",\"Quantity\":" + Quantity1 + ",\"En\":" + en1 + ",");
        builder.append( "\"TouerjiLIst\":[");
        // Reset so that the comma test below counts only pumpidList1.
        i = 0;

        for (feeder id : pumpidList1) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList1.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append(",");
        builder.append( "{\"Begin\":" + Start2  + ",\"Duration\":" + Duration2 + ",\"Radius\":" + Radius2 + ",\"Quantity\":" + Quantity2  + ",\"En\":" + en2 + ",");
        builder.append( "\"TouerjiLIst\":[");
        i = 0;

        for (feeder id : pumpidList2) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList2.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append(",");
        builder.append( "{\"Begin\":" + Start3  + ",\"Duration\":" + Duration3 + ",\"Radius\":" + Radius3 + ",\"Quantity\":" + Quantity3  + ",\"En\":" + en3 + ",");
        builder.append( "\"TouerjiLIst\":[");
        i = 0;

        for (feeder id : pumpidList3) {
            i++;
            builder.append( String.valueOf(id.getPort()));
            if (i<pumpidList3.size()) {
                builder.append( ",");
            }
        }

        builder.append( "]");
        builder.append( "}");

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    /**
     * Without pageidx, this overload goes to the Cmd 104 encoder.
     */
    public void sendTimingPondMsg( String sn,List<pump> pumpidList1,List<pump> pumpidList2,List<pump> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3, int Level1,int Level2,int Level3, byte PondNo) {
        String msgBd = enCodeMsg_pondTimingOperation(pumpidList1, pumpidList2, pumpidList3, Start1, Duration1, Start2, Duration2, Start3, Duration3, Level1, Level2, Level3, PondNo);
        Log.d("MQtt timing", msgBd);
        sendMsg(sn, msgBd);
    }
    /**
     * With pageidx, this overload goes to the Cmd 115 encoder, which puts pageidx into ParamNum.
     */
    public void sendTimingPondMsg(int pageidx, String sn,List<pump> pumpidList1,List<pump> pumpidList2,List<pump> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3, int Level1,int Level2,int Level3, byte PondNo) {
        String msgBd = enCodeMsg_pondTimingOperation(pageidx, pumpidList1, pumpidList2, pumpidList3, Start1, Duration1, Start2, Duration2, Start3, Duration3, Level1, Level2, Level3, PondNo);
        Log.d("MQtt timing", msgBd);
        sendMsg(sn, msgBd);
    }

    /**
     * The parameters keep the encoder's order. Only sn moves to second place, after pageidx.
     */
    public void sendFeederTimingPondMsg(int pageidx, String sn,List<feeder> pumpidList1,List<feeder> pumpidList2,List<feeder> pumpidList3,int Start1,int Duration1,int Start2,int Duration2,int Start3,int Duration3, int Radius1,int Radius2,int Radius3, int Quantity1, int Quantity2, int Quantity3, byte PondNo,int en1,int en2,int en3) {
        String msgBd = enCodeMsg_feederTimingOperation(pageidx, pumpidList1, pumpidList2, pumpidList3, Start1, Duration1, Start2, Duration2, Start3, Duration3, Radius1, Radius2, Radius3, Quantity1, Quantity2, Quantity3, PondNo,en1, en2, en3);
        Log.d("MQtt timing", msgBd);
        sendMsg(sn, msgBd);
    }
    /*设置此塘的工作模式*/
    private String enCodeMsg_SetPondWorkMode(byte PondNo,byte workMode){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"WorkingMode\":" +  workMode);


        return "{\"Cmd\":106,"+builder.toString()+"}";
    }
    public void sendSetPondWorkingMode(String sn,byte PondNo,byte workMode){
        String msgBd = enCodeMsg_SetPondWorkMode(PondNo, workMode);
        Log.d("MQtt Set Working Mode",msgBd);
        sendMsg(sn, msgBd);
    }
    /*添加/删除机位*/
    private String enCodeMsg_addDelPump(String[] idList, byte PondNo, byte oper){
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":107,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"Operation\":" + oper + ",");
        builder.append("\"ParamNum\":" +  idList.length  + ",");
        builder.append("\"Pumps\":[");


        for (String id : idList) {
            i++;
            builder.append( id);
            if (i<idList.length) {
                builder.append( ",");
            }
        }

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    public void sendAddDelPumpMsg(String sn,String[] idList, byte PondNo, byte oper){
        String msgBd = enCodeMsg_addDelPump(idList,PondNo,oper);
        Log.d("MQtt add/del pump",msgBd);
        sendMsg(sn,msgBd);
    }

    /**
     * Cmd 217, with the same layout as Cmd 107 but with the ids under TouerjiList. Ids appear
     * unquoted, exactly as passed.
     */
    private String enCodeMsg_addDelFeeder(String[] idList, byte PondNo, byte oper){
        int i = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("{\"Cmd\":217,");
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"Operation\":" + oper + ",");
        builder.append("\"ParamNum\":" +  idList.length  + ",");
        builder.append("\"TouerjiList\":[");


        for (String id : idList) {
            i++;
            builder.append( id);
            if (i<idList.length) {
                builder.append( ",");
            }
        }

        builder.append("]");
        builder.append("}");

        return builder.toString();
    }
    public void sendAddDelFeederMsg(String sn,String[] idList, byte PondNo, byte oper){
        String msgBd = enCodeMsg_addDelFeeder(idList,PondNo,oper);
        Log.d("MQtt add/del feeder",msgBd);
        sendMsg(sn,msgBd);
    }

    /*查询塘的手动运行模式的参数*/
    private String enCodeMsg_GetPondWorkModeManual(byte PondNo){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo);
        return "{\"Cmd\":108,"+builder.toString()+"}";
    }
    public void sendGetPondWorkingModeManual(String sn, byte PondNo){
        String msgBd = enCodeMsg_GetPondWorkModeManual(PondNo);
        Log.d("MQtt Get Manual Mode",msgBd);
        sendMsg(sn, msgBd);
    }
    /*查询塘的定时运行模式的参数*/
    private String enCodeMsg_GetPondWorkModeTiming(byte PondNo){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo);


        return "{\"Cmd\":109,"+builder.toString()+"}";
    }
    /**
     * Cmd 116, with the same one-field body.
     */
    private String enCodeMsg_GetPondWorkModeTiming12(byte PondNo){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo);


        return "{\"Cmd\":116,"+builder.toString()+"}";
    }

    /**
     * Cmd 215, with the same one-field body.
     */
    private String enCodeMsg_GetFeederWorkModeTiming12(byte PondNo){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo);


        return "{\"Cmd\":215,"+builder.toString()+"}";
    }

    public void sendGetPondWorkingModeTiming(String sn, byte PondNo){
        String msgBd = enCodeMsg_GetPondWorkModeTiming(PondNo);
        Log.d("MQtt Get Timing Mode",msgBd);
        sendMsg(sn, msgBd);
    }
    public void sendGetPondWorkingModeTiming12(String sn, byte PondNo){
        String msgBd = enCodeMsg_GetPondWorkModeTiming12(PondNo);
        Log.d("MQtt Get Timing Mode",msgBd);
        sendMsg(sn, msgBd);
    }

    public void sendGetFeederWorkingModeTiming12(String sn, byte PondNo){
        String msgBd = enCodeMsg_GetFeederWorkModeTiming12(PondNo);
        Log.d("MQtt Feed Timing Mode",msgBd);
        sendMsg(sn, msgBd);
    }


    /*设置应急模式*/
    private String SetEmergencyMode(byte PondNo, byte mode){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"Mode\":" +  mode);

        return "{\"Cmd\":113,"+builder.toString()+"}";
    }

    public void sendSetEmergencyMode(String sn, byte PondNo, byte mode ){
        String msgBd = SetEmergencyMode(PondNo, mode);
        Log.d("MQtt set Emergency Mode",msgBd);
        sendMsg(sn, msgBd);
    }

    /*清除机位故障报警*/
    private String enCodeMsg_sendArarmRelease(int PondNo,int pumpNo,int status){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"PumpNo\":" +  pumpNo  + ",");
        builder.append("\"TouerjiNo\":" +  0   + ",");
        builder.append("\"Status\":" +  status);


        return "{\"Cmd\":110,"+builder.toString()+"}";
    }

    /*清除投饵机故障报警*/

    private String enCodeMsg_sendArarmRelease(int PondNo,int status){
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo  + ",");
        builder.append("\"PumpNo\":" +  0  + ",");
        builder.append("\"TouerjiNo\":" +  1   + ",");
        builder.append("\"Status\":" +  status);


        return "{\"Cmd\":110,"+builder.toString()+"}";
    }


    /**
     * Three ints after sn select the pump form of Cmd 110.
     */
    public void sendAlarmRelease(String sn,int PondNo, int pumpNo, int status){
        String msgBd = enCodeMsg_sendArarmRelease(PondNo, pumpNo, status);
        Log.d("MQtt sendAlarmRelease",msgBd);
        sendMsg(sn, msgBd);
    }

    /**
     * Two ints after sn select the feeder form, with PumpNo 0 and TouerjiNo 1.
     */
    public void sendAlarmRelease(String sn,int PondNo,int status){
        String msgBd = enCodeMsg_sendArarmRelease(PondNo,status);
        Log.d("MQtt sendAlarmRelease",msgBd);
        sendMsg(sn, msgBd);
    }
    /*获取SN状态*/
    private String enCodeMsg_sendGetSnStatus(){
        // Cmd 111 has no parameters, so the body is a constant.
        return "{\"Cmd\":111}";
    }

    public void sendGetSnStatus(String sn){
        String msgBd = enCodeMsg_sendGetSnStatus();
        Log.d("MQtt Get Sn Status",msgBd);
        sendMsg(sn, msgBd);
    }

    /*设置主机模式*/
    private String enCodeMsg_setGetSnStatus(byte mode){
        // Cmd 112. Mode 1 gives {"Cmd":112,"SetJZQMode":1}.
        StringBuilder builder = new StringBuilder();
        builder.append("\"SetJZQMode\":" +  mode);
        return "{\"Cmd\":112,"+builder.toString()+"}";
    }

    public void sendSetSnStatus(String sn, byte mode){
        String msgBd = enCodeMsg_setGetSnStatus(mode);
        Log.d("MQtt Set Sn mode",msgBd);
        sendMsg(sn, msgBd);
    }

    /*设置SN使能报警*/
    private String enCodeMsg_setSnAlarm(int alarM, int delay){
        // Cmd 117. alarM 1 and delay 30 give {"Cmd":117,"AlarmEn":1,"AlarmConfirmDelay":30}.
        StringBuilder builder = new StringBuilder();
        builder.append("\"AlarmEn\":" +  alarM);
        builder.append(",\"AlarmConfirmDelay\":" +  delay);
        return "{\"Cmd\":117,"+builder.toString()+"}";
    }

    public void sendSnAlarm(String sn, int alarM, int delay){
        String msgBd = enCodeMsg_setSnAlarm(alarM, delay);
        Log.d("MQtt Set Sn mode",msgBd);
        sendMsg(sn, msgBd);
    }
    /*设置塘参数*/
    private String enCodeMsg_setPondParam( byte PondNo,int param){
        // Cmd 114 always writes exactly one register, with Reg fixed at 1 and ParamNum 1. Pond 2
        // and param 50 give {"Cmd":114,"PondNo":2,"ParamNum":1,"Regs":[{"Reg":1,"Val":50}]}.
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" + PondNo + ",");
        builder.append("\"ParamNum\":1,");
        builder.append("\"Regs\":[{\"Reg\":1,");
        builder.append("\"Val\":" +  param + "}]");
        return "{\"Cmd\":114,"+builder.toString()+"}";
    }

    public void sendSetPondParam(String sn, byte PondNo, int param){
        String msgBd = enCodeMsg_setPondParam(PondNo, param);
        Log.d("MQtt Set pond param",msgBd);
        sendMsg(sn, msgBd);
    }

    /*获取氧气机状态*/
    private String enCodeMsg_getOxState( byte PondNo){
        // Cmd 211, carrying only the pond number.
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo );
        return "{\"Cmd\":211,"+builder.toString()+"}";
    }
    public void sendGetOxState(String sn, byte PondNo){
        String msgBd = enCodeMsg_getOxState(PondNo);
        Log.d("MQtt get ox state",msgBd);
        sendMsg(sn, msgBd);
    }

    /*设置氧气机参数*/
    private String enCodeMsg_setOxParam(byte PondNo,int Limit1,int Limit2, int UpLimit, int Associated){
        // Cmd 210. Associated arrives here already converted to 0 or 1 by sendSetOxParam.
        StringBuilder builder = new StringBuilder();

        builder.append("\"PondNo\":" +  PondNo + ",");
        builder.append("\"Limit1\":" +  Limit1 + ",");

        builder.append("\"Limit2\":" +  Limit2+ ",");

        builder.append("\"UpLimit\":" +  UpLimit + ",");

        builder.append("\"Associated\":" +  Associated);
        return "{\"Cmd\":210,"+builder.toString()+"}";
    }
    public void sendSetOxParam(String sn, byte PondNo,int Limit1,int Limit2, int UpLimit, boolean Associated){
        // true becomes 1 and false becomes 0, so the body carries a number rather than a JSON
        // boolean.
        int enable = 0;
        if(Associated)
            enable = 1;
        else
            enable = 0;

        String msgBd = enCodeMsg_setOxParam(PondNo, Limit1, Limit2, UpLimit, enable);
        Log.d("MQtt Set OX param",msgBd);
        sendMsg(sn, msgBd);
    }

    /*获取投饵机状态*/
    private String enCodeMsg_getFeederState( byte PondNo){
        StringBuilder builder = new StringBuilder();
        // The comma sits in front of PondNo here because the "Cmd":218 prefix has no trailing
        // comma. Pond 2 gives {"Cmd":218,"PondNo":2,"ParamNum":1,"TouerjiList":[1]}, so every
        // request names feeder 1 only.
        builder.append(",\"PondNo\":" +  PondNo);
        return "{\"Cmd\":218"+builder.toString()+",\"ParamNum\":1,\"TouerjiList\":[1]}";
    }
    public void sendGetFeederState(String sn, byte PondNo){
        String msgBd = enCodeMsg_getFeederState(PondNo);
        Log.d("MQtt get feeder state",msgBd);
        sendMsg(sn, msgBd);
    }

    /*获取手动投饵参数*/
    private String enCodeMsg_GetFeederWorkModeManual(byte PondNo){
        // Cmd 213, carrying only the pond number.
        StringBuilder builder = new StringBuilder();
        builder.append("\"PondNo\":" +  PondNo);
        return "{\"Cmd\":213,"+builder.toString()+"}";
    }
    public void sendGetFeederWorkingModeManual(String sn, byte PondNo){
        String msgBd = enCodeMsg_GetFeederWorkModeManual(PondNo);
        Log.d(" Get feed Manual Mode",msgBd);
        sendMsg(sn, msgBd);
    }

    /*设置手动投饵参数*/
    private String enCodeMsg_setSetFeederManualParam(byte PondNo,int Radius,int Quantity, int Duration, int Start){
        // Cmd 212. The builder ends with a comma so that the fixed ParamNum and TouerjiList can
        // follow. Pond 1, radius 3, quantity 5, duration 10 and start 1 give
        // {"Cmd":212,"PondNo":1,"Radius":3,"Quantity":5,"Duration":10,"Start":1,"ParamNum":1,"TouerjiList":[1]}.
        StringBuilder builder = new StringBuilder();

        builder.append("\"PondNo\":" +  PondNo + ",");
        builder.append("\"Radius\":" +  Radius + ",");

        builder.append("\"Quantity\":" +  Quantity+ ",");

        builder.append("\"Duration\":" +  Duration + ",");

        builder.append("\"Start\":" +  Start + ",");
        return "{\"Cmd\":212,"+builder.toString()+ "\"ParamNum\":1,\"TouerjiList\":[1]}";
    }

    public void sendSetFeederManualParam(String sn, byte PondNo,int Radius,int Quantity, int Duration, int Start){


        // The arguments pass through unchanged and in the same order, and the body always targets
        // feeder 1.
        String msgBd = enCodeMsg_setSetFeederManualParam(PondNo, Radius, Quantity, Duration, Start);
        Log.d("MQtt Set OX param",msgBd);
        sendMsg(sn, msgBd);
    }


}
