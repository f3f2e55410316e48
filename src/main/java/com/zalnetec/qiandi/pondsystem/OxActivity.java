/*
 * Shows one pond's dissolved-oxygen reading and thresholds, and sends new thresholds, an alarm
 * release, a debug parameter or a feeder add to the device. Each request shows a progress dialog,
 * sets timerFlag and posts oxrunnable for ten seconds. Where MyHandler handles the reply, it
 * dismisses that dialog, removes the runnable and clears the flag. If ten seconds pass with the
 * flag still set, the runnable closes the dialogs and reports no response. Adding a feeder takes
 * two steps: the device command in QTaddFeeder, then the server call in addFeeder once
 * QTaddDelFeederSuc arrives.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.O2setdialog;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.feeder_add_dialog;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

import java.text.NumberFormat;

public class OxActivity extends Activity {

    private TextView tv_ox,et_Mode;
    private EditText et_Limit1,et_Limit2,et_UpLimit;
    private RadioButton rd_assYes,rd_assNo;
    private Button but_setOx,but_cancel,but_debugOx,but_removeGZ,page_pump,page_feeder;
    /**
     * pdOxMode waits for the threshold reply and pdOxGZ for the alarm release. pdFeedDialog serves
     * both the feeder status request and the feeder add.
     */
    private ProgressDialog pdOxMode,pdOxGZ,pdFeedDialog;
    O2setdialog createDebugOxDialog;
    feeder_add_dialog createFeederDialog;
    /**
     * True while a request started here waits for its reply; oxrunnable does nothing once a reply
     * case has cleared it.
     */
    private boolean timerFlag = false;
    /**
     * Queues oxrunnable ten seconds after each request; the reply cases remove it from this queue.
     */
    public Handler Dialoghd = new Handler();
    /**
     * Every lookup goes through getPond(pondid), so this must name a pond known to usermanager
     * before onCreate runs.
     */
    public static long pondid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ox);

        // From here on, incoming device replies are delivered to this screen's MyHandler.
        mqCallBack.hd=handler;

        tv_ox= (TextView) findViewById(R.id.OxContain);
        et_Limit1= (EditText) findViewById(R.id.OxLimit1);
        et_Limit2= (EditText) findViewById(R.id.OxLimit2);
        et_UpLimit= (EditText) findViewById(R.id.OxUpLimit);
        rd_assYes= (RadioButton) findViewById(R.id.OxAssociatedYes);
        rd_assNo= (RadioButton) findViewById(R.id.OxAssociatedNo);
        et_Mode= (TextView) findViewById(R.id.OxMode);
        but_setOx= (Button) findViewById(R.id.but_ox_set);
        but_cancel= (Button) findViewById(R.id.but_ox_cancel);
        but_debugOx= (Button) findViewById(R.id.but_ox_debug);
        but_removeGZ= (Button) findViewById(R.id.but_ox_removeGZ);
        but_setOx.setOnClickListener(onClickListener);
        but_cancel.setOnClickListener(onClickListener);
        but_debugOx.setOnClickListener(onClickListener);
        but_removeGZ.setOnClickListener(onClickListener);
        page_pump = (Button) findViewById(R.id.o_pagePump);
        page_pump.setOnClickListener(onClickListener);
        page_feeder = (Button) findViewById(R.id.o_pageFeeder);
        page_feeder.setOnClickListener(onClickListener);
        // getGcPump() equal to 1 turns the pump button red; any other value gives the other color.
        if(usermanager.getMe().getPond(pondid).myself.getGcPump()==1)
            page_pump.setBackgroundColor(Color.RED);
        else
            page_pump.setBackgroundColor(0xFF8B8B00);
        // Only the first feeder decides the color; with no feeders the button keeps its layout
        // background.
        if(usermanager.getMe().getPond(pondid).feederlist.size()>0) {
            if (usermanager.getMe().getPond(pondid).getFeederByIdx(0).getGc_from_pond())
                page_feeder.setBackgroundColor(Color.RED);
            else
                page_feeder.setBackgroundColor(0xFF8B8B00);
        }

        // Fills the reading, the three threshold fields, the radio buttons and the mode text from
        // the stored state.
        setOxShow();

    }

    /**
     * Oxygen values are stored as integers in hundredths of mg/l and shown with exactly two
     * decimals, so 523 becomes 5.23. This runs at start and again on each QTgetOxStatus reply.
     */
    private void setOxShow(){
        int Ox = usermanager.getMe().getPond(pondid).OXind.getOx();
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);//设置数的小数部分所允许的最大位数。
        numberInstance.setMinimumFractionDigits(2);//设置数的小数部分所允许的最小位数。
        String str=numberInstance.format((float)Ox/100);
        tv_ox.setText(str+"  mg/l");
        // The reading is red at or below getOx_down, orange at or below getOx_up, and black above
        // both. With down 200 and up 300, a reading of 250 is orange.
        if (Ox <= usermanager.getMe().getPond(pondid).OXind.getOx_down()) {
            tv_ox.setTextColor(Color.RED);
        } else if (Ox <= usermanager.getMe().getPond(pondid).OXind.getOx_up()) {
            tv_ox.setTextColor(0xFFFF7F00);
        } else {
            tv_ox.setTextColor(Color.BLACK);
        }

        // et_Limit1 shows the up threshold, et_Limit2 the down threshold and et_UpLimit the back
        // value; but_ox_set reads them back in that order.
        int Ox_Limit1 = usermanager.getMe().getPond(pondid).OXind.getOx_up();
        numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);//设置数的小数部分所允许的最大位数。
        numberInstance.setMinimumFractionDigits(2);//设置数的小数部分所允许的最小位数。
        str=numberInstance.format((float)Ox_Limit1/100);
        et_Limit1.setText(str);
        int Ox_Limit2 = usermanager.getMe().getPond(pondid).OXind.getOx_down();
        numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);//设置数的小数部分所允许的最大位数。
        numberInstance.setMinimumFractionDigits(2);//设置数的小数部分所允许的最小位数。
        str=numberInstance.format((float)Ox_Limit2/100);
        et_Limit2.setText(str);
        int Ox_UpLimit = usermanager.getMe().getPond(pondid).OXind.getOx_back();
        numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);//设置数的小数部分所允许的最大位数。
        numberInstance.setMinimumFractionDigits(2);//设置数的小数部分所允许的最小位数。
        str=numberInstance.format((float)Ox_UpLimit/100);
        et_UpLimit.setText(str);
        // A getBindPump() of 0 checks No; any other value checks Yes.
        if(usermanager.getMe().getPond(pondid).OXind.getBindPump()==0)
            rd_assNo.setChecked(true);
        else
            rd_assYes.setChecked(true);

        // Mode bytes 0x0b, 0x0d and 0x08 show automatic aeration, emergency aeration and normal.
        // Any other value shows that there is no device.
        if(usermanager.getMe().getPond(pondid).OXind.getMode()== (byte)0x0b)
            et_Mode.setText("自动增氧");
        else if(usermanager.getMe().getPond(pondid).OXind.getMode()==0x0d)
            et_Mode.setText("紧急增氧");
        else if(usermanager.getMe().getPond(pondid).OXind.getMode()== (byte)0x08)
            et_Mode.setText("正常");
        else
            et_Mode.setText("无设备");
    }

    /**
     * The limits are hundredths of mg/l, validated in but_ox_set. limitFlag is true when rd_assYes
     * is checked.
     */
    private void setOxState(int limit1,int limit2,int upLimit,boolean limitFlag){
        usermanager.getMe().getPond(pondid).QTsetStatusOfOx( limit1, limit2, upLimit, limitFlag);
    }

    /**
     * Handles the two buttons of the debug dialog opened by but_ox_debug.
     */
    private Button.OnClickListener O2onClickListener=new Button.OnClickListener(){
        @Override
        public void onClick(View v) {
            Log.d("O2","Click");
            switch (v.getId()){
                case R.id.btn_O2set:
                    // The parameter comes from the debug dialog. Its reply is code QTSetPondSuc, which
                    // dismisses the shared pdSetPond dialog.
                    int setPondPara = createDebugOxDialog.getUserParam();
                    usermanager.getMe().getPond(pondid).QTsendSetPondParam(setPondPara);
                    Log.d("O2", "O2set");
                    // The dialog lives on usermanager rather than here, so the QTSetPondSuc case
                    // and oxrunnable reach it through usermanager.getMe().
                    usermanager.getMe().pdSetPond = ProgressDialog.show(OxActivity.this, "设置参数",
                            "正在设置鱼塘参数，请稍候……");
                    Dialoghd.postDelayed(oxrunnable,10000);
                    timerFlag=true;
                    break;
                case R.id.btn_O2set_cancel:
                    Log.d("O2","cancel");
                    createDebugOxDialog.cancel();
                    break;
            }
        }
    };

    /**
     * Serves this screen's buttons and also the add-feeder dialog's buttons, because o_pageFeeder
     * hands this same listener to feeder_add_dialog.
     */
    private Button.OnClickListener onClickListener=new Button.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_add_feeder:
                    // Both fields are trimmed, so leading and trailing spaces neither count toward
                    // the name length nor break the port check.
                    String _strRadName = createFeederDialog.text_feedername.getText().toString().trim();
                    String _strRadcode = createFeederDialog.text_feedernum.getText().toString().trim();

                    if(_strRadName.length()==0){
                        Toast.makeText(OxActivity.this, "请给此投料机起个名字", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if(_strRadName.length()>6){
                        Toast.makeText(OxActivity.this, "投料机名太长，不能超过6个字符", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Only port 1 is accepted; an empty or non-numeric port is refused the same way.
                    // The name must be 1 to 6 characters after trimming.
                    if(!_strRadcode.matches("0*1")){
                        Toast.makeText(OxActivity.this, "目前只允许添加一个投料机，投料机的端口必须是1", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Pond number and gprssn come from the pond's own record. Byte.parseByte
                    // cannot fail here because the port matched 0*1, so "001" parses to 1.
                    byte pondNum=usermanager.getMe().getPond(pondid).myself.getPondnum();
                    String gprssn=usermanager.getMe().getPond(pondid).myself.getGprssn();
                    QTaddFeeder(_strRadName,pondid,gprssn,pondNum,Byte.parseByte(_strRadcode));
                    // Shown after the command is sent. AddFeederSuc dismisses it, or oxrunnable
                    // does after ten seconds.
                    pdFeedDialog = ProgressDialog.show(OxActivity.this, "添加", "正在添加投料机，请稍候……");
                    Dialoghd.postDelayed(oxrunnable,10000);
                    timerFlag=true;
                    break;
                case R.id.btn_feeder_cancel:
                    if(createFeederDialog!=null) {
                        createFeederDialog.cancel();
                    }
                    break;

                case R.id.but_ox_set:
                    Log.d("OX","ox_set");
                    // A field without number text reads as -1, which its check below refuses.
                    // Values become hundredths of mg/l, and the cast truncates instead of
                    // rounding. For example, 3.00, 2.00 and 4.00 become 300, 200 and 400, which
                    // passes every check below.
                    int Limit1 = (int)(100*limitOf(et_Limit1));
                    int Limit2 = (int)(100*limitOf(et_Limit2));
                    int UpLimit = (int)(100*limitOf(et_UpLimit));
                    // The three checks run in turn and the first failure picks the toast. With
                    // Limit1 300 and Limit2 260, 300 is below 260+50, so the first toast appears.
                    // An unreadable Limit2 of -1 passes the first check but is refused by the
                    // second.
                    if((Limit1>=50&&Limit1<=500)&&((Limit1>=(Limit2+50)))){
                        if((Limit2>=0&&Limit2<=450)){
                            if((UpLimit>=200&&UpLimit<=1000)&&(UpLimit>=Limit1+50)){
                                // The dialog and timer start before the command is sent, so a
                                // QTsetOxParameSuc reply finds them already set.
                                pdOxMode = ProgressDialog.show(OxActivity.this, "处理中", "正在设置溶氧仪工作模式，请稍候……");
                                Dialoghd.postDelayed(oxrunnable, 10000);
                                timerFlag=true;
                                if (rd_assNo.isChecked()) {
                                    setOxState(Limit1, Limit2, UpLimit, false);//下发命令
                                } else {
                                    setOxState(Limit1, Limit2, UpLimit, true);//下发命令
                                }
                            }
                            else
                                Toast.makeText(OxActivity.this, "退出自动增氧门限必须在2到10之间，且要比自动增氧门限至少大0.5！", Toast.LENGTH_SHORT).show();
                        }
                        else
                            Toast.makeText(OxActivity.this, "紧急增氧门限必须在0到4.5之间！", Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(OxActivity.this, "自动增氧门限必须在0.5到5之间，且要比紧急增氧门限至少大0.5！", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.but_ox_cancel:
                    finish();
                    break;
                case R.id.but_ox_debug:
                    createDebugOxDialog=new O2setdialog(OxActivity.this,
                            R.style.Theme_AppCompat_Dialog,O2onClickListener);
                    createDebugOxDialog.show();
                    break;
                case R.id.but_ox_removeGZ:
                    pdOxGZ = ProgressDialog.show(OxActivity.this,"处理中","正在解除溶氧仪故障，请稍候……");
                    Dialoghd.postDelayed(oxrunnable,10000);
                    timerFlag=true;
                    // The current getRyStatus value goes back with the release request.
                    usermanager.getMe().getPond(pondid).QTReaseAlarm(usermanager.getMe().getPond(pondid).myself.getRyStatus());
                    break;
                case R.id.o_pagePump:
                    // Closes this screen, the same as but_ox_cancel.
                    finish();
                    break;
                case R.id.o_pageFeeder:
                    // With a feeder present, the status is requested and FeedActivity opens when
                    // UpdateFeederList arrives. With none, the add dialog is shown, and its buttons reuse this
                    // listener.
                    int feederCount = usermanager.getMe().getPond(pondid).feederlist.size();
                    if (feederCount > 0){
                        getFeederState();
                        // The UpdateFeederList reply dismisses this dialog and opens FeedActivity.
                        pdFeedDialog = ProgressDialog.show(OxActivity.this, "处理中", "正在获取投料机状态");
                        Dialoghd.postDelayed(oxrunnable, 10000);
                        timerFlag = true;
                    }
                    else {
                        createFeederDialog = new feeder_add_dialog(OxActivity.this,
                                R.style.Theme_AppCompat_Dialog, onClickListener);
                        createFeederDialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * The name is not sent at this step; only the port goes to the device. The name is used later
     * by addFeeder after QTaddDelFeederSuc arrives.
     */
    public void QTaddFeeder(final String pumpName,final long pondid,final String gprssn,final byte pondnum,final byte port){
        // The port travels as a one-element string array, with 0x01 as the last argument.
        String[] addPorts={String.valueOf(port)};
        mtservice.getInstance().sendAddDelFeederMsg(gprssn, addPorts, pondnum, (byte) 0x01);
        // Setting delFlag to 1 marks that the next QTaddDelFeederSuc belongs to an add started
        // here, so MyHandler goes on to call addFeeder.
        FeedActivity.delFlag=1;
    }
    private void getFeederState(){
        usermanager.getMe().getPond(pondid).QTgetStatusOfFeeder();
    }

    private void getOxState(){
        usermanager.getMe().getPond(pondid).QTgetStatusOfOx();
    }

    /**
     * The add call blocks, so it runs on its own thread. The result comes back through the
     * handler: 0 posts AddFeederSuc, and any other value is posted as the message code from errInfo.
     */
    public void addFeeder(final String pumpName,final long localpid,final String gprssn,final byte pondnum,final byte port){
        new Thread(){
            @Override
            public void run() {
                Log.d("http", "start to add Feeder");
                // Every value is passed as text, with an empty string as the second argument; the
                // call returns 0 on success.
                int result = usermanager.getMe().getPond(localpid).addFeeder(String.valueOf(pumpName),"",String.valueOf(localpid),String.valueOf(gprssn),String.valueOf(pondnum),String.valueOf(port));
                Log.d("http","add Feeder result = "+result);
                if (result==0){
                    handler.sendEmptyMessage(handleMsg.AddFeederSuc);
                }else {
                    // errInfo.getErrHandleMsg turns the nonzero result into the message code that
                    // is posted.
                    handler.sendEmptyMessage(errInfo.getErrHandleMsg(result));
                }
                Log.d("http",String.valueOf(result));
            };
        }.start();

    }
    /**
     * Runs on the thread that created the handler, so it can touch views and dialogs. Each case
     * that ends a wait dismisses its dialog, removes oxrunnable and clears timerFlag before
     * telling the user.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case handleMsg.AddFeederSuc://添加投料机成功
                    if(pdFeedDialog!=null)
                        pdFeedDialog.dismiss();
                    // Closes the add dialog as well as its progress dialog.
                    createFeederDialog.dismiss();
                    Dialoghd.removeCallbacks(oxrunnable);
                    timerFlag=false;
                    Toast.makeText(OxActivity.this, "添加投料机成功！", Toast.LENGTH_SHORT).show();
                    break;
                case handleMsg.UpdateFeederList:
                    if(pdFeedDialog!=null)
                        pdFeedDialog.dismiss();
                    Dialoghd.removeCallbacks(oxrunnable);
                    timerFlag=false;
                    Intent intent = new Intent(OxActivity.this, FeedActivity.class);
                    // NO_HISTORY keeps FeedActivity out of the back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    break;
                case handleMsg.QTSetPondSuc:
                    Toast.makeText(OxActivity.this, "鱼塘参数设置成功！", Toast.LENGTH_SHORT).show();
                    if (usermanager.getMe().pdSetPond != null) {
                        usermanager.getMe().pdSetPond.dismiss();
                    }
                    Dialoghd.removeCallbacks(oxrunnable);
                    timerFlag=false;
                    break;
                case handleMsg.QTgetOxStatus://ox通联刷新
                    // Redraws the reading and thresholds without touching the timer, since status
                    // replies end no wait here.
                    setOxShow();
                    break;
                case handleMsg.QTsetOxParameSuc://ox设置成功
                    if (pdOxMode != null) {
                        pdOxMode.dismiss();
                    }
                    Dialoghd.removeCallbacks(oxrunnable);
                    timerFlag=false;
                    Log.d("ox", "ox set success");
                    Toast.makeText(OxActivity.this, "设置溶氧仪参数成功！", Toast.LENGTH_SHORT).show();
                    // Asking for the status again brings a QTgetOxStatus reply, which redraws the
                    // saved values through setOxShow.
                    getOxState();//查询溶氧
                    break;
                case handleMsg.QTaddDelFeederSuc:
                    // Any other delFlag value leaves the reply alone here. The name and port are
                    // read again from the add dialog, because QTaddFeeder kept neither.
                    if(FeedActivity.delFlag==1){
                        String _strRadName = createFeederDialog.text_feedername.getText().toString().trim();
                        String _strRadcode = createFeederDialog.text_feedernum.getText().toString().trim();
                        byte pondNum=usermanager.getMe().getPond(pondid).myself.getPondnum();
                        String gprssn=usermanager.getMe().getPond(pondid).myself.getGprssn();
                        addFeeder(_strRadName,pondid,gprssn,pondNum,Byte.parseByte(_strRadcode));//加一条投料机
                    }
            }
        }
    }

    /**
     * Fires ten seconds after a request. It closes every progress dialog this screen may have
     * opened, whichever one is waiting, then shows the no-response toast.
     */
    private Runnable oxrunnable = new Runnable() {

        @Override
        public void run() {
            // A reply that came first has cleared timerFlag, so a runnable still queued does
            // nothing.
            if(!timerFlag)
                return;
            if(usermanager.getMe().pdSetPond!=null){
                usermanager.getMe().pdSetPond.dismiss();
            }
            if (pdOxMode != null) {
                pdOxMode.dismiss();
            }
            if (pdOxGZ != null) {
                pdOxGZ.dismiss();
            }
            if(pdFeedDialog!=null) {
                pdFeedDialog.dismiss();
            }
            if(pdFeedDialog!=null){
                pdFeedDialog.dismiss();
            }
            Toast.makeText(OxActivity.this, "网络无响应，请稍后再试", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Created as a field initializer, so it already exists when onCreate hands it to mqCallBack.
     * Messages AddFeederSuc, UpdateFeederList and QTSetPondSuc to QTaddDelFeederSuc arrive here on the main thread.
     */
    private Handler handler = new MyHandler();

    /**
     * The field's number, or -1 when it holds none.
     */
    private float limitOf(EditText field) {
        try {
            // Float.parseFloat takes a dot as the decimal separator, so "3.5" gives 3.5, while ""
            // or "abc" throw and fall through to -1.
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
