/*
 * Shows the registration form as a dialog 80% as wide as the screen. Its register and cancel
 * buttons both report to one caller-supplied listener, which reads the public EditText fields.
 * Those fields are set only in onCreate.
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

/**
 * Register dialog; the caller reads text_phone, text_password, text_password2 and text_bphone
 * when a button is clicked.
 */
public class userdialog extends Dialog {

	Activity context;
	private Button btn_reg;
	private Button btn_cancel;
	public EditText text_phone,text_password,text_password2,text_bphone;
	private View.OnClickListener mClickListener;

	public userdialog(Activity context,int theme,View.OnClickListener mClickListener) {
		super(context,theme);
		this.context=context;
		this.mClickListener=mClickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userregister_res);
		text_phone = (EditText) this.findViewById(R.id.text_phone);
		text_password = (EditText) this.findViewById(R.id.text_password);
		// The field named text_password2 reads the view whose id is text_password1. Keep the two
		// paired when renaming either one.
		text_password2 = (EditText) this.findViewById(R.id.text_password1);
		text_bphone = (EditText) this.findViewById(R.id.text_bphone);
		Window dialogWindow = this.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// For example, a screen 720 pixels wide gives a dialog 576 wide. The height is left
		// unchanged.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		btn_reg = (Button)this.findViewById(R.id.btn_reg_pop);
		btn_cancel=(Button)this.findViewById(R.id.btn_reg_cancel);
		// The listener tells register from cancel by view id.
		btn_reg.setOnClickListener(mClickListener);
		btn_cancel.setOnClickListener(mClickListener);
		this.setCancelable(true);
	}
}
