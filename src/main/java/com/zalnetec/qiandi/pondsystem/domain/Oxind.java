/*
 * Plain holder for an oxygen reading with its upper and lower limits, recovery value, linked pump,
 * mode and a pond-origin flag. Every field has a matching getter and setter with no checks. Values
 * stay 0 and false until set.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class Oxind {
    int ox;  //氧气数值
    int ox_up; //数值上限
    int ox_down;  //数值下限
    int ox_back; //恢复值
    int bindPump;  //联动泵
    int mode;  //自动模式
    boolean gc_from_pond; //TRUE:来自于某个塘口
    public void setOx(int xx){ox = xx;}
    public int getOx(){ return ox;}
    public void setOx_up(int o){ox_up = o;}
    public int getOx_up(){return ox_up;}
    public void setOx_down(int o){ox_down = o;}
    public int getOx_down(){return ox_down;}
    public void setOx_back(int o){ox_back = o;}
    public int getOx_back(){return ox_back;}
    public void setBindPump(int bind){bindPump = bind;}
    public int getBindPump(){return bindPump;}
    public void setMode(int mod){mode = mod;}
    public int getMode(){return mode;}
    public void setGc_from_pond(boolean gc){gc_from_pond = gc;}
    public boolean getGc_from_pond(){return gc_from_pond;}
}
