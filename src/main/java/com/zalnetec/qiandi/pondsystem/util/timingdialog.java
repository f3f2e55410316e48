/*
 * Dialog for editing three timed stages of a pond's pump profile, each with a start and end time,
 * a speed choice and one checkbox per pump. onCreate reads the profiletime of pond pumpthis.pondid
 * through usermanager.getMe() and fills every view from it. The caller's listener, shared by the
 * OK and cancel buttons, then reads the public text fields, spinners and checkbox lists. The three
 * checkbox lists are filled in the same pump order, so index i refers to the same pump in each.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.pumplist;

import java.util.ArrayList;
import java.util.List;

public class timingdialog extends Dialog {

	Activity context;
	private Button btn_ok;
	private Button btn_cancel;
	public EditText etS1, etS2, etS3, etE1, etE2, etE3;
	public Spinner speedspinner1, speedspinner2, speedspinner3;
	private LinearLayout ll1, ll2, ll3;
	private View.OnClickListener mClickListener;
	/**
	 * The pumplist activity this dialog was opened from; its pondid selects the pond whose profile
	 * is shown.
	 */
	private pumplist pumpthis;
	/**
	 * Checkboxes for stage 1, 2 and 3 respectively, filled in the order returned by
	 * getPumpListFromPumpMng.
	 */
	public List<CheckBox> cbPumps1 = new ArrayList<CheckBox>();
	public List<CheckBox> cbPumps2 = new ArrayList<CheckBox>();
	public List<CheckBox> cbPumps3 = new ArrayList<CheckBox>();
	/**
	 * Spinner labels; a label's position is the number stored in speed11 to speed13, so the order
	 * of the adds in onCreate matters.
	 */
	final List<String> speeddatas = new ArrayList<String>();

	public timingdialog(Activity context) {
		super(context);
		this.context = context;
	}

	/**
	 * onCreate reads pumpthis.pondid and uses pumpthis as the checkbox context, and only this
	 * constructor sets pumpthis.
	 */
	public timingdialog(pumplist pumplist, int theme,
			View.OnClickListener mClickListener) {
		super(pumplist, theme);
		this.context = pumplist;
		this.mClickListener = mClickListener;
		this.pumpthis = pumplist;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timing_res);
		Window dialogWindow = this.getWindow();
		// 设置宽度
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// This 90% width holds only until show(), which replaces it with the full width.
		p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);
		btn_ok = (Button) this.findViewById(R.id.btn_timing_ok);
		btn_cancel = (Button) this.findViewById(R.id.btn_timing_cancel);

		etS1 = (EditText) this.findViewById(R.id.s1Txt);
		etE1 = (EditText) this.findViewById(R.id.e1Txt);
		etS2 = (EditText) this.findViewById(R.id.s2Txt);
		etE2 = (EditText) this.findViewById(R.id.e2Txt);
		etS3 = (EditText) this.findViewById(R.id.s3Txt);
		etE3 = (EditText) this.findViewById(R.id.e3Txt);

		ll1 = (LinearLayout) this.findViewById(R.id.LL_timing1);
		ll2 = (LinearLayout) this.findViewById(R.id.LL_timing2);
		ll3 = (LinearLayout) this.findViewById(R.id.LL_timing3);

		speedspinner1 = (Spinner) this.findViewById(R.id.speed1);
		speedspinner2 = (Spinner) this.findViewById(R.id.speed2);
		speedspinner3 = (Spinner) this.findViewById(R.id.speed3);

		speeddatas.add("高速");
		speeddatas.add("中速");
		speeddatas.add("低速");
		speeddatas.add("涌浪");
		// One adapter is shared by all three spinners, so they offer the same four choices.
		ArrayAdapter<String> timedataAdapter = new ArrayAdapter<String>(
				context, android.R.layout.simple_spinner_item, speeddatas);
		timedataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		speedspinner1.setAdapter(timedataAdapter);
		speedspinner2.setAdapter(timedataAdapter);
		speedspinner3.setAdapter(timedataAdapter);
		// The stored speed is used directly as a position in speeddatas, so it must lie between 0
		// and 3.
		speedspinner1.setSelection(usermanager.getMe()
				.getPond(pumpthis.pondid).profiletime.speed11);
		speedspinner2.setSelection(usermanager.getMe()
				.getPond(pumpthis.pondid).profiletime.speed12);
		speedspinner3.setSelection(usermanager.getMe()
				.getPond(pumpthis.pondid).profiletime.speed13);

		btn_ok.setOnClickListener(mClickListener);
		btn_cancel.setOnClickListener(mClickListener);
		// For each pump, three boxes are built, one per stage. A box starts checked when that
		// stage's pump array holds 1 at index port minus 1. Ports are therefore 1-based and must
		// not exceed the array length, e.g. port 3 reads element 2.
		for (pump pu : usermanager.getMe().getPond(pumpthis.pondid)
				.getPumpListFromPumpMng()) {

			// Boxes are added to the stage layouts, which already exist because setContentView ran
			// above.
			CheckBox cb = new CheckBox(pumpthis);
			cb.setText(pu.getPumpname() + "\n泵号：" + String.valueOf(pu.getPort()));
			Log.d("Timing", "getPort=" + (int) pu.getPort());
			if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.stage11Pump[pu
					.getPort() - 1] == 1)
				cb.setChecked(true);
			cbPumps1.add(cb);
			ll1.addView(cb);

			CheckBox cb1 = new CheckBox(pumpthis);
			cb1.setText(pu.getPumpname() + "\n泵号：" + String.valueOf(pu.getPort()));
			Log.d("Timing", "getPort=" + (int) pu.getPort());
			if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.stage12Pump[pu
					.getPort() - 1] == 1)
				cb1.setChecked(true);
			cbPumps2.add(cb1);
			ll2.addView(cb1);

			CheckBox cb2 = new CheckBox(pumpthis);
			cb2.setText(pu.getPumpname() + "\n泵号：" + String.valueOf(pu.getPort()));
			Log.d("Timing", "getPort=" + (int) pu.getPort());
			if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.stage13Pump[pu
					.getPort() - 1] == 1)
				cb2.setChecked(true);
			cbPumps3.add(cb2);
			ll3.addView(cb2);
		}
		// Times are stored in 10-minute steps: multiplying by 10 gives minutes, dividing by 60
		// gives the hour and the remainder gives zero-padded minutes. E.g. 45 becomes 450 minutes,
		// shown as 7:30; the hour is not padded.
		String s11 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.s11
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.s11
								* 10 % 60);
		String e11 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.e11
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.e11
								* 10 % 60);
		String s12 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.s12
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.s12
								* 10 % 60);
		String e12 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.e12
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.e12
								* 10 % 60);
		String s13 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.s13
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.s13
								* 10 % 60);
		String e13 = usermanager.getMe().getPond(pumpthis.pondid).profiletime.e13
				* 10 / 60
				+ ":"
				+ String.format(
						"%02d",
						usermanager.getMe().getPond(pumpthis.pondid).profiletime.e13
								* 10 % 60);

		// 255 marks a time as unset, so the field is left empty rather than showing 2550 minutes
		// as 42:30.
		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.s11 != 255) {
			etS1.setText(s11);
		}
		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.s12 != 255) {
			etS2.setText(s12);
		}

		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.s13 != 255) {
			etS3.setText(s13);
		}

		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.e11 != 255) {
			etE1.setText(e11);
		}

		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.e12 != 255) {
			etE2.setText(e12);
		}

		if (usermanager.getMe().getPond(pumpthis.pondid).profiletime.e13 != 255) {
			etE3.setText(e13);
		}

		this.setCancelable(true);
	}

	/**
	 * Dialog.show() creates the dialog first when needed, so this runs after onCreate. It then
	 * overrides the earlier width with full width and the height with the content's height.
	 */
	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(lp);
	}

}
