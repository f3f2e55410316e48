/*
 * Plain holder for a user's name and phone, set and read without checks.
 */
package com.zalnetec.qiandi.pondsystem.domain;

public class user {
    String username;
    String phone;
    public String getUsername(){return username;}
    public void setUsername(String uname){username = uname;}
    public String getPhone(){return phone;}
    public void setPhone(String pone){phone = pone;}
}
