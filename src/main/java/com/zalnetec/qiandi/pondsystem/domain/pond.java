/*
 * Plain holder for one pond: its ID, number, name and serial, plus the latest oxygen, quality and
 * temperature readings and mode and status codes. The setters store values unchecked.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class pond {
    long pondid;
    /**
     * A byte, so only -128 to 127 fit. Larger numbers wrap when cast in.
     */
    byte pondnum;
    String pondname;
    String gprssn;
    int o2,quality,temp,workMode;
    int gc;// gc状态
    int gcPump; // gc自动泵状态
    int ryStatus; // 日晕自动泵状态
    public long getPondid(){return pondid;}
    public void setPondid(long pid){pondid = pid;}
    public byte getPondnum(){return pondnum;}
    public void setPondnum(byte pnum){pondnum = pnum;}
    public String getPondname(){return pondname;}
    public void setPondname(String pname){pondname = pname;}
    public String getGprssn(){return gprssn;}
    public void setGprssn(String sn){gprssn = sn;}
    public int getO2(){return o2;}
    public void setO2(int o){o2 = o;}
    public int getQuality(){return quality;}
    public void setQuality(int qua){quality= qua;}
    public int getTemp(){return temp;}
    public void setTemp(int t){temp = t;}
    public void setWorkMode(int mode){workMode = mode;}
    public int getWorkMode(){return workMode;}
    public int getGc(){return gc;}
    public void setGc(int g){gc = g;}
    public int getGcPump(){return gcPump;}
    public void setGcPump(int g){gcPump = g;}
    public int getRyStatus(){return ryStatus;}
    public void setRyStatus(int g){ryStatus = g;}
}
