/*
 * Dialog for choosing the serial number of an expired device to transfer validity to. The spinner
 * lists only the entries of usermanager.getMe().snSet whose getIsExpire() is true, in set order.
 * One listener passed by the caller serves both the transfer and cancel buttons and reads sp_sn
 * and text_tip from outside. When no entry qualifies, a message goes to the handler, which shows
 * an alert whose confirm button dismisses this dialog.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.util.ArrayList;
import java.util.List;

public class transmitSndialog extends Dialog {

	Activity context;
	private Button btn_transmitSn;
	private Button btn_cancel;
	public TextView text_tip;
	public Spinner sp_sn;
	private View.OnClickListener mClickListener;

	public transmitSndialog(Activity context) {
		super(context);
		this.context = context;
	}

	/**
	 * Without this constructor mClickListener stays null and neither button gets a handler.
	 */
	public transmitSndialog(Activity context,int theme,View.OnClickListener mClickListener){
		super(context,theme);
		this.context=context;
		this.mClickListener=mClickListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transmitsn_res);
		text_tip=(TextView)this.findViewById(R.id.text_transtip);
		sp_sn=(Spinner)this.findViewById(R.id.spin_transgprssn);
		Window dialogWindow = this.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		btn_transmitSn = (Button)this.findViewById(R.id.btn_transsn);
		btn_cancel = (Button)this.findViewById(R.id.btn_transsn_cancel);
		btn_transmitSn.setOnClickListener(mClickListener);
		btn_cancel.setOnClickListener(mClickListener);
		List<String> gprs=new ArrayList<String>();
		for(snmodule sn:usermanager.getMe().snSet)
		{
			if(sn.getIsExpire())//outtime
			{
				gprs.add(sn.getSn());
			}
		}
		// The alert is posted rather than shown directly, so it appears after onCreate returns.
		// The empty adapter is still set, and the dialog opens under the alert.
		if(gprs.size()==0)
			handler.sendEmptyMessage(100);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, gprs);
		sp_sn.setAdapter(adapter);
		this.setCancelable(true);
	}
	
	/**
	 * Created when the dialog is constructed, on that thread's Looper; only message code 100 is
	 * acted on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				new AlertDialog.Builder(context)
				.setTitle("无可用设备")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("只能将有效期转移给过期设备！")
				.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
							DialogInterface dialog,
							int which) {
							// Confirming the alert also closes this dialog, since its list has
							// nothing to pick.
							transmitSndialog.this
								.dismiss();
						}
					}).show();
			}// if
		}
	}; 

}
