/*
 * Plain holder for one pump: its identifiers, the serial and port it is reached through, its pond
 * and its latest readings. Getters and setters pass values through without checks. Strings stay
 * null and numbers zero until set.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class pump {
    String pumpid;
    String pumpname;
    /**
     * A byte, so port values above 127 read back negative.
     */
    byte port;//以作为调出参数的特征码
    String gprssn;
    long pondid;
    byte pondnum;
    int volt;
    int status;
    int cur;
    int prm;
    int temp;
    /**
     * The only float reading, so fractional values survive where the other readings are ints.
     */
    float frquance;
    public String getPumpid(){return pumpid;}
    public void setPumpid(String puid){pumpid = puid;}
    public String getPumpname(){return pumpname;}
    public void setPumpname(String puname){pumpname = puname;}
    public String getGprssn(){return gprssn;}
    public void setGprssn(String gsn){gprssn = gsn;}
    public byte getPort(){return port;}
    public void setPort(byte pt){port = pt;}
    public long getPondid(){return pondid;}
    public void setPondid(long pid){pondid = pid;}
    public byte getPondnum(){return pondnum;}
    public void setPondnum(byte pnum){pondnum = pnum;}
    public float getFrquance(){return frquance;}
    public void setFrquance(float fanc){frquance = fanc;}
    public int getVolt(){return volt;}
    public void setVolt(int v){volt = v;}
    public int getStatus(){return status;}
    public void setStatus(int s){status = s;}
    public int getPrm(){return prm;}
    public void setPrm(int p){prm = p;}
    public int getTemp(){return temp;}
    public void setTemp(int t){temp = t;}
    public int getCur(){return cur;}
    public void setCur(int c){cur = c;}
}
