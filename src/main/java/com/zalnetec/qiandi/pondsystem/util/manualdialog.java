/*
 * A dialog, 80% of the screen wide, that lists every pump of the current pond as a checkbox. Each
 * checkbox starts from the pond's manual flag for that position. The checkboxes are kept in
 * cbPumps in the pump list's order, so the caller can map index i back to the i-th pump. OK and
 * cancel both report to the listener given by the pumplist constructor.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.pumplist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class manualdialog extends Dialog {
	private Button  btn_ok,btn_cancel;

	private android.view.View.OnClickListener mClickListener;
	private LinearLayout ll;
	/**
	 * Created only by the pumplist constructor and filled in onCreate; index i matches the i-th
	 * pump returned by getPumpListFromPumpMng.
	 */
	public List<CheckBox> cbPumps;
	Activity context;
	/**
	 * The owning screen, which supplies pondid for the pond lookups and serves as the context for
	 * the new checkboxes.
	 */
	private pumplist pumpthis;

	/**
	 * Sets neither pumpthis nor cbPumps, yet onCreate reads both, so only the pumplist constructor
	 * prepares the dialog for showing.
	 */
	public manualdialog(Activity context) {
		super(context);
		this.context=context;
	}
	public manualdialog(pumplist context, int theme ,android.view.View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.pumpthis=context;
		this.mClickListener=clickListener;
		cbPumps=new ArrayList<CheckBox>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.manual_res);
		Window dialogWindow = this.getWindow();

        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        
		btn_ok=(Button)findViewById(R.id.btn_manual_ok);
		btn_cancel=(Button)findViewById(R.id.btn_manual_cancel);
		ll=(LinearLayout)findViewById(R.id.manual_linerLayout);	
        btn_ok.setOnClickListener(mClickListener);
        btn_cancel.setOnClickListener(mClickListener);	         
        pump pump;
        CheckBox cb;
        // The position counter passed to CheckFromManual, so the flag looked up for each pump is
        // the one at its index in the iteration.
        byte count = 0;
        
        for(Iterator iter = (usermanager.getMe().getPond(pumpthis.pondid).getPumpListFromPumpMng()).iterator(); iter.hasNext();){
        	pump=(pump) iter.next();
        	cb=new CheckBox(pumpthis);
        	// The label shows the pump's port and name, for example "泵号：3    泵名：A" for port 3.
        	cb.setText("泵号："+String.valueOf(pump.getPort())+"    泵名："+pump.getPumpname());
        	cb.setChecked(usermanager.getMe().getPond(pumpthis.pondid).CheckFromManual(count));
        	cbPumps.add(cb);
        	ll.addView(cb); 
        	count++;
        }

		this.setCancelable(true);
	}

}
