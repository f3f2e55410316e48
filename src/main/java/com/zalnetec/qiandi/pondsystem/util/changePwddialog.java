/*
 * A dialog, 80% of the screen wide, with three password fields and confirm and cancel buttons that
 * both report to the listener given to the three-argument constructor. The caller reads the old,
 * new and repeated entries through the public fields once onCreate has run.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zalnetec.qiandi.pondsystem.R;

public class changePwddialog extends Dialog {
	private Button  btn_changePwd,btn_changePwd_cancel;
	/**
	 * Public so that the click listener's owner can read them; they are null until onCreate has
	 * run.
	 */
	public EditText text_old,text_new,text_new_ag;
	
	private android.view.View.OnClickListener mClickListener;

	Activity context;
	public changePwddialog(Activity context,int theme ,android.view.View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.mClickListener=clickListener;
	}
	/**
	 * Leaves mClickListener null, so neither button gets click handling.
	 */
	public changePwddialog(Activity context) {
		super(context);
		this.context=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.changepwd_res);
		text_old = (EditText)findViewById(R.id.text_old);
		text_new=(EditText)findViewById(R.id.text_new);
		text_new_ag=(EditText)findViewById(R.id.text_new_ag);
		Window dialogWindow = this.getWindow();
		
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        
		btn_changePwd=(Button)findViewById(R.id.btn_changePwd);
		btn_changePwd_cancel=(Button)findViewById(R.id.btn_changePwd_cancel);
        btn_changePwd.setOnClickListener(mClickListener);
        btn_changePwd_cancel.setOnClickListener(mClickListener);
        
		this.setCancelable(true);
	}

}
