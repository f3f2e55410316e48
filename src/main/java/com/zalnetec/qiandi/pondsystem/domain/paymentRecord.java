/*
 * Plain holder for one payment: the user, the serial paid for, the time as text and the amount.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class paymentRecord {
    String username,payforsn,paymenttime;
    /**
     * Boxed Float, so it stays null until set, and unboxing the getter's result into a float would
     * throw.
     */
    Float paymentvalue;

    public String getUsername(){return username;}
    public void setUsername(String username){this.username = username;}
    public Float getPaymentvalue(){return paymentvalue;}
    public void setPaymentvalue(Float paymentvalue){this.paymentvalue = paymentvalue;}
    public String getPayforsn(){return payforsn;}
    public void setPayforsn(String payforsn){this.payforsn=payforsn;}
    public String getPaymenttime(){return paymenttime;}
    public void setPaymenttime(String paymenttime){this.paymenttime = paymenttime;}
}
