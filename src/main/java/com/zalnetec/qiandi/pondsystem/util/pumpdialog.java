/*
 * Dialog for entering a pump name and a number, the second read from the field with id text_port,
 * sized to 80% of the screen width. The caller passes one click listener that both the add and
 * cancel buttons share, so it must tell them apart by view id and read the public text fields
 * itself. Those fields are set only once onCreate has run, which happens when the dialog is first
 * shown.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalnetec.qiandi.pondsystem.R;

public class pumpdialog extends Dialog {

	Activity context;
	private Button btn_add;
	private Button btn_cancel;
	public EditText text_pumpname,text_pumpnum;
	private View.OnClickListener mClickListener;

	/**
	 * With this constructor mClickListener stays null, so both buttons get no handler.
	 */
	public pumpdialog(Activity context) {
		super(context);
		this.context = context;
	}
	public pumpdialog(Activity context,int theme,View.OnClickListener mClickListener) {
		super(context,theme);
		this.context=context;
		this.mClickListener=mClickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pump_res);
		text_pumpname = (EditText) this.findViewById(R.id.text_pumpname);
		text_pumpnum = (EditText) this.findViewById(R.id.text_port);
		Window dialogWindow = this.getWindow();
		// 设置宽度
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Width is computed from the activity's display, e.g. a 1080-pixel-wide screen gives 864;
		// the cast truncates any fraction.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		btn_add = (Button)this.findViewById(R.id.btn_add_pump);
		btn_cancel=(Button)this.findViewById(R.id.btn_pump_cancel);
		btn_add.setOnClickListener(mClickListener);
		btn_cancel.setOnClickListener(mClickListener);
		this.setCancelable(true);
	}
	
	
	
}
