package com.zalnetec.qiandi.pondsystem.domain;

/**
 * One fee plan from the pond server (HTTP 1001): its id, total fee in yuan and months of service.
 */
public class PayRule {
    int id, totalFee, month;

    public PayRule(int id, int totalFee, int month) {
        this.id = id;
        this.totalFee = totalFee;
        this.month = month;
    }

    public int getTotalFee(){return totalFee;}
    public int getMonth(){return month;}
}
