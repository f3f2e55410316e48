/*
 * Lets the user buy a service plan for one device, whose serial arrives as the "snText" intent
 * extra. onCreate labels four radio buttons from the first four entries of usermanager's
 * payRuleList and hides any plan whose month count is not positive. Both pay handlers first store
 * the chosen index in usermanager's selectPayRule. enterAliPay then opens PayDemoActivity and
 * handles its outcome in onActivityResult. sendPaymentRequest instead posts an order to the server
 * and turns the returned prepay fields into a PayReq sent through IWXAPI.
 */
package com.zalnetec.qiandi.pondsystem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnetec.qiandi.pondsystem.alipay.OrderInfoUtil2_0;
import com.zalnetec.qiandi.pondsystem.alipay.PayDemoActivity;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity {

    /**
     * Static, so the serial outlives this activity instance; each onCreate overwrites it, and a
     * missing extra leaves it null, which the tip then prints as "null".
     */
    public static String snText;

    TextView paymentTip;
    RadioButton pay1,pay2,pay3,pay4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        Intent get = getIntent();

        snText = get.getStringExtra("snText");

        paymentTip = (TextView) findViewById(R.id.text_payrule);
        pay1 = (RadioButton) findViewById(R.id.rdo_payrule1);
        pay2 = (RadioButton) findViewById(R.id.rdo_payrule2);
        pay3 = (RadioButton) findViewById(R.id.rdo_payrule3);
        pay4 = (RadioButton) findViewById(R.id.rdo_payrule4);
        String tip = "您将为设备: " + snText + "购买套餐";

        // payRuleList must hold at least four rules, because indexes 0 to 3 are read with no
        // bounds check; each label is fee then months, e.g. 30元/12个月.
        pay1.setText(usermanager.getMe().payRuleList.get(0).getTotalFee() + "元/" +
        usermanager.getMe().payRuleList.get(0).getMonth() + "个月");

        // The first plan starts selected, so either pay button normally finds a checked option.
        pay1.setChecked(true);

        pay2.setText(usermanager.getMe().payRuleList.get(1).getTotalFee() + "元/" +
                usermanager.getMe().payRuleList.get(1).getMonth() + "个月");

        pay3.setText(usermanager.getMe().payRuleList.get(2).getTotalFee() + "元/" +
                usermanager.getMe().payRuleList.get(2).getMonth() + "个月");

        pay4.setText(usermanager.getMe().payRuleList.get(3).getTotalFee() + "元/" +
                usermanager.getMe().payRuleList.get(3).getMonth() + "个月");

        // A plan with zero or negative months is treated as absent, and its button is removed from
        // the layout.
        if (usermanager.getMe().payRuleList.get(0).getMonth() <= 0){
            pay1.setVisibility(View.GONE);
        }
        if (usermanager.getMe().payRuleList.get(1).getMonth() <= 0){
            pay2.setVisibility(View.GONE);
        }
        if (usermanager.getMe().payRuleList.get(2).getMonth() <= 0){
            pay3.setVisibility(View.GONE);
        }
        if (usermanager.getMe().payRuleList.get(3).getMonth() <= 0){
            pay4.setVisibility(View.GONE);
        }
        paymentTip.setText(tip);

    }

    /**
     * Onclick handler for the first payment route. The first checked button, tested in order pay1
     * to pay4, sets selectPayRule on the shared usermanager instance before PayDemoActivity
     * starts.
     */
    public void enterAliPay(View view){


        if (pay1.isChecked()){
            usermanager.getMe().selectPayRule = 0;
        }else if (pay2.isChecked()){
            usermanager.getMe().selectPayRule = 1;
        }else if (pay3.isChecked()){
            usermanager.getMe().selectPayRule = 2;
        }else if (pay4.isChecked()){
            usermanager.getMe().selectPayRule = 3;
        }else
        {
            // Reached only when no plan is checked; nothing is launched.
            Toast.makeText(getApplicationContext(), "请选择一个套餐进行支付", Toast.LENGTH_LONG).show();
            return;
        }


        Intent intent = new Intent();
        intent.setClass(this, PayDemoActivity.class);
        // Request code 100 ties the returned result to the check in onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK counts as paid. Any other result for code 100, including RESULT_CANCELED
        // from a back press, shows the retry toast, and other request codes are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付确认")
                    .setMessage("已经支付成功，请重新登录后查看集中器状态")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Confirming closes this screen, since the message tells the
                                    // user to log in again to see the new state.
                                    finish();
                                }
                            });
            builder.create().show();

        }else if(requestCode == 100){
            Toast.makeText(getApplicationContext(), "支付失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Second payment route: it picks the plan the same way as enterAliPay, then builds the order
     * and posts it asynchronously, so the method returns before the server answers.
     */
    public void sendPaymentRequest(View view) {

        if (pay1.isChecked()){
            usermanager.getMe().selectPayRule = 0;
        }else if (pay2.isChecked()){
            usermanager.getMe().selectPayRule = 1;
        }else if (pay3.isChecked()){
            usermanager.getMe().selectPayRule = 2;
        }else if (pay4.isChecked()){
            usermanager.getMe().selectPayRule = 3;
        }else
        {
            Toast.makeText(getApplicationContext(), "请选择一个套餐进行支付", Toast.LENGTH_LONG).show();
            return;
        }

        String orderNum = OrderInfoUtil2_0.getOutTradeNo();
        // The same "wx"-prefixed string is sent both as out_trade_no and as the first attach
        // field.
        String requestId = "wx" + orderNum;
        // Attach packs five comma-separated fields: order id, username, months, device serial and
        // fee. For 12 months, fee 30 and serial S1 it reads wx<order>,<user>,12,S1,30.
        String attachDesc = requestId + "," + usermanager.getMe().myself.getUsername() + ","
                + usermanager.getMe().payRuleList.get(usermanager.getMe().selectPayRule).getMonth() + ","
                + snText + ","
                + usermanager.getMe().payRuleList.get(usermanager.getMe().selectPayRule).getTotalFee();

        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8"); //数据类型为json格式，
        // The total is the fee times 100, so a fee of 30 is posted as 3000. Attach goes through
        // JSONObject.quote, so commas, quotes or non-ASCII text in it keep the body valid JSON.
        String postBody = "{\n" +
                "    \"total\": "+ usermanager.getMe().payRuleList.get(usermanager.getMe().selectPayRule).getTotalFee() * 100 +",\n" +
                "    \"out_trade_no\": \""+ requestId +"\",\n" +
                "    \"attach\": "+ JSONObject.quote(attachDesc) +"\n" +
                "}";
        RequestBody requestBody = RequestBody.create(JSON,postBody);    //创建RequestBody,参数1：数据类型 参数2传递的json串
        // The host comes from the pond.host system property, with a built-in fallback; port 8083
        // and path /pay are fixed.
        Request request = new Request.Builder()
                .url("http://" + System.getProperty("pond.host", "203.0.113.10") + ":8083/pay")
                .post(requestBody)
                .build();
        // 绑定Callback监听请求通
        Call call = client.newCall(request);
        // Both callbacks run on an OkHttp worker thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseData = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseData);
                        // 从JSON中提取需要的字段
                        int status = jsonObject.getInt("status");
                        // The body's own status field must be 200, separate from the HTTP success
                        // check above; otherwise nothing further happens.
                        if (status == 200) {
                            // All six resp fields are required. A missing one throws
                            // JSONException, which is caught and printed, so no payment request is
                            // sent.
                            JSONObject resp = jsonObject.getJSONObject("resp");
                            String prepayId = resp.getString("prepayId");
                            String partnerId = resp.getString("partnerId");
                            String timeStamp = resp.getString("timeStamp");
                            String nonceStr = resp.getString("nonceStr");
                            String packageValue = resp.getString("package");
                            String sign = resp.getString("sign");

                            System.out.println("prepayId: " + prepayId);
                            System.out.println("partnerId: " + partnerId);
                            System.out.println("timeStamp: " + timeStamp);
                            System.out.println("nonceStr: " + nonceStr);
                            System.out.println("package: " + packageValue);
                            System.out.println("sign: " + sign);

                            // The API is created and registered with the same app id that is later
                            // set on payReq.appId.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                            // Every PayReq field is copied unchanged from resp, with "package"
                            // going to packageValue.
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WECHAT_APP_ID";
                            payReq.partnerId = partnerId;
                            payReq.prepayId = prepayId;
                            payReq.packageValue = packageValue;
                            payReq.nonceStr = nonceStr;
                            payReq.timeStamp = timeStamp;
                            payReq.sign = sign;

                            iwxapi.sendReq(payReq);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("Request failed with code: " + response.code());
                }
            }

        });
    }

    /**
     * One client instance is created with the activity and reused for every order request.
     */
    private OkHttpClient client = new OkHttpClient();


}
