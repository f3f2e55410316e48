/*
 * Runs one paid Alipay purchase end to end. PaidPayTask makes payV2 answer resultStatus 9000. The
 * test opens an SN's invest entry, builds PayDemoActivity from the intent PaymentActivity started
 * for a result, and waits for it to finish. It then checks the result code and the single payment
 * on StandIns.pondServer. Last, it checks the message PaymentActivity shows once it is handed that
 * result.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.zalnetec.qiandi.pondsystem.alipay.PayDemoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Map;

import standins.StandIns;

/** The one place where Alipay answers paid: a test-only shadow of the billing stand-in. */
@Config(shadows = AlipayPaidTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
public class AlipayPaidTest extends AppTest {
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    @Test
    public void paidPlanIsRecordedByThePondServer() throws Exception {
        SnlistActivity list = login();
        SnListTest.popup(list, 0, R.id.investSn);
        PaymentActivity pay = next(list, PaymentActivity.class);
        click(pay, R.id.btn_alipay);
        // PaymentActivity uses startActivityForResult, so the intent is taken from the for-result
        // queue and the Alipay screen is built by hand from it.
        Intent started = shadowOf(pay).getNextStartedActivityForResult().intent;
        PayDemoActivity alipay = Robolectric.buildActivity(PayDemoActivity.class, started).setup().get();
        click(alipay, R.id.but_alipay);
        // PayDemoActivity pays on its own thread, so the test polls isFinishing and cannot rely on
        // idling the looper alone.
        waitFor("alipay answer", alipay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
        assertEquals(1, StandIns.pondServer.payments.size());
        assertEquals(SN1, StandIns.pondServer.payments.get(0).getString("payforsn"));
        // 30.0 must equal the fee of the plan the invest flow selects in the loaded data.
        assertEquals(30.0, StandIns.pondServer.payments.get(0).getDouble("paymentvalue"), 0);
        // Robolectric does not deliver results between activities on its own, so the code is
        // passed back by hand to trigger PaymentActivity's result handling.
        shadowOf(pay).receiveResult(started, shadowOf(alipay).getResultCode(), null);
        idle();
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("已经支付成功，请重新登录后查看集中器状态", message.getText().toString());
    }
}
