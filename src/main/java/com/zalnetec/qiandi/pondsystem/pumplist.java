/*
 * Shows the pumps of one pond in a list and sends the commands for them. The commands are add,
 * delete, rename, alarm release, manual speed, three-stage timing and emergency mode, and the
 * screen also opens the oxygen and feeder screens. Commands either go to the device through
 * mtservice or run against the pond manager on a worker thread. Results come back as Message codes
 * to MyHandler on the main thread, and onCreate and onResume store that handler in mqCallBack.hd.
 * A command that waits opens a ProgressDialog and posts a ten-second timeout on Dialoghd, and each
 * handler case for a reply closes every progress dialog and removes that timeout. Adding and
 * deleting a pump is two-phase: the device message goes first, and the server call follows when
 * QTAddDelPumpSuc arrives, steered by operFlag and the stored ids. While the activity is resumed,
 * two timers poll pump status, and onPause stops them.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.manager.pumpmanager;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.ListViewAdapter;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.feeder_add_dialog;
import com.zalnetec.qiandi.pondsystem.util.manualdialog;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;
import com.zalnetec.qiandi.pondsystem.util.pumpdialog;
import com.zalnetec.qiandi.pondsystem.util.timingdialog;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the click listener for its own buttons, and the dialogs use the separate
 * onClickListener field. All state lives in instance fields that are touched from the main thread,
 * from worker threads and from the Timer threads, so the pond data itself is always read fresh
 * through usermanager.getMe().getPond(pondid).
 */
public class pumplist extends Activity implements OnClickListener {
    /**
     * Parsed in onCreate from the string extra "pondid". Every lookup in this class goes through
     * it, and it is also copied into the static pondid fields of the timing, feeder, oxygen and
     * feed activities.
     */
    public long pondid;
    private int ListView_y = 0;

    private ListViewAdapter adapter;
    private ListView mLViewPump;
    private Button btn_AddPump, btn_Ox, btn_Feed, btn_delPump, btn_timing, page_feeder, page_ox, page_pump, btnEmergency;
    private Button btnSetWorkModeTiming, btn_manual_0, btn_manual_1, btn_manual_2, btn_manual_3;
    private TextView tv_pondTitle;
    private RelativeLayout Ox_layout;
    /**
     * At most one of these is normally on screen, but closeAllDialog dismisses every one that has
     * ever been created. So any reply or the timeout clears whichever dialog is up, not only the
     * one for its own command.
     */
    private ProgressDialog pdDelPump, pdAddPump, pdTimingPump, pdManualPump, pdGetManualProfile, pdGetTimingProfile, pdSetWorkMode, pdEmergency, pdOxDialog, pdFeedDialog, pdAddFeeder, pdChangeName, pdReleaseAlarm;
    /**
     * Maps a list position to its checked state. The same map object is handed to ListViewAdapter
     * on creation and on each refresh, so checks made in the rows are seen here. The delete and
     * manual-speed paths unbox selected.get(i) for every position below the adapter count, so each
     * such position needs an entry. The success cases for manual and timing operations reset every
     * row to false.
     */
    private HashMap<Integer, Boolean> selected;
    /**
     * Built when the activity object is constructed, so it is bound to the main looper. Worker
     * threads, the device callback in mqCallBack and onCreate all post their Message codes here.
     */
    private Handler hd = new MyHandler();
    /**
     * Both timers are created anew in each onResume and cancelled in onPause. A cancelled
     * java.util.Timer cannot take new tasks.
     */
    private Timer UpdateTimer, OnceTimer;
    /**
     * Holds 0xff until a manual button is pressed, then 0 to 3. Message ManualSettingSuc uses it to pick its
     * toast, so any other value shows none.
     */
    private int buffer_speed = 0xff;
    /**
     * Set by QTaddPump (1) and QTdelPumps (0), and read at message QTAddDelPumpSuc to decide which server
     * call follows the device reply.
     */
    private int operFlag = 0;//1 add 0 del
    /**
     * Kept from QTdelPumps so that deletePumps can send the same ids and ports once message QTAddDelPumpSuc
     * arrives.
     */
    private String Tmppumpids = null;
    private String Tmppompports = null;
    /**
     * These dialogs are created on demand. Handler cases QTAddDelPumpSuc, QTaddDelFeederSuc and
     * TimingOperationSuccess read fields from them later, so the matching dialog must already
     * exist when those messages arrive.
     */
    feeder_add_dialog createFeederDialog;
    manualdialog createManualDialog;
    timingdialog createTimingDialog;
    pumpdialog createUserDialog;
    /**
     * Holds the activity as a Context for use inside anonymous listeners and in the handler, where
     * this would refer to the inner object.
     */
    private pumplist myThis;

    /**
     * Called by each handler case that ends a waiting command and by the timeout runnable. Calling
     * dismiss on a dialog that is already closed has no effect, so it is safe to call this
     * repeatedly.
     */
    private void closeAllDialog() {
        if (pdChangeName != null) {
            pdChangeName.dismiss();
        }
        if (pdDelPump != null) {
            pdDelPump.dismiss();
        }
        if (pdAddPump != null) {
            pdAddPump.dismiss();
        }
        if (pdManualPump != null) {
            pdManualPump.dismiss();
        }
        if (pdTimingPump != null) {
            pdTimingPump.dismiss();
        }
        if (pdGetManualProfile != null) {
            pdGetManualProfile.dismiss();
        }
        if (pdGetTimingProfile != null) {
            pdGetTimingProfile.dismiss();
        }
        if (pdSetWorkMode != null) {
            pdSetWorkMode.dismiss();
        }
        if (pdReleaseAlarm != null) {
            pdReleaseAlarm.dismiss();
        }
        if (pdEmergency != null) {
            pdEmergency.dismiss();
        }
        if (pdOxDialog != null) {
            pdOxDialog.dismiss();
        }
        if (pdFeedDialog != null) {
            pdFeedDialog.dismiss();
        }
        if (pdAddFeeder != null) {
            pdAddFeeder.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. Android does not allow window features to be requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pumplist);
        myThis = this;
        Intent it = getIntent();

        // A missing or non-numeric extra makes Long.parseLong below throw NumberFormatException,
        // and the activity then fails to start.
        String inputPondid = it.getStringExtra("pondid");
        Log.d("pindid", "pondid= " + inputPondid);
        selected = new HashMap<>();
        pondid = Long.parseLong(inputPondid);
        // These static copies tell the other screens which pond to use. They are set here, before
        // any of those activities can be started from this screen.
        Timing2Activity.pondid = pondid;
        FeederTiming2Activity.pondid = pondid;
        OxActivity.pondid = pondid;
        FeedActivity.pondid = pondid;
        tv_pondTitle = (TextView) findViewById(R.id.pumptitle);
        // The units digit of the work mode selects manual (0) or timing (anything else). For
        // example, 100 reads as manual and 101 as timing. Messages setWorkModeSuc and ManualSettingSuc rewrite only this
        // digit.
        if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 10 == 0) {
            tv_pondTitle.setText("模式：手动");
        } else {
            tv_pondTitle.setText("模式：定时");
        }

        mLViewPump = (ListView) findViewById(R.id.pumplist);
        btn_AddPump = (Button) findViewById(R.id.addPump);
        btn_AddPump.setOnClickListener(this);
        btn_delPump = (Button) findViewById(R.id.delPump);
        btn_delPump.setOnClickListener(this);
        btn_manual_0 = (Button) findViewById(R.id.btn_set_pondWorkModeManua0);
        btn_manual_0.setOnClickListener(this);
        btn_manual_1 = (Button) findViewById(R.id.btn_set_pondWorkModeManua1);
        btn_manual_1.setOnClickListener(this);
        btn_manual_2 = (Button) findViewById(R.id.btn_set_pondWorkModeManua2);
        btn_manual_2.setOnClickListener(this);
        btn_manual_3 = (Button) findViewById(R.id.btn_set_pondWorkModeManua3);
        btn_manual_3.setOnClickListener(this);
        // Colors the four manual speed buttons from the pond's stored manual operation. The
        // handler cases getManualProfile and setWorkModeSuc repeat this call once fresher data
        // arrives.
        setManualButColor(usermanager.getMe().getPond(pondid).manualOperation);

