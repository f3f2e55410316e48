package com.zalnetec.qiandi.pondsystem.manager;

import android.app.ProgressDialog;
import android.util.Log;

import com.zalnetec.qiandi.pondsystem.aboutActivity;
import com.zalnetec.qiandi.pondsystem.communication.htservice;
import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.domain.PayRule;
import com.zalnetec.qiandi.pondsystem.domain.paymentRecord;
import com.zalnetec.qiandi.pondsystem.domain.pond;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.domain.user;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class usermanager {
    /**
     * Created eagerly when the class loads; getMe always returns this one instance.
     */
    private static usermanager usermng=new usermanager();
    public user myself;
    public List<pondmanager> pondlist;
    public List<snmodule> snSet;
    public List<PayRule> payRuleList;
    public  int     selectPayRule;
    public  ProgressDialog pdSetPond;

    /**
     * return class single instance
     * @return user manager obj
     */
    public static usermanager getMe(){
        return usermng;
    }

    private usermanager(){
    }

    /**
     * user login function
     * @param username
     * @param passwd
     * @return http server information code
     */
    public int login(String username,String passwd){
        int res = -1;
        // myself, pondlist and snSet are replaced before the request, so after a failed login, or a
        // failed sn list request, they are fresh, empty objects rather than the previous user's
        // data or null.
        myself = new user();
        pondlist=new ArrayList<pondmanager>();
        snSet=new ArrayList<snmodule>();
        try {
            // 0 means success; any other code, or -1 after an IOException, leaves the user unset.
            res = htservice.myself.login(username,passwd);
            if(res == 0){
                myself.setUsername(username);
                String bphone = htservice.myself.getUserNumber();
                Log.d("usermanager","BPhone=" + bphone );
                // A missing number is stored as an empty string, so later alarm-phone messages
                // never carry null.
                if(bphone == null) bphone="";
                myself.setPhone(bphone);
                // updateAll must run before QTInitQT, because QTInitQT reads snSet, which
                // getSnListFromSrv fills.
                updateAll();
                QTInitQT(username);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }
    public void QTReInitQT()
    {
        mqCallBack mcb = new mqCallBack();
        // Re-creates the MQTT client with the stored username and subscribes to every known sn
        // again.
        mtservice.getInstance().InitClient(myself.getUsername() , mcb);
        Log.d("QTinit","snSet length="+getMe().snSet.size());
        for (snmodule sn : getMe().snSet){
            mtservice.getInstance().subToSrv(sn.getSn());
        }
    }
    private void QTInitQT(String username)
    {
        mqCallBack mcb = new mqCallBack();
        mtservice.getInstance().InitClient(username , mcb);
        Log.d("QTinit","snSet length="+getMe().snSet.size());
        for (snmodule sn : getMe().snSet){
            mtservice.getInstance().subToSrv(sn.getSn());
        }
    }
    /**
     * user register for apply a new account
     * @param username
     * @param passwd
     * @param pnum
     * @return http server information code
     */
    public  int  register(String username,String passwd,String pnum){
        int res = -1;
        try {
            // An IOException leaves res at -1.
            res = htservice.myself.register(username,passwd,pnum);
        } catch (IOException e) {

        }
        return res;
    }

    /**
     * subscribe to the controller's sn and send the client's alarm phone number to it
     * @param sn controller's serial number
     */
    public void QTbindNumberToSn(String sn){
        Log.d("MQTT","bindNumber:"+getMe().myself.getPhone()+" ToSn:"+sn);
        mtservice.getInstance().subToSrv(sn);
        mtservice.getInstance().sendAlarmPhoneMsg(sn ,myself.getUsername(), getMe().myself.getPhone());
    }

    /**
     * bind number doing nothing but post a message to sn
     * @param sn controller's serial number
     */
    public void QTbindNumberToSnNoSub(String sn){
        Log.d("MQTT","bindNumberNoSub:"+getMe().myself.getPhone()+" ToSn:"+sn);
        mtservice.getInstance().sendAlarmPhoneMsg(sn ,myself.getUsername(), getMe().myself.getPhone());
    }


    /**
     * get Ponds list from server ,
     * 1) send request to server
     * 2) insert to local pond list
     * 3) get pond's sublist by pondi
     *
     * @return http server information code
     */
    private  int getPondListFromSrv(){
        int res = -1;
        ArrayList<pond> plist = new ArrayList<pond>();
        try {
            res = htservice.myself.getMyPonds(plist);
            if(res == 0){
                // The local list is rebuilt from scratch; then pump and feeder lists are loaded
                // for each pond, stopping at the first pond that fails, whose code is returned.
                setPondlist(plist);
                for (pondmanager pm : pondlist){
                    res = pm.getPumplistFromSrv();
                    if(res!=0){
                        Log.e("usermanager","getPondListFromSrv:get pump err");
                        break;
                    }
                    res = pm.getFeederlistFromSrv();
                    if(res!=0){
                        Log.e("usermanager","getPondListFromSrv:get pump err");
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  res;
    }
    public List<pond>  getLocalPondList(){
        // A new list is built on each call, so adding or removing here leaves pondlist unchanged;
        // the pond objects themselves are the same ones held by pondlist.
        List<pond> rlist = new ArrayList<pond>();
        for (pondmanager pm : pondlist){
            rlist.add(pm.myself);
        }
        return rlist;
    }

    /**
     * add a pond by input pondname pondnum gprssn
     * @param pondname
     * @param pondnum
     * @param gprssn
     * @return http server information code
     */
    public int  addPond(String pondname, byte pondnum, String gprssn){

        int res = -1;
        try {
            res = htservice.myself.addPond( pondname,  pondnum,  gprssn);
            // The reload's own result is not returned; the caller sees only the addPond code.
            if(res==0){
                getPondListFromSrv();
            }
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  res;
    }


    /**
     * change Pond name by pondID and new pondName
     * @param pondid
     * @param pondname
     * @return http server information code
     */
    public int changePondName(long pondid,String pondname){
        int res =-1;
        try {
            Log.d("http","pondManager change pondName");
            res = htservice.myself.changePondName(pondid,pondname);
            // The local name changes only after the server accepts it, and every pond with this id
            // is renamed.
            if(res==0){
                for(int i=0;i<pondlist.size();i++){
                    if(pondlist.get(i).myself.getPondid()==pondid){

                        (pondlist.get(i)).myself.setPondname(pondname);
                        Log.d("UserDelPond","i="+i+"pondname="+pondname);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * change user phone number
     * 1) send update http request to server
     * 2) update local phone number and send it to every bound sn
     * @param phonenumber
     * @return http server information code
     */
    public int changePhoneNumber(String phonenumber){
        int res =-1;
        try {
            Log.d("http","user change phonenumber");
            // A null number is sent to the server as an empty string.
            res = htservice.myself.changePhoneNumber(phonenumber==null ? "" : phonenumber) ;
            if(res==0){
                myself.setPhone(phonenumber);
                // Each bound controller is sent the new number again; QTbindNumberToSn also
                // subscribes to it again.
                for (snmodule sn : usermng.snSet){
                    getMe().QTbindNumberToSn(sn.getSn());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * change user's pass word by sending http request to server
     * @param old_password
     * @param new_password
     * @return http server information code
     */
    public int changePassword(String old_password,String new_password){
        int res =-1;
        try {
            Log.d("http","user change password");
            res = htservice.myself.changePassword(old_password,new_password) ;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * delete a pond by pondId
     * 1) send request to server
     * 2) update local pond list
     * @param pondid
     * @return http server information code
     */
    public int  delPond(long pondid){
        int res = -1;
        try {
            Log.d("http","pondManager del pond");
            res = htservice.myself.delPond(pondid);
            // The local list changes only after the server confirms the deletion.
            if(res==0){
                for(int i=0;i<pondlist.size();i++){
                    if(pondlist.get(i).myself.getPondid()==pondid){
                        pondlist.remove(i);
                        Log.d("UserDelPond","i="+i+"size="+pondlist.size());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 1) update local pond list<br>
     * 2) flash local pond list information<br>
     * @param plist
     */
    public void setPondlist(List<pond> plist)
    {
        // Previous pondmanager objects are dropped; each new one only wraps its pond, and pump and
        // feeder lists must be loaded afterwards.
        pondlist = null;
        pondlist = new ArrayList<pondmanager>();
        for (pond p : plist) {
            pondmanager pm =new pondmanager();
            pm.myself = p;
            pondlist.add(pm);
        }
    }

    /**
     * <br>1) get sn list from http server<br>
     * 2) update local snSet<br>
     * @return http server information code
     */
    private  int getSnListFromSrv(){
        int res = -1;
        try {
            // snSet takes whatever the server returns, null included; res is 0 only for a non-null
            // list. On IOException snSet keeps its previous value.
            snSet = htservice.myself.getSnList();
            if(snSet!=null)
                res =0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * getter pond by select ID
     * @param idx
     * @return pond
     */
    public pond getPondByIdx(int idx){

        // idx must lie within pondlist, otherwise get throws IndexOutOfBoundsException.
        return pondlist.get(idx).myself;
    }

    /**
     * return pondmanager object by selected index
     * @param idx
     * @return pondmanager
     */
    public pondmanager getPondManagerByIdx(int idx){
        return pondlist.get(idx);
    }

    /**
     * 根据topic和NO从pondlist中查询pond
     * @param No
     * @param Topic
     * @return pondmanager object
     */
    public pondmanager getPondmngByNoAndTopic(int No,String Topic){
        for (pondmanager pm : pondlist){
            // A pond matches when its number equals No and its gprssn occurs anywhere in Topic;
            // the first such pond is returned, null if none. Topic must not be null.
            if((pm.myself.getPondnum()==No)&&(Topic.indexOf(pm.myself.getGprssn())!=-1)){
                return pm;
            }
        }
        return null;
    }
    public pondmanager getPond(long pid)
    {
        for (pondmanager pm : pondlist){
            if(pm.myself.getPondid()==pid){
                return pm;
            }
        }
        return null;
    }

    /**
     * get all pond ,pump ,feeder information from http server
     * @return
     */
    private  int  updateAll(){
        int res=-1;

        res = getSnListFromSrv();
        if(snSet==null){
            Log.e("usermanager","get Snset ERROR");
        }
        res = getPondListFromSrv();
        if(res==0){
            for (pondmanager pm : pondlist){
                res = pm.getPumplistFromSrv();
                if(res!=0){
                    Log.e("usermanager","updateAll:get pump err");
                    break;
                }
                res = pm.getFeederlistFromSrv();
                if(res!=0){
                    Log.e("usermanager","updateAll:get feeder err");
                    break;
                }
            }
        }
        return res;
    }

    public int   updatePondPump(){
        int res=-1;
        res = getPondListFromSrv();
        if(res==0){
            for (pondmanager pm : pondlist){
                res = pm.getPumplistFromSrv();
                if(res!=0){
                    Log.e("usermanager","updateAll:get pump err");
                    break;
                }
            }
        }
        return res;
    }

    /**
     * get each sn 's ponds status from pond list <bl>
     * 1) get all sn list from local pond list<bl>
     * 2) send all sn to each requesting the controller's status<bl>
     */
    public void QTgetStatusOfPonds(){
        // The HashSet keeps each controller once, so one status message goes out per gprssn,
        // carrying all of its ponds; three ponds on two controllers give two messages.
        Set<String> sns = new HashSet<String>();
        List<pond> plist = getLocalPondList();
        Log.d("MQTT","PondStatus");
        for (pond p : plist){
            sns.add(p.getGprssn());
        }
        for (String s : sns){
            Log.d("MQTT","PondStatus--"+s);
            mtservice.getInstance().sendPondStatusMsg(s,getPondListBySn(s));
        }
    }

    /**
     * 根据sn 从当前池塘列表中获取指定gprssn的所有池塘信息
     * @param sn
     * @return pond list
     */
    private List<pond> getPondListBySn(String sn){
        List<pond> plist = new ArrayList<pond>();
        for (pondmanager pm : pondlist){
            // Matching here is exact equality on gprssn, unlike the substring match used for
            // topics.
            if(pm.myself.getGprssn().equals(sn)){
                plist.add(pm.myself);
            }
        }
        return plist;
    }

    /**
     * add service for new sn
     * <bl>
     *     1) send to add sn service to http server<bl>
     *     2) on success add sn to the local sn list and refresh the pond list<bl>
     * @param Sn controller's serial number
     * @param bname  sn's nick name
     * @param broaddesp  sn's address
     * @param enddate  service expire date
     * @return  http server information code
     */
    public int  addSn(String Sn,String bname ,String broaddesp ,Date enddate ){
        int res = -1;
        try {
            // Only Sn and bname go to the server; broaddesp and enddate are kept only in the local
            // snmodule. snSet must already be non-null here.
            res = htservice.myself.addSn(Sn,bname );
            if(res==0){
                snmodule mSn = new snmodule(Sn,bname,broaddesp,enddate);
                snSet.add(mSn);
                getPondListFromSrv();
            }
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * check sn whether is exist
     * @param sn controller's serial number
     * @return int--http CODE
     */
    public int  checkSn(String sn){
        int res = -1;
        try {
            res = htservice.myself.checkSn(sn);
            Log.d("http","checkSn"+String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * del a sn and all her ponds
     * @param Sn controller's serial number
     * @return http server information code
     */
    public int  delSn(String Sn){
        int res = -1;
        try {
            res = htservice.myself.delSn(Sn);
            if(res==0){
                // Only the first entry with this sn is removed; the pond list is then reloaded so
                // that controller's ponds leave the local list.
                for(int i=0;i<snSet.size();i++){
                    if(snSet.get(i).getSn().equals(Sn)){
                        snSet.remove(i);
                        break;
                    }
                }
                getPondListFromSrv();
            }
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * transfer sn to a target sn
     * @param sn controller's serial number
     * @param targetsid  target serial number
     * @return http server information code
     */
    public int  transSn(String sn,String targetsid){
        int res = -1;
        try {
            res = htservice.myself.transSn(sn,targetsid);
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * get cost broadcast string
     * @return
     */
    public String getBoradcast(){
        String broadcast = "";
        try {
            broadcast = htservice.myself.getBroadcast();
            Log.d("http",String.valueOf(broadcast));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return broadcast;
    }
    public List<PayRule> getFee(){
        List<PayRule> payRuleList = null;
        try {
            payRuleList = htservice.myself.getFee();
            Log.d("http",String.valueOf(payRuleList));
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            getMe().payRuleList = payRuleList;
            return payRuleList;
        }
    }
    public int addPaymentRecord(paymentRecord paymentRecord){
        int res = 0;
        try {
            res = htservice.myself.addPaymentRecord(paymentRecord.getUsername(),paymentRecord.getPaymentvalue(),paymentRecord.getPayforsn(),paymentRecord.getPaymenttime());
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            return res;
        }
    }

    public void aliPayCallback(){
        try {
            int res = 0;
            res = htservice.myself.aliPayCallback();
            Log.d("http",String.valueOf(res));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public boolean isSnBind(String newGprssn) {
        // Exact match against the locally known sn list only; no server request is made.
        for(snmodule snm : snSet){
            if(snm.getSn().equals(newGprssn))
                return true;
        }
        return false;
    }

    /**
     * get current Sn status
     * @param sn controller's serial number
     */
    public void QTgetSnStatus(String sn){
        mtservice.getInstance().sendGetSnStatus(sn);
    }

    /**
     * get sn module from sublist by create sub topic
     * @param topi sub topic
     * @return sn module Object
     */
    public snmodule getSnByTop(String topi){
        // Matching is by substring, so the first snSet entry whose sn occurs anywhere in the topic
        // wins; when one sn is contained in another, list order decides the result.
        for(snmodule sn :snSet){
            if(topi.indexOf(sn.getSn())!=-1)
                return sn;
        }
        return null;
    }

    /**
     * get sn module from sublist by sn
     * @param Snstr 高端设备编号
     * @return sn module object
     */
    public snmodule getSnBySn(String Snstr){
        for(snmodule sn :snSet){
            if(Snstr.equals(sn.getSn()))
                return sn;
        }
        return null;

    }

    public snmodule getSnByIndex(int idx){
        return snSet.get(idx);
    }
    /**
     * setting sn arm mode
     * @param sn snNum
     * @param armmode  armmode byte number
     */
    public void QTsetSnStatus(String sn , byte armmode){
        mtservice.getInstance().sendSetSnStatus(sn , armmode);
    }

    public void QTReaseSnAlarm(snmodule sn){
        // errstatus % 1000 keeps the last three decimal digits, e.g. 2105 gives 105; a negative
        // errstatus keeps its sign under Java's remainder.
        mtservice.getInstance().sendAlarmRelease(sn.getSn(),0xFF , 0xFF , sn.getErrstatus() % 1000);
    }

    public void getLastVer() {
        try {
            // LastVerName is set to null when the request fails.
            aboutActivity.LastVerName = htservice.myself.getLastVer();
        } catch (IOException e) {
            e.printStackTrace();
            aboutActivity.LastVerName = null;
        }
    }

}
