/*
 * Client for the pond server's single HTTP endpoint. Each public method posts a form whose MSGHead
 * field comes from genHead with a numeric command code. Most calls also send a MSGBody field, a
 * JSON string assembled by one of the private builders at the bottom. The call blocks on OkHttp
 * and the reply is parsed by getMapForJson. The integer under "result" is returned, or for query
 * calls the text under "subJson" is parsed again with getMapForJson or getListForJson into domain
 * objects. All requests of one instance share its OkHttpClient and cookie jar, so cookies stored
 * from one reply are sent on later calls through that same instance.
 */
package com.zalnetec.qiandi.pondsystem.communication;

import android.util.Log;

import com.zalnetec.qiandi.pondsystem.domain.PayRule;
import com.zalnetec.qiandi.pondsystem.domain.feeder;
import com.zalnetec.qiandi.pondsystem.domain.pond;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class htservice {

    /**
     * Shared instance built once at class load. getInstance makes a fresh object on each call, so
     * only calls routed through this field share one client and its cookies.
     */
    public static htservice myself = htservice.getInstance();

    /**
     * Every command is posted to this one URL. The host is read from the pond.host system
     * property, falling back to a built-in default, with a fixed port and path.
     */
    private String url = "http://" + System.getProperty("pond.host", "203.0.113.10") + ":8098/pondSys/pond";

    /**
     * Cookie jar held in memory per instance and keyed by the exact request URL. Because every
     * method posts to the same url, the most recently saved cookie list is sent back with each
     * later request.
     */
    private OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Replaces rather than merges: the stored list for a URL is whatever list was saved
            // last, so earlier cookies not repeated in it are dropped.
            cookieStore.put(url, cookies);
        }
        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = cookieStore.get(url);
            // Returning an empty list rather than null means requests sent before any save carry
            // no Cookie header.
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }
    }).build();

    /**
     * Private, so instances come only from getInstance or the myself field.
     */
    private htservice() {}

    /* login()
     *验证登陆
     *@return 请求结果，0成功
     */
    public int login(String usr, String pwd) throws IOException {
        int rst;
        // The credentials are JSON-escaped into MSGBody under username and password, and command
        // 100 goes in the header. The header's verifyString is whatever user usermanager holds at
        // that moment, or genHead's fixed fallback when none is set.
        String mSubJson = userLoginText(usr, pwd);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(100))
                .add("MSGBody", mSubJson)
                .build();
        Log.d("login", ">>>>>>" + usr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // execute() blocks until the reply arrives, so this and every other request here must run
        // off the Android main thread. Connection failures surface as IOException.
        Response response = client.newCall(request).execute();
        String strResult = response.body().string();
        Log.d("login", "<<<<<<" + strResult);
        // A reply that is not JSON becomes an IOException inside getMapForJson. A reply without a
        // result key makes the toString call below throw NullPointerException; the same holds for
        // every method here that reads result.
        Map<String, Object> tmpRst = getMapForJson(strResult);
        rst = Integer.parseInt(tmpRst.get("result").toString());
        return rst;
    }


    /**
     * Command 106 sends only a header, with no MSGBody. Returns null when result is non-zero.
     * Otherwise subJson is parsed again as an object and its phonenumber value is returned as
     * text.
     */
    public String getUserNumber() throws IOException {
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(106))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rst = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rst);
        int cmd = Integer.parseInt(tmpRst.get("result").toString());
        if (cmd != 0) return null;
        String payload = tmpRst.get("subJson").toString();
        tmpRst = getMapForJson(payload);
        String phoneNumber = tmpRst.get("phonenumber").toString();
        return phoneNumber;
    }

    /* logout()
     *用户退出登陆
     *@return result
     */
    public int logout() throws IOException {

        // Command 101 with no MSGBody. The cookie jar is not touched, so stored cookies stay for
        // later calls on this instance.
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(101))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);

        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /* register()
     * 注册用户
     * @return result
     * */
    public int register(String usr, String pwd, String pnum) throws IOException {

        // The three values are JSON-escaped into one object under username, password and
        // phonenumber and sent with command 103. The raw result code is returned without
        // interpretation.
        String mSubJson = registerText(usr, pwd, pnum);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(103))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /* changePhoneNumber()
     *修改电话号码接口
     *@return result
     */
    public int changePhoneNumber(String phonenum) throws IOException {

        // Command 104. The body names no user; the only identity sent is the header's verifyString
        // and any stored cookies.
        String mSubJson = addPhoneNumberText(phonenum);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(104))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }


    /* changePassword()
     *修改密码接口
     *修改对应用户的密码信息
     *@return result
     */
    public int changePassword(String oldpwd,String newpwd) throws IOException {

        // Both passwords go in one body under oldpwd and newpwd with command 102. No local
        // comparison of the two is done here.
        String mSubJson = changePasswordText(oldpwd,newpwd);
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(102))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }
    /* aliPayCallback()
     *支付宝接口
     *@return 固定返回0
     */
    public int aliPayCallback() throws IOException {
        return 0;
    }

    /**
     * addPond()
     * 添加鱼塘到后台服务器接口
     * 此处调用成功后无法获取添加鱼塘返回id
     *
     * @return result
     */
    public int addPond(String pdname, int pdnum, String gprssn) throws IOException {

        // Command 301. pdnum is written as a quoted decimal string next to the escaped name and
        // gprssn. For example, pdnum 3 gives "pondnum":"3".
        String mSubJson = addPoolText(pdname, pdnum, gprssn);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(301))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * delPond()
     * 从后台服务器删除鱼塘接口
     *
     * @return result
     */
    public int delPond(long pid) throws IOException {

        // Command 305. The long id is inserted as a quoted string, so pid 42 gives
        // {"pondid":"42"}.
        String mSubJson = delPondText(pid);
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(305))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());

    }

    /**
     * getMyPonds()
     * 从服务器获取用户鱼塘，跳过已过期SN的鱼塘
     *
     * @return result
     */
    public int getMyPonds(List<pond> ponds) throws IOException {

        // Command 303, header only. Kept ponds are appended to the caller's list, which is not
        // cleared first, so passing a filled list keeps its old entries as well.
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(303))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Log.v("htservice", rstStr);
        Map<String, Object> tmpRst = getMapForJson(rstStr);

        // getListForJson returns null when subJson is not a JSON array. In that case the list is
        // left untouched but the result code is still returned.
        List<Map<String, Object>> sp = getListForJson(tmpRst.get("subJson").toString());
        if (sp != null) {
            Log.v("pondNum", "pondList initSize=" + String.valueOf(ponds.size()));
            for (Map<String, Object> tmp : sp) {
                Log.v("pondList", tmp.get("pondname").toString());
                pond newPond = new pond();

                // A pond is added only when the SN record usermanager finds for its gprssn is not
                // expired, so those records need to be loaded before this call. The lookup result
                // is dereferenced directly, so a lookup that returns null throws
                // NullPointerException.
                if(!usermanager.getMe().getSnBySn(tmp.get("gprssn").toString()).getIsExpire()) {
                    newPond.setPondid(Long.parseLong(tmp.get("pondid").toString()));
                    newPond.setPondname(tmp.get("pondname").toString());
                    // pondnum is parsed as a byte. Values outside -128 to 127, or non-numeric
                    // text, throw NumberFormatException out of the method, and ponds added before
                    // that entry stay in the list.
                    newPond.setPondnum(Byte.parseByte(tmp.get("pondnum").toString()));
                    newPond.setGprssn(tmp.get("gprssn").toString());

                    ponds.add(newPond);
                }

                Log.v("pondNum", "pondList Size=" + String.valueOf(ponds.size()) + " pondid=" + newPond.getPondid());
            }
            Log.v("pondNum", String.valueOf(ponds.size()));
        }
        return Integer.parseInt(tmpRst.get("result").toString());
    }


    /**
     * Command 302. The id becomes a quoted string and the name is JSON-escaped, so pid 7 with name
     * "east" gives {"pondid":"7","pondname":"east"}.
     */
    public int changePondName(long pid, String pdname) throws IOException {
        String mSubJson = changePdNameText(pid, pdname);
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(302))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }


    /**
     * Command 405. Both id and name are sent as escaped JSON strings, so the pump id goes out
     * exactly as the caller holds it.
     */
    public int changePumpName(String pumpid, String pumpname) throws IOException {
        String mSubJson = changePumpNameText(pumpid, pumpname);
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(405))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 404. pumpids is pasted unescaped between the idlist brackets, so the caller must
     * pass comma-separated JSON values. For example, "3,7" gives {"idlist":[3,7]}.
     */
    public int delPumpS(String pumpids) throws IOException {

        String mSubJson = delPumpSText(pumpids);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(404))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("DelPump", "result:" + resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 401. Every argument, the numeric ones included, is sent as a JSON-escaped string, so
     * port "2" goes out as "port":"2".
     */
    public int addPump(String pumpName, String pumppwd, String pondid, String gprssn, String pondnum, String port) throws IOException {
        String mSubJson = addPumpBody(pumpName, pumppwd, pondid, gprssn, pondnum, port);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(401))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-addPump", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 408. feederids follows the same format rule as pumpids in delPumpS, because it lands
     * unescaped in the same idlist array.
     */
    public int delFeederS(String feederids) throws IOException {

        String mSubJson = delPumpSText(feederids);       //同delPumpSText

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(408))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("DelPump", "result:" + resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());

    }
    /**
     * Command 406. Same six-field layout as addPump, with feedername and feederpwd keys in place
     * of the pump ones.
     */
    public int addFeeder(String feederName, String feederpwd, String pondid, String gprssn, String pondnum, String port) throws IOException {
        String mSubJson = addFeederBody(feederName, feederpwd, pondid, gprssn, pondnum, port);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(406))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.d("htService-addFeeder", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 402 with body {"pondid":"<id>"}. Each object in the subJson array becomes a pump
     * appended to the caller's list. The result code is returned even when nothing was parsed.
     */
    public int getPumpList(List<pump> pumps, long pondid) throws IOException {
        Log.v("getPumpList","getPumpList start");
        String mSubJson = getPumpListBody(pondid);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(402))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.v("getPumpList","getPumpList " + resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        Log.v("getPumpList",tmpRst.get("subJson").toString());
        List<Map<String, Object>> sp = getListForJson(tmpRst.get("subJson").toString());
        if (sp != null) {
            for (Map<String, Object> tmp : sp) {
                Log.v("pondList", tmp.get("pumpname").toString());
                pump newPump = new pump();
                newPump.setPumpid(tmp.get("pumpid").toString());
                newPump.setPumpname(tmp.get("pumpname").toString());
                newPump.setGprssn(tmp.get("gprssn").toString());
                // port and pondnum are parsed as bytes and pondid as a long. An entry that lacks
                // one of these keys, or holds out-of-range or non-numeric text, throws and ends
                // the listing, leaving earlier entries in the list.
                newPump.setPort(Byte.parseByte(tmp.get("port").toString()));
                newPump.setPondid(Long.parseLong(tmp.get("pondid").toString()));
                newPump.setPondnum(Byte.parseByte(tmp.get("pondnum").toString()));

                pumps.add(newPump);
                Log.v("pondNum", "pumdList Size=" + String.valueOf(pumps.size()) + " pondid=" + newPump.getPumpid());
            }
            Log.v("pondNum", String.valueOf(pumps.size()));
        }
        return Integer.parseInt(tmpRst.get("result").toString());
    }
    /**
     * Command 407 with the same pondid body as getPumpList. Entries are read with feederid and
     * feedername keys and are otherwise parsed like pumps, with the same byte and long limits.
     */
    public int getFeederList(List<feeder> feeders, long pondid) throws IOException {
        Log.v("getFeederList","getFeederList start");
        String mSubJson = getPumpListBody(pondid);     //getPumpListBody

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(407))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.v("getFeederList","getFeederList " + resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        Log.v("getPumpList",tmpRst.get("subJson").toString());
        List<Map<String, Object>> sp = getListForJson(tmpRst.get("subJson").toString());
        if (sp != null) {
            for (Map<String, Object> tmp : sp) {
                Log.v("FeederList", tmp.get("feedername").toString());
                feeder newFeeder = new feeder();
                newFeeder.setFeederid(tmp.get("feederid").toString());
                newFeeder.setFeedername(tmp.get("feedername").toString());
                newFeeder.setGprssn(tmp.get("gprssn").toString());
                newFeeder.setPort(Byte.parseByte(tmp.get("port").toString()));
                newFeeder.setPondid(Long.parseLong(tmp.get("pondid").toString()));
                newFeeder.setPondnum(Byte.parseByte(tmp.get("pondnum").toString()));

                feeders.add(newFeeder);
                Log.v("pondNum", "pumdList Size=" + String.valueOf(feeders.size()) + " pondid=" + newFeeder.getFeederid());
            }
            Log.v("pondNum", String.valueOf(feeders.size()));
        }
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 603 with no body. Unlike the list calls above, this returns the list itself and
     * drops the result code. A non-zero result, or a subJson that is not an array, yields an empty
     * list, never null.
     */
    public List<snmodule> getSnList()throws IOException {
        Log.v("getSnList", "getSnSet start");
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(603))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Log.v("htservice", "result of snList=" + rstStr);
        Map<String, Object> tmpRst = getMapForJson(rstStr);
        List<snmodule> snList = new ArrayList<>();
        if (Integer.parseInt(tmpRst.get("result").toString()) == 0) {
            List<Map<String, Object>> sp = getListForJson(tmpRst.get("subJson").toString());
            if (sp != null) {
                for (Map<String, Object> tmp : sp) {
                    Log.v("snList", tmp.get("sn").toString());
                    // Each entry must carry sn, nick, address and expireTime, or toString throws
                    // NullPointerException. The expireTime text is turned into a date by
                    // snmodule.stringToDate before the record is built.
                    snList.add(new snmodule(tmp.get("sn").toString(), tmp.get("nick").toString(),
                            tmp.get("address").toString(),
                            snmodule.stringToDate(tmp.get("expireTime").toString())));
                }
                Log.v("snList", String.valueOf(snList.size()));
            }
        }
        return snList;
    }

    /**
     * Command 601 with the escaped gprssn and nick.
     */
    public int addSn(String gprssn, String nick) throws IOException {
        String mSubJson = addSnBody(gprssn, nick);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(601))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-addSn", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 604. The body has the same keys as addSn's, with nick filled in by checkSnBody, and
     * only the result code is returned.
     */
    public int checkSn(String gprssn) throws IOException {
        String mSubJson = checkSnBody(gprssn);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(604))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-checkSn", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }


    /**
     * Command 602 with only the escaped gprssn in the body.
     */
    public int delSn(String gprssn) throws IOException {
        String mSubJson = delSnBody(gprssn);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(602))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-DelSn", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 901. cursn is sent as oriSn and tarsn as descSn, so swapping the arguments swaps the
     * two keys.
     */
    public int transSn(String cursn, String tarsn) throws IOException {
        String mSubJson = transSnBody(cursn, tarsn);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(901))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-TransSn", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }

    /**
     * Command 1101. paymentname travels under the username key, and paymentvalue is written
     * unquoted as a JSON number.
     */
    public int addPaymentRecord(String paymentname, Float paymentvalue, String payforsn, String paymenttime) throws IOException {
        String mSubJson = addPaymentRecordBody(paymentname, paymentvalue,payforsn,paymenttime);

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(1101))
                .add("MSGBody", mSubJson)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.e("htService-TransSn", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        return Integer.parseInt(tmpRst.get("result").toString());
    }
    /**
     * Command 801. Returns the subJson text as is, without checking result. A reply without
     * subJson throws NullPointerException.
     */
    public String getBroadcast() throws IOException {
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(801))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.v("getBroadcast", "getBroadcast " + resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        Log.v("getBroadcast",tmpRst.get("subJson").toString());
        return tmpRst.get("subJson").toString();
    }

    /**
     * Command 1001. As in getSnList, a non-zero result or a non-array subJson gives an empty list
     * rather than null.
     */
    public List<PayRule> getFee()throws IOException {
        Log.v("getFee", "getFee start");
        List<PayRule> payRuleList=new ArrayList<>();
        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(1001))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String rstStr = response.body().string();
        Log.v("htservice", "result of getFee = " + rstStr);
        Map<String, Object> tmpRst = getMapForJson(rstStr);

        if (Integer.parseInt(tmpRst.get("result").toString()) == 0) {
            List<Map<String, Object>> sp = getListForJson(tmpRst.get("subJson").toString());
            if (sp != null) {
                for (Map<String, Object> tmp : sp) {
                    Log.v("payRuleList", tmp.get("id").toString());
                    // Integer.valueOf rejects text such as "9.5" with NumberFormatException. So
                    // id, totalFee and month must arrive as whole numbers, either as JSON integers
                    // or as digit strings.
                    payRuleList.add(new PayRule(Integer.valueOf(tmp.get("id").toString()),
                                    Integer.valueOf(tmp.get("totalFee").toString()),
                                    Integer.valueOf(tmp.get("month").toString())));
                }
            }
        }
        return payRuleList;
    }
    /**
     * Command 701. Returns the vername value from the parsed subJson, or null when result is
     * non-zero.
     */
    public String getLastVer() throws IOException {

        RequestBody body = new FormBody.Builder()
                .add("MSGHead", genHead(701))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String resultStr = response.body().string();
        Log.v("htservice", resultStr);
        Map<String, Object> tmpRst = getMapForJson(resultStr);
        String verName = null;
        if (Integer.parseInt(tmpRst.get("result").toString()) == 0) {
            verName = getMapForJson(tmpRst.get("subJson").toString()).get("vername").toString();
        }
        return verName;
    }


    /**
     * Copies the top-level keys of a JSON object into a HashMap without converting values. Nested
     * objects and arrays stay as org.json objects whose toString gives JSON text again, which is
     * what lets callers parse subJson a second time. HashMap does not keep key order.
     */
    public Map<String, Object> getMapForJson(String jsonStr) throws IOException {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            // A body that is not JSON, such as an error page, fails the request like a lost
            // connection, so callers never read a null map.
            throw new IOException(e);
        }
    }


    /**
     * Parses a JSON array of objects into maps through getMapForJson. Returns null only when the
     * text is not an array. If an element is not an object, the exception is printed and the maps
     * built before it are returned, so a partial list is possible.
     */
    public List<Map<String, Object>> getListForJson(String jsonString) {
        List<Map<String, Object>> list = null;
        JSONArray array;
        try {
            array = new JSONArray(jsonString);
            list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < array.length(); i++) {
                list.add(getMapForJson(array.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a new instance on every call, each with its own client and cookie jar.
     */
    public static htservice getInstance() {
        return new htservice();
    }

    /**
     * Builds the MSGHead JSON from the current user name as verifyString, the version "1.0" and
     * the command code as a quoted string. For example, cmd 303 with user u1 gives
     * {"verifyString":"u1","ver":"1.0","cmd":"303"}.
     */
    public String genHead(int cmd) {
        String verifyString;
        String mMsgHead;
        try {
            // A NullPointerException anywhere in this chain, such as when no user object is set
            // yet, switches to the fixed verifyString below, so the header can still be built.
            verifyString = usermanager.getMe().myself.getUsername();

            mMsgHead = "{" +
                    "\"verifyString\":" + JSONObject.quote(verifyString) + "," +
                    "\"ver\":\"1.0\"," +
                    "\"cmd\":\"" + cmd + "\"" +
                    "}";
        }
        catch (NullPointerException e)
        {
            // The fallback string is inserted without escaping. The version and command parts
            // match the main branch.
            mMsgHead = "{" +
                    "\"verifyString\":\"" + "nbei.edu.test" + "\"," +
                    "\"ver\":\"1.0\"," +
                    "\"cmd\":\"" + cmd + "\"" +
                    "}";
        }
        return mMsgHead;
    }

    /**
     * The builders pass string values through JSONObject.quote, which adds the surrounding quotes
     * and escapes quotes, backslashes and control characters. Names holding such characters
     * therefore still produce valid JSON.
     */
    private String userLoginText(String user, String pwd) {
        String mSubJson;

        mSubJson = "{\"username\":" + JSONObject.quote(user) + "," +
                "\"password\":" + JSONObject.quote(pwd) +
                "}";
        return mSubJson;
    }

    private String registerText(String usr, String pwd, String pnum) {
        String mSubJson;
        mSubJson = "{" +
                "\"username\":" + JSONObject.quote(usr) + "," +
                "\"password\":" + JSONObject.quote(pwd) + "," +
                "\"phonenumber\":" + JSONObject.quote(pnum) +
                "}";
        return mSubJson;
    }

    private String addPhoneNumberText(String pnum) {
        String mSubJson;

        mSubJson = "{" +
                "\"phonenumber\":" + JSONObject.quote(pnum) +
                "}";
        return mSubJson;
    }

    private String changePasswordText(String oldpwd,String newpwd){
        String mSubJson;
        mSubJson = "{" +
                "\"oldpwd\":" + JSONObject.quote(oldpwd) + "," +
                "\"newpwd\":" + JSONObject.quote(newpwd) +
                "}";
        return mSubJson;
    }

    private String addPoolText(String pdname, int pdnum, String gprssn) {
        String mSubJson;
        mSubJson = "{" +
                "\"pondname\":" + JSONObject.quote(pdname) + "," +
                "\"pondnum\":\"" + pdnum + "\"," +
                "\"gprssn\":" + JSONObject.quote(gprssn) +
                "}";
        return mSubJson;
    }

    private String addPumpBody(String pumpName, String pumppwd, String pondid, String gprssn, String pondnum, String port){
        String mSubJson;
        mSubJson = "{" +
                "\"pumpname\":" + JSONObject.quote(pumpName) + "," +
                "\"pumppwd\":" + JSONObject.quote(pumppwd) + "," +
                "\"pondid\":" + JSONObject.quote(pondid) + "," +
                "\"gprssn\":" + JSONObject.quote(gprssn) + "," +
                "\"pondnum\":" + JSONObject.quote(pondnum) + "," +
                "\"port\":" + JSONObject.quote(port) +
                "}";
        return mSubJson;
    }

    private String addFeederBody(String feederName, String feederpwd, String pondid, String gprssn, String pondnum, String port){
        String mSubJson;
        mSubJson = "{" +
                "\"feedername\":" + JSONObject.quote(feederName) + "," +
                "\"feederpwd\":" + JSONObject.quote(feederpwd) + "," +
                "\"pondid\":" + JSONObject.quote(pondid) + "," +
                "\"gprssn\":" + JSONObject.quote(gprssn) + "," +
                "\"pondnum\":" + JSONObject.quote(pondnum) + "," +
                "\"port\":" + JSONObject.quote(port) +
                "}";
        return mSubJson;
    }

    /**
     * Shared by getPumpList and getFeederList. The id is quoted without escaping, which needs none
     * because a long prints as digits with an optional minus sign.
     */
    private String getPumpListBody(long pondid) {
        String mSubJson = "{\"pondid\":\"" + pondid + "\"" +
                "}";
        return mSubJson;
    }


    private String delPondText(long pid) {
        String mSubJson;

        mSubJson = "{" +
                "\"pondid\":\"" + pid + "\"" +
                "}";
        return mSubJson;
    }

    private String changePdNameText(long pid, String name) {
        String mSubJson;
        mSubJson = "{" +
                "\"pondid\":\"" + pid + "\"," +
                "\"pondname\":" + JSONObject.quote(name) +
                "}";
        return mSubJson;
    }
    private String changePumpNameText(String pumpid, String pumpname) {
        String mSubJson;
        mSubJson = "{" +
                "\"pumpid\":" + JSONObject.quote(pumpid) + "," +
                "\"pumpname\":" + JSONObject.quote(pumpname) + "}";
        return mSubJson;
    }

    /**
     * The ids go in as raw JSON text, so a quoted id such as "\"a1\"" stays a string inside the
     * array.
     */
    private String delPumpSText(String pumpids) {
        String mSubJson;
        mSubJson = "{"  + "\"idlist\":[" + pumpids + "]" + "}";
        Log.e("delPump", "send json=" + mSubJson);
        return mSubJson;
    }

    private String delFeederSText(String feederids) {
        String mSubJson;
        mSubJson = "{"  + "\"idlist\":[" + feederids + "]" + "}";
        Log.e("delFeeder", "send json=" + mSubJson);
        return mSubJson;
    }



    private String addSnBody(String gprssn, String nickname) {
        String mSubJson;
        mSubJson = "{" +
                "\"gprssn\":" + JSONObject.quote(gprssn) + "," +
                "\"nick\":" + JSONObject.quote(nickname) +
                "}";
        Log.e("add Sn", "send json=" + mSubJson);
        return mSubJson;
    }

    private String checkSnBody(String gprssn) {
        String mSubJson;
        // nick is always the quoted text "null", which is a JSON string, not JSON null.
        mSubJson = "{" +
                "\"gprssn\":" + JSONObject.quote(gprssn) + "," +
                "\"nick\":\"" + "null" + "\"" +
                "}";
        Log.e("check Sn", "send json=" + mSubJson);
        return mSubJson;
    }

    private String delSnBody(String gprssn) {
        String mSubJson;
        mSubJson = "{" +
                "\"gprssn\":" + JSONObject.quote(gprssn) +
                "}";
        Log.e("del Sn", "send json=" + mSubJson);
        return mSubJson;
    }

    private String transSnBody(String cursn, String tarsn) {
        String mSubJson;
        mSubJson = "{" +
                "\"oriSn\":" + JSONObject.quote(cursn) + "," +
                "\"descSn\":" + JSONObject.quote(tarsn) +
                "}";
        Log.e("trans Sn", "send json=" + mSubJson);
        return mSubJson;
    }
    private String addPaymentRecordBody(String paymentname, Float paymentvalue,String payforsn, String paymenttime) {
        String mSubJson;
        // A null Float concatenates as the bare word null, giving JSON null. A value such as 12.5f
        // prints as 12.5.
        mSubJson = "{" +
                "\"username\":" + JSONObject.quote(paymentname) + "," +
                "\"paymentvalue\":" + paymentvalue + "," +
                "\"payforsn\":" + JSONObject.quote(payforsn) + "," +
                "\"paymenttime\":" + JSONObject.quote(paymenttime) +
                "}";
        Log.e("addPaymentRecordBody", "send json=" + mSubJson);
        return mSubJson;
    }
}
