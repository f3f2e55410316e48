/*
 * A dialog, 80% of the screen wide, for entering a feeder's name and number, with add and cancel
 * buttons that both report to the listener given to the three-argument constructor. The caller
 * reads the two public fields after onCreate has created the views.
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

public class feeder_add_dialog extends Dialog {
	private Button  btn_add,btn_cancel;
	/**
	 * The number field is looked up by the id text_feederport; both fields are null until onCreate
	 * runs.
	 */
	public EditText text_feedername,text_feedernum;
	private android.view.View.OnClickListener mClickListener;

	Activity context;
	public feeder_add_dialog(Activity context,int theme ,android.view.View.OnClickListener clickListener)
	{
		super(context, theme);
		this.context = context;
		this.mClickListener=clickListener;
	}
	/**
	 * Leaves mClickListener null, so neither button gets click handling.
	 */
	public feeder_add_dialog(Activity context) {
		super(context);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.feeder_add_res);
		text_feedername = (EditText)findViewById(R.id.text_feedername);
		text_feedernum=(EditText)findViewById(R.id.text_feederport);
		Window dialogWindow = this.getWindow();
		
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 720 px wide display gives a dialog 576 px wide.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        
		btn_add=(Button)findViewById(R.id.btn_add_feeder);
		btn_cancel=(Button)findViewById(R.id.btn_feeder_cancel);
        btn_add.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
        
		this.setCancelable(true);
	}



}
