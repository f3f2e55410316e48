/*
 * A dialog, 80% of the screen wide, with serial-number and nickname fields and add, cancel and
 * scan buttons. All three buttons report to the listener given to the three-argument constructor.
 * The caller reads the public text fields and the scan button directly, and these are set only
 * once onCreate has run.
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

public class addSndialog extends Dialog {
	private Button  btn_addSn,btn_addSn_cancel;
	public Button btn_SnScaning;
	public EditText 	text_Sn,text_SnNick;
	private android.view.View.OnClickListener mClickListener;

	Activity context;
	/**
	 * Leaves mClickListener null, so none of the three buttons gets click handling.
	 */
	public addSndialog(Activity context) {
		super(context);
		this.context=context;
	}
	public addSndialog(Activity context,int theme ,android.view.View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.mClickListener=clickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.addsn_res);
		text_Sn = (EditText)findViewById(R.id.text_sn);
		text_SnNick=(EditText)findViewById(R.id.text_snnick);
		btn_SnScaning=(Button)findViewById(R.id.btn_scaning_sn);
		// Places the cursor at offset 10, so the layout's initial text must be at least 10
		// characters long or setSelection throws.
		text_Sn.setSelection(10);
		Window dialogWindow = this.getWindow();
		
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        
		btn_addSn=(Button)findViewById(R.id.btn_addsn);
		btn_addSn_cancel=(Button)findViewById(R.id.btn_addsn_cancel);
		
				
        btn_addSn.setOnClickListener(mClickListener);
        btn_addSn_cancel.setOnClickListener(mClickListener);
        

        // The scan button shares the listener with add and cancel, so the listener must tell the
        // three apart by the view it receives.
        btn_SnScaning.setOnClickListener(mClickListener);

		this.setCancelable(true);
	}

}
