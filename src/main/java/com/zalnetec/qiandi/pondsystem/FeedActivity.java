/*
 * Shows and controls the first feeder of the pond picked by the static pondid, reading and
 * commanding it through the pond object that usermanager holds. onCreate binds the views, sends
 * every click to one shared listener, colours the pump and oxygen page buttons by fault state,
 * paints the cached feeder data and asks for fresh status. Each device action shows a progress
 * dialog, sends a command through the pond and posts a ten-second timeout on Dialoghd. The
 * matching reply in MyHandler then closes the dialogs, cancels that timeout, and refreshes, opens
 * the next screen or closes this one. Deleting takes two stages: a device command, then, once that
 * succeeds, a server request on a background thread.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zalnetec.qiandi.pondsystem.domain.feeder;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.feeder_manual_dialog;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

public class FeedActivity extends Activity {

    private Button page_pump, page_ox;

    private TextView tv_fname, et_Volt;
    private EditText et_Radius, et_Quantity, et_Duration;
    private TextView tv_cgStatus, tv_title, tv_status;
    private Button but_setFeedmanual, but_setFeedtiming, but_delFeeder, but_removecg;

    private RadioButton rd_modeManual, rd_modeTiming;
    /**
     * Must be set before this activity starts. Every lookup goes through getPond(pondid), and
     * feederlist.get(0) assumes the pond holds at least one feeder.
     */
    public static long pondid;
    feeder_manual_dialog createFeederManualDialog;

    /**
     * Static and assigned in onCreate. The getFeederManualProfile12 case writes through it, so a
     * reply that arrives before onCreate would find it null.
     */
    public static SharedPreferences myFeederSharedPreferences;

    /**
     * Gate for the second delete stage: QTFeederdels sets it to 0, and the QTaddDelFeederSuc case
     * only goes on to the server delete while it is 0.
     */
    public static int delFlag;


    private Handler hd = new MyHandler();

    /**
     * Runs on the UI thread that created it, so each case may touch views and dialogs directly.
     * Most cases follow one pattern: close any progress dialog, cancel the pending timeout so its
     * "no response" toast never fires, clear timerFlag, then act on the reply.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Reply to the alarm confirmation sent from the FeederCgStatus click. The redraw
                // picks up whatever fault code the pond now holds for the feeder.
                case handleMsg.releaseErrSuc: ///投料机故障已经被确认
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    Toast.makeText(FeedActivity.this, "投料机故障已经被确认", Toast.LENGTH_SHORT).show();
                    updateScreen();
                    break;
                case handleMsg.UpdateFeederList:  ///刷新投料机
                    updateScreen();
                    Toast.makeText(FeedActivity.this, "刷新投料机成功", Toast.LENGTH_SHORT).show();
                    break;
                case handleMsg.getTimingProfile12: ///收到获取定时工作时间表的成功反馈
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    // FLAG_ACTIVITY_NO_HISTORY keeps the timing screen out of the back stack, so
                    // leaving it returns here and it is not resumed later.
                    Intent  intent = new Intent(FeedActivity.this, FeederTiming2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    break;

                case handleMsg.QTaddDelFeederSuc: ///下发删除投料机命令后，再删除服务器上的投料机记录
                    // Builds the quoted id for the server call. For example, feeder id 57 becomes
                    // the string "57" with its double quotes included.
                    if(delFlag==0)
                        deleteFeeders(pondid, "\"" + usermanager.getMe().getPond(pondid).getFeederByIdx(0).getFeederid() + "\"", "\"1\"");
                    break;

                case handleMsg.QTsetFeedParameSuc: ///收到设置手动参数的成功应答
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    Toast.makeText(FeedActivity.this, "设置投料机手动工作参数成功！", Toast.LENGTH_SHORT).show();
                    updateScreenFake();
                    createFeederManualDialog.dismiss();
                    break;

                case handleMsg.delFeeders://删除投料机成功
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    Toast.makeText(FeedActivity.this, "删除投料机成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case handleMsg.getFeederManualProfile12: ///收到获取手动工作参数的成功反馈
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;

                    // The three manual values come from the pond's feedprofileManual and are
                    // stored as strings in the "pondSys" preferences. They are committed before
                    // the dialog is built, so they are already saved when it is created.
                    SharedPreferences.Editor feederSharedEdit = myFeederSharedPreferences.edit();
                    feederSharedEdit.putString("radius", String.valueOf(usermanager.getMe().getPond(pondid).feedprofileManual.radius));
                    feederSharedEdit.putString("quantity", String.valueOf(usermanager.getMe().getPond(pondid).feedprofileManual.quantity));
                    feederSharedEdit.putString("duration", String.valueOf(usermanager.getMe().getPond(pondid).feedprofileManual.duration));
                    feederSharedEdit.commit();

                    // A new dialog is made for every reply. onClickListener handles its confirm
                    // and cancel buttons, and createFeederManualDialog must stay pointed at it
                    // because those handlers read its fields.
                    createFeederManualDialog = new feeder_manual_dialog(FeedActivity.this, R.style.Theme_AppCompat_Dialog, onClickListener);
                    createFeederManualDialog.show();
                    break;

            }
        }
    }

    ;


    //投料机操作的进度对话框
    private ProgressDialog pdGetFeederTimingProfile;
    private ProgressDialog pdSetManual;
    private ProgressDialog pdDeleteFeeder;


    /**
     * Each dialog field may still be null if its action was never used, and dismissing one that is
     * already closed is harmless. This lets any reply or the timeout call it without knowing which
     * dialog is showing.
     */
    private void closeAllDialog() {
        if (pdGetFeederTimingProfile != null)
            pdGetFeederTimingProfile.dismiss();
        if (pdSetManual != null)
            pdSetManual.dismiss();
        if (pdDeleteFeeder != null)
            pdDeleteFeeder.dismiss();

    }

    /**
     * Set to true when a request goes out and cleared by each reply case. The timeout runnable
     * only logs it and still shows its toast either way.
     */
    private boolean timerFlag = false;
    private Handler Dialoghd = new Handler();
    /**
     * Posted on Dialoghd with a 10000 ms delay after each request. If no reply case removes it
     * first, it closes every progress dialog and tells the user the network did not respond.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (timerFlag == false)
                Log.d("feedTimerFlag", "feedTimerFlag == false");
            closeAllDialog();
            Toast.makeText(FeedActivity.this, "网络无响应，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * One listener for the page buttons, the fault label and both buttons of the manual-parameter
     * dialog, told apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_feeder_manual://手动模式下的对话框中的确定按钮
                {
                    // An empty or non-numeric field gets the same message as a 0.
                    int _radius, _quantity, _duration;
                    try {
                        _radius = Integer.parseInt(createFeederManualDialog.text_feeder_raduis.getText().toString());
                        _quantity = Integer.parseInt(createFeederManualDialog.text_feeder_quantity.getText().toString());
                        _duration = Integer.parseInt(createFeederManualDialog.text_feeder_duration.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(FeedActivity.this, "投饵时间、距离和重量，均不允许为0！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Work mode is 1 unless the dialog's stop option is checked, in which case it
                    // is 0.
                    int _workmode = 1;
                    if (createFeederManualDialog.rdo_feeder_stop.isChecked())
                        _workmode = 0;

                    // Checks run in this order and only the first failure is reported. Radius 25
                    // with quantity 0 shows the zero message, while radius 25, quantity 100 and
                    // duration 10 shows the radius limit. Allowed ranges are radius 1–20, quantity
                    // 1–990 and duration 1–99.
                    if ((_radius == 0) || (_quantity == 0) || (_duration == 0)) {
                        Toast.makeText(FeedActivity.this, "投饵时间、距离和重量，均不允许为0！", Toast.LENGTH_SHORT).show();
                    } else if (_radius > 20) {
                        Toast.makeText(FeedActivity.this, "投料半径不能超过20！", Toast.LENGTH_SHORT).show();
                    } else if (_quantity > 990) {
                        Toast.makeText(FeedActivity.this, "投料量不能超过990！", Toast.LENGTH_SHORT).show();
                    } else if (_duration > 99) {
                        Toast.makeText(FeedActivity.this, "持续时间不能超过99！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The command goes out first, then the progress dialog and the timeout.
                        // The QTsetFeedParameSuc reply closes both and dismisses the input dialog.
                        setFeedManualParame(_radius, _quantity, _duration, _workmode);//向服务器发送设置投料机手动模式参数指令
                        pdSetManual = ProgressDialog.show(FeedActivity.this, "设置", "正在设置投料机的手动模式，请稍候……");
                        Dialoghd.postDelayed(runnable, 10000);//点击发送以后，10秒后会报超时错误
                        timerFlag = true;
                    }
                }

                break;
                case R.id.btn_feeder_manual_cancel://手动模式下的对话框中的取消按钮
                    createFeederManualDialog.dismiss();
                    break;

                case R.id.f_pagePump: //水泵页面按钮，直接返回到上一级水泵页面中
                    finish();
                    break;

                // Confirming starts stage one of the delete. Cancelling does nothing, and no
                // progress dialog or timeout is started until the user confirms.
                case R.id.but_Feed_Del: //删除按钮，提示、确认，发送
                    Log.d("Feed", "Feed_Del");
                    new AlertDialog.Builder(FeedActivity.this).setTitle("确认删除投料机吗？")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Port list "1" is split on commas into one entry, so only
                                    // port 1 is addressed.
                                    QTFeederdels(pondid, "1");
                                    pdDeleteFeeder = ProgressDialog.show(FeedActivity.this, "删除", "正在删除投料机，请稍候……");
                                    Dialoghd.postDelayed(runnable, 10000);//点击发送以后，10秒后会报超时错误
                                    timerFlag = true;
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    break;

                case R.id.f_pageOx: //拖氧机页面按钮，直接跳转
                {
                    Intent intent = new Intent(FeedActivity.this, OxActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }
                    break;
                // Parameters are fetched from the device before the input dialog opens. The dialog
                // is only built in the getFeederManualProfile12 case, and this request reuses the
                // timing-profile progress dialog field.
                case R.id.but_Feed_manaul:     ///手动模式设置按钮
                    Log.d("Feed", "Feed_set_manual");        ///先从机器获取手动参数值
                    pdGetFeederTimingProfile = ProgressDialog.show(FeedActivity.this, "处理中", "正在获取手动工作时间表，请稍候……");
                    usermanager.getMe().getPond(pondid).QTgetFeedManualProfile();
                    Dialoghd.postDelayed(runnable, 10000);//点击发送以后，10秒后会报超时错误
                    timerFlag = true;
                    break;

                // The timing screen opens only after the getTimingProfile12 reply arrives, so a
                // request that fails just times out on this screen.
                case R.id.but_Feed_timing:     ///定时模式设置按钮
                    Log.d("Feed", "Feed_set_timing");
                    pdGetFeederTimingProfile = ProgressDialog.show(FeedActivity.this, "处理中", "正在获取定时工作时间表，请稍候……");
                    usermanager.getMe().getPond(pondid).QTgetFeedTimingProfile();
                    Dialoghd.postDelayed(runnable, 10000);//点击发送以后，10秒后会报超时错误
                    timerFlag = true;
                    break;

                case R.id.FeederCgStatus: ///点击处理投料机故障
                    Log.d("Feed", "remove gc");
                    // A fault can only be confirmed while the feeder's cg code is nonzero, and the
                    // current code is sent back with the confirmation.
                    if (usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgCode() != 0) {
                        new AlertDialog.Builder(FeedActivity.this).setTitle("是否要确认投料机故障？")
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setPositiveButton("报警解除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        pdGetFeederTimingProfile = ProgressDialog.show(FeedActivity.this, "处理中", "正在确认投料机错误，请稍候……");
                                        usermanager.getMe().getPond(pondid).QTReaseFeederAlarm(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgCode());
                                        Dialoghd.postDelayed(runnable, 10000);//点击发送以后，10秒后会报超时错误
                                        timerFlag = true;
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feed);

        // Stores this screen's handler in mqCallBack's static hd field, replacing whatever was
        // there. The replies handled in MyHandler depend on messages sent to that handler.
        mqCallBack.hd = hd;
        tv_fname = (TextView) findViewById(R.id.FeedName);//界面上所有文本显示变量的定义

        et_Radius = (EditText) findViewById(R.id.FeedRadius);
        et_Quantity = (EditText) findViewById(R.id.FeedQuantity);
        et_Duration = (EditText) findViewById(R.id.FeedDuration);

        et_Volt = (TextView) findViewById(R.id.FeedVolt);
        tv_cgStatus = (TextView) findViewById(R.id.FeederCgStatus);
        but_removecg = (Button) findViewById(R.id.but_Feed_removegc);
        tv_title = (TextView) findViewById(R.id.FeedTitle);

        but_setFeedmanual = (Button) findViewById(R.id.but_Feed_manaul);//第一排的两个按钮，设定手动和定时投饲
        but_setFeedtiming = (Button) findViewById(R.id.but_Feed_timing);
        but_delFeeder = (Button) findViewById(R.id.but_Feed_Del);//第二排的删除按钮

        page_pump = (Button) findViewById(R.id.f_pagePump);//page_pump 水泵
        page_ox = (Button) findViewById(R.id.f_pageOx);//page_ox 氧气

        rd_modeManual = (RadioButton) findViewById(R.id.FeederWorkManual);//修改设置模式的的单选按扭组
        rd_modeTiming = (RadioButton) findViewById(R.id.FeederWorkTiming);
        tv_status = (TextView) findViewById(R.id.FeederWorkStatus);//软件最下方的文本信息

        //把各个操作按钮事件，响应函数与实际代码连接起来
        but_removecg.setOnClickListener(onClickListener);
        but_setFeedmanual.setOnClickListener(onClickListener);
        but_setFeedtiming.setOnClickListener(onClickListener);
        but_delFeeder.setOnClickListener(onClickListener);
        page_pump.setOnClickListener(onClickListener);
        page_ox.setOnClickListener(onClickListener);
        tv_cgStatus.setOnClickListener(onClickListener);


        // A pump fault value of 1 turns the pump button red, and any other value gives the fixed
        // opaque olive shade. The oxygen button below follows the pond's oxygen fault flag the
        // same way.
        if (usermanager.getMe().getPond(pondid).myself.getGcPump() == 1) {//左上角水泵图标颜色判断，显示红色为有故障
            page_pump.setBackgroundColor(Color.RED);
        } else {
            page_pump.setBackgroundColor(0xFF8B8B00);
        }

        //如果有氧气故障，把左侧图标变色
        if (usermanager.getMe().getPond(pondid).OXind.getGc_from_pond()) {
            page_ox.setBackgroundColor(Color.RED);
        } else {
            page_ox.setBackgroundColor(0xFF8B8B00);
        }

        feeder myfeeder = usermanager.getMe().getPond(pondid).feederlist.get(0).myself;

        // Must run before any manual-profile reply arrives, since MyHandler edits this static
        // reference.
        myFeederSharedPreferences = this.getSharedPreferences("pondSys", Context.MODE_PRIVATE);//投料参数保存在 pondSys 配置中

        updateScreen();

        // Cached values are shown first. The request itself does not redraw anything; a later
        // UpdateFeederList message redraws the screen.
        getFeederState();//启动时向服务器获取投料机的状态信息

    }

    /**
     * Redraws everything from the first feeder's cached state. Device 2 with code 24 gives the
     * fault text 甩料机 and 投饵机缺料 on two lines. A code of 0 replaces that text with 工作正常 in green,
     * state 1 colours it red, and any other state colours it orange.
     */
    private void updateScreen() {

        tv_fname.setText(String.valueOf(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getFeedername()));
        et_Radius.setText(String.valueOf(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getRadius()));
        et_Quantity.setText(String.valueOf(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getQuantity()));
        et_Duration.setText(String.valueOf(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getDuration()));
        et_Volt.setText(String.valueOf(usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getVolt()));
        int gctype = usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgDevice();
        String det = getCgDevice(gctype);
        int code = usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgCode();
        String err = getCgCode(code, gctype);
        String status = det + "\n" + err;
        tv_cgStatus.setText(status);

        if (usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgCode() == 0) {
            tv_cgStatus.setTextColor(Color.GREEN);
            tv_cgStatus.setText("工作正常");
            but_removecg.setVisibility(View.GONE);
        } else if ( usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getCgState() == 1) {
            tv_cgStatus.setTextColor(Color.RED);
            but_removecg.setVisibility(View.GONE);
        } else {
            but_removecg.setVisibility(View.GONE);
            tv_cgStatus.setTextColor(0xFFFF8C00);
        }

        // Modes 0 and 1 both count as manual, and 2 or higher as timing; the two radio buttons are
        // set explicitly so only one stays checked.
        if (usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getMode() <= 1) {//模式不大于1时显示手动模式
            rd_modeManual.setChecked(true);
            rd_modeTiming.setChecked(false);
            tv_title.setText("投料机：手动模式");
        } else {
            rd_modeTiming.setChecked(true);
            rd_modeManual.setChecked(false);
            tv_title.setText("投料机：定时模式");
        }
        int st = usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getStatus();
        // Status 0 means stopped and 1 means working. Any other value is shown after the fault
        // prefix, so status 3 shows 故障：3.
        switch (st) {
            case 0:
                tv_status.setText("停止");
                break;
            case 1:
                tv_status.setText("工作中");
                break;
            default:
                tv_status.setText("故障：" + usermanager.getMe().getPond(pondid).feederlist.get(0).myself.getStatus());
                break;
        }

    }


    /**
     * Devices 0 to 2 have names, and any other number is shown as its digits, so 5 shows "5".
     */
    private String getCgDevice(int cdDevice) {
        switch (cdDevice) {
            case 0:
                return "关风机";
            case 1:
                return "送风机";
            case 2:
                return "甩料机";
            default:
                return String.valueOf(cdDevice);
        }
    }

    /**
     * The fault text depends on type only for code 12: type 0 gives 投饵机掉电 and any other type gives
     * 通讯故障. Codes with no case here, such as 3, come back as their digits.
     */
    private String getCgCode(int cgcode, int type) {
        switch (cgcode) {
            case 0:
                return "正常";
            case 1:
                return "过流，短路";
            case 2:
                return "过载";
            case 4:
                return "缺省";
            case 5:
                return "欠压";
            case 6:
                return "过压";
            case 7:
                return "缺相";
            case 8:
                return "过温";
            case 9:
                return "霍尔异常";
            case 10:
                return "软件过流";
            case 11:
                return "硬件故障";
            case 12:
                if (type == 0)
                    return "投饵机掉电";
                return "通讯故障";
            case 13:
                return "电机堵转";
            case 14:
                return "电机缺相";
            case 15:
                return "电机过速";
            case 16:
                return "内存故障";
            case 17:
                return "溶氧低于二级门限";
            case 18:
                return "传感器故障";
            case 19:
                return "传感器通讯故障";
            case 20:
                return "433M模块故障";
            case 21:
                return "主GPRS模块故障";
            case 22:
                return "集中器掉电";
            case 23:
                return "蓄电池欠压";
            case 24:
                return "投饵机缺料";
            default:
                return String.valueOf(cgcode);
        }
    }

    //用对话框中输入的参数直接刷新界面，不用等服务器
    private void updateScreenFake() {
        // Copies the dialog's raw text, so the screen shows exactly what the user typed, such as
        // "05". It must run while createFeederManualDialog still points at that dialog.
        et_Radius.setText(createFeederManualDialog.text_feeder_raduis.getText().toString());
        et_Quantity.setText(createFeederManualDialog.text_feeder_quantity.getText().toString());
        et_Duration.setText(createFeederManualDialog.text_feeder_duration.getText().toString());
        tv_title.setText("投料机：手动模式");
    }


    private void setOxState(int mode, int low1, int low2, boolean gctype) {
        usermanager.getMe().getPond(pondid).QTsetStatusOfOx(mode, low1, low2, gctype);
    }


    /**
     * Thin pass-through to the pond's command in the same argument order: radius, quantity,
     * duration, work mode.
     */
    private void setFeedManualParame(int radius, int Quantity, int Duration, int Work) {
        usermanager.getMe().getPond(pondid).QTsetFeederManualParame(radius, Quantity, Duration, Work);
    }


    private void getFeederState() {
        usermanager.getMe().getPond(pondid).QTgetStatusOfFeeder();
    }


    //设置删除投料机
    public void QTFeederdels(long pondid, String feederports) {
        // A list like "1,2" becomes two entries, and each entry is passed to the device command.
        String[] WName = feederports.split(",");
        String phoneNum = usermanager.getMe().getPond(pondid).myself.getGprssn();
        // The pond's GPRS serial and pond number address the message, with the fixed byte 2 as the
        // last argument. delFlag is reset only after the send call returns.
        mtservice.getInstance().sendAddDelFeederMsg(phoneNum, WName, usermanager.getMe().getPond(pondid).myself.getPondnum(), (byte) 2);
        delFlag = 0;
    }

    //发送删除投料机的网络请求
    //localpid: 本地的塘口ID
    public void deleteFeeders(final long localpid, final String feederids, final String feederports) {
        // The HTTP delete runs off the UI thread and reports back only through hd. A result of 0
        // posts delFeeders, which closes this screen; any other result is mapped to a message code by
        // errInfo.
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to del pumps");
                // Blocking server call, which is why it runs off the UI thread. It uses the
                // captured localpid rather than the static pondid, so a later change to pondid
                // does not affect a delete already in progress.
                int res = usermanager.getMe().getPond(localpid).delFeeders(feederids);
                //根据返回的res判断是否删除成功，如果结果为0，表示删除成功
                if (res == 0) {
                    hd.sendEmptyMessage(handleMsg.delFeeders);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(res));
                }
            }
        }.start();
    }


}
