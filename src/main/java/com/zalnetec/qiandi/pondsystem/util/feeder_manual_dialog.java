/*
 * A dialog, 80% of the screen wide, for manual feeder control. It has radius, quantity and
 * duration fields and work/stop radio buttons, all public for the caller to read. On creation it
 * pre-fills the three fields from FeedActivity's shared preferences under the keys "radius",
 * "quantity" and "duration". The OK and cancel buttons both report to the listener given to the
 * three-argument constructor.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zalnetec.qiandi.pondsystem.FeedActivity;
import com.zalnetec.qiandi.pondsystem.R;

public class feeder_manual_dialog extends Dialog
{
	private Button  btn_manual_ok,btn_cancel;
	public EditText text_feeder_quantity,text_feeder_duration,text_feeder_raduis;
	public RadioButton rdo_feeder_work,rdo_feeder_stop;
	private android.view.View.OnClickListener mClickListener;

	Activity context;
	public feeder_manual_dialog(Activity context,int theme ,android.view.View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.mClickListener=clickListener;
	}
    /**
     * Leaves mClickListener null, so neither button gets click handling.
     */
    public feeder_manual_dialog(Activity context) {
		super(context);
		this.context=context;
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.feeder_manual_res);
		// The radius field is stored in text_feeder_raduis, under that spelling, which callers
		// must use to read it.
		text_feeder_raduis = (EditText)findViewById(R.id.text_radius);
		text_feeder_quantity=(EditText)findViewById(R.id.text_quantity);
		text_feeder_duration=(EditText)findViewById(R.id.text_duration);
		rdo_feeder_work=(RadioButton)findViewById(R.id.feederManualWork);
		rdo_feeder_stop=(RadioButton)findViewById(R.id.feederManualStop);
		
		// Requires FeedActivity.myFeederSharedPreferences to be set before the dialog is shown. A
		// missing key yields null, which a TextView shows as empty text.
		text_feeder_raduis.setText(FeedActivity.myFeederSharedPreferences.getString("radius", null));
		text_feeder_quantity.setText(FeedActivity.myFeederSharedPreferences.getString("quantity", null));
		text_feeder_duration.setText(FeedActivity.myFeederSharedPreferences.getString("duration", null));
 
					
		Window dialogWindow = this.getWindow();
		
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        
		btn_manual_ok=(Button)findViewById(R.id.btn_feeder_manual);
		btn_cancel=(Button)findViewById(R.id.btn_feeder_manual_cancel);
        // OK and cancel share the listener, which reads the fields and radio buttons itself; the
        // dialog does not save the values back to preferences.
        btn_manual_ok.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);
        
		this.setCancelable(true);
	}



}
