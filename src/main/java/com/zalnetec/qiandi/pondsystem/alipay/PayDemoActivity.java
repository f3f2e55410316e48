/*
 * Builds an Alipay order string from the plan selected in the shared usermanager and passes it to
 * PayTask.payV2 on a new thread, which returns the result map once Alipay has answered. A
 * resultStatus of "9000" leads to a stored paymentRecord, a call to aliPayCallback and RESULT_OK.
 * Any other status gives RESULT_CANCELED. The screen finishes after each attempt.
 */
package com.zalnetec.qiandi.pondsystem.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalnetec.qiandi.pondsystem.PaymentActivity;
import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.domain.PayRule;
import com.zalnetec.qiandi.pondsystem.domain.paymentRecord;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Pays the plan chosen on PaymentActivity through Alipay. PaymentActivity reads RESULT_OK as paid
 * and anything else, Back included, as not paid. With no plan chosen it asks for one.
 */
public class PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        TextView butAlipay = (TextView) findViewById(R.id.but_alipay);
        butAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payV2();
            }
        });
    }

    private void payV2() {
        // A null plan list means there is nothing to pay for, so no order is built and the user is
        // asked to pick a plan.
        if (usermanager.getMe().payRuleList == null) {
            Toast.makeText(this, "请选择一个套餐进行支付", Toast.LENGTH_LONG).show();
            return;
        }
        // Final so the thread below can read it. selectPayRule is an index into payRuleList and is
        // set elsewhere before this screen opens.
        final PayRule rule = usermanager.getMe().payRuleList.get(usermanager.getMe().selectPayRule);
        // getTotalFee is an int, so the amount has no decimals. For example, a plan of 30, the
        // order number 0315142530 followed by 4821, and an SN subject give
        // out_trade_no=03151425304821&total_amount=30&subject=<SN>.
        final String orderInfo = "out_trade_no=" + OrderInfoUtil2_0.getOutTradeNo()
                + "&total_amount=" + rule.getTotalFee() + "&subject=" + PaymentActivity.snText;
        new Thread() {
            public void run() {
                // true asks PayTask to show its own loading view while it waits.
                Map<String, String> result = new PayTask(PayDemoActivity.this).payV2(orderInfo, true);
                if ("9000".equals(result.get("resultStatus"))) {
                    // The record repeats the amount and SN that were sent in the order, with the
                    // local time added.
                    paymentRecord record = new paymentRecord();
                    record.setUsername(usermanager.getMe().myself.getUsername());
                    record.setPaymentvalue((float) rule.getTotalFee());
                    record.setPayforsn(PaymentActivity.snText);
                    record.setPaymenttime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    usermanager.getMe().addPaymentRecord(record);
                    usermanager.getMe().aliPayCallback();
                    // setResult is called before finish() so that PaymentActivity receives this
                    // code.
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                // Reached on both branches, so one press of the button makes one attempt.
                finish();
            }
        }.start();
    }
}