        btn_timing = (Button) findViewById(R.id.Timing);
        btn_timing.setOnClickListener(this);
        btnSetWorkModeTiming = (Button) findViewById(R.id.btn_set_pondWorkModeTiming);
        btnSetWorkModeTiming.setOnClickListener(this);
        btnEmergency = (Button) findViewById(R.id.emergency);
        btnEmergency.setOnClickListener(this);
        Ox_layout = (RelativeLayout) findViewById(R.id.butOX_layout);

        page_ox = (Button) findViewById(R.id.pageOx);
        page_ox.setOnClickListener(this);

        // The oxygen page button takes one of two colors from the pond's oxygen flag. The feeder
        // button below uses the same pair, taken from the first feeder's flag.
        if (usermanager.getMe().getPond(pondid).OXind.getGc_from_pond() == true) {
            page_ox.setBackgroundColor(0xffff0000);
        } else {
            page_ox.setBackgroundColor(0xff8b8b00);
        }

        page_feeder = (Button) findViewById(R.id.pageFeeder);
        page_feeder.setOnClickListener(this);
        usermanager.getMe().getPond(pondid);

        // With no feeders, the feeder button keeps its layout color, and a click on it offers the
        // add-feeder dialog instead of opening the feeder screen.
        if (usermanager.getMe().getPond(pondid).feederlist.size() > 0) {
            if (usermanager.getMe().getPond(pondid).getFeederByIdx(0).getGc_from_pond() == true) {
                page_feeder.setBackgroundColor(0xffff0000);
            } else {
                page_feeder.setBackgroundColor(0xff8b8b00);
            }
        }
        // The first list build goes through the same handler case as a refresh after updateDevice.
        hd.sendEmptyMessage(handleMsg.UpdatePumpList);
        // Routes device replies to this activity's handler. onResume sets it again, so replies
        // come back here after another screen has been in front.
        mqCallBack.hd = hd;
        // The row position doubles as the index into the pond's pump list. Status values below 10
        // have a zero code above the units digit, so the row is rename-able, while any coded
        // status offers alarm release instead. For example, status 1 (running, code 0) opens the
        // rename box, and 21 (code 2) opens the release dialog.
        mLViewPump.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pondpos, long l) {
                Log.d("listviewPump", "you click at " + String.valueOf(pondpos));
                final EditText changeName = new EditText(myThis);
                if (usermanager.getMe().getPond(pondid).getPumpByIdx(pondpos).getStatus() < 10) {
                    new AlertDialog.Builder(myThis).setTitle("请输入此泵的新名字：").setIcon(android.R.drawable.ic_dialog_info).setView(changeName).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.d("buttonlistadapter", "change name=" + changeName.getText().toString());
                            // Names longer than six characters are refused with a toast. The
                            // AlertDialog still closes on the positive button, so the user must
                            // start again from the list.
                            if (changeName.getText().toString().length() > 6) {
                                Toast.makeText(myThis, "泵的名字过长，不能超过6个字符", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // The rename runs on a worker thread. The progress dialog and the
                                // ten-second timeout are set up right after it is started, and the
                                // result message changePumpNameSuc closes both and rebuilds the
                                // list.
                                changePumpName(pondpos, changeName.getText().toString());
                                pdChangeName = ProgressDialog.show(pumplist.this, "修改", "正在修泵名称，请稍候……");
                                // If no result message arrives within 10000 ms, runnable closes
                                // all progress dialogs and shows a no-response toast. Each success
                                // case cancels it with removeCallbacks(runnable).
                                Dialoghd.postDelayed(runnable, 10000);
                                timerFlag = true;
                            }

                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    new androidx.appcompat.app.AlertDialog.Builder(myThis).setTitle("确认解除该泵的报警吗？").setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("解除报警", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dailog, int which) {
                                    Log.d("PumpList", "release pump alarm");
                                    // Sends the release request through the pump's manager at this
                                    // position. The reply releaseErrSuc closes the dialog and
                                    // rebuilds the list so the new status text shows.
                                    usermanager.getMe().getPond(pondid).pumplist.get(pondpos).QTReaseAlarm();
                                    pdReleaseAlarm = ProgressDialog.show(pumplist.this, "处理中", "正在解除报警，请稍候……");
                                    Dialoghd.postDelayed(runnable, 10000);
                                    timerFlag = true;
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }

            }
        });
    }

    //highlight the manual speed button that matches the current manual operation
    private void setManualButColor(int controlFlag) {
        // The four buttons all get the neutral color unless three things hold. At least one of the
        // first eight profileManualOpen entries must equal 1, the pond's concentrator must report
        // work status 0, and the work mode must pass the units-digit test below. Only then is the
        // button matching controlFlag given the highlight color, and any controlFlag outside 0 to
        // 3 leaves all four neutral.
        boolean manualFlag = false;
        for (int i = 0; i < 8; i++) {
            if (usermanager.getMe().getPond(pondid).profileManualOpen[i] == 1) {
                manualFlag = true;
                break;
            }
        }
        if (manualFlag == false) {
            btn_manual_0.setBackgroundColor(0xff336699);
            btn_manual_1.setBackgroundColor(0xff336699);
            btn_manual_2.setBackgroundColor(0xff336699);
            btn_manual_3.setBackgroundColor(0xff336699);
            return;
        }
        // Looks up the concentrator record by the pond's GPRS serial. Any nonzero work status
        // there leaves every speed button unhighlighted.
        if (usermanager.getMe().getSnBySn(usermanager.getMe().getPond(pondid).myself.getGprssn()).getWorkstatus() != 0) {
            btn_manual_0.setBackgroundColor(0xff336699);
            btn_manual_1.setBackgroundColor(0xff336699);
            btn_manual_2.setBackgroundColor(0xff336699);
            btn_manual_3.setBackgroundColor(0xff336699);
            return;
        }
        // The Java remainder keeps the sign of the dividend, so this branch is taken only for a
        // negative work mode. Any mode of zero or more goes on to the switch.
        if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 10 < 0) {
            btn_manual_0.setBackgroundColor(0xff336699);
            btn_manual_1.setBackgroundColor(0xff336699);
            btn_manual_2.setBackgroundColor(0xff336699);
            btn_manual_3.setBackgroundColor(0xff336699);
        } else
            switch (controlFlag) {
                case 0:
                    btn_manual_0.setBackgroundColor(0xff009933);
                    btn_manual_1.setBackgroundColor(0xff336699);
                    btn_manual_2.setBackgroundColor(0xff336699);
                    btn_manual_3.setBackgroundColor(0xff336699);
                    break;
                case 1:
                    btn_manual_0.setBackgroundColor(0xff336699);
                    btn_manual_1.setBackgroundColor(0xff009933);
                    btn_manual_2.setBackgroundColor(0xff336699);
                    btn_manual_3.setBackgroundColor(0xff336699);
                    break;
                case 2:
                    btn_manual_0.setBackgroundColor(0xff336699);
                    btn_manual_1.setBackgroundColor(0xff336699);
                    btn_manual_2.setBackgroundColor(0xff009933);
                    btn_manual_3.setBackgroundColor(0xff336699);
                    break;
                case 3:
                    btn_manual_0.setBackgroundColor(0xff336699);
                    btn_manual_1.setBackgroundColor(0xff336699);
                    btn_manual_2.setBackgroundColor(0xff336699);
                    btn_manual_3.setBackgroundColor(0xff009933);
                    break;
                default:
                    btn_manual_0.setBackgroundColor(0xff336699);
                    btn_manual_1.setBackgroundColor(0xff336699);
                    btn_manual_2.setBackgroundColor(0xff336699);
                    btn_manual_3.setBackgroundColor(0xff336699);
            }
    }

    @Override
    public void onClick(View v) {

        // Opens the add-pump dialog with the shared dialog listener. Its OK button is handled in
        // onClickListener under R.id.btn_add_pump.
        if (v == btn_AddPump) {
            createUserDialog = new pumpdialog(this, R.style.Theme_AppCompat_Dialog, onClickListener);
            createUserDialog.show();

        } else if (v == btn_delPump) {
            // Builds two parallel comma-separated lists from the checked rows, with ids quoted and
            // ports bare. A separator is added before every item after the first. For example,
            // rows 0 and 2 with ids 11 and 13 on ports 1 and 3 give "11","13" and 1,3.
            StringBuilder pumpids = new StringBuilder();
            StringBuilder pumpports = new StringBuilder();
            Log.d("PumpList", "ready to delete pump");

            int totalChecked = 0;
            String pumpid;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (selected.get(i)) {
                    totalChecked += 1;
                    if (totalChecked > 1) {
                        pumpids.append(",");
                        pumpports.append(",");
                    }
                    Log.d("pumplist", "totalChecked=" + totalChecked + " pumpid=" + usermanager.getMe().getPond(pondid).getPumpByIdx(i).getPumpid());
                    pumpid = String.valueOf(usermanager.getMe().getPond(pondid).getPumpByIdx(i).getPumpid());
                    pumpids.append("\"").append(pumpid).append("\"");
                    pumpports.append(usermanager.getMe().getPond(pondid).getPumpByIdx(i).getPort());
                }
            }
            // With nothing checked, only a toast is shown, and no confirmation, device message or
            // timeout is started.
            if (totalChecked == 0) {
                Toast.makeText(myThis, "没有选中任何泵，无法操作！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("确认删除选中的泵吗？").setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d("PumpList", "delPumpIds=" + pumpids.toString());
                                // Deleting is two-step. QTdelPumps sends the ports to the device
                                // and stores the ids and ports. When message QTAddDelPumpSuc arrives,
                                // deletePumps removes the same pumps from the server.
                                QTdelPumps(pondid, pumpids.toString(), pumpports.toString());
                                pdDelPump = ProgressDialog.show(pumplist.this, "删除", "正在删除泵，请稍候……");
                                Dialoghd.postDelayed(runnable, 10000);
                                timerFlag = true;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }

        } else if (v == btn_manual_0 || v == btn_manual_1 || v == btn_manual_2 || v == btn_manual_3) {
            // The button order maps to speed codes 0 to 3. Message ManualSettingSuc reports these as high,
            // medium, low and surge.
            if (v == btn_manual_0) {
                buffer_speed = 0;
            } else if (v == btn_manual_1) {
                buffer_speed = 1;
            } else if (v == btn_manual_2) {
                buffer_speed = 2;
            } else buffer_speed = 3;
            // Collects the checked pumps in list order. If no row is checked, the empty list is
            // still passed on and the progress dialog still opens.
            List<pump> pumps = new ArrayList<pump>();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (selected.get(i)) {
                    pumps.add(usermanager.getMe().getPond(pondid).getPumpByIdx(i));
                }
            }
            // The speed goes out on a worker thread. The progress dialog then waits for a handler
            // case or the ten-second timeout to close it.
            ManualOper(pumps, (byte) buffer_speed);
            pdManualPump = ProgressDialog.show(pumplist.this, "设定",
                    "正在设定泵的工作模式，请稍候……");
            Dialoghd.postDelayed(runnable, 10000);
            timerFlag = true;

        } else if (v == btn_timing) {
            // The timing profile is fetched before any editing. The reply getTimingProfile opens
            // the three-stage timing dialog, while getTimingProfile12 opens Timing2Activity
            // instead.
            pdGetTimingProfile = ProgressDialog.show(this, "处理中", "正在获取定时工作时间表，请稍候……");
            usermanager.getMe().getPond(pondid).QTgetTimingProfile();
            Dialoghd.postDelayed(runnable, 10000);
            timerFlag = true;
        } else if (v == btnSetWorkModeTiming) {
            // Requests timing mode with code 2. When setWorkModeSuc arrives, the title changes and
            // the units digit of the stored work mode becomes 1.
            setWorkingMode((byte) 2);
            pdSetWorkMode = ProgressDialog.show(this, "处理中", "正在开启定时工作模式");
            Dialoghd.postDelayed(runnable, 10000);
            timerFlag = true;
        } else if (v == btnEmergency) {
            // The hundreds digit of the work mode marks emergency mode. Below 100 after the
            // remainder by 1000, the button sends 1 to enter emergency mode, and otherwise it
            // sends 0 to leave it. For example, mode 101 gives 101, so the click exits, while mode
            // 1 enters. QTEmergencySuc recolors the button from the updated mode with the same
            // test.
            if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 1000 < 100) {
                usermanager.getMe().getPond(pondid).QTsetEmergency((byte) 1);
                pdEmergency = ProgressDialog.show(this, "处理中", "正在进入紧急模式");
            } else {
                usermanager.getMe().getPond(pondid).QTsetEmergency((byte) 0);
                pdEmergency = ProgressDialog.show(this, "处理中", "正在退出紧急模式");
            }
            Dialoghd.postDelayed(runnable, 10000);
            timerFlag = true;
        } else if (v == page_ox) {
            // The oxygen status request only starts here, and the screen opens at once without
            // waiting for it. With FLAG_ACTIVITY_NO_HISTORY the oxygen screen is not kept in the
            // back stack once the user leaves it.
            getOxState();
            Intent intent = new Intent(this, OxActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.startActivity(intent);

        } else if (v == page_feeder) {
            usermanager.getMe().getPond(pondid);
            // The feeder screen opens only when the pond has at least one feeder. Otherwise the
            // add-feeder dialog is shown, and its OK case starts the two-step feeder add.
            if (usermanager.getMe().getPond(pondid).feederlist.size() > 0) {
                Intent intent = new Intent(this, FeedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                this.startActivity(intent);
            } else {
                createFeederDialog = new feeder_add_dialog(this, R.style.Theme_AppCompat_Dialog, onClickListener);
                createFeederDialog.show();
            }


        }
    }

    /**
     * A thin pass-through to the pond manager, run on the calling thread. From the click handler
     * that is the main thread.
     */
    private void setWorkingMode(final byte pondWorkModeTiming) {
        usermanager.getMe().getPond(pondid).QTsetPondWorkMode(pondWorkModeTiming);
    }

    private void getOxState() {
        usermanager.getMe().getPond(pondid).QTgetStatusOfOx();
    }

    private void getFeederState() {
        usermanager.getMe().getPond(pondid).QTgetStatusOfFeeder();
    }

    /**
     * Counts checked rows the same way the delete path does and reports whether any were found. It
     * relies on the same rule that selected holds an entry for every position.
     */
    private boolean checkedPumps() {
        int totalChecked = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (selected.get(i)) {
                totalChecked += 1;
            }
        }
        if (totalChecked > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for empty input, which the timing dialog treats as a stage left unset. Only the
     * first two colon-separated fields are read, and both must parse as integers. Examples:
     * "24:00" gives 0, "24:30" gives 3, "25:10" gives 1, "8:75" gives 2, and "8" gives 4, because
     * time[1] does not exist and the exception is caught.
     */
    private int checkTime(String timemode) {
        /*
         * time check result: 0 ok, 1 hour out of range, 2 minute out of range, 3 later than 24:00, 4 format error
         */
        if (timemode == null || timemode.length() == 0) return 0;

        // String.split drops trailing empty fields, so "8:" also yields a single element and ends
        // in code 4.
        String[] time = timemode.split(":");
        try {
            if (Integer.parseInt(time[0]) > 24 || Integer.parseInt(time[0]) < 0) {
                return 1;
            } else if (Integer.parseInt(time[1]) > 59 || Integer.parseInt(time[1]) < 0) {
                return 2;
            } else if (Integer.parseInt(time[0]) == 24 && Integer.parseInt(time[1]) != 0) {
                return 3;
            }
        } catch (Exception e) {
            return 4;
        }
        return 0;
    }

    /**
     * Renames the pump at the given list position in a background thread.
     */
    private void changePumpName(final int position, final String newName) {
        // Renames off the main thread. The result comes back as changePumpNameSuc on success or as the
        // errInfo-mapped code.
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to change pump Name");
                // The position is resolved to a pump id only when the thread runs. The list must
                // still hold the same pump at that index until then.
                String pumpId = usermanager.getMe().getPond(pondid).getPumpByIdx(position).getPumpid();
                Log.d("http", "change pumpId=" + pumpId);
                int result = usermanager.getMe().getPond(pondid).changePumpName(pumpId, newName);
                if (result == 0) {
                    hd.sendEmptyMessage(handleMsg.changePumpNameSuc);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(result));
                }
            }
        }.start();
    }

    /**
     * manual operation for selected pump
     */
    private void ManualOper(final List<pump> pumpidList, final byte oper) {
        // The thread posts no message itself. The progress dialog opened by the caller stays up
        // until a handler case or the timeout closes it.
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to manaul operation");
                usermanager.getMe().getPond(pondid).QTOperatePumps(pumpidList, oper);

            }
        }.start();
    }

    /**
     * timing operation for the pumps of the three stages
     */
    private void TimingOper(
            final List<pump> pumpidList1,
            final List<pump> pumpidList2,
            final List<pump> pumpidList3,
            final int s1,
            final int e1,
            final int s2,
            final int e2,
            final int s3,
            final int e3,
            final int sp1,
            final int sp2,
            final int sp3) {
        // The six times arrive as ten-minute slot numbers, with 0xff for an unset time, and the
        // speeds as spinner positions. They are passed unchanged to the pond manager on a worker
        // thread.
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to timing operation");
                usermanager.getMe().getPond(pondid).QTTimingPumps(
                        pumpidList1,
                        pumpidList2,
                        pumpidList3,
                        s1, e1, s2, e2, s3, e3, sp1, sp2, sp3);

            }
        }.start();
    }

    /**
     * Update pump list and change list style
     */
    private void updatePumpList() {
        // Builds one map of display strings per pump, in pond list order, so map index i matches
        // pump index i and the selected key i. Frequency and current use one fixed decimal, so 50
        // shows as 50.0 and a raw current of 123 shows as 12.3 A.
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();


        for (pumpmanager pump : usermanager.getMe().getPond(pondid).pumplist) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pumpName", pump.myself.getPumpname() + " (塘:" + usermanager.getMe().getPond(pondid).myself.getPondname() + ")");
            map.put("pumpVoltage", "输入电压：" + pump.myself.getVolt() + "V");
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
            String frequence=numberFormat.format(pump.myself.getFrquance());
            map.put("pumpFrequency", "频率：" + frequence + "HZ");

            map.put("pumpStatus", "状态：" + getStatusTxt(pump.myself.getStatus()));
            // The raw status number is kept next to its text so the adapter has the numeric value
            // as well as the label.
            map.put("pumpStatusNo", String.valueOf(pump.myself.getStatus()));
            map.put("pumpPort", "泵号：" + pump.myself.getPort());
            int prmR;
            // Integer division rounds the speed down to a multiple of 50. For example, 1437 / 50 =
            // 28, and 28 * 50 = 1400.
            prmR = pump.myself.getPrm() / 50 * 50;
            map.put("pumpRPM", "转速：" + prmR + "RPM");

            map.put("pumpTemp", "温度：" + pump.myself.getTemp() + "°C");

            map.put("Cur", "输出电流：" + numberFormat.format(pump.myself.getCur() / 10.0f) + "A");
            list.add(map);
        }
        Log.d("pumpList", "start to update ");
        // The first call creates the adapter around the shared selected map. Later calls hand the
        // new rows and the same map to the existing adapter and ask the ListView to redraw.
        if (adapter == null) {
            Log.d("pumpList", "= null ");
            adapter = new ListViewAdapter(this, list, selected, pondid);
            mLViewPump.setAdapter(adapter);
        } else {
            Log.d("pumpList", "= not null ");
            Log.d("pumpList", "selected=" + selected.size());
            adapter.setUpdateData(list, selected, pondid);

            Log.d("pumpList", "= not updateData ");

            adapter.notifyDataSetChanged();
        }
        mLViewPump.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Log.d("1111111111111", "getMode=" + usermanager.getMe().getPond(pondid).myself.getWorkMode());
        // The emergency button shows the highlight color when the hundreds digit of the work mode
        // is set. Mode 120 gives 120 after the remainder by 1000, which is 100 or more, so the
        // button is highlighted.
        if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 1000 < 100) {
            btnEmergency.setBackgroundColor(0xff336699);
        } else {
            btnEmergency.setBackgroundColor(0xff009933);
        }
    }

    /**
     * Builds the same rows as the method above. The only difference is that every row shows the
     * given ReportPrm value unrounded instead of each pump's own speed.
     */
    private void updatePumpList(int ReportPrm) {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();


        for (pumpmanager pump : usermanager.getMe().getPond(pondid).pumplist) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pumpName", pump.myself.getPumpname() + " (塘:" + usermanager.getMe().getPond(pondid).myself.getPondname() + ")");
            map.put("pumpVoltage", "输入电压：" + pump.myself.getVolt() + "V");
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
            String frequence = numberFormat.format(pump.myself.getFrquance());
            map.put("pumpFrequency", "频率：" + frequence + "HZ");
            map.put("pumpStatus", "状态：" + getStatusTxt(pump.myself.getStatus()));
            map.put("pumpStatusNo", String.valueOf(pump.myself.getStatus()));
            map.put("pumpPort", "泵号：" + pump.myself.getPort());
            map.put("pumpRPM", "转速：" + ReportPrm + "RPM");
            map.put("pumpTemp", "温度：" + pump.myself.getTemp() + "°C");
            map.put("Cur", "输出电流：" + numberFormat.format(pump.myself.getCur() / 10.0f) + "A");
            list.add(map);
        }
        Log.d("pumpList", "start to update ");
        if (adapter == null) {
            Log.d("pumpList", "= null ");
            adapter = new ListViewAdapter(this, list, selected, pondid);
            mLViewPump.setAdapter(adapter);
        } else {
            Log.d("pumpList", "= not null ");
            Log.d("pumpList", "selected=" + selected.size());
            adapter.setUpdateData(list, selected, pondid);

            Log.d("pumpList", "= not updateData ");

            adapter.notifyDataSetChanged();
        }
        mLViewPump.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 1000 < 100) {
            btnEmergency.setBackgroundColor(0xff336699);
        } else {
            btnEmergency.setBackgroundColor(0xff009933);
        }
    }

    /**
     * Builds the same rows but passes them through setManualUpdateData. Unlike updatePumpList it
     * never creates the adapter, so before the first UpdatePumpList has been handled only the
     * emergency button color changes.
     */
    private void ManualupdatePumpList() {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (pumpmanager pump : usermanager.getMe().getPond(pondid).pumplist) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pumpName", pump.myself.getPumpname() + " (塘:" + usermanager.getMe().getPond(pondid).myself.getPondname() + ")");
            map.put("pumpVoltage", "输入电压：" + pump.myself.getVolt() + "V");
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
            String frequence = numberFormat.format(pump.myself.getFrquance());
            map.put("pumpFrequency", "频率：" + frequence + "HZ");
            map.put("pumpStatus", "状态：" + getStatusTxt(pump.myself.getStatus()));
            map.put("pumpStatusNo", String.valueOf(pump.myself.getStatus()));
            map.put("pumpPort", "泵号：" + pump.myself.getPort());
            int prmR;
            prmR = pump.myself.getPrm() / 50 * 50;
            map.put("pumpRPM", "转速：" + prmR + "RPM");

            map.put("pumpTemp", "温度：" + pump.myself.getTemp() + "°C");

            map.put("Cur", "输出电流：" + numberFormat.format(pump.myself.getCur() / 10.0f) + "A");
            list.add(map);
        }
        Log.d("pumpList", "start to manualupdate ");
        if (adapter != null) {
            Log.d("pumpList", "= not null ");
            adapter.setManualUpdateData(list, selected, pondid);
            adapter.notifyDataSetChanged();
        }
        mLViewPump.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Log.d("2222222222222222", "getMode=" + usermanager.getMe().getPond(pondid).myself.getWorkMode());
        if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 1000 < 100) {
            btnEmergency.setBackgroundColor(0xff336699);
        } else {
            btnEmergency.setBackgroundColor(0xff009933);
        }
    }

    /**
     * The thousands and higher digits are dropped by the remainder. For example, status 121 gives
     * run state 1 and code 121 % 1000 / 10 = 12, the running form of code 12. Status 1050 gives
     * state 0 and code 5, the stopped form of code 5. Codes 17 to 19 and 22 or more fall to the
     * unknown-state text.
     */
    private String getStatusTxt(int status) {
        String txt = "";
        //units digit: run state (0 = stopped); tens and hundreds: status code
        int statusNo = status % 10;
        status = status % 1000 / 10;
        switch (status) {
            case 0:
                txt = statusNo == 0 ? "停止-正常" : "工作-正常";
                break;
            case 1:
                txt = statusNo == 0 ? "停止-短路" : "工作-短路";
                break;
            case 2:
                txt = statusNo == 0 ? "停止-过载" : "工作-过载";
                break;
            case 3:
                txt = statusNo == 0 ? "停止-缺省3" : "工作-缺省3";
                break;
            case 4:
                txt = statusNo == 0 ? "停止-缺省4" : "工作-缺省4";
                break;
            case 5:
                txt = statusNo == 0 ? "停止-欠压" : "工作-欠压";
                break;
            case 6:
                txt = statusNo == 0 ? "停止-过压" : "工作-过压";
                break;
            case 7:
                txt = statusNo == 0 ? "停止-缺相" : "工作-缺相";
                break;
            case 8:
                txt = statusNo == 0 ? "停止-过温" : "工作-过温";
                break;
            case 9:
                txt = statusNo == 0 ? "停止-缺省9" : "工作-缺省9";
                break;
            case 10:
                txt = statusNo == 0 ? "停止-过流" : "工作-过流";
                break;
            case 11:
                txt = statusNo == 0 ? "停止-硬件故障" : "工作-硬件故障";
                break;
            case 12:
                txt = statusNo == 0 ? "停止-掉电/通讯故障" : "工作-掉电/通讯故障";
                break;
            case 13:
                txt = statusNo == 0 ? "停止-电机堵转" : "工作-电机堵转";
                break;
            case 14:
                txt = statusNo == 0 ? "停止-电机缺相" : "工作-电机缺相";
                break;
            case 15:
                txt = statusNo == 0 ? "停止-电机过速" : "工作-电机过速";
                break;
            case 16:
                txt = statusNo == 0 ? "停止-内存故障" : "工作-内存故障";
                break;
            case 20:
                txt = statusNo == 0 ? "停止-433模块故障" : "工作-433模块故障";
                break;
            case 21:
                txt = statusNo == 0 ? "停止-GPRS模块故障" : "工作-GPRS模块故障";
                break;

            default:
                txt = statusNo == 0 ? "停止-未知状态" : "工作-未知状态";
                break;
        }
        return txt;
    }

    /**
     * Click handler for the buttons of the add, manual and timing dialogs
     */
    private OnClickListener onClickListener = new OnClickListener() {
        // One listener serves the add-pump, add-feeder, manual and timing dialogs. It tells them
        // apart by the clicked view id, so those ids must stay distinct across the dialog layouts.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_manual_cancel:
                    createManualDialog.cancel();
                    break;

                case R.id.btn_manual_ok: {
                    // The checkbox order in the manual dialog is assumed to match the pond's pump
                    // order, so the checkbox index is used as the pump index. This path always
                    // sends speed code 0.
                    List<pump> pumps = new ArrayList<pump>();
                    int idx = 0;
                    for (CheckBox cb : createManualDialog.cbPumps) {
                        if (cb.isChecked() == true) {
                            pumps.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                        }
                        idx += 1;
                    }
                    ManualOper(pumps, (byte) 0);
                    pdManualPump = ProgressDialog.show(pumplist.this, "设定", "正在设定泵，请稍候……");
                    Dialoghd.postDelayed(runnable, 10000);
                    timerFlag = true;
                    break;
                }


                case R.id.btn_timing_cancel:
                    createTimingDialog.cancel();
                    break;

                case R.id.btn_timing_ok: {
                    List<pump> pumps1 = new ArrayList<pump>();
                    List<pump> pumps2 = new ArrayList<pump>();
                    List<pump> pumps3 = new ArrayList<pump>();
                    String s1, s2, s3, e1, e2, e3;
                    // All six fields are read as typed. An empty field marks that time as unset,
                    // and checkTime accepts it as valid.
                    s1 = createTimingDialog.etS1.getText().toString();
                    e1 = createTimingDialog.etE1.getText().toString();
                    s2 = createTimingDialog.etS2.getText().toString();
                    e2 = createTimingDialog.etE2.getText().toString();
                    s3 = createTimingDialog.etS3.getText().toString();
                    e3 = createTimingDialog.etE3.getText().toString();
                    int checkflag;
                    // Each of the six times is checked in turn. The first failure shows a toast
                    // for that stage and returns, leaving the dialog open for correction.
                    checkflag = checkTime(s1);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段1时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段1时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段1时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    checkflag = checkTime(e1);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段1时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段1时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段1时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    checkflag = checkTime(s2);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段2时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段2时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段2时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    checkflag = checkTime(e2);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段2时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段2时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段2时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    checkflag = checkTime(s3);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段3时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段3时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段3时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    checkflag = checkTime(e3);
                    switch (checkflag) {
                        case 0:
                            break;
                        case 1:
                            Toast.makeText(myThis, "阶段3时间小时设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 2:
                            Toast.makeText(myThis, "阶段3时间分钟设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                        case 3:
                            Toast.makeText(myThis, "不能超过24:00", Toast.LENGTH_SHORT).show();
                            return;
                        case 4:
                            Toast.makeText(myThis, "阶段3 时间设置不合法", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    int startSeq1 = 0;
                    int startSeq2 = 0;
                    int startSeq3 = 0;
                    int endSeq1 = 0;
                    int endSeq2 = 0;
                    int endSeq3 = 0;

                    // The default SimpleDateFormat is lenient, so "24:00" parses as midnight of
                    // the following day. Its hour and minute then give slot 0, while its getTime
                    // stays later than any time on the first day.
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date ds1, ds2, ds3, de1, de2, de3;
                    try {
                        if (s1.length() == 0) {
                            ds1 = null;
                        } else {
                            ds1 = df.parse(s1);
                        }
                        if (ds1 == null) {
                            startSeq1 = 0xff;
                        } else {
                            // Converts a start time to a ten-minute slot, truncating any
                            // remainder. For example, "08:35" gives (8 * 60 + 35) / 10 = 515 / 10
                            // = 51. An empty field gives 0xff, which later means every pump
                            // belongs to that stage.
                            startSeq1 = (ds1.getHours() * 60 + ds1.getMinutes()) / 10;
                        }
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段1开始时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    try {
                        if (e1.length() == 0) {
                            de1 = null;
                        } else {
                            de1 = df.parse(e1);
                        }
                        if (de1 == null) {
                            endSeq1 = 0xff;
                        } else {
                            endSeq1 = (de1.getHours() * 60 + de1.getMinutes()) / 10;
                        }
                        // An end slot of 0 is written as 144, which is 24 * 60 / 10. So "24:00" is
                        // sent as the end of the day. An end of "00:00" also becomes 144 here, but
                        // it is turned down by the end-after-start check below, because its parsed
                        // time comes before any start.
                        if (endSeq1 == 0) endSeq1 = 144;
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段1结束时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        if (s2.length() == 0) {
                            ds2 = null;
                        } else {
                            ds2 = df.parse(s2);
                        }
                        if (ds2 == null) {
                            startSeq2 = 0xff;
                        } else {
                            startSeq2 = (ds2.getHours() * 60 + ds2.getMinutes()) / 10;
                        }
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段2开始时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        if (e2.length() == 0) {
                            de2 = null;
                        } else {
                            de2 = df.parse(e2);
                        }
                        if (de2 == null) {
                            endSeq2 = 0xff;
                        } else {
                            endSeq2 = (de2.getHours() * 60 + de2.getMinutes()) / 10;
                        }
                        if (endSeq2 == 0) endSeq2 = 144;
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段2结束时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        if (s3.length() == 0) {
                            ds3 = null;
                        } else {
                            ds3 = df.parse(s3);
                        }
                        if (ds3 == null) {
                            startSeq3 = 0xff;
                        } else {
                            startSeq3 = (ds3.getHours() * 60 + ds3.getMinutes()) / 10;
                        }
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段3开始时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        if (e3.length() == 0) {
                            de3 = null;
                        } else {
                            de3 = df.parse(e3);
                        }
                        if (de3 == null) {
                            endSeq3 = 0xff;
                        } else {
                            endSeq3 = (de3.getHours() * 60 + de3.getMinutes()) / 10;
                        }
                        if (endSeq3 == 0) endSeq3 = 144;
                    } catch (Exception e) {
                        Toast.makeText(myThis, "阶段3结束时间的输入不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //check start/stop sequence; at least one stage needs both a start and an end time

                    if ((ds1 != null && de1 != null) || (ds2 != null && de2 != null) || (ds3 != null && de3 != null)) {
                        if (ds1 != null) {
                            // A stage with a start must also have a later end. For example, start
                            // 08:00 with end 08:00 is refused because the comparison uses
                            // greater-or-equal.
                            if (de1 == null || ds1.getTime() >= de1.getTime()) {
                                Toast.makeText(myThis, "阶段1的结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (ds2 != null) {
                            if (de2 == null || ds2.getTime() >= de2.getTime()) {
                                Toast.makeText(myThis, "阶段2的结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }
                        if (ds3 != null) {
                            if (de3 == null || ds3.getTime() >= de3.getTime()) {
                                Toast.makeText(myThis, "阶段3的结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }

                        // Stages must be filled from the first onward. A start in stage 2 or 3
                        // without one in stage 1 is refused, as is stage 3 without stage 2.
                        if (ds1 == null) {
                            if (ds2 != null || ds3 != null) {
                                Toast.makeText(myThis, "必须首先设置阶段1", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (ds2 == null) {
                            if (ds3 != null) {
                                Toast.makeText(myThis, "设置阶段2后才能设置阶段3", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //stage 1 must end before stage 2 starts
                        if (de1 != null && ds2 != null) {
                            // Here the end of stage 1 may equal the start of stage 2, since only a
                            // strictly later end is refused. The stage 1 to stage 3 check below
                            // refuses equality as well.
                            if (de1.getTime() > ds2.getTime()) {
                                Toast.makeText(myThis, "工作时间设置错误。阶段1必须在阶段2之前且不能有交叉", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        //stage 2 must end before stage 3 starts
                        if (de2 != null && ds3 != null) {
                            if (de2.getTime() > ds3.getTime()) {
                                Toast.makeText(myThis, "工作时间设置错误。阶段2必须在阶段3之前且不能有交叉", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        }
                        //stage 1 must end before stage 3 starts
                        if (de1 != null && ds3 != null) {
                            if (de1.getTime() >= ds3.getTime()) {
                                Toast.makeText(myThis, "工作时间设置错误。阶段1必须在阶段3之前且不能有交叉", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // For a stage with no start time, every pump is added to that stage's list
                        // whatever its checkbox shows. For a set stage only checked pumps are
                        // added. The checkbox index stands for the pump index, as in the manual
                        // dialog.
                        int idx = 0;
                        for (CheckBox cb : createTimingDialog.cbPumps1) {
                            if (startSeq1 == 0xff) {
                                pumps1.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            } else if (cb.isChecked() == true) {
                                pumps1.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            }
                            idx += 1;
                        }
                        idx = 0;
                        for (CheckBox cb : createTimingDialog.cbPumps2) {
                            if (startSeq2 == 0xff) {
                                pumps2.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            } else if (cb.isChecked() == true) {
                                pumps2.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            }
                            idx += 1;
                        }
                        idx = 0;
                        for (CheckBox cb : createTimingDialog.cbPumps3) {
                            if (startSeq3 == 0xff) {
                                pumps3.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            } else if (cb.isChecked() == true) {
                                pumps3.add(usermanager.getMe().getPond(pondid).getPumpByIdx(idx));
                            }
                            idx += 1;
                        }

                        // The speed spinners are read by position, so the order of their entries
                        // defines the speed codes that are sent.
                        TimingOper(pumps1, pumps2, pumps3, startSeq1,
                                endSeq1,
                                startSeq2,
                                endSeq2,
                                startSeq3,
                                endSeq3,
                                createTimingDialog.speedspinner1.getSelectedItemPosition(),
                                createTimingDialog.speedspinner2.getSelectedItemPosition(),
                                createTimingDialog.speedspinner3.getSelectedItemPosition());
                        pdTimingPump = ProgressDialog.show(pumplist.this, "设定", "正在设定泵，请稍候……");
                        Dialoghd.postDelayed(runnable, 10000);
                        timerFlag = true;
                        // Breaking here skips the both-times toast below, which is reached only
                        // when no stage had both a start and an end.
                        break;
                    }
                    Toast.makeText(myThis, "开启时间和关闭时间都要设置！", Toast.LENGTH_SHORT).show();
                    break;
                }

                case R.id.btn_add_pump:
                    // The name must be 1 to 6 characters after trimming. The port must be one or
                    // two digits with a value from 1 to 8, so "08" is taken as 8, while "9", "10"
                    // and "0" are refused. The regex test runs first, so Integer.parseInt and
                    // Byte.parseByte only ever see digits.
                    String pumpName = createUserDialog.text_pumpname.getText().toString().trim();
                    String pumpNum = createUserDialog.text_pumpnum.getText().toString().trim();
                    Log.d("pumplistdialog", pumpName + "——" + pumpNum + "---");
                    if (pumpName.length() == 0) {
                        Toast.makeText(myThis, "请给此泵起个名字", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (pumpName.length() > 6) {
                        Toast.makeText(myThis, "泵名太长，不能超过6个字符", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!pumpNum.matches("\\d{1,2}") || Integer.parseInt(pumpNum) > 8) {
                        Toast.makeText(myThis, "必须输入泵的端口号且不能大于8", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(pumpNum) == 0) {
                        Toast.makeText(myThis, "泵的端口必须从1开始，不能为0", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String mSn;
                        byte mPondNum;
                        mPondNum = usermanager.getMe().getPond(pondid).myself.getPondnum();
                        mSn = usermanager.getMe().getPond(pondid).myself.getGprssn();
                        // Adding is two-step. This call only sends the add request to the device
                        // and sets operFlag to 1. The server record is written by addPump when
                        // message QTAddDelPumpSuc arrives, which reads the dialog fields again, so the dialog
                        // must still hold the same name and port until then.
                        QTaddPump(pumpName, pondid, mSn, mPondNum, Byte.parseByte(pumpNum));
                        pdAddPump = ProgressDialog.show(pumplist.this, "添加", "正在添加泵，请稍候……");
                        Dialoghd.postDelayed(runnable, 10000);
                        timerFlag = true;
                    }
                    break;

                case R.id.btn_pump_cancel:
                    createUserDialog.cancel();
                    break;

                case R.id.btn_add_feeder:
                    String feedername = createFeederDialog.text_feedername.getText().toString().trim();
                    String feedernum = createFeederDialog.text_feedernum.getText().toString().trim();
                    Log.d("pumplistdialog", feedername + "——" + feedernum + "---");
                    if (feedername.length() == 0) {
                        Toast.makeText(myThis, "请给此投料机起个名字", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (feedername.length() > 6) {
                        Toast.makeText(myThis, "投料机名太长，不能超过6个字符", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!feedernum.matches("0*1")) {
                        Toast.makeText(myThis, "目前只允许添加一个投料机，投料机的端口必须是1", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        byte mPondNum;
                        String mSn;
                        mPondNum = usermanager.getMe().getPond(pondid).myself.getPondnum();
                        mSn = usermanager.getMe().getPond(pondid).myself.getGprssn();
                        // Same two-step scheme as for pumps. QTaddFeeder sets FeedActivity.delFlag
                        // to 1, and message QTaddDelFeederSuc then calls addFeeder with the dialog fields read
                        // again.
                        QTaddFeeder(feedername, pondid, mSn, mPondNum, Byte.parseByte(feedernum));
                        pdAddFeeder = ProgressDialog.show(pumplist.this, "添加", "正在添加投料机，请稍候……");
                        Dialoghd.postDelayed(runnable, 10000);
                        timerFlag = true;
                    }
                    break;

                case R.id.btn_feeder_cancel:
                    if (createFeederDialog != null) {
                        createFeederDialog.cancel();
                    }
                    break;

            }
        }
    };


    /**
     * Sends an add request with code 1 for the single port, given as a one-element string array.
     * Only the serial, port, pond number and code go into the message. The name waits in the
     * dialog until the reply triggers addPump.
     */
    public void QTaddPump(String pumpName, long pondid, String mSn, byte mPondNum, byte mPort) {
        //直接添加
        String[] pumpPort = new String[1];
        pumpPort[0] = String.valueOf(mPort);
        mtservice.getInstance().sendAddDelPumpMsg(mSn, pumpPort, mPondNum, (byte) 1);
        // Set after the send, and read by the QTAddDelPumpSuc case. A later QTdelPumps call resets
        // it to 0, so the most recent add or delete decides what the next reply does.
        operFlag=1;
    }

    public void QTaddFeeder(String pumpName, long pondid, String mSn, byte mPondNum, byte mPort) {//需要发送添加投料机的message
        //直接添加
        String[] pumpPort = new String[1];
        pumpPort[0] = String.valueOf(mPort);
        mtservice.getInstance().sendAddDelFeederMsg(mSn, pumpPort, mPondNum, (byte) 1);
        // The flag lives as a static in FeedActivity, so the QTaddDelFeederSuc case here and the
        // feeder screen read the same value.
        FeedActivity.delFlag=1;
    }

    /**
     * Writes the pump record to the server on a worker thread, with every argument passed as a
     * string and an empty second argument. Result 0 leads to AddPumpSuc, and any other result is
     * mapped by errInfo to a handler code such as addPumpRepeat or GPRSErr.
     */
    public void addPump(final String pumpName, final long localpid, final String sn, final byte pondnum, final byte port) {
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to add pump");
                int result = usermanager.getMe().getPond(localpid).addPump(
                        String.valueOf(pumpName),
                        "",
                        String.valueOf(localpid),
                        String.valueOf(sn),
                        String.valueOf(pondnum),
                        String.valueOf(port));
                if (result == 0) {
                    // A status query is requested before AddPumpSuc is posted, so fresh pump data follows
                    // the success toast.
                    usermanager.getMe().getPond(localpid).QTgetStatusOfPumps();
                    createUserDialog.cancel();
                    hd.sendEmptyMessage(handleMsg.AddPumpSuc);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(result));
                }
                Log.d("http", String.valueOf(result));
            }
        }.start();
    }

    /**
     * Same pattern as addPump, but against the feeder record. Success posts AddFeederSuc, which
     * closes the progress dialogs and the add-feeder dialog.
     */
    public void addFeeder(final String pumpName, final long localpid, final String sn, final byte pondnum, final byte port) {
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to add Feeder");
                int result = usermanager.getMe().getPond(localpid).addFeeder(
                        String.valueOf(pumpName),
                        "",
                        String.valueOf(localpid),
                        String.valueOf(sn),
                        String.valueOf(pondnum),
                        String.valueOf(port));
                Log.d("http", "add Feeder result = " + result);
                if (result == 0) {
                    hd.sendEmptyMessage(handleMsg.AddFeederSuc);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(result));
                }
                Log.d("http", String.valueOf(result));
            }
        }.start();
    }

    /**
     * Sends the device a delete request with code 2 and one array entry per port. For example,
     * ports "1,3" split into {"1","3"}. The ids and ports are stored first so the server delete
     * can reuse them.
     */
    public void QTdelPumps(long pondid, String pumpids, String ports) {
        this.Tmppumpids = pumpids;
        Tmppompports = ports;
        String[] pumpPort = ports.split(",");
        mtservice.getInstance().sendAddDelPumpMsg(
                usermanager.getMe().getPond(pondid).myself.getGprssn(),
                pumpPort,
                usermanager.getMe().getPond(pondid).myself.getPondnum(),
                (byte) 2);
        operFlag=0;
        }


    /**
     * Removes the stored pumps from the server on a worker thread. Success posts delPumps, which
     * shows a toast, closes the dialogs and refreshes the manual profile.
     */
    public void deletePumps(final long localpid, final String pumpids, final String ports) {
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to del pumps");
                int result = usermanager.getMe().getPond(localpid).delPumps(pumpids, ports);
                if (result == 0) {
                    hd.sendEmptyMessage(handleMsg.delPumps);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(result));
                }
            }
        }.start();
    }

    /**
     * Runs on QTupdate. It reloads every pond's pumps, then asks for the list rebuild, then asks
     * this pond's pumps for fresh status, all on one worker thread in that order.
     */
    public void updateDevice() {
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to update device");
                usermanager.getMe().updatePondPump();
                // UpdatePumpList is posted only after updatePondPump returns, so the list rebuild sees the
                // updated pumps.
                hd.sendEmptyMessage(handleMsg.UpdatePumpList);
                usermanager.getMe().getPond(pondid).QTgetStatusOfPumps();
            }
        }.start();
    }

    /**
     * Runs on the main thread, so its cases can touch views and dialogs. Most result cases follow
     * one pattern: close all progress dialogs, cancel the pending timeout and clear timerFlag
     * before acting on the result.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case handleMsg.UserNotLogin:
                    Toast.makeText(myThis, "用户尚未登录，请先登录", Toast.LENGTH_SHORT).show();
                    break;
                case handleMsg.QTupdate:
                    Log.d("QTupdate", "Qtupdate");
                    updateDevice();
                    break;
                case handleMsg.UpdatePumpList:
                    updatePumpList();
                    Log.d("handle", "done to upadte listview");
                    break;
                case handleMsg.delPumps:
                    Toast.makeText(myThis, "选中泵已经被删除", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    // After a pump is deleted or added, the manual profile is fetched again. Its
                    // reply getManualProfile then updates the rows and the speed button colors for
                    // the new pump set.
                    getManualMap();
                    break;
                case handleMsg.AddPumpSuc:
                    Toast.makeText(myThis, "添加泵成功", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    getManualMap();
                    break;
                case handleMsg.AddFeederSuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    // The add-feeder dialog is dismissed only on success, so after an error it
                    // stays open with its fields intact.
                    createFeederDialog.dismiss();
                    timerFlag = false;
                    break;
                // Both codes share one toast and the same cleanup, and neither refreshes the list.
                case handleMsg.GPRSErr:
                case handleMsg.SnBreak:
                    Toast.makeText(myThis, "操作失败,集中器掉电故障", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                case handleMsg.addPumpRepeat:
                    Toast.makeText(myThis, "添加失败，不能在同一SN下添加相同泵号的泵。", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;


                case handleMsg.changePumpNameSuc:
                    Toast.makeText(myThis, "修改泵名称成功", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    updatePumpList();
                    break;
                case handleMsg.releaseErrSuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    updatePumpList();

                    break;
                case handleMsg.getManualProfile:
                    ManualupdatePumpList();
                    setManualButColor(usermanager.getMe().getPond(pondid).manualOperation);
                    break;
                case handleMsg.ManualOperationSuccess:
                    Toast.makeText(myThis, "手动操作已经成功", Toast.LENGTH_SHORT).show();
                    if (createManualDialog != null)
                        createManualDialog.cancel();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    // Clears every row's check after a manual operation succeeds, so the next
                    // command starts with nothing selected. The list is then rebuilt with the
                    // cleared map.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        selected.remove(i);
                        selected.put(i, false);
                    }
                    updatePumpList();
                    break;
                case handleMsg.TimingOperationSuccess:
                    Toast.makeText(myThis, "定时操作已经成功", Toast.LENGTH_SHORT).show();
                    createTimingDialog.cancel();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    for (int i = 0; i < adapter.getCount(); i++) {
                        selected.remove(i);
                        selected.put(i, false);
                    }
                    updatePumpList();
                    break;
                // This reply opens a separate screen for the timing profile. getTimingProfile
                // below opens the three-stage dialog in place.
                case handleMsg.getTimingProfile12:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    Intent intent2 = new Intent(pumplist.this, Timing2Activity.class);
                    pumplist.this.startActivity(intent2);
                    break;
                case handleMsg.getTimingProfile:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    createTimingDialog = new timingdialog(pumplist.this, R.style.Theme_AppCompat_Dialog, onClickListener);
                    createTimingDialog.show();
                    break;
                case handleMsg.setWorkModeSuc:
                    Toast.makeText(myThis, "已经设置为定时工作模式！", Toast.LENGTH_SHORT).show();
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    tv_pondTitle.setText("模式：定时");
                    // Keeps the higher digits and forces the units digit to 1, the timing value.
                    // For example, 120 / 10 * 10 + 1 = 121. The emergency digit is preserved.
                    int temp = usermanager.getMe().getPond(pondid).myself.getWorkMode() / 10 * 10 + 1;
                    usermanager.getMe().getPond(pondid).myself.setWorkMode(temp);
                    setManualButColor(usermanager.getMe().getPond(pondid).manualOperation);
                    break;
                case handleMsg.ManualSettingSuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    // buffer_speed still holds the code of the last speed button pressed, so the
                    // toast names that speed. Replies for a speed button that was never pressed
                    // show no toast.
                    if (buffer_speed == 0) {
                        Toast.makeText(myThis, "已经设置为手动工作模式--高速！", Toast.LENGTH_SHORT).show();
                    } else if (buffer_speed == 1) {
                        Toast.makeText(myThis, "已经设置为手动工作模式--中速！", Toast.LENGTH_SHORT).show();
                    } else if (buffer_speed == 2) {
                        Toast.makeText(myThis, "已经设置为手动工作模式--低速！", Toast.LENGTH_SHORT).show();
                    } else if (buffer_speed == 3) {
                        Toast.makeText(myThis, "已经设置为手动工作模式--涌浪！", Toast.LENGTH_SHORT).show();
                    }
                    tv_pondTitle.setText("模式：手动");
                    // Clears the units digit to mark manual mode while keeping the rest. For
                    // example, 121 / 10 * 10 = 120.
                    int temp2 = usermanager.getMe().getPond(pondid).myself.getWorkMode() / 10 * 10;
                    usermanager.getMe().getPond(pondid).myself.setWorkMode(temp2);
                    Log.d("pump mode", "mode changed");
                    getManualMap();
                    // The status query is started off the main thread, and its replies arrive
                    // later through the handler.
                    new Thread() {
                        @Override
                        public void run() {
                            Log.d("pump mode", "mode changed to update status");
                            usermanager.getMe().getPond(pondid).QTgetStatusOfPumps();
                        }
                    }.start();

                    break;
                case handleMsg.TimingSettingSuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    Toast.makeText(myThis, "设置定时工作表成功！", Toast.LENGTH_SHORT).show();
                    break;
                case handleMsg.UpdateFeederList:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;

                    Intent it = new Intent(pumplist.this, FeedActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    pumplist.this.startActivity(it);
                    break;
                case handleMsg.QTEmergencySuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    if (usermanager.getMe().getPond(pondid).myself.getWorkMode() % 1000 < 100) {
                        btnEmergency.setBackgroundColor(0xff336699);
                    } else {
                        btnEmergency.setBackgroundColor(0xff009933);
                    }
                    break;
                case handleMsg.QTAddDelPumpSuc: {
                    //operFlag 1: add the pump from the dialog, otherwise delete the stored pumps
                    if (operFlag == 1) {
                        // The name and port are read from the add-pump dialog a second time, so
                        // they are whatever the dialog holds when the device reply comes. The port
                        // still parses with Byte.parseByte only if the field still holds digits.
                        String pumpName = createUserDialog.text_pumpname.getText().toString().trim();
                        String pumpNum = createUserDialog.text_pumpnum.getText().toString().trim();
                        byte mPondNum = usermanager.getMe().getPond(pondid).myself.getPondnum();
                        String mSn = usermanager.getMe().getPond(pondid).myself.getGprssn();
                        addPump(pumpName, pondid, mSn, mPondNum, Byte.parseByte(pumpNum));
                    } else {
                        deletePumps(pondid, Tmppumpids, Tmppompports);
                    }
                    break;
                }
                case handleMsg.QTaddDelFeederSuc: {
                    // Only the add case is handled here. Other values of the shared flag leave the
                    // message without effect on this screen.
                    if (FeedActivity.delFlag == 1) {
                        String feedername = createFeederDialog.text_feedername.getText().toString().trim();
                        String feedernum = createFeederDialog.text_feedernum.getText().toString().trim();
                        byte mPondNum = usermanager.getMe().getPond(pondid).myself.getPondnum();
                        String mSn = usermanager.getMe().getPond(pondid).myself.getGprssn();
                        addFeeder(feedername, pondid, mSn, mPondNum, Byte.parseByte(feedernum));
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Requests the pond's manual profile on a worker thread. The reply arrives as
     * getManualProfile, which refreshes the rows and the speed buttons.
     */
    public void getManualMap() {
        new Thread() {
            @Override
            public void run() {
                Log.d("http", "start to get manualMap device");
                usermanager.getMe().getPond(pondid).QTgetManualProfile();
            }
        }.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        mqCallBack.hd = hd;

        // The poll runs immediately and then every 30000 ms on the Timer's own thread. A second
        // one-shot query follows 5000 ms after resume, and the manual profile is requested as
        // well.
        UpdateTimer = new Timer();
        TimerTask Qttask;

        Qttask = new TimerTask() {
            // Counts runs of this task for the log only. It starts again from zero with each
            // resume because a new task is built each time.
            int i = 0;

            @Override
            public void run() {
                Log.i("TimerPump", "Timer run QTupdatePump times=" + i++);
                usermanager.getMe().getPond(pondid).QTgetStatusOfPumps();
            }
        };
        UpdateTimer.schedule(Qttask, 0, 30000);
        OnceTimer = new Timer();
        TimerTask Oncetask = new TimerTask() {
            @Override
            public void run() {
                Log.i("TimerPump", "Once TImer QTupdatePump ");
                usermanager.getMe().getPond(pondid).QTgetStatusOfPumps();
            }
        };
        OnceTimer.schedule(Oncetask, 5000);
        getManualMap();
    }

    /**
     * Cancelling stops both timers and drops their pending tasks, so no status polls go out while
     * the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i("TimerPump", "Timer is canceled");
        UpdateTimer.cancel();
        OnceTimer.cancel();
    }

    /**
     * Created on the main thread with the activity, so the timeout runnable runs there and can
     * dismiss dialogs and show a toast.
     */
    private Handler Dialoghd = new Handler();
    /**
     * Set to true whenever a timeout is posted and back to false by the handler cases that cancel
     * it. The runnable uses it only for a log line.
     */
    private boolean timerFlag = false;
    //closes the progress dialogs when no answer arrived in time
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The dialogs are closed and the toast is shown whatever the flag holds. Removing the
            // callback is what stops the timeout after a reply has arrived.
            if (timerFlag == false) {
                Log.d("TimerFlag", "TimerFlag == false");
            }
            closeAllDialog();
            Toast.makeText(myThis, "网络无响应，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    };
}
