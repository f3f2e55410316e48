package com.zalnetec.qiandi.pondsystem.alipay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Order helpers for Alipay and WeChat payments.
 */
public class OrderInfoUtil2_0 {

    /**
     * An order number: the time to the second followed by a random part.
     */
    public static String getOutTradeNo() {
        String key = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        return key + new Random().nextInt(100000);
    }
}
