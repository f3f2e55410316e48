/*
 * Edits a four-stage daily pump timetable for one pond. Each stage is a page of a ViewFlipper that
 * the user swipes between, and each page holds three time rows with a start field, an end field,
 * an enable box, a speed spinner and one checkbox per pump. onCreate binds the views and fills
 * them from the pond's profiletime held by usermanager, where times are counts of ten minutes and
 * 0xFF matches an empty field. Pressing a stage's OK button validates that stage's rows, writes
 * their times into profiletime, rejects any clash among all ticked rows of all stages, then sends
 * the stage on a background thread and shows a progress dialog. The dialog ends when MyHandler,
 * registered through mqCallBack.hd, receives TimingSettingSuc, or when a ten-second runnable on
 * Dialoghd fires. setPhase records which stage was sent last so that the success message refreshes
 * that stage.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All listener callbacks land on this one object: the GestureDetector hands swipes to onFling, and
 * every button, time field and enable box shares onClick, which branches on the clicked view's id.
 */
public class Timing2Activity extends AppCompatActivity implements GestureDetector.OnGestureListener,View.OnClickListener {

    /**
     * Built in onCreate with this activity as its listener and fed only by onTouchEvent, so it
     * sees only the touches that no child view has consumed.
     */
    private GestureDetector detector;
    /**
     * Holds the stage pages; onFling moves it one page forward or back, while every page's views
     * stay bound and readable whichever page is showing.
     */
    private ViewFlipper flipper;
    /**
     * One OK and one cancel button per stage, the digit giving the stage.
     */
    private Button btn_cancel1,btn_ok1,btn_cancel2,btn_ok2,btn_cancel3,btn_ok3,btn_cancel4,btn_ok4;
    /**
     * Containers that generalPumpList fills with generated pump checkboxes; in llXY, and in the
     * other row-level names below, X is the stage and Y the row, so ll23 is stage two, row three.
     */
    private LinearLayout ll11,ll12,ll13,ll21,ll22,ll23,ll31,ll32,ll33,ll41,ll42,ll43;
    /**
     * Start (etS) and end (etE) time fields shown as hour:minute text. setTimeFromGprs writes an
     * unpadded hour such as 7:30, while the picker writes 07:30; getTimeIntFromStrOther parses
     * both to the same count of ten-minute steps.
     */
    public TextView etS11,etE11,etS12,etE12,etS13,etE13;
    public TextView etS21,etE21,etS22,etE22,etS23,etE23;
    public TextView etS31,etE31,etS32,etE32,etS33,etE33;
    public TextView etS41,etE41,etS42,etE42,etS43,etE43;
    /**
     * Enable boxes, one per row. Only ticked rows are validated and have their field times sent;
     * unticked rows send 0 as both start and end, and overlapeCheck skips any pair in which either
     * row is unticked.
     */
    public CheckBox check11,check12,check13,check21,check22,check23;
    public CheckBox check31,check32,check33,check41,check42,check43;
    /**
     * Speed choice per row. All twelve share the adapter from generalSpinner, and the selected
     * position, 0 to 3, is both what is read back from profiletime.speedXY and what is passed to
     * TimingSetN.
     */
    public Spinner speedspinner11,speedspinner12,speedspinner13,speedspinner21,speedspinner22,speedspinner23;
    public Spinner speedspinner31,speedspinner32,speedspinner33,speedspinner41,speedspinner42,speedspinner43;
    /**
     * Static so it can be assigned before this activity starts; every lookup below goes through
     * usermanager.getMe().getPond(pondid), so it must name the pond to edit before onCreate, which
     * reads that pond at once.
     */
    public static long pondid=0;
    /**
     * The dialog from the latest OK press that passed validation; closeAllDialog dismisses it on
     * success or timeout.
     */
    private ProgressDialog pdManualPump;
    /**
     * Stage number, 1 to 4, of the last OK press, set before that press is validated. MyHandler
     * reads it to choose which stage's profile times to refresh; 0, its starting value, refreshes
     * nothing.
     */
    private int setPhase=0;
    /**
     * Created while the activity is constructed on the main thread, so this Handler is bound to
     * the main looper and handleMessage may touch views. onCreate hands it to mqCallBack.hd.
     */
    private Handler hd =new MyHandler();
    /**
     * Separate main-thread handler used only to schedule and cancel the ten-second timeout
     * runnable.
     */
    private Handler Dialoghd =new Handler();
    /**
     * Set true after each send and false on success; the timeout runnable only logs it and acts
     * the same either way.
     */
    private boolean timerFlag=false;
    /**
     * Timeout action posted with a ten-second delay after each OK press that passes validation;
     * MyHandler removes it on TimingSettingSuc and onDestroy removes it when the screen closes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A false flag only adds a log line; the dialog is closed and the no-response toast is
            // shown in both cases.
            if(!timerFlag)
                Log.d("TimerFlag","TimerFlag == false");
            // closeAllDialog tolerates a null dialog, so this step also works if no dialog was
            // ever assigned.
            closeAllDialog();
            Toast.makeText(Timing2Activity.this,"网络无响应，请稍后再试",Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A save timeout still pending must not close a dialog of this closed screen.
        Dialoghd.removeCallbacks(runnable);
    }
    /**
     * Pump checkboxes per row, in the order getPumpListFromPumpMng returned the pumps. The OK
     * handlers turn position i back into a pump with getPumpByIdx(i), so the code relies on both
     * giving the same order.
     */
    public List<CheckBox> cbPumps11= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps12= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps13= new ArrayList<CheckBox>();
    /**
     * Speed labels for the shared spinner adapter; generalSpinner fills it once, and a label's
     * list position is the speed code that is stored and sent.
     */
    final List<String> speeddatas=new ArrayList<String>();
    public List<CheckBox> cbPumps21= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps22= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps23= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps31= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps32= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps33= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps41= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps42= new ArrayList<CheckBox>();
    public List<CheckBox> cbPumps43= new ArrayList<CheckBox>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing2);
        // Passing this makes the activity the gesture listener, so flings arrive at onFling below.
        detector = new GestureDetector(this);
        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper01);

        // Stage one's views, found by resource ids whose digits give stage then row; the three
        // blocks after it bind stages two to four in the same pattern. Every field must be bound
        // before the setup calls at the end of onCreate, which use all of them.
        etS11=(TextView) findViewById(R.id.s1_1Txt);
        etE11=(TextView) findViewById(R.id.e1_1Txt);
        etS12=(TextView) findViewById(R.id.s1_2Txt);
        etE12=(TextView) findViewById(R.id.e1_2Txt);
        etS13=(TextView) findViewById(R.id.s1_3Txt);
        etE13=(TextView) findViewById(R.id.e1_3Txt);
        ll11 =(LinearLayout) findViewById(R.id.LL_timing1_1);
        ll12 =(LinearLayout) findViewById(R.id.LL_timing1_2);
        ll13 =(LinearLayout) findViewById(R.id.LL_timing1_3);
        speedspinner11=(Spinner) findViewById(R.id.speed1_1);
        speedspinner12=(Spinner) findViewById(R.id.speed1_2);
        speedspinner13=(Spinner) findViewById(R.id.speed1_3);
        check11 =(CheckBox) findViewById(R.id.check1_1);
        check12 =(CheckBox) findViewById(R.id.check1_2);
        check13 =(CheckBox) findViewById(R.id.check1_3);
        btn_ok1=(Button) findViewById(R.id.btn_timing_ok_1) ;
        btn_cancel1=(Button) findViewById(R.id.btn_timing_cancel_1) ;

        etS21=(TextView) findViewById(R.id.s2_1Txt);
        etE21=(TextView) findViewById(R.id.e2_1Txt);
        etS22=(TextView) findViewById(R.id.s2_2Txt);
        etE22=(TextView) findViewById(R.id.e2_2Txt);
        etS23=(TextView) findViewById(R.id.s2_3Txt);
        etE23=(TextView) findViewById(R.id.e2_3Txt);
        ll21 =(LinearLayout) findViewById(R.id.LL_timing2_1);
        ll22 =(LinearLayout) findViewById(R.id.LL_timing2_2);
        ll23 =(LinearLayout) findViewById(R.id.LL_timing2_3);
        speedspinner21=(Spinner) findViewById(R.id.speed2_1);
        speedspinner22=(Spinner) findViewById(R.id.speed2_2);
        speedspinner23=(Spinner) findViewById(R.id.speed2_3);
        check21 =(CheckBox) findViewById(R.id.check2_1);
        check22 =(CheckBox) findViewById(R.id.check2_2);
        check23 =(CheckBox) findViewById(R.id.check2_3);
        btn_ok2=(Button) findViewById(R.id.btn_timing_ok_2) ;
        btn_cancel2=(Button) findViewById(R.id.btn_timing_cancel_2) ;

        etS31=(TextView) findViewById(R.id.s3_1Txt);
        etE31=(TextView) findViewById(R.id.e3_1Txt);
        etS32=(TextView) findViewById(R.id.s3_2Txt);
        etE32=(TextView) findViewById(R.id.e3_2Txt);
        etS33=(TextView) findViewById(R.id.s3_3Txt);
        etE33=(TextView) findViewById(R.id.e3_3Txt);
        ll31 =(LinearLayout) findViewById(R.id.LL_timing3_1);
        ll32 =(LinearLayout) findViewById(R.id.LL_timing3_2);
        ll33 =(LinearLayout) findViewById(R.id.LL_timing3_3);
        speedspinner31=(Spinner) findViewById(R.id.speed3_1);
        speedspinner32=(Spinner) findViewById(R.id.speed3_2);
        speedspinner33=(Spinner) findViewById(R.id.speed3_3);
        check31 =(CheckBox) findViewById(R.id.check3_1);
        check32 =(CheckBox) findViewById(R.id.check3_2);
        check33 =(CheckBox) findViewById(R.id.check3_3);
        btn_ok3=(Button) findViewById(R.id.btn_timing_ok_3) ;
        btn_cancel3=(Button) findViewById(R.id.btn_timing_cancel_3) ;

        etS41=(TextView) findViewById(R.id.s4_1Txt);
        etE41=(TextView) findViewById(R.id.e4_1Txt);
        etS42=(TextView) findViewById(R.id.s4_2Txt);
        etE42=(TextView) findViewById(R.id.e4_2Txt);
        etS43=(TextView) findViewById(R.id.s4_3Txt);
        etE43=(TextView) findViewById(R.id.e4_3Txt);
        ll41 =(LinearLayout) findViewById(R.id.LL_timing4_1);
        ll42 =(LinearLayout) findViewById(R.id.LL_timing4_2);
        ll43 =(LinearLayout) findViewById(R.id.LL_timing4_3);
        speedspinner41=(Spinner) findViewById(R.id.speed4_1);
        speedspinner42=(Spinner) findViewById(R.id.speed4_2);
        speedspinner43=(Spinner) findViewById(R.id.speed4_3);
        check41 =(CheckBox) findViewById(R.id.check4_1);
        check42 =(CheckBox) findViewById(R.id.check4_2);
        check43 =(CheckBox) findViewById(R.id.check4_3);
        btn_ok4=(Button) findViewById(R.id.btn_timing_ok_4) ;
        btn_cancel4=(Button) findViewById(R.id.btn_timing_cancel_4) ;

        // Each of these four calls needs the views bound above, but none reads another's output,
        // so their order among themselves does not matter.
        generalSpinner();
        setClickListener();
        generalPumpList();
        setTimeFromGprs();

        // From here on, messages sent through mqCallBack.hd are delivered to MyHandler on the main
        // thread; only a what equal to handleMsg.TimingSettingSuc changes anything.
        mqCallBack.hd=hd;
    }

    /**
     * Routes every button, time field and enable box to onClick. The time fields are TextViews, so
     * their text changes only through the picker that onClick opens or through setTimeFromGprs.
     */
    private void setClickListener() {
        btn_ok1.setOnClickListener(this);
        btn_cancel1.setOnClickListener(this);
        btn_ok2.setOnClickListener(this);
        btn_cancel2.setOnClickListener(this);
        btn_ok3.setOnClickListener(this);
        btn_cancel3.setOnClickListener(this);
        btn_ok4.setOnClickListener(this);
        btn_cancel4.setOnClickListener(this);

        etS11.setOnClickListener(this);
        etE11.setOnClickListener(this);
        etS12.setOnClickListener(this);
        etE12.setOnClickListener(this);
        etS13.setOnClickListener(this);
        etE13.setOnClickListener(this);

        etS21.setOnClickListener(this);
        etE21.setOnClickListener(this);
        etS22.setOnClickListener(this);
        etE22.setOnClickListener(this);
        etS23.setOnClickListener(this);
        etE23.setOnClickListener(this);

        etS31.setOnClickListener(this);
        etE31.setOnClickListener(this);
        etS32.setOnClickListener(this);
        etE32.setOnClickListener(this);
        etS33.setOnClickListener(this);
        etE33.setOnClickListener(this);

        etS41.setOnClickListener(this);
        etE41.setOnClickListener(this);
        etS42.setOnClickListener(this);
        etE42.setOnClickListener(this);
        etS43.setOnClickListener(this);
        etE43.setOnClickListener(this);

        check11.setOnClickListener(this);
        check12.setOnClickListener(this);
        check13.setOnClickListener(this);

        check21.setOnClickListener(this);
        check22.setOnClickListener(this);
        check23.setOnClickListener(this);

        check31.setOnClickListener(this);
        check32.setOnClickListener(this);
        check33.setOnClickListener(this);

        check41.setOnClickListener(this);
        check42.setOnClickListener(this);
        check43.setOnClickListener(this);
    }

    /**
     * Builds one adapter over the four speed labels and gives it to all twelve spinners, then
     * selects each row's stored speed index from profiletime; for example, speed21 of 2 selects
     * the third label.
     */
    private void generalSpinner() {
        speeddatas.add("高速");
        speeddatas.add("中速");
        speeddatas.add("低速");
        speeddatas.add("涌浪");
        // The drop-down layout is set once on the shared adapter, so every spinner shows the same
        // list style.
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, speeddatas);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        speedspinner11.setAdapter(adapter);
        speedspinner12.setAdapter(adapter);
        speedspinner13.setAdapter(adapter);
        // getPond(pondid) is looked up again on each line, and each speedXY is used directly as a
        // list position.
        speedspinner11.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed11);
        speedspinner12.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed12);
        speedspinner13.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed13);

        speedspinner21.setAdapter(adapter);
        speedspinner22.setAdapter(adapter);
        speedspinner23.setAdapter(adapter);
        speedspinner21.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed21);
        speedspinner22.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed22);
        speedspinner23.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed23);

        speedspinner31.setAdapter(adapter);
        speedspinner32.setAdapter(adapter);
        speedspinner33.setAdapter(adapter);
        speedspinner31.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed31);
        speedspinner32.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed32);
        speedspinner33.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed33);

        speedspinner41.setAdapter(adapter);
        speedspinner42.setAdapter(adapter);
        speedspinner43.setAdapter(adapter);
        speedspinner41.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed41);
        speedspinner42.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed42);
        speedspinner43.setSelection(usermanager.getMe().getPond(pondid).profiletime.speed43);
    }

    /**
     * For each pump, in the order the pond's pump manager lists them, adds one checkbox to each of
     * the twelve rows, pre-ticked when that row's stage byte array holds 1 at index port minus 1.
     * Stage one's three rows are built inline; the other nine go through addPumpCheckbox, which
     * performs the same steps.
     */
    private void generalPumpList() {
        for(pump pumpInfo: usermanager.getMe().getPond(pondid).getPumpListFromPumpMng()){
            CheckBox box11 = new CheckBox(this);
            // The label is the pump name, a line break, then the number from getPort.
            box11.setText(pumpInfo.getPumpname()+"\n泵号："+String.valueOf(pumpInfo.getPort()));
            Log.d("Timing","getPort="+pumpInfo.getPort());
            // Ports count from 1, so port 3 reads stage11Pump[2]; a port of 0 or beyond the array
            // length would throw ArrayIndexOutOfBoundsException. Any value other than 1 leaves the
            // box unticked.
            if(usermanager.getMe().getPond(pondid).profiletime.stage11Pump[pumpInfo.getPort()-1]==1)
                box11.setChecked(true);
            // Adding to the list and to the layout in the same step keeps list position, on-screen
            // position and pump order equal, which the OK handlers' index loops depend on.
            cbPumps11.add(box11);
            ll11.addView(box11);

            CheckBox box12 = new CheckBox(this);
            box12.setText(pumpInfo.getPumpname()+"\n泵号："+String.valueOf(pumpInfo.getPort()));
            Log.d("Timing","getPort="+pumpInfo.getPort());
            if(usermanager.getMe().getPond(pondid).profiletime.stage12Pump[pumpInfo.getPort()-1]==1)
                box12.setChecked(true);
            cbPumps12.add(box12);
            ll12.addView(box12);

            CheckBox box13 = new CheckBox(this);
            box13.setText(pumpInfo.getPumpname()+"\n泵号："+String.valueOf(pumpInfo.getPort()));
            Log.d("Timing","getPort="+pumpInfo.getPort());
            if(usermanager.getMe().getPond(pondid).profiletime.stage13Pump[pumpInfo.getPort()-1]==1)
                box13.setChecked(true);
            cbPumps13.add(box13);
            ll13.addView(box13);

            // Each call appends this pump's box to one row's list and container, so after the loop
            // all twelve lists are as long as the pump list.
            addPumpCheckbox(cbPumps21,ll21,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage21Pump);
            addPumpCheckbox(cbPumps22,ll22,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage22Pump);
            addPumpCheckbox(cbPumps23,ll23,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage23Pump);

            addPumpCheckbox(cbPumps31,ll31,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage31Pump);
            addPumpCheckbox(cbPumps32,ll32,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage32Pump);
            addPumpCheckbox(cbPumps33,ll33,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage33Pump);

            addPumpCheckbox(cbPumps41,ll41,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage41Pump);
            addPumpCheckbox(cbPumps42,ll42,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage42Pump);
            addPumpCheckbox(cbPumps43,ll43,pumpInfo,usermanager.getMe().getPond(pondid).profiletime.stage43Pump);
        }
    }
    /**
     * Same as the inline stage-one code: labels a new box, ticks it when stagePump[port-1] is 1,
     * and appends it to both cbpump and ll, so the list index matches the pump's place in the pump
     * list.
     */
    private void addPumpCheckbox(List<CheckBox> cbpump, LinearLayout ll,pump ppp,byte[]stagePump)
    {
        CheckBox box = new CheckBox(this);
        box.setText(ppp.getPumpname()+"\n泵号："+String.valueOf(ppp.getPort()));
        Log.d("Timing","getPort="+ppp.getPort());
        if(stagePump[ppp.getPort()-1]==1)
            box.setChecked(true);
        cbpump.add(box);
        ll.addView(box);
    }

    /**
     * Shows stored times, held in ten-minute steps, as hour:minute text, stage by stage. A stored
     * 0xFF, the value getTimeIntFromStrOther gives for an empty field, leaves the field's current
     * text. A row whose start and end format to the same text is grayed and unticked; other rows
     * keep whatever enable state the layout gave them.
     */
    private void setTimeFromGprs(){
        // Steps times ten gives minutes: s11 = 45 gives 450, which becomes 7 and 30, so 7:30; 144
        // gives 24:00; %02d pads a minute of 0 to 00. The hour is not padded.
        String TimeStart11=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s11*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s11*10%60);
        String TimeEnd11=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e11*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e11*10%60);
        String TimeStart12=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s12*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s12*10%60);
        String TimeEnd12=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e12*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e12*10%60);
        String TimeStart13=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s13*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s13*10%60);
        String TimeEnd13=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e13*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e13*10%60);
        // The text is built above even for 0xFF but is only written when the value is set.
        if(usermanager.getMe().getPond(pondid).profiletime.s11!=0xFF)
            etS11.setText(TimeStart11);
        if(usermanager.getMe().getPond(pondid).profiletime.s12!=0xFF)
            etS12.setText(TimeStart12);
        if(usermanager.getMe().getPond(pondid).profiletime.s13!=0xFF)
            etS13.setText(TimeStart13);
        if(usermanager.getMe().getPond(pondid).profiletime.e11!=0xFF)
            etE11.setText(TimeEnd11);
        if(usermanager.getMe().getPond(pondid).profiletime.e12!=0xFF)
            etE12.setText(TimeEnd12);
        if(usermanager.getMe().getPond(pondid).profiletime.e13!=0xFF)
            etE13.setText(TimeEnd13);
        // Compares the formatted strings, so equal stored values always match. Rows sent unticked
        // are stored as 0 and 0, which both give 0:00, so they come back gray and unticked; two
        // unset values match too.
        if(TimeStart11.equals(TimeEnd11)) {
            etS11.setTextColor(Color.GRAY);
            etE11.setTextColor(Color.GRAY);
            check11.setChecked(false);
        }
        if(TimeStart12.equals(TimeEnd12)) {
            etS12.setTextColor(Color.GRAY);
            etE12.setTextColor(Color.GRAY);
            check12.setChecked(false);
        }
        if(TimeStart13.equals(TimeEnd13)) {
            etS13.setTextColor(Color.GRAY);
            etE13.setTextColor(Color.GRAY);
            check13.setChecked(false);
        }

        // Stage two repeats the stage-one steps for rows 21 to 23; stages three and four follow
        // below in the same way.
        String TimeStart21=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s21*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s21*10%60);
        String TimeEnd21=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e21*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e21*10%60);
        String TimeStart22=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s22*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s22*10%60);
        String TimeEnd22=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e22*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e22*10%60);
        String TimeStart23=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s23*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s23*10%60);
        String TimeEnd23=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e23*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e23*10%60);
        if(usermanager.getMe().getPond(pondid).profiletime.s21!=0xFF)
            etS21.setText(TimeStart21);
        if(usermanager.getMe().getPond(pondid).profiletime.s22!=0xFF)
            etS22.setText(TimeStart22);
        if(usermanager.getMe().getPond(pondid).profiletime.s23!=0xFF)
            etS23.setText(TimeStart23);
        if(usermanager.getMe().getPond(pondid).profiletime.e21!=0xFF)
            etE21.setText(TimeEnd21);
        if(usermanager.getMe().getPond(pondid).profiletime.e22!=0xFF)
            etE22.setText(TimeEnd22);
        if(usermanager.getMe().getPond(pondid).profiletime.e23!=0xFF)
            etE23.setText(TimeEnd23);
        if(TimeStart21.equals(TimeEnd21)) {
            etS21.setTextColor(Color.GRAY);
            etE21.setTextColor(Color.GRAY);
            check21.setChecked(false);
        }
        if(TimeStart22.equals(TimeEnd22)) {
            etS22.setTextColor(Color.GRAY);
            etE22.setTextColor(Color.GRAY);
            check22.setChecked(false);
        }
        if(TimeStart23.equals(TimeEnd23)) {
            etS23.setTextColor(Color.GRAY);
            etE23.setTextColor(Color.GRAY);
            check23.setChecked(false);
        }

        String TimeStart31=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s31*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s31*10%60);
        String TimeEnd31=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e31*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e31*10%60);
        String TimeStart32=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s32*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s32*10%60);
        String TimeEnd32=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e32*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e32*10%60);
        String TimeStart33=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s33*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s33*10%60);
        String TimeEnd33=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e33*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e33*10%60);
        if(usermanager.getMe().getPond(pondid).profiletime.s31!=0xFF)
            etS31.setText(TimeStart31);
        if(usermanager.getMe().getPond(pondid).profiletime.s32!=0xFF)
            etS32.setText(TimeStart32);
        if(usermanager.getMe().getPond(pondid).profiletime.s33!=0xFF)
            etS33.setText(TimeStart33);
        if(usermanager.getMe().getPond(pondid).profiletime.e31!=0xFF)
            etE31.setText(TimeEnd31);
        if(usermanager.getMe().getPond(pondid).profiletime.e32!=0xFF)
            etE32.setText(TimeEnd32);
        if(usermanager.getMe().getPond(pondid).profiletime.e33!=0xFF)
            etE33.setText(TimeEnd33);
        if(TimeStart31.equals(TimeEnd31)) {
            etS31.setTextColor(Color.GRAY);
            etE31.setTextColor(Color.GRAY);
            check31.setChecked(false);
        }
        if(TimeStart32.equals(TimeEnd32)) {
            etS32.setTextColor(Color.GRAY);
            etE32.setTextColor(Color.GRAY);
            check32.setChecked(false);
        }
        if(TimeStart33.equals(TimeEnd33)) {
            etS33.setTextColor(Color.GRAY);
            etE33.setTextColor(Color.GRAY);
            check33.setChecked(false);
        }

        String TimeStart41=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s41*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s41*10%60);
        String TimeEnd41=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e41*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e41*10%60);
        String TimeStart42=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s42*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s42*10%60);
        String TimeEnd42=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e42*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e42*10%60);
        String TimeStart43=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.s43*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.s43*10%60);
        String TimeEnd43=String.valueOf(usermanager.getMe().getPond(pondid).profiletime.e43*10/60)+":"+String.format("%02d",usermanager.getMe().getPond(pondid).profiletime.e43*10%60);
        if(usermanager.getMe().getPond(pondid).profiletime.s41!=0xFF)
            etS41.setText(TimeStart41);
        if(usermanager.getMe().getPond(pondid).profiletime.s42!=0xFF)
            etS42.setText(TimeStart42);
        if(usermanager.getMe().getPond(pondid).profiletime.s43!=0xFF)
            etS43.setText(TimeStart43);
        if(usermanager.getMe().getPond(pondid).profiletime.e41!=0xFF)
            etE41.setText(TimeEnd41);
        if(usermanager.getMe().getPond(pondid).profiletime.e42!=0xFF)
            etE42.setText(TimeEnd42);
        if(usermanager.getMe().getPond(pondid).profiletime.e43!=0xFF)
            etE43.setText(TimeEnd43);
        if(TimeStart41.equals(TimeEnd41)) {
            etS41.setTextColor(Color.GRAY);
            etE41.setTextColor(Color.GRAY);
            check41.setChecked(false);
        }
        if(TimeStart42.equals(TimeEnd42)) {
            etS42.setTextColor(Color.GRAY);
            etE42.setTextColor(Color.GRAY);
            check42.setChecked(false);
        }
        if(TimeStart43.equals(TimeEnd43)) {
            etS43.setTextColor(Color.GRAY);
            etE43.setTextColor(Color.GRAY);
            check43.setChecked(false);
        }
    }

    /**屏幕的触摸事件
     *
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Hands each touch that reaches the activity to the detector and returns its answer, which
        // for a fling is what onFling returns.
        return this.detector.onTouchEvent(event);
    }

    /**拖动事件事件
     *
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only horizontal travel between the down and up events counts, and only beyond 120
        // pixels; velocity is ignored. Example: down at x 400 and up at x 250 gives 150, above
        // 120, so showNext runs with the push_left animations.
        if (e1.getX() - e2.getX() > 120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
            flipper.showNext();
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
            flipper.showPrevious();
            return true;
        }
        // Travel of at most 120 pixels either way changes no page and reports the fling as
        // unhandled.
        return false;
    }

    /**
     * The remaining OnGestureListener methods are required by the interface and do nothing; their
     * false returns report no handling.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onClick(final View v) {
        // First switch: OK buttons and enable boxes. A second switch below handles the time
        // fields; each id matches a case in at most one of them, so both can run for one click
        // without conflict.
        switch (v.getId()) {
            case R.id.btn_timing_ok_1:
                // Set before validation, so a press stopped by a toast still leaves setPhase at 1.
                setPhase=1;
                // CheckTime1 only reads the fields, so calling it twice returns the same code: 1
                // for a ticked row with an empty field, 2 when a ticked row's end is not after its
                // start, and 0 when all ticked rows pass.
                if(CheckTime1()==1) {
                    Toast.makeText(Timing2Activity.this, "必须设定开启和关闭时间", Toast.LENGTH_SHORT).show();
                    break;
                } else if(CheckTime1()==2) {
                    Toast.makeText(Timing2Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Pumps picked for each of the three rows, filled below only after the checks
                // pass.
                List<pump> pumpidList1 = new ArrayList<pump>();
                List<pump> pumpidList2 = new ArrayList<pump>();
                List<pump> pumpidList3 = new ArrayList<pump>();
                // The zeros stay for unticked rows, so such a row is sent and stored as 0 to 0,
                // which setTimeFromGprs later shows gray and unticked.
                int startTime1=0;
                int endTime1=0;
                int startTime2=0;
                int endTime2=0;
                int startTime3=0;
                int endTime3=0;
                if(check11.isChecked()) {
                    startTime1= getTimeIntFromStrOther(etS11.getText().toString());
                    endTime1= getTimeIntFromStrOther(etE11.getText().toString());
                }
                if(check12.isChecked()) {
                    startTime2= getTimeIntFromStrOther(etS12.getText().toString());
                    endTime2= getTimeIntFromStrOther(etE12.getText().toString());
                }
                if(check13.isChecked()) {
                    startTime3= getTimeIntFromStrOther(etS13.getText().toString());
                    endTime3= getTimeIntFromStrOther(etE13.getText().toString());
                }
                // Written into the shared profile before overlapeCheck because overlapeCheck reads
                // every row's times from profiletime rather than from the fields; without this it
                // would compare this stage's previous times. The new values remain in profiletime
                // when the check then fails.
                usermanager.getMe().getPond(pondid).profiletime.s11=startTime1;
                usermanager.getMe().getPond(pondid).profiletime.e11=endTime1;
                usermanager.getMe().getPond(pondid).profiletime.s12=startTime2;
                usermanager.getMe().getPond(pondid).profiletime.e12=endTime2;
                usermanager.getMe().getPond(pondid).profiletime.s13=startTime3;
                usermanager.getMe().getPond(pondid).profiletime.e13=endTime3;
                // A clash between any two ticked rows of any stages stops the press here, before
                // any pumps are collected or anything is sent, so no dialog or timeout is started.
                if(overlapeCheck()==false) {
                    Toast.makeText(Timing2Activity.this, "时间段出现交叉", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Position in each box list is the pump's index, so checked boxes map back to
                // pumps through getPumpByIdx; an empty pump list yields empty lists.
                int i=0,j=0,k=0;
                for (CheckBox box : cbPumps11) {
                    if(box.isChecked())
                        pumpidList1.add(usermanager.getMe().getPond(pondid).getPumpByIdx(i));
                    i++;
                }
                for (CheckBox box : cbPumps12) {
                    if(box.isChecked())
                        pumpidList2.add(usermanager.getMe().getPond(pondid).getPumpByIdx(j));
                    j++;
                }
                for (CheckBox box : cbPumps13) {
                    if(box.isChecked())
                        pumpidList3.add(usermanager.getMe().getPond(pondid).getPumpByIdx(k));
                    k++;
                }
                // MyHandler treats message TimingSettingSuc on hd as success for the stage held in setPhase.
                TimingSet1(pumpidList1,pumpidList2,pumpidList3,startTime1,endTime1,startTime2,endTime2,startTime3,endTime3,
                        speedspinner11.getSelectedItemPosition(),speedspinner12.getSelectedItemPosition(),speedspinner13.getSelectedItemPosition());
                // The dialog stays until MyHandler sees TimingSettingSuc or the ten-second runnable fires. On
                // TimingSettingSuc the pending runnable is removed. If the timeout fires first, a TimingSettingSuc that
                // arrives later still shows the success toast and stores the stage's times.
                pdManualPump = ProgressDialog.show(Timing2Activity.this, "设定", "正在设定阶段一，请稍候……");
                // 1000*10 ms is ten seconds; on expiry the runnable closes this dialog and shows
                // the no-response toast.
                Dialoghd.postDelayed(runnable,1000*10);
                timerFlag=true;
                break;

            // Stage two follows the same steps as stage one, using rows 21 to 23, CheckTime2,
            // TimingSet2 and setPhase 2.
            case R.id.btn_timing_ok_2:
                setPhase=2;
                if(CheckTime2()==1) {
                    Toast.makeText(Timing2Activity.this, "必须设定开启和关闭时间", Toast.LENGTH_SHORT).show();
                    break;
                } else if(CheckTime2()==2) {
                    Toast.makeText(Timing2Activity.this, "开启和关闭时间至少间隔15分钟", Toast.LENGTH_SHORT).show();
                    break;
                }
                List<pump> pumpidList21 = new ArrayList<pump>();
                List<pump> pumpidList22 = new ArrayList<pump>();
                List<pump> pumpidList23 = new ArrayList<pump>();
                int startTime21=0;
                int endTime21=0;
                int startTime22=0;
                int endTime22=0;
                int startTime23=0;
                int endTime23=0;
                if(check21.isChecked()) {
                    startTime21= getTimeIntFromStrOther(etS21.getText().toString());
                    endTime21= getTimeIntFromStrOther(etE21.getText().toString());
                }
                if(check22.isChecked()) {
                    startTime22= getTimeIntFromStrOther(etS22.getText().toString());
                    endTime22= getTimeIntFromStrOther(etE22.getText().toString());
                }
                if(check23.isChecked()) {
                    startTime23= getTimeIntFromStrOther(etS23.getText().toString());
                    endTime23= getTimeIntFromStrOther(etE23.getText().toString());
                }
                usermanager.getMe().getPond(pondid).profiletime.s21=startTime21;
                usermanager.getMe().getPond(pondid).profiletime.e21=endTime21;
                usermanager.getMe().getPond(pondid).profiletime.s22=startTime22;
                usermanager.getMe().getPond(pondid).profiletime.e22=endTime22;
                usermanager.getMe().getPond(pondid).profiletime.s23=startTime23;
                usermanager.getMe().getPond(pondid).profiletime.e23=endTime23;
                if(overlapeCheck()==false) {
                    Toast.makeText(Timing2Activity.this, "时间段出现交叉", Toast.LENGTH_SHORT).show();
                    break;
                }
                int i21=0,j22=0,k23=0;
                for (CheckBox box : cbPumps21) {
                    if(box.isChecked())
                        pumpidList21.add(usermanager.getMe().getPond(pondid).getPumpByIdx(i21));
                    i21++;
                }
                for (CheckBox box : cbPumps22) {
                    if(box.isChecked())
                        pumpidList22.add(usermanager.getMe().getPond(pondid).getPumpByIdx(j22));
                    j22++;
                }
                for (CheckBox box : cbPumps23) {
                    if(box.isChecked())
                        pumpidList23.add(usermanager.getMe().getPond(pondid).getPumpByIdx(k23));
                    k23++;
                }
                TimingSet2(pumpidList21,pumpidList22,pumpidList23,startTime21,endTime21,startTime22,endTime22,startTime23,endTime23,
                        speedspinner21.getSelectedItemPosition(),speedspinner22.getSelectedItemPosition(),speedspinner23.getSelectedItemPosition());
                // Same dialog and timeout as stage one; only the stage named in the message
                // differs.
                pdManualPump = ProgressDialog.show(Timing2Activity.this, "设定", "正在设定阶段二，请稍候……");
                Dialoghd.postDelayed(runnable,1000*10);
                timerFlag=true;
                break;

            // Stage three repeats the same flow with rows 31 to 33, CheckTime3, TimingSet3 and
            // setPhase 3.
            case R.id.btn_timing_ok_3:
                setPhase=3;
                if(CheckTime3()==1) {
                    Toast.makeText(Timing2Activity.this, "必须设定开启和关闭时间", Toast.LENGTH_SHORT).show();
                    break;
                } else if(CheckTime3()==2) {
                    Toast.makeText(Timing2Activity.this, "开启和关闭时间至少间隔15分钟", Toast.LENGTH_SHORT).show();
                    break;
                }
                List<pump> pumpidList31 = new ArrayList<pump>();
                List<pump> pumpidList32 = new ArrayList<pump>();
                List<pump> pumpidList33 = new ArrayList<pump>();
                int startTime31=0;
                int endTime31=0;
                int startTime32=0;
                int endTime32=0;
                int startTime33=0;
                int endTime33=0;
                if(check31.isChecked()) {
                    startTime31= getTimeIntFromStrOther(etS31.getText().toString());
                    endTime31= getTimeIntFromStrOther(etE31.getText().toString());
                }
                if(check32.isChecked()) {
                    startTime32= getTimeIntFromStrOther(etS32.getText().toString());
                    endTime32= getTimeIntFromStrOther(etE32.getText().toString());
                }
                if(check33.isChecked()) {
                    startTime33= getTimeIntFromStrOther(etS33.getText().toString());
                    endTime33= getTimeIntFromStrOther(etE33.getText().toString());
                }
                usermanager.getMe().getPond(pondid).profiletime.s31=startTime31;
                usermanager.getMe().getPond(pondid).profiletime.e31=endTime31;
                usermanager.getMe().getPond(pondid).profiletime.s32=startTime32;
                usermanager.getMe().getPond(pondid).profiletime.e32=endTime32;
                usermanager.getMe().getPond(pondid).profiletime.s33=startTime33;
                usermanager.getMe().getPond(pondid).profiletime.e33=endTime33;
                if(overlapeCheck()==false) {
                    Toast.makeText(Timing2Activity.this, "时间段出现交叉", Toast.LENGTH_SHORT).show();
                    break;
                }
                int i31=0,j32=0,k33=0;
                for (CheckBox box : cbPumps31) {
                    if(box.isChecked())
                        pumpidList31.add(usermanager.getMe().getPond(pondid).getPumpByIdx(i31));
                    i31++;
                }
                for (CheckBox box : cbPumps32) {
                    if(box.isChecked())
                        pumpidList32.add(usermanager.getMe().getPond(pondid).getPumpByIdx(j32));
                    j32++;
                }
                for (CheckBox box : cbPumps33) {
                    if(box.isChecked())
                        pumpidList33.add(usermanager.getMe().getPond(pondid).getPumpByIdx(k33));
                    k33++;
                }
                TimingSet3(pumpidList31,pumpidList32,pumpidList33,startTime31,endTime31,startTime32,endTime32,startTime33,endTime33,
                        speedspinner31.getSelectedItemPosition(),speedspinner32.getSelectedItemPosition(),speedspinner33.getSelectedItemPosition());
                pdManualPump = ProgressDialog.show(Timing2Activity.this, "设定", "正在设定阶段三，请稍候……");
                Dialoghd.postDelayed(runnable,1000*10);
                timerFlag=true;
                break;

            // Stage four repeats it with rows 41 to 43, CheckTime4, TimingSet4 and setPhase 4.
            case R.id.btn_timing_ok_4:
                setPhase=4;
                if(CheckTime4()==1) {
                    Toast.makeText(Timing2Activity.this, "必须设定开启和关闭时间", Toast.LENGTH_SHORT).show();
                    break;
                } else if(CheckTime4()==2) {
                    Toast.makeText(Timing2Activity.this, "开启和关闭时间至少间隔15分钟", Toast.LENGTH_SHORT).show();
                    break;
                }
                List<pump> pumpidList41 = new ArrayList<pump>();
                List<pump> pumpidList42 = new ArrayList<pump>();
                List<pump> pumpidList43 = new ArrayList<pump>();
                int startTime41=0;
                int endTime41=0;
                int startTime42=0;
                int endTime42=0;
                int startTime43=0;
                int endTime43=0;
                if(check41.isChecked()) {
                    startTime41= getTimeIntFromStrOther(etS41.getText().toString());
                    endTime41= getTimeIntFromStrOther(etE41.getText().toString());
                }
                if(check42.isChecked()) {
                    startTime42= getTimeIntFromStrOther(etS42.getText().toString());
                    endTime42= getTimeIntFromStrOther(etE42.getText().toString());
                }
                if(check43.isChecked()) {
                    startTime43= getTimeIntFromStrOther(etS43.getText().toString());
                    endTime43= getTimeIntFromStrOther(etE43.getText().toString());
                }
                usermanager.getMe().getPond(pondid).profiletime.s41=startTime41;
                usermanager.getMe().getPond(pondid).profiletime.e41=endTime41;
                usermanager.getMe().getPond(pondid).profiletime.s42=startTime42;
                usermanager.getMe().getPond(pondid).profiletime.e42=endTime42;
                usermanager.getMe().getPond(pondid).profiletime.s43=startTime43;
                usermanager.getMe().getPond(pondid).profiletime.e43=endTime43;
                if(overlapeCheck()==false) {
                    Toast.makeText(Timing2Activity.this, "时间段出现交叉", Toast.LENGTH_SHORT).show();
                    break;
                }
                int i41=0,j42=0,k43=0;
                for (CheckBox box : cbPumps41) {
                    if(box.isChecked())
                        pumpidList41.add(usermanager.getMe().getPond(pondid).getPumpByIdx(i41));
                    i41++;
                }
                for (CheckBox box : cbPumps42) {
                    if(box.isChecked())
                        pumpidList42.add(usermanager.getMe().getPond(pondid).getPumpByIdx(j42));
                    j42++;
                }
                for (CheckBox box : cbPumps43) {
                    if(box.isChecked())
                        pumpidList43.add(usermanager.getMe().getPond(pondid).getPumpByIdx(k43));
                    k43++;
                }
                TimingSet4(pumpidList41,pumpidList42,pumpidList43,startTime41,endTime41,startTime42,endTime42,startTime43,endTime43,
                        speedspinner41.getSelectedItemPosition(),speedspinner42.getSelectedItemPosition(),speedspinner43.getSelectedItemPosition());
                pdManualPump = ProgressDialog.show(Timing2Activity.this, "设定", "正在设定阶段四，请稍候……");
                Dialoghd.postDelayed(runnable,1000*10);
                timerFlag=true;
                break;

            // A CheckBox toggles itself before its click listener runs, so isChecked here is the
            // new state: unticked rows are grayed and ticked rows turn black. The same rule
            // repeats for the other eleven boxes.
            case R.id.check1_1:
                if(!((CheckBox)v).isChecked()){
                    etS11.setTextColor(Color.GRAY);
                    etE11.setTextColor(Color.GRAY);
                }else{
                    etS11.setTextColor(Color.BLACK);
                    etE11.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check1_2:
                if(!((CheckBox)v).isChecked()){
                    etS12.setTextColor(Color.GRAY);
                    etE12.setTextColor(Color.GRAY);
                }else{
                    etS12.setTextColor(Color.BLACK);
                    etE12.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check1_3:
                if(!((CheckBox)v).isChecked()){
                    etS13.setTextColor(Color.GRAY);
                    etE13.setTextColor(Color.GRAY);
                }else{
                    etS13.setTextColor(Color.BLACK);
                    etE13.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check2_1:
                if(!((CheckBox)v).isChecked()){
                    etS21.setTextColor(Color.GRAY);
                    etE21.setTextColor(Color.GRAY);
                }else{
                    etS21.setTextColor(Color.BLACK);
                    etE21.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check2_2:
                if(!((CheckBox)v).isChecked()){
                    etS22.setTextColor(Color.GRAY);
                    etE22.setTextColor(Color.GRAY);
                }else{
                    etS22.setTextColor(Color.BLACK);
                    etE22.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check2_3:
                if(!((CheckBox)v).isChecked()){
                    etS23.setTextColor(Color.GRAY);
                    etE23.setTextColor(Color.GRAY);
                }else{
                    etS23.setTextColor(Color.BLACK);
                    etE23.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check3_1:
                if(!((CheckBox)v).isChecked()){
                    etS31.setTextColor(Color.GRAY);
                    etE31.setTextColor(Color.GRAY);
                }else{
                    etS31.setTextColor(Color.BLACK);
                    etE31.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check3_2:
                if(!((CheckBox)v).isChecked()){
                    etS32.setTextColor(Color.GRAY);
                    etE32.setTextColor(Color.GRAY);
                }else{
                    etS32.setTextColor(Color.BLACK);
                    etE32.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check3_3:
                if(!((CheckBox)v).isChecked()){
                    etS33.setTextColor(Color.GRAY);
                    etE33.setTextColor(Color.GRAY);
                }else{
                    etS33.setTextColor(Color.BLACK);
                    etE33.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check4_1:
                if(!((CheckBox)v).isChecked()){
                    etS41.setTextColor(Color.GRAY);
                    etE41.setTextColor(Color.GRAY);
                }else{
                    etS41.setTextColor(Color.BLACK);
                    etE41.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check4_2:
                if(!((CheckBox)v).isChecked()){
                    etS42.setTextColor(Color.GRAY);
                    etE42.setTextColor(Color.GRAY);
                }else{
                    etS42.setTextColor(Color.BLACK);
                    etE42.setTextColor(Color.BLACK);
                }
                break;
            case R.id.check4_3:
                if(!((CheckBox)v).isChecked()){
                    etS43.setTextColor(Color.GRAY);
                    etE43.setTextColor(Color.GRAY);
                }else{
                    etS43.setTextColor(Color.BLACK);
                    etE43.setTextColor(Color.BLACK);
                }
                break;
            default:
                break;
        }
        // Second switch: any of the twenty-four time fields opens a 24-hour picker. v is final so
        // the listener can write the picked time back into the field that was clicked.
        switch (v.getId()){
            case R.id.s1_1Txt:
            case R.id.e1_1Txt:
            case R.id.s1_2Txt:
            case R.id.e1_2Txt:
            case R.id.s1_3Txt:
            case R.id.e1_3Txt:

            case R.id.s2_1Txt:
            case R.id.e2_1Txt:
            case R.id.s2_2Txt:
            case R.id.e2_2Txt:
            case R.id.s2_3Txt:
            case R.id.e2_3Txt:

            case R.id.s3_1Txt:
            case R.id.e3_1Txt:
            case R.id.s3_2Txt:
            case R.id.e3_2Txt:
            case R.id.s3_3Txt:
            case R.id.e3_3Txt:

            case R.id.s4_1Txt:
            case R.id.e4_1Txt:
            case R.id.s4_2Txt:
            case R.id.e4_2Txt:
            case R.id.s4_3Txt:
            case R.id.e4_3Txt:
                // The picker starts at 0:00 rather than at the field's current time.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Pads hours below 10, so 7 becomes 07; getTimeIntFromStrOther parses the
                        // text either way.
                        String nhour = hourOfDay<10?"0"+hourOfDay : ""+hourOfDay;
                        // round the minute to the nearest ten
                        int roundedMinute=minute/10;
                        // Example: minute 37 gives 3, and 7 is at least 5, so 4, then 40; minute
                        // 44 gives 40; minute 4 gives 0, shown as 00.
                        if(minute%10>=5)
                            roundedMinute=roundedMinute+1;
                        roundedMinute*=10;
                        String nminute = roundedMinute<10?"0"+roundedMinute : ""+roundedMinute;
                        // an end time of 0:00 means the end of the day
                        switch (v.getId()){
                            case R.id.e1_1Txt:
                            case R.id.e1_2Txt:
                            case R.id.e1_3Txt:

                            case R.id.e2_1Txt:
                            case R.id.e2_2Txt:
                            case R.id.e2_3Txt:

                            case R.id.e3_1Txt:
                            case R.id.e3_2Txt:
                            case R.id.e3_3Txt:

                            case R.id.e4_1Txt:
                            case R.id.e4_2Txt:
                            case R.id.e4_3Txt:
                                // Example: 0:03 rounds to 0:00 and, in an end field, is shown as
                                // 24:00, which parses to 144 steps. CheckTime accepts that after
                                // any start up to 23:50 (143), whereas 00:00 would parse to 0 and
                                // fail the end-after-start test. Start fields keep 00:00.
                                if(hourOfDay==0&&roundedMinute==0)
                                {
                                    nhour = 24+"";
                                    nminute ="00";
                                }
                                break;
                            default:
                                break;
                        }

                        ((TextView)v).setText(nhour+":"+nminute);

                        // Picking either time of a row ticks that row's box and blackens both of
                        // its fields, so a picked row is enabled without a separate tap; only the
                        // block matching v runs, as each field belongs to one row.
                        if (v==etS11 || v==etE11)
                        {
                            etS11.setTextColor(Color.BLACK);
                            etE11.setTextColor(Color.BLACK);
                            check11.setChecked(true);
                        }
                        if (v==etS12 || v==etE12)
                        {
                            etS12.setTextColor(Color.BLACK);
                            etE12.setTextColor(Color.BLACK);
                            check12.setChecked(true);
                        }
                        if (v==etS13 || v==etE13)
                        {
                            etS13.setTextColor(Color.BLACK);
                            etE13.setTextColor(Color.BLACK);
                            check13.setChecked(true);
                        }

                        if (v==etS21 || v==etE21)
                        {
                            etS21.setTextColor(Color.BLACK);
                            etE21.setTextColor(Color.BLACK);
                            check21.setChecked(true);
                        }
                        if (v==etS22 || v==etE22)
                        {
                            etS22.setTextColor(Color.BLACK);
                            etE22.setTextColor(Color.BLACK);
                            check22.setChecked(true);
                        }
                        if (v==etS23 || v==etE23)
                        {
                            etS23.setTextColor(Color.BLACK);
                            etE23.setTextColor(Color.BLACK);
                            check23.setChecked(true);
                        }

                        if (v==etS31 || v==etE31)
                        {
                            etS31.setTextColor(Color.BLACK);
                            etE31.setTextColor(Color.BLACK);
                            check31.setChecked(true);
                        }
                        if (v==etS32 || v==etE32)
                        {
                            etS32.setTextColor(Color.BLACK);
                            etE32.setTextColor(Color.BLACK);
                            check32.setChecked(true);
                        }
                        if (v==etS33 || v==etE33)
                        {
                            etS33.setTextColor(Color.BLACK);
                            etE33.setTextColor(Color.BLACK);
                            check33.setChecked(true);
                        }

                        if (v==etS41 || v==etE41)
                        {
                            etS41.setTextColor(Color.BLACK);
                            etE41.setTextColor(Color.BLACK);
                            check41.setChecked(true);
                        }
                        if (v==etS42 || v==etE42)
                        {
                            etS42.setTextColor(Color.BLACK);
                            etE42.setTextColor(Color.BLACK);
                            check42.setChecked(true);
                        }
                        if (v==etS43 || v==etE43)
                        {
                            etS43.setTextColor(Color.BLACK);
                            etE43.setTextColor(Color.BLACK);
                            check43.setChecked(true);
                        }
                    }
                }, 0,0,true).show();
                break;
            default:
                break;
        }
    }
    /**
     * Parses HH:mm with SimpleDateFormat into ten-minute steps, so 07:30 gives 45 and 07:35 gives
     * 43 because the minutes are truncated. An empty string gives 0xff.
     */
    private int getTimeIntFromStrD(String timestr) {
        SimpleDateFormat  formatter   =   new   SimpleDateFormat   ("HH:mm");
        Date date=null;
        int DSettime=0;
        // Any exception inside the try, including a ParseException from text that is not
        // hour:minute, is caught and leaves the initial 0 as the result.
        try {
            if(timestr.length()==0)
                date=null;
            else
                date=formatter.parse(timestr);
            if(date==null)
                DSettime=0xff;
            else
            {
                DSettime= (date.getHours()*60+date.getMinutes())/10;
            }
        }
        catch (Exception e) {
        }
        return DSettime;
    }
    /**
     * Does the same conversion without a date parser: it splits at the colon and truncates to
     * ten-minute steps, so 7:30 gives 45, 07:35 gives 43 and 24:00 gives 144. Null or empty gives
     * 0xff. Text without a colon throws ArrayIndexOutOfBoundsException, and non-digit parts throw
     * NumberFormatException.
     */
    private int getTimeIntFromStrOther(String timestr) {
        if(timestr==null || timestr.length()==0)
            return 0xff;
        // aa[0] is the hour and aa[1] the minute; any further colon-separated part is ignored.
        String[] aa=timestr.split(":");
        return (Integer.parseInt(aa[0])*60+ Integer.parseInt(aa[1]))/10;
    }

    /**检查各阶段输入是否完整**/
    private int CheckTime1(){
        // Rows are checked in order and the first problem wins. A row passes when its end step is
        // at least one above its start: 8:00 to 8:00 gives 48 minus 48, which is 0, so code 2;
        // 23:50 to 24:00 gives 144 minus 143, which is 1, so it passes. Unticked rows are never
        // checked.
        if(check11.isChecked()){
            if(etS11.getText().length()==0 || etE11.getText().length()==0)
                return 1;
            // An empty ticked field never reaches this subtraction, because the length test above
            // returns 1 first.
            if(getTimeIntFromStrOther(etE11.getText().toString())-getTimeIntFromStrOther(etS11.getText().toString())<1)
                return 2;
        }
        if(check12.isChecked()){
            if(etS12.getText().length()==0 || etE12.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE12.getText().toString())-getTimeIntFromStrOther(etS12.getText().toString())<1)
                return 2;
        }
        if(check13.isChecked()){
            if(etS13.getText().length()==0 || etE13.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE13.getText().toString())-getTimeIntFromStrOther(etS13.getText().toString())<1)
                return 2;
        }
        // 0 means every ticked row has both times and a positive length; onClick then continues to
        // the overlap test.
        return 0;
    }
    /**
     * Same rules as CheckTime1, applied to stage two's rows; CheckTime3 and CheckTime4 below apply
     * them to stages three and four.
     */
    private int CheckTime2(){
        if(check21.isChecked()){
            if(etS21.getText().length()==0 || etE21.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE21.getText().toString())-getTimeIntFromStrOther(etS21.getText().toString())<1)
                return 2;
        }
        if(check22.isChecked()){
            if(etS22.getText().length()==0 || etE22.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE22.getText().toString())-getTimeIntFromStrOther(etS22.getText().toString())<1)
                return 2;
        }
        if(check23.isChecked()){
            if(etS23.getText().length()==0 || etE23.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE23.getText().toString())-getTimeIntFromStrOther(etS23.getText().toString())<1)
                return 2;
        }
        return 0;
    }
    private int CheckTime3(){
        if(check31.isChecked()){
            if(etS31.getText().length()==0 || etE31.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE31.getText().toString())-getTimeIntFromStrOther(etS31.getText().toString())<1)
                return 2;
        }
        if(check32.isChecked()){
            if(etS32.getText().length()==0 || etE32.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE32.getText().toString())-getTimeIntFromStrOther(etS32.getText().toString())<1)
                return 2;
        }
        if(check33.isChecked()){
            if(etS33.getText().length()==0 || etE33.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE33.getText().toString())-getTimeIntFromStrOther(etS33.getText().toString())<1)
                return 2;
        }
        return 0;
    }
    private int CheckTime4(){
        if(check41.isChecked()){
            if(etS41.getText().length()==0 || etE41.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE41.getText().toString())-getTimeIntFromStrOther(etS41.getText().toString())<1)
                return 2;
        }
        if(check42.isChecked()){
            if(etS42.getText().length()==0 || etE42.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE42.getText().toString())-getTimeIntFromStrOther(etS42.getText().toString())<1)
                return 2;
        }
        if(check43.isChecked()){
            if(etS43.getText().length()==0 || etE43.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE43.getText().toString())-getTimeIntFromStrOther(etS43.getText().toString())<1)
                return 2;
        }
        return 0;
    }
    private int ChcekTime()
    {
        // Same walk, but over all twelve rows at once, and the end must be at least two steps
        // after the start: 8:00 to 8:10 gives 49 minus 48, which is 1 and so at most 1, giving
        // code 2, while 8:00 to 8:20 passes.
        if(check11.isChecked())
        {
            if(etS11.getText().length()==0 || etE11.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE11.getText().toString())-getTimeIntFromStrOther(etS11.getText().toString())<=1)
                return 2;
        }
        if(check12.isChecked())
        {
            if(etS12.getText().length()==0 || etE12.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE12.getText().toString())-getTimeIntFromStrOther(etS12.getText().toString())<=1)
                return 2;
        }
        if(check13.isChecked())
        {
            if(etS13.getText().length()==0 || etE13.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE13.getText().toString())-getTimeIntFromStrOther(etS13.getText().toString())<=1)
                return 2;
        }

        if(check21.isChecked())
        {
            if(etS21.getText().length()==0 || etE21.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE21.getText().toString())-getTimeIntFromStrOther(etS21.getText().toString())<=1)
                return 2;
        }
        if(check22.isChecked())
        {
            if(etS22.getText().length()==0 || etE22.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE22.getText().toString())-getTimeIntFromStrOther(etS22.getText().toString())<=1)
                return 2;
        }
        if(check23.isChecked())
        {
            if(etS23.getText().length()==0 || etE23.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE23.getText().toString())-getTimeIntFromStrOther(etS23.getText().toString())<=1)
                return 2;
        }

        if(check31.isChecked())
        {
            if(etS31.getText().length()==0 || etE31.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE31.getText().toString())-getTimeIntFromStrOther(etS31.getText().toString())<=1)
                return 2;
        }
        if(check32.isChecked())
        {
            if(etS32.getText().length()==0 || etE32.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE32.getText().toString())-getTimeIntFromStrOther(etS32.getText().toString())<=1)
                return 2;
        }
        if(check33.isChecked())
        {
            if(etS33.getText().length()==0 || etE33.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE33.getText().toString())-getTimeIntFromStrOther(etS33.getText().toString())<=1)
                return 2;
        }

        if(check41.isChecked())
        {
            if(etS41.getText().length()==0 || etE41.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE41.getText().toString())-getTimeIntFromStrOther(etS41.getText().toString())<=1)
                return 2;
        }
        if(check42.isChecked())
        {
            if(etS42.getText().length()==0 || etE42.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE42.getText().toString())-getTimeIntFromStrOther(etS42.getText().toString())<=1)
                return 2;
        }
        if(check43.isChecked())
        {
            if(etS43.getText().length()==0 || etE43.getText().length()==0)
                return 1;
            if(getTimeIntFromStrOther(etE43.getText().toString())-getTimeIntFromStrOther(etS43.getText().toString())<=1)
                return 2;
        }
        return 0;
    }

    /**配置定时功能**/
    private void TimingSet1(final List<pump> pumpidList1, final List<pump> pumpidList2, final List<pump> pumpidList3,
                            final int s1,final int e1,final int s2,final int e2,final int s3,final int e3,
                            final int sp1,final int sp2,final int sp3){
        // Runs QTTimingPumps on a new thread so the press returns at once and the progress dialog
        // can show; the parameters are final so the anonymous thread can capture them. TimingSet2
        // to TimingSet4 differ only in the constant passed first: 0x38, 0x1c0 and 0xe00 instead of
        // 0x07.
        new Thread(){
            @Override
            public void run() {
                Log.d("http", "start to timing1 operation");
                usermanager.getMe().getPond(pondid).QTTimingPumps(0x07,pumpidList1,pumpidList2,pumpidList3,s1,e1,s2,e2,s3,e3,sp1,sp2,sp3);
            }

        }.start();
    }
    private void TimingSet2(final List<pump> pumpidList1, final List<pump> pumpidList2, final List<pump> pumpidList3,
                            final int s1,final int e1,final int s2,final int e2,final int s3,final int e3,
                            final int sp1,final int sp2,final int sp3){
        new Thread(){
            @Override
            public void run() {
                Log.d("http", "start to timing1 operation");
                usermanager.getMe().getPond(pondid).QTTimingPumps(0x38,pumpidList1,pumpidList2,pumpidList3,s1,e1,s2,e2,s3,e3,sp1,sp2,sp3);
            }

        }.start();
    }
    private void TimingSet3(final List<pump> pumpidList1, final List<pump> pumpidList2, final List<pump> pumpidList3,
                            final int s1,final int e1,final int s2,final int e2,final int s3,final int e3,
                            final int sp1,final int sp2,final int sp3){
        new Thread(){
            @Override
            public void run() {
                Log.d("http", "start to timing1 operation");
                usermanager.getMe().getPond(pondid).QTTimingPumps(0x1c0,pumpidList1,pumpidList2,pumpidList3,s1,e1,s2,e2,s3,e3,sp1,sp2,sp3);
            }

        }.start();
    }
    private void TimingSet4(final List<pump> pumpidList1, final List<pump> pumpidList2, final List<pump> pumpidList3,
                            final int s1,final int e1,final int s2,final int e2,final int s3,final int e3,
                            final int sp1,final int sp2,final int sp3){
        new Thread(){
            @Override
            public void run() {
                Log.d("http", "start to timing1 operation");
                usermanager.getMe().getPond(pondid).QTTimingPumps(0xe00,pumpidList1,pumpidList2,pumpidList3,s1,e1,s2,e2,s3,e3,sp1,sp2,sp3);
            }

        }.start();
    }

    /**设定时间段不能交叉**/
    private boolean overlapeCheck() {
        // Returns true only when every one of the 66 pairs among the twelve rows, across all four
        // stages, passes overLapeInTwo; && stops at the first clash. Pairs in which either row is
        // unticked always pass.
        Log.d("Overlap","OverLap1");
        Log.d("Overlap","check11="+check11.isChecked()+"  check12="+check12.isChecked()+"   &&="+(check11.isChecked() && check12.isChecked()));
        // Times come from profiletime, so the stage being saved uses the values just written in
        // onClick, while the other stages use whatever the profile last held; the ticked state of
        // every row comes from the live enable boxes.
        if (     overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12,check11.isChecked() && check12.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13,check11.isChecked() && check13.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21,check11.isChecked() && check21.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22,check11.isChecked() && check22.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23,check11.isChecked() && check23.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check11.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check11.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check11.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check11.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check11.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s11, usermanager.getMe().getPond(pondid).profiletime.e11, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check11.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13,check12.isChecked() && check13.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21,check12.isChecked() && check21.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22,check12.isChecked() && check22.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23,check12.isChecked() && check23.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check12.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check12.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check12.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check12.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check12.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s12, usermanager.getMe().getPond(pondid).profiletime.e12, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check12.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21,check13.isChecked() && check21.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22,check13.isChecked() && check22.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23,check13.isChecked() && check23.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check13.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check13.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check13.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check13.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check13.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s13, usermanager.getMe().getPond(pondid).profiletime.e13, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check13.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22,check21.isChecked() && check22.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23,check21.isChecked() && check23.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check21.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check21.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check21.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check21.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check21.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s21, usermanager.getMe().getPond(pondid).profiletime.e21, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check21.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23,check22.isChecked() && check23.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check22.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check22.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check22.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check22.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check22.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s22, usermanager.getMe().getPond(pondid).profiletime.e22, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check22.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31,check23.isChecked() && check31.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check23.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check23.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check23.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check23.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s23, usermanager.getMe().getPond(pondid).profiletime.e23, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check23.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31, usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32,check31.isChecked() && check32.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check31.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check31.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check31.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s31, usermanager.getMe().getPond(pondid).profiletime.e31, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check31.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32, usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33,check32.isChecked() && check33.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check32.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check32.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s32, usermanager.getMe().getPond(pondid).profiletime.e32, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check32.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33, usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41,check33.isChecked() && check41.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check33.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s33, usermanager.getMe().getPond(pondid).profiletime.e33, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check33.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41, usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42,check41.isChecked() && check42.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s41, usermanager.getMe().getPond(pondid).profiletime.e41, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check41.isChecked() && check43.isChecked())
                &&overLapeInTwo(usermanager.getMe().getPond(pondid).profiletime.s42, usermanager.getMe().getPond(pondid).profiletime.e42, usermanager.getMe().getPond(pondid).profiletime.s43, usermanager.getMe().getPond(pondid).profiletime.e43,check42.isChecked() && check43.isChecked()))
            return true;
        else
            return false;
    }
    /**
     * Returns true when the two rows may coexist. It passes at once unless both rows are enabled;
     * otherwise an empty range (start equal to end) fails, and so do a shared start or end, either
     * endpoint of the first range strictly inside the second, and one range containing the other.
     */
    private boolean overLapeInTwo(int s1,int e1,int s2,int e2,boolean selfcheck)
    {
        Log.d("overLapeInTwo","bothEnable="+selfcheck);
        // A pair with an unticked row never clashes, whatever its stored times.
        if(!selfcheck)
            return true;
        Log.i("OverLapSTart","s="+s1+" e="+e1+" cs="+s2+" ce"+e2);
        // Example: 10:00 to 12:00 (60 to 72) against 12:00 to 14:00 (72 to 84) passes, since
        // touching at 72 is not strictly inside. 60 to 80 against 72 to 84 fails because 80 lies
        // strictly between 72 and 84. 60 to 90 against 72 to 84 fails as containment.
        if(s1==e1)
        {
            Log.d("OverLap","s==e ture");
            return false;
        }
        else if(s2==e2)
        {
            Log.d("OverLap","cs==ce ture");
            return false;
        }
        else if((s1>s2 && s1<e2)  || (e1>s2 && e1<e2))
        {
            Log.e("OverLap"," in lap False");
            return false;
        }
        else if(s1==s2 || e1==e2)
            return false;
        else if(s1>s2 && e1<e2)
            return false;
        else if(s1<s2 && e1>e2)
        {
            Log.e("OverLap"," in laps False");
            return false;
        }
        // Reaching here means the two ranges are disjoint or only touch at one end.
        Log.d("OverLap","last ture");
        return true;
    }

    /**
     * Dismisses the latest progress dialog, if any; it is called on both success and timeout.
     */
    private void closeAllDialog() {
        if(pdManualPump!=null)
            pdManualPump.dismiss();
    }

    /**
     * Inner class, so it reads this activity's fields and views directly; it runs on the main
     * looper because hd is created there.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what)
            {
                // TimingSettingSuc is the only message handled. The dialog is closed and the timeout is
                // cancelled before the stage's times are refreshed.
                case handleMsg.TimingSettingSuc:
                    closeAllDialog();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag=false;
                    Toast.makeText(Timing2Activity.this, "设置定时工作表成功！", Toast.LENGTH_SHORT).show();
                    // setPhase selects which stage to refresh; case 0 means no OK button has been
                    // pressed on this screen. The fields are read when the message arrives, so
                    // after a timeout, edits made since the press are what gets stored.
                    switch(setPhase)
                    {
                        case 0:
                            break;
                        case 1:
                            // Ticked rows store the times their fields show; unticked rows store
                            // 0/0, as sent.
                            usermanager.getMe().getPond(pondid).profiletime.s11=check11.isChecked() ? getTimeIntFromStrOther(etS11.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e11=check11.isChecked() ? getTimeIntFromStrOther(etE11.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s12=check12.isChecked() ? getTimeIntFromStrOther(etS12.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e12=check12.isChecked() ? getTimeIntFromStrOther(etE12.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s13=check13.isChecked() ? getTimeIntFromStrOther(etS13.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e13=check13.isChecked() ? getTimeIntFromStrOther(etE13.getText().toString()) : 0;
                            break;
                        // Stages two to four store their rows the same way as stage one.
                        case 2:
                            usermanager.getMe().getPond(pondid).profiletime.s21=check21.isChecked() ? getTimeIntFromStrOther(etS21.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e21=check21.isChecked() ? getTimeIntFromStrOther(etE21.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s22=check22.isChecked() ? getTimeIntFromStrOther(etS22.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e22=check22.isChecked() ? getTimeIntFromStrOther(etE22.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s23=check23.isChecked() ? getTimeIntFromStrOther(etS23.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e23=check23.isChecked() ? getTimeIntFromStrOther(etE23.getText().toString()) : 0;
                            break;
                        case 3:
                            usermanager.getMe().getPond(pondid).profiletime.s31=check31.isChecked() ? getTimeIntFromStrOther(etS31.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e31=check31.isChecked() ? getTimeIntFromStrOther(etE31.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s32=check32.isChecked() ? getTimeIntFromStrOther(etS32.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e32=check32.isChecked() ? getTimeIntFromStrOther(etE32.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s33=check33.isChecked() ? getTimeIntFromStrOther(etS33.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e33=check33.isChecked() ? getTimeIntFromStrOther(etE33.getText().toString()) : 0;
                            break;
                        case 4:
                            usermanager.getMe().getPond(pondid).profiletime.s41=check41.isChecked() ? getTimeIntFromStrOther(etS41.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e41=check41.isChecked() ? getTimeIntFromStrOther(etE41.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s42=check42.isChecked() ? getTimeIntFromStrOther(etS42.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e42=check42.isChecked() ? getTimeIntFromStrOther(etE42.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.s43=check43.isChecked() ? getTimeIntFromStrOther(etS43.getText().toString()) : 0;
                            usermanager.getMe().getPond(pondid).profiletime.e43=check43.isChecked() ? getTimeIntFromStrOther(etE43.getText().toString()) : 0;
                            break;
                    }
                    break;

            }
        }

    };
}
