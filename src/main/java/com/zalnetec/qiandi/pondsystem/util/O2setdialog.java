/*
 * A dialog, 80% of the screen wide, that offers 13 radio buttons and OK/cancel buttons. Both
 * buttons report to the listener passed to the three-argument constructor. After a click,
 * getUserParam turns the checked radio button into an int code.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.zalnetec.qiandi.pondsystem.R;

import java.util.ArrayList;
import java.util.List;

public class O2setdialog extends Dialog {
	private Button  btn_o2set,btn_o2set_cancel;
	/**
	 * Filled in onCreate; the order of the adds fixes the index that getUserParam maps to a code.
	 */
	private List<RadioButton> rbtn_list=new ArrayList<RadioButton>();

	private android.view.View.OnClickListener mClickListener;

	Activity context;
	/**
	 * The single listener receives clicks from both the confirm and the cancel button.
	 */
	public O2setdialog(Activity context,int theme ,android.view.View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.mClickListener = clickListener;
	}
	/**
	 * Leaves mClickListener null, so onCreate attaches no click handling to the buttons.
	 */
	public O2setdialog(Activity context) {
		super(context);
		this.context=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.o2set_res);
		
		Window dialogWindow = this.getWindow();
		
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080 px wide display gives a dialog 864 px wide; the cast truncates any
        // fraction.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
      
        btn_o2set=(Button)findViewById(R.id.btn_O2set);
        btn_o2set_cancel=(Button)findViewById(R.id.btn_O2set_cancel);

        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut1));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut2));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut3));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut4));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut5));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut6));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut7));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut8));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut9));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut10));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut11));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut12));
        rbtn_list.add((RadioButton) findViewById(R.id.O2setRBut13));

        btn_o2set.setOnClickListener(mClickListener);
        btn_o2set_cancel.setOnClickListener(mClickListener);
		
		this.setCancelable(true);
	}
	/**
	 * Finds the first checked button. If none is checked, or onCreate has not filled the list, i
	 * ends at the list size (13 or 0). That falls to the default branch or case 0, and both yield
	 * 0, the same as the first button.
	 */
	public int getUserParam(){
		int i=0;		
		Log.d("O2set", "Enter checked="+rbtn_list.size());
		for(i=0;i<rbtn_list.size();i++){
			
				
				if(rbtn_list.get(i).isChecked()){
					Log.d("O2set", "checked="+i);
					break;
				}
			
		}

		// Index to code: 0→0, 1→1, 2 through 9→10 through 17 (for example, index 5→13), 10→210,
		// 11→50, 12→51.
		switch(i){
		case 0:
				return 0;
			
		case 1:
				return 1;
			
			
		case 2:
				return 10;
			
			
		case 3:
				return 11;
			
			
		case 4:
				return 12;
			
			
		case 5:
				return 13;
			
			
		case 6:
				return 14;
			
			
		case 7:
				return 15;
			
			
		case 8:
				return 16;
			
			
			
		case 9:
				return 17;
			
			
			
		case 10:
				return 210;
			
			
		case 11:
				return 50;
			
			
		case 12:
				return 51;
			
		default:
			break;
		}
		return 0;
				
	}
}
