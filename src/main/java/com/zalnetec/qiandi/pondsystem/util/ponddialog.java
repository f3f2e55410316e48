/*
 * Shows the add-pond form as a dialog 80% as wide as the screen. The form's add and cancel buttons
 * both report to the single listener the caller supplies, which must tell them apart by view id.
 * The SN spinner is filled from usermanager.getMe().snSet in that set's iteration order. The
 * public fields are assigned only in onCreate, so they stay null until the dialog is shown.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-pond dialog; the caller reads text_pondname, text_pondnum and the SN selected in
 * text_gprssn, which lists the user's SNs.
 */
public class ponddialog extends Dialog {

	/**
	 * Kept as an Activity rather than a plain Context because onCreate needs its WindowManager to
	 * size the dialog.
	 */
	Activity context;
	private Button btn_add;
	private Button btn_cancel;
	public EditText text_pondname,text_pondnum;
	public Spinner text_gprssn;
	private View.OnClickListener mClickListener;

	public ponddialog(Activity context,int theme,View.OnClickListener mClickListener) {
		super(context,theme);
		this.context=context;
		this.mClickListener=mClickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pond_res);
		text_pondname = (EditText) this.findViewById(R.id.text_pondname);
		text_pondnum = (EditText) this.findViewById(R.id.text_pondnum);
		text_gprssn = (Spinner) this.findViewById(R.id.text_gprssn);
		Window dialogWindow = this.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Only the width changes and the height stays as the window already had it. For example, a
		// display 1080 pixels wide gives (int)(1080 * 0.8) = 864.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		btn_add = (Button)this.findViewById(R.id.btn_addpond_pop);
		btn_cancel=(Button)this.findViewById(R.id.btn_pond_cancel);
		btn_add.setOnClickListener(mClickListener);
		btn_cancel.setOnClickListener(mClickListener);
		List<String> gprs=new ArrayList<String>();
		// With no SNs the spinner is empty and getSelectedItem returns null, so the listener must
		// handle an add with no SN.
		for(snmodule sn:usermanager.getMe().snSet)
		{
			gprs.add(sn.getSn());
		}
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, gprs);
		text_gprssn.setAdapter(adapter);
		// Back and outside taps close the dialog without calling the listener.
		this.setCancelable(true);
	}

}
