/*
 * Holds the state of one module identified by a serial string: nickname, address, expiry date,
 * alarm settings, battery and signal readings, and version strings. Two static helpers convert
 * between Date and yyyy-MM-dd text. The constructor decides once, from the expiry date and the
 * current clock, whether the module counts as expired. After that, only setIsExpire changes the
 * flag. While expired, the reading getters report fixed values instead of what the setters stored:
 * 99 for the error status, and 0 for signal, both batteries and temperature.
 */
package com.zalnetec.qiandi.pondsystem.domain;

import java.text.SimpleDateFormat;
import java.util.Date;

public class snmodule {
    String sn;
    int errstatus,bat,solbat,snsingle;
    int temp;
    byte workstatus;
    float jzq_version;
    String nickname,gprs_swver,gprs_hwver,gprs_address;
    boolean bind,isExpire;

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public boolean getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    /**
     * expireTime is only read back by its getter, so changing it with setExpireTime does not
     * recompute isExpire.
     */
    String address;
    Date expireTime;
    int alarmDalay;

    public int getAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(int alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    int alarmEnable;
    public int getAlarmDalay() {
        return alarmDalay;
    }

    public void setAlarmDalay(int alarmDalay) {
        this.alarmDalay = alarmDalay;
    }

    long untilExpireDayTip;
    /**
     * Readings start at placeholder values until real data is set: -1 for work status, error
     * status and alarm delay, 100 for signal, and 0 for batteries, temperature and version.
     */
    public snmodule(String psn,String nick,String addre,Date expTime){
        sn = psn;
        nickname = nick;
        address =addre;
        expireTime = expTime;
        workstatus = -1;
        errstatus = -1;
        bind = false;
        snsingle = 100;
        bat = 0;
        solbat = 0;
        bind = false;
        jzq_version = 0;
        alarmDalay = -1;
        gprs_swver = null;
        gprs_hwver = null;
        temp = 0;
        long curT = new Date(System.currentTimeMillis()).getTime();//current time in milliseconds
        if(expTime!=null){//并非空
            // Expiry allows one day of grace. A date parsed from yyyy-MM-dd falls at midnight, so
            // at 23:00 on that day expTime plus 24 hours is still ahead and the module stays
            // valid. A null expTime counts as expired.
            if((expTime.getTime()+(1000*60*60*24))>=curT){//尚在有效期内
                isExpire = false;
                untilExpireDayTip = ((expTime.getTime() - curT)/7L*24L*3600L*1000L);
            }
            else {
                isExpire = true;
                untilExpireDayTip = -1L;
            }
        }
        else{
            isExpire = true;
            untilExpireDayTip = -1L;
        }
    }
    public void setSn(String psn){sn = psn;}
    public String getSn(){return sn;}
    public void setNikcname(String nick){nickname = nick;}
    public String getNickname(){return nickname;}
    public void setWorkstatus(byte st){workstatus = st;}
    public byte getWorkstatus(){return workstatus;}
    public void setErrstatus(int err){errstatus = err;}
    public int getErrstatus(){
        if(isExpire){
            return 99;
        }
        return errstatus;
    }
    public void setBind(boolean b){bind = b;}
    public boolean getBind(){return bind;}
    public void setSnsingle(int sig){snsingle = sig;}
    public int getSnsingle(){
        if(isExpire){
            return 0;
        }
        return snsingle;
    }
    public void setBat(int battery){bat = battery;}
    public int getBat(){
        if(isExpire){
            return 0;
        }
        return bat;
    }
    public void setSolbat(int battery){solbat = battery;}
    public int getSolbat(){
        if(isExpire){
            return 0;
        }
        return solbat;
    }
    public void setJzq_version(float ver){jzq_version = ver;}
    public float getJzq_version(){return jzq_version;}
    public void setGprs_swver(String ver){gprs_swver = ver;}
    public String getGprs_swver(){return gprs_swver;}
    public void setGprs_hwver(String v){gprs_hwver = v;}
    public String getGprs_hwver(){return gprs_hwver;}
    public void setGprs_address(String v){gprs_address = v;}
    public String getGprs_address(){return gprs_address;}
    public void setTemp(int v){temp = v;}
    public int getTemp(){
        if(isExpire){
            return 0;
        }
        return temp;
    }
    /**
     * 将字符串转位日期类型
     */
    public static Date stringToDate(String date) {
        Date date1 = null;
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = sdf.parse(date);
        } catch (Exception e) {
            // unparsable input yields null
        }

        return date1;
    }
    /**
     * 将Date类型转string
     */
    public static String dateToString(Date date) {
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
