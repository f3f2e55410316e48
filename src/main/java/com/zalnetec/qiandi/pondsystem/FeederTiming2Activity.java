/*
 * Edits and sends a feeding timetable of four stages with three slots each; every slot holds a
 * start time, a duration, a radius, a quantity, an enable box and one checkbox per feeder.
 * onCreate builds the feeder checkboxes, fills the fields from the pond's feedprofileTiming, and
 * hands hd to mqCallBack so that replies reach this screen. Pressing a stage's OK button validates
 * that stage and writes it into both feedprofileTiming and feedprofileTiming_org. It then checks
 * that enabled start times across all twelve slots are at least 100 minutes apart and sends the
 * stage on a background thread. A progress dialog waits until MyHandler receives
 * setFeederTimingScuuess or a ten-second timeout closes it, and setPhase tells the handler which
 * stage to copy back.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.feeder;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//feedTiming设置
public class FeederTiming2Activity extends AppCompatActivity implements GestureDetector.OnGestureListener, View.OnClickListener {
	/**
	 * Nothing in this class assigns it, so it must already hold the wanted pond before onCreate
	 * runs. Every read and write of pond data here goes through
	 * usermanager.getMe().getPond(pondid) with this value, so changing it while the screen is open
	 * would send later reads, writes and sends to another pond.
	 */
	public static long 		 pondid; 		  //pond ID
	/**
	 * Receives every touch that reaches onTouchEvent and calls back into this activity's
	 * OnGestureListener methods, of which only onFling acts.
	 */
	private GestureDetector detector;
	/**
	 * Holds the pages that onFling moves between with showNext and showPrevious.
	 */
	private ViewFlipper flipper;

	/**
	 * Number of the stage (1 to 4) whose OK button was pressed last, set before that stage's
	 * checks run. MyHandler reads it when a reply arrives to pick which stage's slots to copy back
	 * into feedprofileTiming. It is 0 until the first press, and the handler's switch does nothing
	 * for 0.
	 */
	private int setPhase=0;

	/**
	 * Progress dialog shown while a stage is being sent. Each OK press that passes the checks
	 * replaces this reference, and closeAllDialog dismisses whichever dialog it points to. It is
	 * null before the first send.
	 */
	private ProgressDialog pdManualPump;
	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there. onCreate hands it to mqCallBack, which is how the reply to a send arrives in
	 * MyHandler.handleMessage.
	 */
	private Handler hd = new FeederTiming2Activity.MyHandler();
	/**
	 * Separate handler used only for the ten-second timeout, so removeCallbacks on it cancels the
	 * timeout without touching any message queued for hd.
	 */
	private Handler Dialoghd = new Handler();
	/**
	 * True while a send is waiting for its reply. It is set after each OK press posts the timeout
	 * and cleared when the setFeederTimingScuuess reply arrives. The timeout only logs this value and closes the
	 * dialog either way.
	 */
	private boolean timerFlag = false;

	/**
	 * Timeout posted on Dialoghd ten seconds after each send. It closes the progress dialog and
	 * shows a no-response toast. It leaves setPhase and both profiles as they are, so the values
	 * onClick wrote before sending stay in place.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if(timerFlag== false)
				Log.d("TimerFlag","TimerFlag == false");
			closeAllDialog();
			Toast.makeText(FeederTiming2Activity.this, "网络无响应，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A save timeout still pending must not close a dialog of this closed screen.
		Dialoghd.removeCallbacks(runnable);
	}

	/**
	 * Start-time views, one per slot, named by stage then slot, so feedS23 is stage 2, slot 3.
	 * This screen writes their text only through setTimeFromGprs and the time picker, and onClick
	 * parses it with getTimeIntFromStrOther.
	 */
	public TextView feedS11,feedS12,feedS13,feedS21,feedS22,feedS23,feedS31,feedS32,feedS33,feedS41,feedS42,feedS43;
	/**
	 * Duration fields, one per slot. The whole number in each is stored as durationXY, and
	 * CheckTime accepts 1 to 99 for an enabled slot.
	 */
	public EditText feedE11,feedE12,feedE13,feedE21,feedE22,feedE23,feedE31,feedE32,feedE41,feedE42,feedE43,feedE33;
	/**
	 * The one quantity field declared as a TextView. intOf takes a TextView, so it reads this
	 * field the same way as the EditTexts, and onClick reads its text as stage 3, slot 3's
	 * quantity.
	 */
	public TextView quantity33;
	/**
	 * Radius fields, stored as radiusXY. An enabled slot must hold a whole number from 1 to 20.
	 */
	public EditText radus11,radus12,radus13,radus21,radus22,radus23,radus31,radus32,radus41,radus42,radus43,radus33;
	/**
	 * Quantity fields for the other eleven slots. An enabled slot must hold a whole number from 1
	 * to 990.
	 */
	public EditText quantity11,quantity12,quantity13,quantity21,quantity22,quantity23,quantity31,quantity32,quantity41,quantity42,quantity43;
	/**
	 * Enable box per slot. When checked, the slot's fields are read, validated and sent with en
	 * set to 1. When unchecked, zeros are stored and sent with en 0. Clicking one also greys the
	 * slot's start time and disables its other fields, as handled in onClick.
	 */
	public CheckBox check11,check12,check13,check21,check22,check23,check31,check32,check33,check41,check42,check43;
	/**
	 * One container per slot. generalPumpList fills each with one checkbox per feeder.
	 */
	private LinearLayout ll11,ll12,ll13,ll21,ll22,ll23,ll31,ll32,ll33,ll41,ll42,ll43;
	/**
	 * Feeder checkboxes of stage 1, slot 1, in the order generalPumpList added them. On OK, the
	 * position of each checked box is turned back into a feeder with getFeederByIdx, so this order
	 * must match that index. The other eleven lists work the same way for their own slots.
	 */
	public List<CheckBox> cbFeeder11 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder12 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder13 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder21 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder22 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder23 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder31 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder32 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder33 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder41 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder42 = new ArrayList<CheckBox>();
	public List<CheckBox> cbFeeder43 = new ArrayList<CheckBox>();
	/**
	 * OK and cancel buttons of the four stages. Each OK button runs the validate, write and send
	 * sequence in onClick for its own stage, and every cancel button opens FeedActivity.
	 */
	private Button btn_ok1;
	private Button btn_cancel1;
	private Button btn_ok2;
	private Button btn_cancel2;
	private Button btn_ok3;
	private Button btn_cancel3;
	private Button btn_ok4;
	private Button btn_cancel4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up below. findViewById gives null for an id it
		// lacks, and the setOnClickListener and setText calls that follow would then fail on that
		// field.
		setContentView(R.layout.activity_feedertiming2);
		// Built with this activity as its listener; onTouchEvent forwards events to it.
		detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.ViewFlipper01);

		// Stage 1 widgets are found here: per slot a start view, a duration field, a feeder
		// container, a radius field, a quantity field and an enable box, then the stage's OK and
		// cancel buttons. The three blocks after this repeat the pattern for stages 2 to 4.
		feedS11 = (TextView)findViewById(R.id.feeds1_1Txt);
		feedE11 =  (EditText)findViewById(R.id.feede1_1Txt);
		feedS12 =   (TextView)findViewById(R.id.feeds1_2Txt);
		feedE12 =  (EditText)findViewById(R.id.feede1_2Txt);
		feedS13 =   (TextView)findViewById(R.id.feeds1_3Txt);
		feedE13 =  (EditText)findViewById(R.id.feede1_3Txt);
		ll11 = (LinearLayout) findViewById(R.id.LL_timing1_1);
		ll12 = (LinearLayout) findViewById(R.id.LL_timing1_2);
		ll13 = (LinearLayout) findViewById(R.id.LL_timing1_3);
		radus11=(EditText)findViewById(R.id.radus1_1Txt);
		radus12=(EditText)findViewById(R.id.radus1_2Txt);
		radus13=(EditText)findViewById(R.id.radus1_3Txt);
		quantity11=(EditText)findViewById(R.id.quantity1_1Txt);
		quantity12=(EditText)findViewById(R.id.quantity1_2Txt);
		quantity13=(EditText)findViewById(R.id.quantity1_3Txt);
		check11=(CheckBox)findViewById(R.id.check1_1);
		check12=(CheckBox)findViewById(R.id.check1_2);
		check13=(CheckBox)findViewById(R.id.check1_3);
		btn_ok1=(Button)findViewById(R.id.btn_timing_ok_1);
		btn_cancel1=(Button)findViewById(R.id.btn_timing_cancel_1);

		feedS21 = (TextView)findViewById(R.id.feeds2_1Txt);
		feedE21 =  (EditText)findViewById(R.id.feede2_1Txt);
		feedS22 =   (TextView)findViewById(R.id.feeds2_2Txt);
		feedE22 =  (EditText)findViewById(R.id.feede2_2Txt);
		feedS23 =   (TextView)findViewById(R.id.feeds2_3Txt);
		feedE23 =  (EditText)findViewById(R.id.feede2_3Txt);
		ll21 = (LinearLayout) findViewById(R.id.LL_timing2_1);
		ll22 = (LinearLayout) findViewById(R.id.LL_timing2_2);
		ll23 = (LinearLayout) findViewById(R.id.LL_timing2_3);
		radus21=(EditText)findViewById(R.id.radus2_1Txt);
		radus22=(EditText)findViewById(R.id.radus2_2Txt);
		radus23=(EditText)findViewById(R.id.radus2_3Txt);
		quantity21=(EditText)findViewById(R.id.quantity2_1Txt);
		quantity22=(EditText)findViewById(R.id.quantity2_2Txt);
		quantity23=(EditText)findViewById(R.id.quantity2_3Txt);
		check21=(CheckBox)findViewById(R.id.check2_1);
		check22=(CheckBox)findViewById(R.id.check2_2);
		check23=(CheckBox)findViewById(R.id.check2_3);
		btn_ok2=(Button)findViewById(R.id.btn_timing_ok_2);
		btn_cancel2=(Button)findViewById(R.id.btn_timing_cancel_2);

		feedS31 = (TextView)findViewById(R.id.feeds3_1Txt);
		feedE31 =  (EditText)findViewById(R.id.feede3_1Txt);
		feedS32 =   (TextView)findViewById(R.id.feeds3_2Txt);
		feedE32 =  (EditText)findViewById(R.id.feede3_2Txt);
		feedS33 =   (TextView)findViewById(R.id.feeds3_3Txt);
		feedE33 =  (EditText)findViewById(R.id.feede3_3Txt);
		ll31 = (LinearLayout) findViewById(R.id.LL_timing3_1);
		ll32 = (LinearLayout) findViewById(R.id.LL_timing3_2);
		ll33 = (LinearLayout) findViewById(R.id.LL_timing3_3);
		radus31=(EditText)findViewById(R.id.radus3_1Txt);
		radus32=(EditText)findViewById(R.id.radus3_2Txt);
		radus33=(EditText)findViewById(R.id.radus3_3Txt);
		quantity31=(EditText)findViewById(R.id.quantity3_1Txt);
		quantity32=(EditText)findViewById(R.id.quantity3_2Txt);
		// Cast to TextView to match the field's declared type. onClick's setEnabled and intOf work
		// on it as they do on the EditTexts.
		quantity33=(TextView)findViewById(R.id.quantity3_3Txt);
		check31=(CheckBox)findViewById(R.id.check3_1);
		check32=(CheckBox)findViewById(R.id.check3_2);
		check33=(CheckBox)findViewById(R.id.check3_3);
		btn_ok3=(Button)findViewById(R.id.btn_timing_ok_3);
		btn_cancel3=(Button)findViewById(R.id.btn_timing_cancel_3);

		feedS41 = (TextView)findViewById(R.id.feeds4_1Txt);
		feedE41 =  (EditText)findViewById(R.id.feede4_1Txt);
		feedS42 =   (TextView)findViewById(R.id.feeds4_2Txt);
		feedE42 =  (EditText)findViewById(R.id.feede4_2Txt);
		feedS43 =   (TextView)findViewById(R.id.feeds4_3Txt);
		feedE43 =  (EditText)findViewById(R.id.feede4_3Txt);
		ll41 = (LinearLayout) findViewById(R.id.LL_timing4_1);
		ll42 = (LinearLayout) findViewById(R.id.LL_timing4_2);
		ll43 = (LinearLayout) findViewById(R.id.LL_timing4_3);
		radus41=(EditText)findViewById(R.id.radus4_1Txt);
		radus42=(EditText)findViewById(R.id.radus4_2Txt);
		radus43=(EditText)findViewById(R.id.radus4_3Txt);
		quantity41=(EditText)findViewById(R.id.quantity4_1Txt);
		quantity42=(EditText)findViewById(R.id.quantity4_2Txt);
		quantity43=(EditText)findViewById(R.id.quantity4_3Txt);
		check41=(CheckBox)findViewById(R.id.check4_1);
		check42=(CheckBox)findViewById(R.id.check4_2);
		check43=(CheckBox)findViewById(R.id.check4_3);
		btn_ok4=(Button)findViewById(R.id.btn_timing_ok_4);
		btn_cancel4=(Button)findViewById(R.id.btn_timing_cancel_4);

		// Must run after all views above are found, since it dereferences every one of them.
		setClickListener();
		// Builds the feeder boxes first. setTimeFromGprs then fills the slot fields; the two steps
		// touch different widgets and do not depend on each other.
		generalPumpList();
		setTimeFromGprs();
		// mqCallBack.hd is assigned through the class, so it is a single shared slot. From here
		// on, replies go to this screen's MyHandler until other code assigns it again.
		mqCallBack.hd = hd;
	}

	/**
	 * Routes every OK and cancel button, start-time view, duration field and enable box to
	 * onClick. onClick has no case for the duration field ids, so clicks on those fall through its
	 * switch and change nothing there. The feeder boxes built in generalPumpList get no listener
	 * here.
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
		feedS11.setOnClickListener(this);
		feedE11.setOnClickListener(this);
		feedS12.setOnClickListener(this);
		feedE12.setOnClickListener(this);
		feedS13.setOnClickListener(this);
		feedE13.setOnClickListener(this);
		feedS21.setOnClickListener(this);
		feedE21.setOnClickListener(this);
		feedS22.setOnClickListener(this);
		feedE22.setOnClickListener(this);
		feedS23.setOnClickListener(this);
		feedE23.setOnClickListener(this);
		feedS31.setOnClickListener(this);
		feedE31.setOnClickListener(this);
		feedS32.setOnClickListener(this);
		feedE32.setOnClickListener(this);
		feedS33.setOnClickListener(this);
		feedE33.setOnClickListener(this);
		feedS41.setOnClickListener(this);
		feedE41.setOnClickListener(this);
		feedS42.setOnClickListener(this);
		feedE42.setOnClickListener(this);
		feedS43.setOnClickListener(this);
		feedE43.setOnClickListener(this);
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
	 * For every feeder of the pond, in the order getFeederListFromFeederMng returns them, adds one
	 * new checkbox to each of the twelve slot containers and to the matching cbFeeder list. With
	 * three feeders the result is three boxes in each container, thirty-six in all, each starting
	 * checked.
	 */
	private void generalPumpList()
	{
		for(feeder feederItem : usermanager.getMe().getPond(pondid).getFeederListFromFeederMng())
		{
			// Stage 1's three boxes are built inline with the same steps addFeederCheckbox
			// performs for the other nine slots.
			CheckBox newFeeder11 = new CheckBox(this);
			// Label is the feeder's name, a line break, a port label and the port number as text.
			newFeeder11.setText(feederItem.getFeedername() + "\n" + "投料机号：" + String.valueOf(feederItem.getPort()));
			Log.d("Timing","getPort="+(int)feederItem.getPort());
			newFeeder11.setChecked(true);
			cbFeeder11.add(newFeeder11);
			ll11.addView(newFeeder11);
			CheckBox newFeeder12 = new CheckBox(this);
			newFeeder12.setText(feederItem.getFeedername() + "\n" + "投料机号：" + String.valueOf(feederItem.getPort()));
			Log.d("Timing","getPort="+(int)feederItem.getPort());
			newFeeder12.setChecked(true);
			cbFeeder12.add(newFeeder12);
			ll12.addView(newFeeder12);
			CheckBox newFeeder13 = new CheckBox(this);
			newFeeder13.setText(feederItem.getFeedername() + "\n" + "投料机号：" + String.valueOf(feederItem.getPort()));
			Log.d("Timing","getPort="+(int)feederItem.getPort());
			newFeeder13.setChecked(true);
			cbFeeder13.add(newFeeder13);
			ll13.addView(newFeeder13);

			// Each call adds this feeder's box for one slot of stages 2 to 4, in the same feeder
			// order used for stage 1.
			addFeederCheckbox(cbFeeder21,ll21,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage21Pump);
			addFeederCheckbox(cbFeeder22,ll22,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage22Pump);
			addFeederCheckbox(cbFeeder23,ll23,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage23Pump);
			addFeederCheckbox(cbFeeder31,ll31,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage31Pump);
			addFeederCheckbox(cbFeeder32,ll32,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage32Pump);
			addFeederCheckbox(cbFeeder33,ll33,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage33Pump);
			addFeederCheckbox(cbFeeder41,ll41,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage41Pump);
			addFeederCheckbox(cbFeeder42,ll42,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage42Pump);
			addFeederCheckbox(cbFeeder43,ll43,feederItem,usermanager.getMe().getPond(pondid).profiletime.stage43Pump);

		}
	}

	/**
	 * Appends one new, checked box for feederItem to both cbPump and ll. Adding to the list and
	 * the layout together keeps a box's list position equal to its on-screen position, which is
	 * what lets onClick map a box's index to getFeederByIdx.
	 */
	private void addFeederCheckbox(List<CheckBox> cbPump,LinearLayout ll,feeder feederItem,byte[] pumpBitBytes)
	{
		CheckBox newFeeder = new CheckBox(this);
		newFeeder.setText(feederItem.getFeedername() + "\n" + "投料机号：" + String.valueOf(feederItem.getPort()));
		Log.d("Timing","getPort="+(int)feederItem.getPort());
		newFeeder.setChecked(true);
		cbPump.add(newFeeder);
		ll.addView(newFeeder);
	}

	/**
	 * Copies the pond's feedprofileTiming into the twelve slots. A start value counts ten-minute
	 * steps after midnight: 45 becomes 45*10 = 450 minutes, and 450/60 = 7 with 450%60 = 30, shown
	 * as "7:30". The value 255 leaves the start text as it was. Duration, radius and quantity are
	 * always written as decimal text. An en of 0 unchecks the slot's box, and any other en leaves
	 * the box as it was.
	 */
	private void setTimeFromGprs() {
		// The string is built even for 255 and dropped by the test below. Without that test, 255
		// would show as 2550/60 = 42 and 2550%60 = 30, that is "42:30". The hour is not padded
		// here, giving "7:30", while the picker writes "07:30"; getTimeIntFromStrOther parses
		// both.
		String feedtime11 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s11 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s11 * 10) % 60));
		String feedtime12 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s12 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s12 * 10) % 60));
		String feedtime13 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s13 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s13 * 10) % 60));
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s11!=255)
			feedS11.setText(feedtime11);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s12!=255)
			feedS12.setText(feedtime12);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s13!=255)
			feedS13.setText(feedtime13);
		// Written with no sentinel test, so a stored 0 shows as "0". An enabled slot left at 0
		// fails CheckTime's range tests until it is edited.
		feedE11.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration11);
		radus11.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius11);
		quantity11.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity11);
		feedE12.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration12);
		radus12.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius12);
		quantity12.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity12);
		feedE13.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration13);
		radus13.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius13);
		quantity13.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity13);
		// This only unchecks. A box stays checked when en is not 0 only if it was checked already.
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en11==0)
			check11.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en12==0)
			check12.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en13==0)
			check13.setChecked(false);

		// Stage 2 repeats stage 1's steps on the s2X, duration2X, radius2X, quantity2X and en2X
		// fields.
		String feedtime21 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s21 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s21 * 10) % 60));
		String feedtime22 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s22 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s22 * 10) % 60));
		String feedtime23 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s23 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s23 * 10) % 60));
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s21!=255)
			feedS21.setText(feedtime21);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s22!=255)
			feedS22.setText(feedtime22);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s23!=255)
			feedS23.setText(feedtime23);
		feedE21.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration21);
		radus21.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius21);
		quantity21.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity21);
		feedE22.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration22);
		radus22.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius22);
		quantity22.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity22);
		feedE23.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration23);
		radus23.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius23);
		quantity23.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity23);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en21==0)
			check21.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en22==0)
			check22.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en23==0)
			check23.setChecked(false);
		// Stage 3, same steps on the 3X fields.
		String feedtime31 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s31 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s31 * 10) % 60));
		String feedtime32 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s32 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s32 * 10) % 60));
		String feedtime33 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s33 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s33 * 10) % 60));
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s31!=255)
			feedS31.setText(feedtime31);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s32!=255)
			feedS32.setText(feedtime32);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s33!=255)
			feedS33.setText(feedtime33);
		feedE31.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration31);
		radus31.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius31);
		quantity31.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity31);
		feedE32.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration32);
		radus32.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius32);
		quantity32.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity32);
		feedE33.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration33);
		radus33.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius33);
		// quantity33 is the TextView field and takes its text the same way.
		quantity33.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity33);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en31==0)
			check31.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en32==0)
			check32.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en33==0)
			check33.setChecked(false);
		// Stage 4, same steps on the 4X fields.
		String feedtime41 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s41 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s41 * 10) % 60));
		String feedtime42 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s42 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s42 * 10) % 60));
		String feedtime43 = ((usermanager.getMe().getPond(pondid).feedprofileTiming.s43 * 10) / 60) + ":" + String.format("%02d", ((usermanager.getMe().getPond(pondid).feedprofileTiming.s43 * 10) % 60));
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s41!=255)
			feedS41.setText(feedtime41);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s42!=255)
			feedS42.setText(feedtime42);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.s43!=255)
			feedS43.setText(feedtime43);
		feedE41.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration41);
		radus41.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius41);
		quantity41.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity41);
		feedE42.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration42);
		radus42.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius42);
		quantity42.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity42);
		feedE43.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.duration43);
		radus43.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.radius43);
		quantity43.setText("" + usermanager.getMe().getPond(pondid).feedprofileTiming.quantity43);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en41==0)
			check41.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en42==0)
			check42.setChecked(false);
		if(usermanager.getMe().getPond(pondid).feedprofileTiming.en43==0)
			check43.setChecked(false);

	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Activity.onTouchEvent receives only touches that no view in the layout consumed. All of
		// them go to detector, and its result becomes this method's result.
		return this.detector.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// Reports the down event as unhandled. The detector still tracks the gesture and can
		// report a fling when the finger lifts.
		return false;
	}

	/**
	 * Compares only the x positions where the gesture started and ended; velocity and y are
	 * ignored. If x falls by more than 120 pixels, for example from 400 to 250, the next page
	 * slides in with the push-left animations. If x rises by more than 120, the previous page
	 * comes in with the push-right ones. A move of 120 or less either way does nothing and returns
	 * false.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		if (e1.getX() - e2.getX() > 120) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			// ViewFlipper wraps around, so a left fling on the last page shows the first page
			// again.
			flipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			flipper.showPrevious();
			return true;
		}
		return false;
	}

	/**
	 * This and the remaining gesture callbacks are required by OnGestureListener and do nothing.
	 * Their false returns report those events as unhandled.
	 */
	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
							float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	/**
	 * Single handler for every view registered in setClickListener, dispatched by view id. Each OK
	 * case follows the same order: validate the stage, read its checked slots, write them to
	 * feedprofileTiming and feedprofileTiming_org, test start-time spacing over all twelve slots,
	 * gather the chosen feeders, send on a thread, then show the progress dialog and start the
	 * timeout. A failed test ends the case with a toast, and nothing is sent.
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btn_timing_ok_1:
				// Set before the checks, so a press that fails them still changes setPhase.
				// MyHandler uses whatever value is current when a reply comes.
				setPhase = 1;
				// CheckTime1 is called again for each else-if, and each call rereads the fields.
				// Nothing can edit them in between because all of this runs on the main thread, so
				// the first nonzero code picks the toast.
				if(CheckTime1()==1)
				{
					Toast.makeText(FeederTiming2Activity.this,"必须设定开启和关闭时间",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime1()==2)
				{
					Toast.makeText(FeederTiming2Activity.this,"持续时间不能超过99分钟",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime1()==3)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料距离必须在1-20",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime1()==4)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料量必须在1-990",Toast.LENGTH_SHORT).show();
					break;
				}
				// One list per slot, filled below with the feeder objects whose boxes are checked.
				// They are handed to TimingSet1 and read by its thread after this method returns,
				// and this method does not touch them after that call.
				final List<feeder> pumpidList1 = new ArrayList<feeder>();
				final List<feeder> pumpidList2 = new ArrayList<feeder>();
				final List<feeder> pumpidList3 = new ArrayList<feeder>();
				int i = 0;
				// Unchecked slots keep these zeros. Start 0, duration 0, radius 0, quantity 0 and
				// en 0 are what get stored and sent for them.
				int en1_1=0,en1_2=0,en1_3=0;
				int s1_1=0,s1_2=0,s1_3=0;
				int duration1_1=0,duration1_2=0,duration1_3=0;
				int radus_1_1=0,quantity_1_1	=0,radus_1_2=0,quantity_1_2	=0,radus_1_3=0,quantity_1_3=0;
				if(check11.isChecked())
				{
					// The start time is read from the text view in "H:MM" form, and empty text
					// gives 255. CheckTime1 has already refused any of the three number fields
					// without integer text.
					s1_1 = getTimeIntFromStrOther(feedS11.getText().toString());
					duration1_1 = Integer.valueOf(feedE11.getText().toString());
					radus_1_1= Integer.valueOf(radus11.getText().toString());
					quantity_1_1 = Integer.valueOf( quantity11.getText().toString());
					// en1_1 becomes 1 only here, so the value sent follows the box's state at the
					// moment of the press.
					en1_1=1;
				}
				// Slots 2 and 3 repeat slot 1's reads with their own fields. For example, "07:30"
				// gives a start of 45 and "20" a duration of 20.
				if(check12.isChecked())
				{
					s1_2 = getTimeIntFromStrOther(feedS12.getText().toString());
					duration1_2 = Integer.valueOf(feedE12.getText().toString());
					radus_1_2=  Integer.valueOf( radus12.getText().toString());
					quantity_1_2 = Integer.valueOf( quantity12.getText().toString());
					en1_2=1;
				}

				if(check13.isChecked())
				{
					s1_3 =getTimeIntFromStrOther(feedS13.getText().toString());
					duration1_3 = Integer.valueOf(feedE13.getText().toString());
					radus_1_3= Integer.valueOf(radus13.getText().toString());
					quantity_1_3 = Integer.valueOf(quantity13.getText().toString());
					en1_3=1;
				}
				// The live profile gets start, duration, radius and quantity but not en, so its
				// enable values stay as they were.
				usermanager.getMe().getPond(pondid).feedprofileTiming.s11 = s1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration11= duration1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius11 = radus_1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity11 = quantity_1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s12 = s1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration12 = duration1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius12 = radus_1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity12 = quantity_1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s13 = s1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration13 = duration1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius13 = radus_1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity13 = quantity_1_3;
				// The _org copy gets all five values, en included. overlapeCheck_Org reads only
				// _org, so this stage must be written here before that check runs. The other three
				// stages are compared using whatever _org already holds for them.
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11 = s1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration11= duration1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius11 = radus_1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity11 = quantity_1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11 = en1_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12 = s1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration12 = duration1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius12 = radus_1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity12 = quantity_1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12=en1_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13 = s1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration13 = duration1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius13 = radus_1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity13 = quantity_1_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13=en1_3;
				// A false result shows the spacing toast and ends the case before the feeder lists
				// are built, anything is sent or any dialog is shown.
				if(!overlapeCheck_Org()) {
					Toast.makeText(FeederTiming2Activity.this, "时间间隔不能小于100分钟", Toast.LENGTH_SHORT).show();
					break;
				}
				// i counts every box, checked or not. With feeders A, B and C and only B's box
				// checked, i is 1 when the check passes, and getFeederByIdx(1) supplies the
				// feeder. That gives B when this index follows the order generalPumpList used.
				i=0;
				for(CheckBox cb : cbFeeder11)
				{
					if(cb.isChecked())
					{
						pumpidList1.add(usermanager.getMe().getPond(pondid).getFeederByIdx(i));
					}
					i++;
				}
				i=0;
				for(CheckBox cb : cbFeeder12)
				{
					if(cb.isChecked())
					{
						pumpidList2.add(usermanager.getMe().getPond(pondid).getFeederByIdx(i));
					}
					i++;
				}
				i=0;
				for(CheckBox cb : cbFeeder13)
				{
					if(cb.isChecked())
					{
						pumpidList3.add(usermanager.getMe().getPond(pondid).getFeederByIdx(i));
					}
					i++;
				}

				// Starts the send thread and returns at once. The dialog and timeout below are set
				// up immediately after, on the main thread.
				TimingSet1(pumpidList1, pumpidList2, pumpidList3, s1_1, duration1_1, s1_2, duration1_2, s1_3, duration1_3,
						radus_1_1	,radus_1_2	,radus_1_3,quantity_1_1	,quantity_1_2	,quantity_1_3	,en1_1,en1_2,en1_3);
				// ProgressDialog.show returns a dialog already on screen. It is closed by
				// closeAllDialog, either from the reply in MyHandler or from the timeout.
				pdManualPump = ProgressDialog.show(FeederTiming2Activity.this, "设定", "正在设定阶段一，请稍候……");
				// In 10000 ms the timeout runs unless MyHandler removes it first. Replies are
				// handled on the main thread only after onClick returns, so posting here and
				// setting timerFlag on the next line cannot race the reply.
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				break;
			case R.id.btn_timing_ok_2:
				// Stage 2 follows stage 1's sequence with the check2X widgets, the 2X profile
				// fields, CheckTime2 and TimingSet2.
				setPhase = 2;
				if(CheckTime2()==1)
				{
					Toast.makeText(FeederTiming2Activity.this,"必须设定开启和关闭时间",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime2()==2)
				{
					Toast.makeText(FeederTiming2Activity.this,"持续时间不能超过99分钟",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime2()==3)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料距离必须在1-20",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime2()==4)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料量必须在1-990",Toast.LENGTH_SHORT).show();
					break;
				}
				// Lists 4, 5 and 6 hold stage 2's slots 1, 2 and 3. The counter m plays the role
				// that i plays for stage 1.
				final List<feeder> pumpidList4 = new ArrayList<feeder>();
				final List<feeder> pumpidList5 = new ArrayList<feeder>();
				final List<feeder> pumpidList6 = new ArrayList<feeder>();
				int m = 0;
				int en2_1=0,en2_2=0,en2_3=0;
				int s2_1=0,s2_2=0,s2_3=0;
				int duration2_1=0,duration2_2=0,duration2_3=0;
				int radus_2_1=0,quantity_2_1	=0,radus_2_2=0,quantity_2_2=0,radus_2_3	=0,quantity_2_3=0;
				if(check21.isChecked())
				{
					s2_1 =getTimeIntFromStrOther( feedS21.getText().toString());
					duration2_1 = Integer.valueOf(feedE21.getText().toString());
					radus_2_1 =Integer.valueOf(radus21.getText().toString());
					quantity_2_1 =Integer.valueOf(quantity21.getText().toString());
					en2_1=1;
				}
				if(check22.isChecked())
				{
					s2_2 =getTimeIntFromStrOther( feedS22.getText().toString());
					duration2_2 =  Integer.valueOf(feedE22.getText().toString());
					radus_2_2 =  Integer.valueOf(radus22.getText().toString());
					quantity_2_2 = Integer.valueOf( quantity22.getText().toString());
					en2_2=1;
				}

				if(check23.isChecked())
				{
					s2_3 =getTimeIntFromStrOther( feedS23.getText().toString());
					duration2_3 = Integer.valueOf(feedE23.getText().toString());
					radus_2_3 =Integer.valueOf(radus23.getText().toString());
					quantity_2_3 = Integer.valueOf(quantity23.getText().toString());
					en2_3=1;
				}
				usermanager.getMe().getPond(pondid).feedprofileTiming.s21 = s2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration21 = duration2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius21 = radus_2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity21 = quantity_2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s22 = s2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration22 = duration2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius22 = radus_2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity22 = quantity_2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s23 = s2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration23 = duration2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius23 = radus_2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity23 = quantity_2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21 = s2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration21 = duration2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius21 = radus_2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity21 = quantity_2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21 = en2_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22 = s2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration22 = duration2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius22 = radus_2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity22 = quantity_2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22=en2_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23 = s2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration23 = duration2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius23 = radus_2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity23 = quantity_2_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23=en2_3;
				if(!overlapeCheck_Org()) {
					Toast.makeText(FeederTiming2Activity.this, "时间间隔不能小于100分钟", Toast.LENGTH_SHORT).show();
					break;
				}
				// Same index-to-feeder mapping as stage 1, over cbFeeder21 to cbFeeder23.
				m=0;
				for(CheckBox cb : cbFeeder21)
				{
					if(cb.isChecked())
					{
						pumpidList4.add(usermanager.getMe().getPond(pondid).getFeederByIdx(m));
					}
					m++;
				}
				m=0;
				for(CheckBox cb : cbFeeder22)
				{
					if(cb.isChecked())
					{
						pumpidList5.add(usermanager.getMe().getPond(pondid).getFeederByIdx(m));
					}
					m++;
				}
				m=0;
				for(CheckBox cb : cbFeeder23)
				{
					if(cb.isChecked())
					{
						pumpidList6.add(usermanager.getMe().getPond(pondid).getFeederByIdx(m));
					}
					m++;
				}
				// TimingSet2 passes 56 as QTTimingFeeders' first argument where stage 1 passes 7;
				// otherwise the argument order is the same.
				TimingSet2(pumpidList4, pumpidList5, pumpidList6, s2_1, duration2_1, s2_2, duration2_2, s2_3, duration2_3,
						radus_2_1	,radus_2_2	,radus_2_3,quantity_2_1	,quantity_2_2	,quantity_2_3	,en2_1,en2_2,en2_3);
				pdManualPump = ProgressDialog.show(FeederTiming2Activity.this, "设定", "正在设定阶段二，请稍候……");
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				break;
			case R.id.btn_timing_ok_3:
				// Stage 3 follows the same sequence with the check3X widgets, CheckTime3 and
				// TimingSet3.
				setPhase = 3;
				if(CheckTime3()==1)
				{
					Toast.makeText(FeederTiming2Activity.this,"必须设定开启和关闭时间",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime3()==2)
				{
					Toast.makeText(FeederTiming2Activity.this,"持续时间不能超过99分钟",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime3()==3)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料距离必须在1-20",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime3()==4)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料量必须在1-990",Toast.LENGTH_SHORT).show();
					break;
				}
				final List<feeder> pumpidList7 = new ArrayList<feeder>();
				final List<feeder> pumpidList8 = new ArrayList<feeder>();
				final List<feeder> pumpidList9 = new ArrayList<feeder>();
				int n = 0;
				int en3_1=0,en3_2=0,en3_3=0;
				int s3_1=0,s3_2=0,s3_3=0;
				int duration3_1=0,duration3_2=0,duration3_3=0;
				int radus_3_1=0,quantity_3_1	=0,radus_3_2=0,quantity_3_2	=0,radus_3_3=0,quantity_3_3	=0;
				if(check31.isChecked())
				{
					s3_1 = getTimeIntFromStrOther(feedS31.getText().toString());
					duration3_1 = Integer.valueOf(feedE31.getText().toString());
					radus_3_1 = Integer.valueOf( radus31.getText().toString());
					quantity_3_1 =  Integer.valueOf(quantity31.getText().toString());
					en3_1=1;
				}
				if(check32.isChecked())
				{
					s3_2 = getTimeIntFromStrOther(feedS32.getText().toString());
					duration3_2 = Integer.valueOf(feedE32.getText().toString());
					radus_3_2 =Integer.valueOf(radus32.getText().toString());
					quantity_3_2 = Integer.valueOf(quantity32.getText().toString());
					en3_2=1;
				}

				if(check33.isChecked())
				{
					s3_3 = getTimeIntFromStrOther(feedS33.getText().toString());
					duration3_3 = Integer.valueOf(feedE33.getText().toString());
					radus_3_3 =Integer.valueOf(radus33.getText().toString());
					// Read through the TextView declared for quantity33. Its text must still be an
					// integer, which CheckTime3 checked through intOf.
					quantity_3_3 = Integer.valueOf(quantity33.getText().toString());
					en3_3=1;
				}
				usermanager.getMe().getPond(pondid).feedprofileTiming.s31 = s3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration31 = duration3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius31 = radus_3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity31 = quantity_3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s32 = s3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration32 = duration3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius32 = radus_3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity32 = quantity_3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s33 = s3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration33 = duration3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius33 = radus_3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity33 = quantity_3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31 = s3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration31 = duration3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius31 = radus_3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity31 = quantity_3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31 = en3_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32 = s3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration32 = duration3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius32 = radus_3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity32 = quantity_3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32=en3_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33 = s3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration33 = duration3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius33 = radus_3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity33 = quantity_3_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33=en3_3;
				if(!overlapeCheck_Org()) {
					Toast.makeText(FeederTiming2Activity.this, "时间间隔不能小于100分钟", Toast.LENGTH_SHORT).show();
					break;
				}
				// n maps box positions to feeder indexes for stage 3, as i does for stage 1.
				n=0;
				for(CheckBox cb : cbFeeder31)
				{
					if(cb.isChecked())
					{
						pumpidList7.add(usermanager.getMe().getPond(pondid).getFeederByIdx(n));
					}
					n++;
				}
				n=0;
				for(CheckBox cb : cbFeeder32)
				{
					if(cb.isChecked())
					{
						pumpidList8.add(usermanager.getMe().getPond(pondid).getFeederByIdx(n));
					}
					n++;
				}
				n=0;
				for(CheckBox cb : cbFeeder33)
				{
					if(cb.isChecked())
					{
						pumpidList9.add(usermanager.getMe().getPond(pondid).getFeederByIdx(n));
					}
					n++;
				}
				TimingSet3(pumpidList7, pumpidList8, pumpidList9, s3_1, duration3_1, s3_2, duration3_2, s3_3, duration3_3,
						radus_3_1	,radus_3_2	,radus_3_3	,quantity_3_1	,quantity_3_2	,quantity_3_3	,en3_1,en3_2,en3_3);
				pdManualPump = ProgressDialog.show(FeederTiming2Activity.this, "设定", "正在设定阶段三，请稍候……");
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				break;
			case R.id.btn_timing_ok_4:
				// Stage 4 follows the same sequence with the check4X widgets, CheckTime4 and
				// TimingSet4.
				setPhase = 4;
				if(CheckTime4()==1)
				{
					Toast.makeText(FeederTiming2Activity.this,"必须设定开启和关闭时间",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime4()==2)
				{
					Toast.makeText(FeederTiming2Activity.this,"持续时间不能超过99分钟",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime4()==3)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料距离必须在1-20",Toast.LENGTH_SHORT).show();
					break;
				}
				else if(CheckTime4()==4)
				{
					Toast.makeText(FeederTiming2Activity.this,"投料量必须在1-990",Toast.LENGTH_SHORT).show();
					break;
				}
				final List<feeder> pumpidList10= new ArrayList<feeder>();
				final List<feeder> pumpidList11 = new ArrayList<feeder>();
				final List<feeder> pumpidList12 = new ArrayList<feeder>();
				int p = 0;
				int en4_1=0,en4_2=0,en4_3=0;
				int s4_1=0,s4_2=0,s4_3=0;
				int duration4_1=0,duration4_2=0,duration4_3=0;
				int radus_4_1=0,quantity_4_1	=0,radus_4_2=0,quantity_4_2=0,radus_4_3=0,quantity_4_3=0;
				if(check41.isChecked())
				{
					s4_1 = getTimeIntFromStrOther(feedS41.getText().toString());
					duration4_1 = Integer.valueOf(feedE41.getText().toString());
					radus_4_1 = Integer.valueOf(radus41.getText().toString());
					quantity_4_1 = Integer.valueOf(quantity41.getText().toString());
					en4_1=1;
				}
				if(check42.isChecked())
				{
					s4_2 = getTimeIntFromStrOther(feedS42.getText().toString());
					duration4_2 = Integer.valueOf(feedE42.getText().toString());
					radus_4_2 = Integer.valueOf(radus42.getText().toString());
					quantity_4_2 =  Integer.valueOf(quantity42.getText().toString());
					en4_2=1;
				}

				if(check43.isChecked())
				{
					s4_3 = getTimeIntFromStrOther(feedS43.getText().toString());
					duration4_3 = Integer.valueOf(feedE43.getText().toString());
					radus_4_3 = Integer.valueOf(radus43.getText().toString());
					quantity_4_3 =  Integer.valueOf(quantity43.getText().toString());
					en4_3=1;
				}
				usermanager.getMe().getPond(pondid).feedprofileTiming.s41 = s4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration41= duration4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius41 = radus_4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity41 = quantity_4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s42 = s4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration42 = duration4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius42 = radus_4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity42 = quantity_4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming.s43 = s4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.duration43 = duration4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.radius43 = radus_4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming.quantity43 = quantity_4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41 = s4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration41= duration4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius41 = radus_4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity41 = quantity_4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41 = en4_1;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42 = s4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration42 = duration4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius42 = radus_4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity42 = quantity_4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42=en4_2;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43 = s4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.duration43 = duration4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.radius43 = radus_4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.quantity43 = quantity_4_3;
				usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43=en4_3;
				if(!overlapeCheck_Org()) {
					Toast.makeText(FeederTiming2Activity.this, "时间间隔不能小于100分钟", Toast.LENGTH_SHORT).show();
					break;
				}
				// p maps box positions to feeder indexes for stage 4.
				p=0;
				for(CheckBox cb : cbFeeder41)
				{
					if(cb.isChecked())
					{
						pumpidList10.add(usermanager.getMe().getPond(pondid).getFeederByIdx(p));
					}
					p++;
				}
				p=0;
				for(CheckBox cb : cbFeeder42)
				{
					if(cb.isChecked())
					{
						pumpidList11.add(usermanager.getMe().getPond(pondid).getFeederByIdx(p));
					}
					p++;
				}
				p=0;
				for(CheckBox cb : cbFeeder43)
				{
					if(cb.isChecked())
					{
						pumpidList12.add(usermanager.getMe().getPond(pondid).getFeederByIdx(p));
					}
					p++;
				}
				// TimingSet4 passes 3584. The four stages pass 7, 56, 448 and 3584, each being the
				// one before shifted left by three bits.
				TimingSet4(pumpidList10, pumpidList11, pumpidList12, s4_1, duration4_1, s4_2, duration4_2, s4_3, duration4_3,
						radus_4_1	,radus_4_2	,radus_4_3	,quantity_4_1	,quantity_4_2	,quantity_4_3	,en4_1,en4_2,en4_3);
				pdManualPump = ProgressDialog.show(FeederTiming2Activity.this, "设定", "正在设定阶段四，请稍候……");
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				break;
			// Every start-time view opens the same picker. The clicked view is captured as v,
			// which the method parameter allows because it is final, and it receives the chosen
			// time, so one listener serves all twelve.
			case R.id.feeds1_1Txt:
			case R.id.feeds1_2Txt:
			case R.id.feeds1_3Txt:
			case R.id.feeds2_1Txt:
			case R.id.feeds2_2Txt:
			case R.id.feeds2_3Txt:
			case R.id.feeds3_1Txt:
			case R.id.feeds3_2Txt:
			case R.id.feeds3_3Txt:
			case R.id.feeds4_1Txt:
			case R.id.feeds4_2Txt:
			case R.id.feeds4_3Txt:
				// The picker opens at 0:00 in 24-hour mode, not at the time the view shows.
				// onTimeSet runs only when the user confirms, so dismissing the picker leaves the
				// text unchanged.
				new TimePickerDialog(FeederTiming2Activity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
										  int minute) {
						// Pads the hour to two digits: 7 gives "07" and 13 stays "13".
						String strHour = hourOfDay<10?("0" + hourOfDay):(hourOfDay + "");
						// round the minutes to the nearest ten
						int iMin = (minute/10)*10;
						// Two cases: 34 gives 30 and 34%10 is 4, so it stays 30; 35 gives 30 and
						// 35%10 is 5, so it becomes 40.
						if(minute%10>=5)
						{
							iMin =iMin+10;
						}
						// Pads the minutes, so 0 becomes "00" and the text reads "07:00".
						// getTimeIntFromStrOther later turns "07:40" into (7*60+40)/10 = 46.
						String strMinute = iMin<10?"0"+ iMin:iMin + "";
						((TextView) v).setText(strHour + ":"
								+ strMinute);
					}
				}, 0, 0, true).show();
				break;
			// When unchecked, each enable box greys its slot's start time and disables the
			// duration, radius and quantity fields; when checked, it restores black text and
			// enabled fields. The start view keeps its click listener, so the picker still opens
			// while it is grey. The values stay in the fields but are not read when the stage is
			// sent, because the box is unchecked.
			case R.id.check1_1:
				if(!((CheckBox)v).isChecked())
				{
					feedS11.setTextColor(Color.GRAY);
					feedE11.setEnabled(false);
					radus11.setEnabled(false);
					quantity11.setEnabled(false);
				}
				else
				{
					feedS11.setTextColor(Color.BLACK);
					feedE11.setEnabled(true);
					radus11.setEnabled(true);
					quantity11.setEnabled(true);
				}
				break;
			// The same toggle follows for each of the other eleven boxes, each acting only on its
			// own slot's widgets.
			case R.id.check1_2:
				if(!((CheckBox)v).isChecked())
				{
					feedS12.setTextColor(Color.GRAY);
					feedE12.setEnabled(false);
					radus12.setEnabled(false);
					quantity12.setEnabled(false);
				}
				else
				{
					feedS12.setTextColor(Color.BLACK);
					feedE12.setEnabled(true);
					radus12.setEnabled(true);
					quantity12.setEnabled(true);
				}
				break;
			case R.id.check1_3:
				if(!((CheckBox)v).isChecked())
				{
					feedS13.setTextColor(Color.GRAY);
					feedE13.setEnabled(false);
					radus13.setEnabled(false);
					quantity13.setEnabled(false);
				}
				else
				{
					feedS13.setTextColor(Color.BLACK);
					feedE13.setEnabled(true);
					radus13.setEnabled(true);
					quantity13.setEnabled(true);
				}
				break;
			case R.id.check2_1:
				if(!((CheckBox)v).isChecked())
				{
					feedS21.setTextColor(Color.GRAY);
					feedE21.setEnabled(false);
					radus21.setEnabled(false);
					quantity21.setEnabled(false);
				}
				else
				{
					feedS21.setTextColor(Color.BLACK);
					feedE21.setEnabled(true);
					radus21.setEnabled(true);
					quantity21.setEnabled(true);
				}
				break;
			case R.id.check2_2:
				if(!((CheckBox)v).isChecked())
				{
					feedS22.setTextColor(Color.GRAY);
					feedE22.setEnabled(false);
					radus22.setEnabled(false);
					quantity22.setEnabled(false);
				}
				else
				{
					feedS22.setTextColor(Color.BLACK);
					feedE22.setEnabled(true);
					radus22.setEnabled(true);
					quantity22.setEnabled(true);
				}
				break;
			case R.id.check2_3:
				if(!((CheckBox)v).isChecked())
				{
					feedS23.setTextColor(Color.GRAY);
					feedE23.setEnabled(false);
					radus23.setEnabled(false);
					quantity23.setEnabled(false);
				}
				else
				{
					feedS23.setTextColor(Color.BLACK);
					feedE23.setEnabled(true);
					radus23.setEnabled(true);
					quantity23.setEnabled(true);
				}
				break;
			case R.id.check3_1:
				if(!((CheckBox)v).isChecked())
				{
					feedS31.setTextColor(Color.GRAY);
					feedE31.setEnabled(false);
					radus31.setEnabled(false);
					quantity31.setEnabled(false);
				}
				else
				{
					feedS31.setTextColor(Color.BLACK);
					feedE31.setEnabled(true);
					radus31.setEnabled(true);
					quantity31.setEnabled(true);
				}
				break;
			case R.id.check3_2:
				if(!((CheckBox)v).isChecked())
				{
					feedS32.setTextColor(Color.GRAY);
					feedE32.setEnabled(false);
					radus32.setEnabled(false);
					quantity32.setEnabled(false);
				}
				else
				{
					feedS32.setTextColor(Color.BLACK);
					feedE32.setEnabled(true);
					radus32.setEnabled(true);
					quantity32.setEnabled(true);
				}
				break;
			case R.id.check3_3:
				if(!((CheckBox)v).isChecked())
				{
					feedS33.setTextColor(Color.GRAY);
					feedE33.setEnabled(false);
					radus33.setEnabled(false);
					quantity33.setEnabled(false);
				}
				else
				{
					feedS33.setTextColor(Color.BLACK);
					feedE33.setEnabled(true);
					radus33.setEnabled(true);
					quantity33.setEnabled(true);
				}
				break;
			case R.id.check4_1:
				if(!((CheckBox)v).isChecked())
				{
					feedS41.setTextColor(Color.GRAY);
					feedE41.setEnabled(false);
					radus41.setEnabled(false);
					quantity41.setEnabled(false);
				}
				else
				{
					feedS41.setTextColor(Color.BLACK);
					feedE41.setEnabled(true);
					radus41.setEnabled(true);
					quantity41.setEnabled(true);
				}
				break;
			case R.id.check4_2:
				if(!((CheckBox)v).isChecked())
				{
					feedS42.setTextColor(Color.GRAY);
					feedE42.setEnabled(false);
					radus42.setEnabled(false);
					quantity42.setEnabled(false);
				}
				else
				{
					feedS42.setTextColor(Color.BLACK);
					feedE42.setEnabled(true);
					radus42.setEnabled(true);
					quantity42.setEnabled(true);
				}
				break;
			case R.id.check4_3:
				if(!((CheckBox)v).isChecked())
				{
					feedS43.setTextColor(Color.GRAY);
					feedE43.setEnabled(false);
					radus43.setEnabled(false);
					quantity43.setEnabled(false);
				}
				else
				{
					feedS43.setTextColor(Color.BLACK);
					feedE43.setEnabled(true);
					radus43.setEnabled(true);
					quantity43.setEnabled(true);
				}
				break;
			// All four cancel buttons open FeedActivity with FLAG_ACTIVITY_NO_HISTORY, so
			// FeedActivity is not kept in the history once the user leaves it. This screen is not
			// finished here, and values already written to the profiles stay as they are.
			case R.id.btn_timing_cancel_1:
			case R.id.btn_timing_cancel_2:
			case R.id.btn_timing_cancel_3:
			case R.id.btn_timing_cancel_4:
				Intent myIntent = new Intent(this, FeedActivity.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(myIntent);
				break;
		}
	}

	private int getTimeIntFromStrD(String time){
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Date date = null;
		int sec = 0;
		try {
			if (time.length() == 0)
				date = null;
			else
				date = df.parse(time);

			if (date == null) {
				sec = 255;
			}
			else
			{
				sec = (date.getHours() * 60 + date.getMinutes())/10;
			}
		} catch(Exception e){

		}
		return sec;
	}
	/**
	 * Turns "H:MM" or "HH:MM" into ten-minute steps after midnight, dropping any remainder:
	 * "07:30" gives (420+30)/10 = 45, and "7:35" gives 455/10 = 45. Null or empty text gives 255,
	 * the value setTimeFromGprs treats as no start time. This screen writes start text only
	 * through setTimeFromGprs and the time picker, both in that colon form.
	 */
	private  int getTimeIntFromStrOther(String time){
		if (time != null && time.length() != 0) {
			String[] str = time.split(":");
			return (Integer.parseInt(str[0]) * 60 + Integer.parseInt(str[1])) / 10;
		}
		else
		{
			return 255;
		}
	}

	/**
	 * The field's integer, or 0 when it holds none.
	 */
	private int intOf(TextView field)
	{
		try {
			// Integer.valueOf does not trim, so " 5" throws and reads as 0. "-5" parses as -5 and
			// fails the range tests like any other out-of-range number.
			return Integer.valueOf(field.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Validates stage 1's checked slots in the order 11, 12, 13 and returns the code of the first
	 * failure. Codes: 1 for a duration of 0 or less, 2 for 100 or more, 3 for a radius outside
	 * 1-20, 4 for a quantity outside 1-990, and 0 when all pass. Unchecked slots are skipped. A
	 * checked slot's field without integer text reads as 0 and fails like a 0.
	 */
	private int CheckTime1()
	{
		if(check11.isChecked())
		{
			// A duration of "0" or an empty field returns 1 here. "100" returns 2 at the next
			// test, and "20" moves on to the radius test.
			if(intOf(feedE11)<=0)
				return 1;
			if(intOf(feedE11)>=100)
				return 2;
			// intOf is called once per bound. A radius of "25" fails the upper bound and returns
			// 3.
			if(intOf(radus11)<1||intOf(radus11)>20)
				return 3;
			if(intOf(quantity11)<1||intOf(quantity11)>990)
				return 4;
		}
		// Slot 12 is tested only when slot 11 passed or was unchecked, so the code returned
		// belongs to the first failing slot.
		if(check12.isChecked())
		{
			if(intOf(feedE12)<=0)
				return 1;
			if(intOf(feedE12)>=100)
				return 2;
			if(intOf(radus12)<1||intOf(radus12)>20)
				return 3;
			if(intOf(quantity12)<1||intOf(quantity12)>990)
				return 4;
		}
		if(check13.isChecked())
		{
			if(intOf(feedE13)<=0)
				return 1;
			if(intOf(feedE13)>=100)
				return 2;
			if(intOf(radus13)<1||intOf(radus13)>20)
				return 3;
			if(intOf(quantity13)<1||intOf(quantity13)>990)
				return 4;
		}
		return 0;
	}
	/**
	 * Same tests and codes as CheckTime1, applied to stage 2's slots 21, 22 and 23 in that order.
	 */
	private int CheckTime2()
	{
		if(check21.isChecked())
		{
			if(intOf(feedE21)<=0)
				return 1;
			if(intOf(feedE21)>=100)
				return 2;
			if(intOf(radus21)<1||intOf(radus21)>20)
				return 3;
			if(intOf(quantity21)<1||intOf(quantity21)>990)
				return 4;
		}
		if(check22.isChecked())
		{
			if(intOf(feedE22)<=0)
				return 1;
			if(intOf(feedE22)>=100)
				return 2;
			if(intOf(radus22)<1||intOf(radus22)>20)
				return 3;
			if(intOf(quantity22)<1||intOf(quantity22)>990)
				return 4;
		}
		if(check23.isChecked())
		{
			if(intOf(feedE23)<=0)
				return 1;
			if(intOf(feedE23)>=100)
				return 2;
			if(intOf(radus23)<1||intOf(radus23)>20)
				return 3;
			if(intOf(quantity23)<1||intOf(quantity23)>990)
				return 4;
		}
		return 0;
	}
	/**
	 * Same tests and codes as CheckTime1, applied to stage 3's slots 31, 32 and 33.
	 */
	private int CheckTime3()
	{
		if(check31.isChecked())
		{
			if(intOf(feedE31)<=0)
				return 1;
			if(intOf(feedE31)>=100)
				return 2;
			if(intOf(radus31)<1||intOf(radus31)>20)
				return 3;
			if(intOf(quantity31)<1||intOf(quantity31)>990)
				return 4;
		}
		if(check32.isChecked())
		{
			if(intOf(feedE32)<=0)
				return 1;
			if(intOf(feedE32)>=100)
				return 2;
			if(intOf(radus32)<1||intOf(radus32)>20)
				return 3;
			if(intOf(quantity32)<1||intOf(quantity32)>990)
				return 4;
		}
		if(check33.isChecked())
		{
			if(intOf(feedE33)<=0)
				return 1;
			if(intOf(feedE33)>=100)
				return 2;
			if(intOf(radus33)<1||intOf(radus33)>20)
				return 3;
			// quantity33 is the TextView field; intOf reads it like the others.
			if(intOf(quantity33)<1||intOf(quantity33)>990)
				return 4;
		}
		return 0;
	}
	/**
	 * Same tests and codes as CheckTime1, applied to stage 4's slots 41, 42 and 43.
	 */
	private int CheckTime4()
	{
		if(check41.isChecked())
		{
			if(intOf(feedE41)<=0)
				return 1;
			if(intOf(feedE41)>=100)
				return 2;
			if(intOf(radus41)<1||intOf(radus41)>20)
				return 3;
			if(intOf(quantity41)<1||intOf(quantity41)>990)
				return 4;
		}
		if(check42.isChecked())
		{
			if(intOf(feedE42)<=0)
				return 1;
			if(intOf(feedE42)>=100)
				return 2;
			if(intOf(radus42)<1||intOf(radus42)>20)
				return 3;
			if(intOf(quantity42)<1||intOf(quantity42)>990)
				return 4;
		}
		if(check43.isChecked())
		{
			if(intOf(feedE43)<=0)
				return 1;
			if(intOf(feedE43)>=100)
				return 2;
			if(intOf(radus43)<1||intOf(radus43)>20)
				return 3;
			if(intOf(quantity43)<1||intOf(quantity43)>990)
				return 4;
		}
		return 0;
	}
	/**
	 * Sends stage 1's three slots on a new thread so QTTimingFeeders does not block the main
	 * thread. Completion is not awaited here. This screen learns of success only through a setFeederTimingScuuess
	 * message on hd, or else the ten-second timeout fires.
	 */
	private void TimingSet1(final List<feeder> pumpidList1, final List<feeder> pumpidList2,
							final List<feeder> pumpidList3, final int s1, final int dur1, final int s2, final int dur2, final int s3, final int dur3
			,final int radus1,final int radus2,final int radus3,final int quan1,final int quan2,final int quan3,final int enable1,final int enable2,final int enable3)
	{
		// The thread is started and not kept. Nothing joins or interrupts it, so leaving the
		// screen does not stop a send already under way.
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to timing1 operation");
				// After the stage argument, the values follow in slot order: the three feeder
				// lists, start and duration for each slot, then the three radii, the three
				// quantities and the three enables.
				usermanager.getMe().getPond(pondid).QTTimingFeeders(7, pumpidList1, pumpidList2, pumpidList3, s1, dur1, s2, dur2, s3, dur3,radus1,radus2,radus3,quan1,quan2,quan3,enable1,enable2,enable3);
			}
		}.start();

	}

	/**
	 * Same as TimingSet1 for stage 2, with 56 as the first argument to QTTimingFeeders.
	 */
	private void TimingSet2(final List<feeder> pumpidList1, final List<feeder> pumpidList2,
							final List<feeder> pumpidList3, final int s1, final int dur1, final int s2, final int dur2, final int s3, final int dur3
			,final int radus1,final int radus2,final int radus3,final int quan1,final int quan2,final int quan3,final int enable1,final int enable2,final int enable3)
	{
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to timing1 operation");
				usermanager.getMe().getPond(pondid).QTTimingFeeders(56, pumpidList1, pumpidList2, pumpidList3, s1, dur1, s2, dur2, s3, dur3,radus1,radus2,radus3,quan1,quan2,quan3,enable1,enable2,enable3);
			}
		}.start();

	}

	/**
	 * Same as TimingSet1 for stage 3, with 448 as the first argument.
	 */
	private void TimingSet3(final List<feeder> pumpidList1, final List<feeder> pumpidList2,
							final List<feeder> pumpidList3, final int s1, final int dur1, final int s2, final int dur2, final int s3, final int dur3
			,final int radus1,final int radus2,final int radus3,final int quan1,final int quan2,final int quan3,final int enable1,final int enable2,final int enable3)
	{
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to timing1 operation");
				usermanager.getMe().getPond(pondid).QTTimingFeeders(448, pumpidList1, pumpidList2, pumpidList3, s1, dur1, s2, dur2, s3, dur3,radus1,radus2,radus3,quan1,quan2,quan3,enable1,enable2,enable3);
			}
		}.start();

	}

	/**
	 * Same as TimingSet1 for stage 4, with 3584 as the first argument.
	 */
	private void TimingSet4(final List<feeder> pumpidList1, final List<feeder> pumpidList2,
							final List<feeder> pumpidList3, final int s1, final int dur1, final int s2, final int dur2, final int s3, final int dur3
			,final int radus1,final int radus2,final int radus3,final int quan1,final int quan2,final int quan3,final int enable1,final int enable2,final int enable3)
	{
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to timing1 operation");
				usermanager.getMe().getPond(pondid).QTTimingFeeders(3584, pumpidList1, pumpidList2, pumpidList3, s1, dur1, s2, dur2, s3, dur3,radus1,radus2,radus3,quan1,quan2,quan3,enable1,enable2,enable3);
			}
		}.start();

	}

	/**
	 * Checks every pair among the twelve slots of feedprofileTiming_org, 66 pairs in all
	 * (11+10+…+1), and returns true only if overLapeInTwo passes for each one. A pair is compared
	 * only when enA + enB > 1; with en values of 0 or 1, as this screen writes them, that means
	 * both are 1. The && chain stops at the first failing pair.
	 */
	private boolean overlapeCheck_Org()
	{
		// Example: slot 11 enabled at 45 (7:30) and slot 21 enabled at 54 (9:00) differ by 9
		// steps, which is 90 minutes, so overLapeInTwo returns false and the whole check fails.
		// With slot 21 at 55 (9:10) the difference is 10 and the pair passes.
		return (overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s11,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en11+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s12,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en12+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s13,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en13+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s21,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en21+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s22,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en22+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s23,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en23+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&


				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s31,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en31+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s32,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en32+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s33,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en33+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42>1)&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s41,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en41+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming_org.s42,usermanager.getMe().getPond(pondid).feedprofileTiming_org.s43,usermanager.getMe().getPond(pondid).feedprofileTiming_org.en42+usermanager.getMe().getPond(pondid).feedprofileTiming_org.en43>1)
		);

	}

	private boolean overlapeCheck()
	{
		return (overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s12,check11.isChecked()&&check12.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s13,check11.isChecked()&&check13.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s21,check11.isChecked()&&check21.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s22,check11.isChecked()&&check22.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s23,check11.isChecked()&&check23.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s11,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s13,check11.isChecked()&&check13.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s21,check11.isChecked()&&check21.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s22,check11.isChecked()&&check22.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s23,check11.isChecked()&&check23.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s12,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s21,check11.isChecked()&&check21.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s22,check11.isChecked()&&check22.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s23,check11.isChecked()&&check23.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s13,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s22,check11.isChecked()&&check22.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s23,check11.isChecked()&&check23.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s21,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s23,check11.isChecked()&&check23.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s22,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s31,check11.isChecked()&&check31.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s23,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&


				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s31,usermanager.getMe().getPond(pondid).feedprofileTiming.s32,check11.isChecked()&&check32.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s31,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s31,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s31,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s31,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s32,usermanager.getMe().getPond(pondid).feedprofileTiming.s33,check11.isChecked()&&check33.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s32,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s32,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s32,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s33,usermanager.getMe().getPond(pondid).feedprofileTiming.s41,check11.isChecked()&&check41.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s33,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s33,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s41,usermanager.getMe().getPond(pondid).feedprofileTiming.s42,check11.isChecked()&&check42.isChecked())&&
				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s41,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked())&&

				overLapeInTwo(usermanager.getMe().getPond(pondid).feedprofileTiming.s42,usermanager.getMe().getPond(pondid).feedprofileTiming.s43,check11.isChecked()&&check43.isChecked()));

	}

	/**
	 * Returns true when the pair need not be compared or when its starts are at least 10 steps,
	 * that is 100 minutes, apart. Disabled slots are stored with start 0, so without the
	 * bothEnable test any two disabled slots would fail. The difference is plain subtraction with
	 * no wrap past midnight: 143 (23:50) and 1 (0:10) differ by 142 and pass.
	 */
	private boolean overLapeInTwo(int sec1,int sec2,boolean bothEnable)
	{
		// Logged for each pair that is evaluated, up to 66 lines per spacing check.
		Log.d("overLapeInTwo","bothEnable="+bothEnable);
		if(!bothEnable)
		{
			return  true;
		}
		else
		{
			int difmin = Math.abs(sec1-sec2);
			return (difmin>=10)?true:false;
		}
	}

	/**
	 * Dismisses only the dialog from the latest send. The null test covers a call made before any
	 * dialog was shown.
	 */
	private void closeAllDialog()
	{
		if (pdManualPump != null) pdManualPump.dismiss();
	}

	/**
	 * Runs on the main thread and acts only on message setFeederTimingScuuess, ignoring any other what value. On
	 * setFeederTimingScuuess it ends the wait by dismissing the dialog, cancelling the timeout and clearing
	 * timerFlag. It then tells the user the timing table was set and copies the stage named by
	 * setPhase back into feedprofileTiming.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Messages with any other what value pass through untouched.
			if (msg.what == handleMsg.setFeederTimingScuuess) {
				closeAllDialog();
				// removeCallbacks drops every pending post of runnable, so the timeouts left by
				// earlier presses are cancelled along with the latest one.
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				Toast.makeText(FeederTiming2Activity.this, "设置定时工作表成功！", Toast.LENGTH_SHORT).show();
				// Checked slots reread start and duration from their fields; unchecked slots keep
				// 0, as sent. Radius, quantity and en are not touched here.
				switch(setPhase)
				{
					// Example for slot 11 checked with "07:30" and "20": s11 becomes 45 and
					// duration11 becomes 20, the same values onClick stored unless the fields have
					// changed since the press.
					case 1:
						usermanager.getMe().getPond(pondid).feedprofileTiming.s11 = check11.isChecked() ? getTimeIntFromStrOther(feedS11.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration11 = check11.isChecked() ? Integer.valueOf(feedE11.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s12 = check12.isChecked() ? getTimeIntFromStrOther(feedS12.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration12 = check12.isChecked() ? Integer.valueOf(feedE12.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s13 = check13.isChecked() ? getTimeIntFromStrOther(feedS13.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration13 = check13.isChecked() ? Integer.valueOf(feedE13.getText().toString()) : 0;
						break;
					// Stage 2 is copied back the same way from its 2X widgets.
					case 2:
						usermanager.getMe().getPond(pondid).feedprofileTiming.s21 = check21.isChecked() ? getTimeIntFromStrOther(feedS21.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration21 = check21.isChecked() ? Integer.valueOf(feedE21.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s22 = check22.isChecked() ? getTimeIntFromStrOther(feedS22.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration22 = check22.isChecked() ? Integer.valueOf(feedE22.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s23 = check23.isChecked() ? getTimeIntFromStrOther(feedS23.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration23 = check23.isChecked() ? Integer.valueOf(feedE23.getText().toString()) : 0;
						break;
					// Stage 3 is copied back the same way from its 3X widgets.
					case 3:
						usermanager.getMe().getPond(pondid).feedprofileTiming.s31 = check31.isChecked() ? getTimeIntFromStrOther(feedS31.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration31 = check31.isChecked() ? Integer.valueOf(feedE31.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s32 = check32.isChecked() ? getTimeIntFromStrOther(feedS32.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration32 = check32.isChecked() ? Integer.valueOf(feedE32.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s33 = check33.isChecked() ? getTimeIntFromStrOther(feedS33.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration33 = check33.isChecked() ? Integer.valueOf(feedE33.getText().toString()) : 0;
						break;
					// Stage 4 is copied back the same way. This case has no break and runs into
					// default, which only breaks.
					case 4:
						usermanager.getMe().getPond(pondid).feedprofileTiming.s41 = check41.isChecked() ? getTimeIntFromStrOther(feedS41.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration41 = check41.isChecked() ? Integer.valueOf(feedE41.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s42 = check42.isChecked() ? getTimeIntFromStrOther(feedS42.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration42 = check42.isChecked() ? Integer.valueOf(feedE42.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.s43 = check43.isChecked() ? getTimeIntFromStrOther(feedS43.getText().toString()) : 0;
						usermanager.getMe().getPond(pondid).feedprofileTiming.duration43 = check43.isChecked() ? Integer.valueOf(feedE43.getText().toString()) : 0;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Does not call super, so the back key does not finish this activity directly. It opens
	 * FeedActivity the same way the cancel buttons do.
	 */
	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(this, FeedActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(myIntent);
	}
}
