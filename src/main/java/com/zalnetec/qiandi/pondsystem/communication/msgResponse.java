/*
 * Mutable holder for one server reply: the verification string, version, command code, result code
 * and nested payload, with one getter and setter per field.
 */
package com.zalnetec.qiandi.pondsystem.communication;

public class msgResponse {
    private String verifyString;
    private float ver;
    private int cmd;
    private int result;
    /**
     * Kept as unparsed JSON text, the same form htservice reads from subJson.
     */
    private String subJson;

    public void setVerifyString(String vstr){
        this.verifyString = vstr;
    }
    public String getVerifyString(){return  verifyString ;}

    public void setVer(float fv){
        this.ver = fv;
    }
    public float getVer(){return ver;}

    public void setCmd(int scmd){
        this.cmd = scmd;
    }
    public int getCmd(){return cmd;}

    public void setResult(int rst){
        this.result = rst;
    }
    public int getResult(){return result;}

    public void setSubJson(String sjson){
        this.subJson = sjson;
    }
    public String getSubJson(){return subJson;}
}
