/*
 * Plain holder for one feeder's identifiers, the serial and port it is reached through, its pond,
 * and last reported quantity, duration, mode, status and voltage. Getters and setters pass values
 * straight through with no checks or conversions. Strings stay null and numbers 0 until set.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class feeder {
    String feederid;  //自动投料机需设置一个ID号
    String feedername;
    String gprssn;
    long pondid;
    /**
     * Uses the same long and byte types as pondid and pondnum in pond and pump, so values copy
     * between them without casts.
     */
    byte pondnum;
    int radius;
    int quantity;  //上次投食量
    int duration;  //上次投食时间
    int mode;  //上次投料模式
    int status;
    int volt;
    /**
     * Stored as a byte, so values above 127 read back negative through getPort.
     */
    byte port;
    int cgCode;
    int cgState;
    int cgDevice;
    boolean gc_from_pond;
    public String getFeederid(){return feederid;}
    public void setFeederid(String puid){feederid = puid;}
    public String getFeedername(){return feedername;}
    public void setFeedername(String funame){feedername = funame;}
    public String getGprssn(){return gprssn;}
    public void setGprssn(String gsn){gprssn = gsn;}
    public byte getPort(){return port;}
    public void setPort(byte pt){port = pt;}
    public long getPondid(){return pondid;}
    public void setPondid(long pid){pondid = pid;}
    public byte getPondnum(){return pondnum;}
    public void setPondnum(byte pnum){pondnum = pnum;}
    public int getRadius(){return radius;}
    public void setRadius(int fanc){radius = fanc;}
    public int getQuantity(){return quantity;}
    public void setQuantity(int v){quantity = v;}
    public int getDuration(){return duration;}
    public void setDuration(int s){duration = s;}
    public int getMode(){return mode;}
    public void setMode(int p){mode = p;}
    public int getStatus(){return status;}
    public void setStatus(int t){status = t;}
    public int getVolt(){return volt;}
    public void setVolt(int t){volt = t;}
    public int getCgCode(){return cgCode;}
    public void setCgCode(int t){cgCode = t;}
    public int getCgState(){return cgState;}
    public void setCgState(int t){cgState = t;}
    public int getCgDevice(){return cgDevice;}
    public void setCgDevice(int t){cgDevice = t;}
    public void setGc_from_pond(boolean gc){gc_from_pond = gc;}
    public boolean getGc_from_pond(){return gc_from_pond;}
}
