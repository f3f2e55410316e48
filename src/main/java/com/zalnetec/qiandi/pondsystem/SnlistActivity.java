/*
 * Shows the user's concentrators from usermanager's snSet as a list, and lets the user add one,
 * change the backup phone or the password, or switch every pump on, off or back to its set state.
 * Network work runs on short-lived threads that report back as handleMsg codes on hd. onResume
 * also hands hd to mqCallBack, so results delivered there land in the same MyHandler, which
 * dismisses progress dialogs, cancels the shared 10-second timeout and refreshes the list. Adding
 * is two-step: checkSnBand first, then BindNumberSuccess runs addSn with the statically saved
 * input. While resumed, a Timer polls every device's status every 30 seconds.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalnetec.qiandi.pondsystem.constant.consterrcode;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.ButtonSnListViewAdapter;
import com.zalnetec.qiandi.pondsystem.util.addSndialog;
import com.zalnetec.qiandi.pondsystem.util.changePwddialog;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SnlistActivity extends Activity implements
		android.view.View.OnClickListener {
	/**
	 * Handles codes from the worker threads, mqCallBack and the list adapter, which gets hd in its
	 * constructor. It is created with the activity, so it runs on the main thread and can touch
	 * views. Most result cases remove the pending timeout runnable from Dialoghd, so the failure
	 * toast never appears for an operation that answered in time.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case handleMsg.QTupdate:// send update device message
				Log.d("QTupdate", "Qtupdate");
				// updateDevice calls updatePondPump on a new thread, so the main thread is not
				// blocked.
				updateDevice();
				break;
			case handleMsg.addSnSuc:
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				// Success also closes the add dialog; a SnBeenUsed or CommonErr result leaves it open so the
				// input can be corrected.
				createUserDialog.dismiss();
				Toast.makeText(myThis, "成功添加集中器", Toast.LENGTH_SHORT).show();
				updateListview();
				break;
			case handleMsg.delSn:
				// Deletion is driven from the adapter, which owns its own progress dialog, timeout
				// handler and flag, so those are cleared here as well as this activity's flag.
				adapter.pdDelSn.dismiss();
				adapter.Dialoghd.removeCallbacks(adapter.runnable);
				adapter.timerFlat = false;
				timerFlag = false;
				Toast.makeText(myThis, "已经删除集中器", Toast.LENGTH_SHORT).show();
				updateListview();
				break;
			case handleMsg.SnBeenUsed:
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				Toast.makeText(myThis, "此集中器已经被其他用户绑定，无法执行操作",
						Toast.LENGTH_SHORT).show();
				break;
			case handleMsg.GetSnStatusSuc:
				updateListview();
				break;
			case handleMsg.OpenAllSuc:
				// Each reply counts as one device done, as does each expired device skipped when
				// sending. When the count reaches snSet.size(), the batch is reported complete and
				// the timeout is cancelled.
				snmodule sn = usermanager.getMe().getSnByTop(topic);
				if (sn != null) {
					Log.d("snActivity", "Oper Sn =" + sn.getSn());
					sn.setWorkstatus(SnMode);
				}
				// Worked example: with 3 devices, one of them expired, the confirm handler leaves
				// TotalSNNum at 1. The first reply makes it 2 (less than 3, "continuing" toast),
				// and the second makes it 3, which ends the batch. A reply whose topic matches no
				// device is still counted.
				TotalSNNum++;
				if (TotalSNNum < usermanager.getMe().snSet.size()) {
					Toast.makeText(myThis,
							"设备" + (sn != null ? sn.getSn() : "") + "已经操作成功，继续操作下一台设备...",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(myThis, "所有设备操作完毕",
							Toast.LENGTH_SHORT).show();
					closeAllDialog();
					Dialoghd.removeCallbacks(runnable);
					timerFlag = false;
				}
				updateListview();
				break;
			case handleMsg.UpdateSnList:
				updateListview();
				break;
			case handleMsg.CommonErr:
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				Toast.makeText(myThis, "操作错误，无法执行", Toast.LENGTH_SHORT).show();
				break;
			case handleMsg.changePhoneSuc:
				Toast.makeText(myThis, "修改备用号码成功", Toast.LENGTH_SHORT).show();
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				break;
			case handleMsg.changePwdSuc:
				Toast.makeText(myThis, "修改密码成功，请用新密码登录",
						Toast.LENGTH_SHORT).show();
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				// Finishing here leaves this screen after a password change, in line with the
				// toast asking the user to log in again.
				myThis.finish();
				break;
			case handleMsg.changePwdErr:
				Toast.makeText(myThis, "修改密码失败，请确认输入的旧密码是正确的",
						Toast.LENGTH_SHORT).show();
				closeAllDialog();
				Dialoghd.removeCallbacks(runnable);
				timerFlag = false;
				Log.d("QTupdate", "Qtupdate");
				// A rejected password also starts the same pond/pump refresh as QTupdate.
				updateDevice();
				break;
			case handleMsg.transmitSn:
				adapter.pdTransSn.dismiss();
				// The transfer is driven from the adapter, so its transfer dialog, progress dialog
				// and timeout are closed here. The OK button then starts MainActivity.
				adapter.transmitDialog.dismiss();
				adapter.Dialoghd.removeCallbacks(adapter.runnable);
				adapter.timerFlat = false;
				timerFlag = false;
				new AlertDialog.Builder(SnlistActivity.this).setTitle("转移成功")
						.setMessage("集中器有效期转移成功，请重新登录")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

								Intent i = new Intent(SnlistActivity.this,
										MainActivity.class);
								startActivity(i);
							}
						}).show();
				break;
			// The second half of adding a device uses the values saved by the add button, once. A
			// BindNumberSuccess with nothing saved is ignored.
			case handleMsg.BindNumberSuccess:
				// Returning here has the same effect as break, because this is the last case.
				if (tmpAddSn == null)
					return;
				addSn(tmpAddSn, tmpAddNikc, tmpAddAddress);
				// Clearing the saved SN means a repeated BindNumberSuccess cannot add the same
				// device twice.
				tmpAddSn = null;
				Toast.makeText(myThis, "绑定号码成功", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	/**
	 * Static, so the values from the add dialog are still there when BindNumberSuccess arrives after the
	 * bind check. They are shared by every instance of this activity.
	 */
	private static String tmpAddSn;
	private static String tmpAddNikc;
	private static String tmpAddAddress;

	private Button mBtnEnterPond;
	private Button mBtnAddSn;
	private Button mBcloseAll;
	private Button mBopenAll;
	private Button mBrestoreAll;
	private Button mBtnChangePone;
	private Button mBtnChangePwd;
	private ListView SnListView;
	private ButtonSnListViewAdapter adapter;
	private ProgressDialog pdAddSn;
	private ProgressDialog pdOpenAll;
	private ProgressDialog pdChangePhoneNumber;
	private ProgressDialog pdChangePwd;
	private changePwddialog createPwdDialog;
	private Timer UpdateTimer;
	private addSndialog createUserDialog;
	/**
	 * Looked up with getSnByTop in the OpenAllSuc case to find the device that replied. Being
	 * static, it is one value for the whole process.
	 */
	public static String topic;
	private SnlistActivity myThis;
	private Handler hd = new MyHandler();
	/**
	 * Number of devices finished in the current bulk operation, counting replies and skipped
	 * expired devices. It is reset to 0 on each confirm.
	 */
	private int TotalSNNum=0;
	/**
	 * Command of the last bulk operation: 0, 1 or 2. It stays -1 until one is confirmed.
	 */
	private byte SnMode = -1;
	/**
	 * Holds the reminder flags "814", "1521" and "2228" in the private "snExpire" file, so they
	 * survive restarts of the app.
	 */
	private SharedPreferences mySharedPreferences;

	/**
	 * Main-thread handler that only carries the timeout runnable. Every operation here posts the
	 * same runnable, so the result cases remove it with a single call.
	 */
	private Handler Dialoghd = new Handler();
	private boolean timerFlag = false;
	/**
	 * Runs 10 seconds after an operation starts, unless a result case removed it first. It closes
	 * every progress dialog and shows the failure toast. The extra timeout toast appears whenever
	 * pdOpenAll has ever been assigned, not only during a bulk run.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (timerFlag == false) {
				Log.e("timerFlag", "run timerFlag" + timerFlag);
			}

			if (pdOpenAll != null) {
				Toast.makeText(SnlistActivity.this, "操作超时，没有完成对所有的集中器的操作！",
						Toast.LENGTH_SHORT).show();
			}
			closeAllDialog();
			Toast.makeText(SnlistActivity.this, "操作失败，请确认集中器SN号正确且设备在线",
					Toast.LENGTH_SHORT).show();

		}
	};

	 /**
	  * The null checks skip dialogs never created. Calling dismiss on a dialog that is no longer
	  * showing does nothing, so this can be called from any result case.
	  */
	 private void closeAllDialog(){
		 if (pdAddSn != null) {
				pdAddSn.dismiss();
			}
			if (pdOpenAll != null) {
				pdOpenAll.dismiss();
			}
			if (pdChangePhoneNumber != null) {
				pdChangePhoneNumber.dismiss();
			}
			if (pdChangePwd != null) {
				pdChangePwd.dismiss();
			}
	 }
	/**
	 * Passed to addSndialog and changePwddialog, so the buttons inside those dialogs report here
	 * rather than to onClick(View) below.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_addsn: {
				String strSn = createUserDialog.text_Sn.getText().toString()
						.trim();
				String strNick = createUserDialog.text_SnNick.getText()
						.toString().trim();
				// Only the nickname length is checked, with 6 characters allowed. The SN goes to
				// checkSn as typed, even if it is empty.
				if (strNick.length() > 6) {
					Toast.makeText(myThis, "集中器名称太长，不能超过6位",
							Toast.LENGTH_SHORT).show();
					break;
				}
				pdAddSn = ProgressDialog.show(myThis, "添加设备", "正在添加新集中器，请稍后……");
				// The timeout is armed before the worker thread starts, so even an immediate
				// failure leaves it pending until a result case removes it.
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				tmpAddSn = strSn;
				tmpAddNikc = strNick;
				// The address is always the literal "address". The dialog has no field for it.
				tmpAddAddress = "address";
				Log.d("checkBind", "checkBind");
				checkSnBand(strSn);
				Log.d("checkBind", "checkBind2");
				break;
			}
			case R.id.btn_addsn_cancel: {
				createUserDialog.cancel();
				break;
			}
			case R.id.btn_scaning_sn: {
				IntentIntegrator scanIntegrator = new IntentIntegrator(
						SnlistActivity.this);
				// The scanned text comes back through onActivityResult, which fills the SN field
				// of this same dialog.
				scanIntegrator.initiateScan();
				break;
			}			
			case R.id.btn_changePwd: {
				String strOldPwd = createPwdDialog.text_old.getText()
						.toString().trim();
				String strNewPwd = createPwdDialog.text_new.getText()
						.toString().trim();
				String strNewPwdAgain = createPwdDialog.text_new_ag.getText()
						.toString().trim();
				Log.d("Password", "old password entered");
				// Both password lengths must be 6 to 20 inclusive: a 5-character old password is
				// rejected before the new one is checked.
				if (strOldPwd.length() < 6 || strOldPwd.length() > 20) {
					Toast.makeText(myThis, "旧密码输入不正确", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				if (strNewPwd.length() < 6 || strNewPwd.length() > 20) {
					Toast.makeText(myThis, "新密码输入不正确", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				if (!strNewPwd.equals(strNewPwdAgain)) {
					Toast.makeText(myThis, "两次密码输入不一致", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				pdChangePwd = ProgressDialog.show(myThis, "修改密码",
						"正在修改密码，请稍候……");
				Dialoghd.postDelayed(runnable, 10000);
				timerFlag = true;
				changePassword(strOldPwd, strNewPwd);
				break;
			}
			case R.id.btn_changePwd_cancel: {
				createPwdDialog.cancel();
				break;
			}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_snlist);
		myThis = this;
		mBtnEnterPond = (Button) findViewById(R.id.btn_enter_pond);
		mBtnAddSn = (Button) findViewById(R.id.btn_add_sn);
		mBtnChangePone = (Button) findViewById(R.id.btn_changePone);
		mBtnChangePwd = (Button) findViewById(R.id.btn_changePwd);
		mBopenAll = (Button) findViewById(R.id.btn_OpenAll);
		mBcloseAll = (Button) findViewById(R.id.btn_CloseAll);
		mBrestoreAll = (Button) findViewById(R.id.btn_restore);
		SnListView = (ListView) findViewById(R.id.snlist);
		mBtnEnterPond.setOnClickListener(this);
		mBtnAddSn.setOnClickListener(this);
		mBtnChangePwd.setOnClickListener(this);
		mBtnChangePone.setOnClickListener(this);
		mBopenAll.setOnClickListener(this);
		mBcloseAll.setOnClickListener(this);
		mBrestoreAll.setOnClickListener(this);
		mySharedPreferences = getSharedPreferences("snExpire", Activity.MODE_PRIVATE);
		updateListview();

		SnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A zero or negative error status, including -1 for "not yet known", means there
				// is no alarm to clear.
				final snmodule currentSn = usermanager.getMe().getSnByIndex(
						position);
				if (currentSn.getErrstatus() <= 0) {
					Toast.makeText(SnlistActivity.this, "该集中器目前没有错误要处理", Toast.LENGTH_SHORT).show();
				}else {
					new AlertDialog.Builder(myThis)
					.setTitle("是否解除此报警")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("解除报警",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									usermanager.getMe().QTReaseSnAlarm(currentSn);
								}
							}).setNegativeButton("取消", null).show();
				}
			}
		});
		// Stops at the first device that needs a reminder, so at most one expiry dialog appears
		// per onCreate. The || short-circuits: once tip7Day is true, the flag-writing checks after
		// it are not run for that device.
		for (snmodule sn : usermanager.getMe().snSet) {
			if (tip7Day(sn.getExpireTime()) 
				||tip814Day(sn.getExpireTime())
				||tip1521Day(sn.getExpireTime())
				||tip2228Day(sn.getExpireTime())) {
				new AlertDialog.Builder(myThis)
				.setTitle("您有集中器即将到期，请续费。距离到期还有："+getExpDay(sn.getExpireTime())+"天")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setNegativeButton("确定", null).show();
				break;
			}
		}
		
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == mBtnEnterPond) {
			Intent enterapond = new Intent(SnlistActivity.this,
					pondlist.class);
			startActivity(enterapond);
		} else if (arg0 == mBtnAddSn) {
			// At most 5 devices are allowed. At the limit the add dialog is not opened at all.
			if (usermanager.getMe().snSet.size() >= 5) {
				Toast.makeText(SnlistActivity.this, "最多只能添加5个集中器",
						Toast.LENGTH_SHORT).show();
			} else {
				createUserDialog = new addSndialog(this,
						(R.style.Theme_AppCompat_Dialog), onClickListener);
				createUserDialog.show();
			}
		} else if (arg0 == mBtnChangePone) {
			final EditText changeNumber = new EditText(myThis);
			new AlertDialog.Builder(myThis).setTitle("当前号码：" 
					+ usermanager.getMe().myself.getPhone() + "\n输入新的备用号码：")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setView(changeNumber)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Log.d("SnList", "change backup number="+changeNumber.getText().toString());
									// The worker starts before the progress dialog is assigned.
									// This is still ordered correctly, because its reply is
									// handled on this main thread only after this onClick returns.
									changeUserPhone(changeNumber.getText().toString());
									pdChangePhoneNumber = ProgressDialog.show(myThis, "修改",
											"正在修改备用号码，请稍候……");
									Dialoghd.postDelayed(runnable, 10000);
									timerFlag = true;
								}
							}).setNegativeButton("取消", null).show();
		} else if (arg0 == mBtnChangePwd) {
			createPwdDialog = new changePwddialog(this,
					(R.style.Theme_AppCompat_Dialog), onClickListener);
			createPwdDialog.show();
		} else if (arg0 == mBopenAll) {
			new AlertDialog.Builder(this).setTitle("确认要开启所有的水泵吗？")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Reset before sending, so the OpenAllSuc count for this batch
									// starts from zero.
									TotalSNNum = 0;
									for (snmodule sn : usermanager.getMe().snSet) {
										// Expired devices get no command but are counted as done,
										// otherwise TotalSNNum could never reach snSet.size().
										if (sn.getIsExpire()) {
											Toast.makeText(SnlistActivity.this, sn.getSn()+"设备过期，本次操作跳过。", Toast.LENGTH_SHORT).show();
											TotalSNNum++;
											continue;
										}
										// Command 2 is sent here, and SnMode is set to 2 below, so
										// replies record the device as all on.
										usermanager.getMe().QTsetSnStatus(sn.getSn(),(byte)2);
									}

									pdOpenAll = ProgressDialog.show(SnlistActivity.this,
											"开启", "正在开启所有水泵，请稍候……");
									Dialoghd.postDelayed(runnable, 10000);
									timerFlag = true;
									// The OpenAllSuc handler copies SnMode into each replying device's
									// work status: 0 is setting, 1 all off, 2 all on, matching the
									// list text.
									SnMode = 2;
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
					}).show();

		} else if (arg0 == mBcloseAll) {
			new AlertDialog.Builder(this).setTitle("确认要关闭所有的水泵吗？")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									TotalSNNum = 0;
									for (snmodule sn : usermanager.getMe().snSet) {
										if (sn.getIsExpire()) {
											Toast.makeText(SnlistActivity.this, sn.getSn()+"设备过期，本次操作跳过。", Toast.LENGTH_SHORT).show();
											TotalSNNum++;
											continue;
										}
										// Command 1, matched by SnMode = 1, for all off.
										usermanager.getMe().QTsetSnStatus(sn.getSn(),(byte)1);
									}

									pdOpenAll = ProgressDialog.show(SnlistActivity.this,
											"关闭", "正在关闭所有水泵，请稍候……");
									Dialoghd.postDelayed(runnable, 10000);
									timerFlag = true;
									SnMode = 1;
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
					}).show();

		} else if (arg0 == mBrestoreAll) {
			new AlertDialog.Builder(this).setTitle("确认要恢复所有水泵的设置状态吗？")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							TotalSNNum = 0;
							for (snmodule sn : usermanager.getMe().snSet) {
								if (sn.getIsExpire()) {
									Toast.makeText(SnlistActivity.this, sn.getSn()+"设备过期，本次操作跳过。", Toast.LENGTH_SHORT).show();
									TotalSNNum++;
									continue;
								}
								// Command 0, matched by SnMode = 0, for the set state.
								usermanager.getMe().QTsetSnStatus(sn.getSn(),(byte)0);
							}

							pdOpenAll = ProgressDialog.show(SnlistActivity.this,
									"恢复", "正在恢复所有水泵，请稍候……");
							Dialoghd.postDelayed(runnable, 10000);
							timerFlag = true;
							SnMode = 0;
						}
					})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			}).show();
		}
	}

	/**
	 * The new number is not checked here. A result of 0 sends changePhoneSuc, and any other code
	 * is turned into a handler message by errInfo.
	 */
	private void changeUserPhone(final String newPhone) {
		Thread th = new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to change phoneNumber");
				int result = usermanager.getMe().changePhoneNumber(newPhone);
				if (result==0) {
					hd.sendEmptyMessage(handleMsg.changePhoneSuc);
				}else {
					int errMsg = errInfo.getErrHandleMsg(result);
					hd.sendEmptyMessage(errMsg);
				}
			}
		};
		th.start();
	}
	private void changePassword(final String oldPwd,final String newPwd) {
		Thread th = new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to change password");
				int result = usermanager.getMe().changePassword(oldPwd,newPwd);
				// 0 means success, consterrcode.Err means the old password was rejected, and any other
				// code is mapped through errInfo to a handler message.
				if (result==0) {
					hd.sendEmptyMessage(handleMsg.changePwdSuc);
				}else if (result == consterrcode.Err){
					hd.sendEmptyMessage(handleMsg.changePwdErr);
				}else {
					int errMsg = errInfo.getErrHandleMsg(result);
					hd.sendEmptyMessage(errMsg);
				}
			}
		};
		th.start();
	}

	/**
	 * Runs checkSn off the main thread. The SN is passed in, while the nickname and address wait
	 * in the static fields.
	 */
	private void checkSnBand(final String strSn) {

		Thread th = new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to check Sn band");
				int addSnreuslt = usermanager.getMe().checkSn(strSn);
				Log.d("http", "start to add Sn result="+addSnreuslt);
				if (addSnreuslt==0) {
					Log.d("http", "check Sn OK,bind number");
					// On success no message is sent from here; addSn runs only when a BindNumberSuccess message
					// reaches hd.
					usermanager.getMe().QTbindNumberToSn(strSn);
				}else {
					Log.d("http", "check Sn Error,errInfo="+addSnreuslt);
					int errMsg = errInfo.getErrHandleMsg(addSnreuslt);
					hd.sendEmptyMessage(errMsg);
				}
				Log.d("http",  String.valueOf(addSnreuslt));
			}
		};
		th.start();
	}

	/**
	 * On a 0 result, the device just added is looked up by SN and marked bound, so the list shows
	 * it as bound before the next status poll.
	 */
	private void addSn(final String strSn, final String strNick,
			final String strAddress) {

		Thread th = new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to add Sn");
				int addSnreuslt = usermanager.getMe().addSn(strSn, strNick,
						strAddress, null);
				if (addSnreuslt == 0) {
					snmodule tmpsn = usermanager.getMe().getSnBySn(strSn);
					tmpsn.setBind(true);
					hd.sendEmptyMessage(handleMsg.addSnSuc);
				} else {
					int errMsg = errInfo.getErrHandleMsg(addSnreuslt);
					hd.sendEmptyMessage(errMsg);
				}
				Log.d("http", String.valueOf(addSnreuslt));

			}
		};
		th.start();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Routes mqCallBack results to this activity while it is in front. UpdateSnList refreshes
		// the list right away.
		mqCallBack.hd = hd;
		hd.sendEmptyMessage(handleMsg.UpdateSnList);
		UpdateTimer = new Timer();
		// Runs right away, then every 30 seconds, on the Timer's own thread. Status replies reach
		// the list through hd as GetSnStatusSuc.
		UpdateTimer.schedule(new TimerTask() { // 定义定时计划任务
			// 直到onPause()方法中调用cancel()方法后为止
					int i = 0;

					@Override
					public void run() {
						Log.i("TimerSn", "Sn Timer run QTgetSnStatus times="+i++);
						for (snmodule sn : usermanager.getMe().snSet) {
							usermanager.getMe().QTgetSnStatus(sn.getSn());
						}
					}
				}, 0, 30000);

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("TimerPond",  "Sn Timer is canceled");
		UpdateTimer.cancel(); // 取消定时计划任务
	}

	/**
	 * Public, and started both by QTupdate and after a rejected password.
	 */
	public void updateDevice() {

		Thread th = new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to update device");
				usermanager.getMe().updatePondPump();
			}
		};
		th.start();

	}

	/**
	 * Builds one map per device, under the keys the adapter reads, in snSet order. The first call
	 * creates the adapter with hd. Later calls swap in the new data and notify it.
	 */
	private void updateListview() {
		List<HashMap<String, String>> tmplist = new ArrayList<HashMap<String, String>>();
		for (snmodule snode : usermanager.getMe().snSet) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("SN", snode.getSn());
			String temp = snode.getNickname() == null ? "未命名" : snode
					.getNickname();
			map.put("NICK", temp);
			map.put("address", snode.getAddress());
			// Expired devices show the "expired" text instead of a date.
			if (!snode.getIsExpire()) {
				map.put("expireTime",snmodule.dateToString(snode.getExpireTime()));
			}else {
				map.put("expireTime","已经过期");
			}
			
			Log.d("snActivity", "updatelistview status=" +  (int)snode.getWorkstatus());
			// Work status 0, 1 and 2 match the commands sent by the bulk buttons. Anything else,
			// such as -1, shows "no information".
			switch (snode.getWorkstatus()) {
			case 0:
				map.put("tvWorkstatus", "状态：设定");
				break;
			case 1:
				map.put("tvWorkstatus", "状态：全关");
				break;
			case 2:
				map.put("tvWorkstatus", "状态：全开");
				break;
			default:
				map.put("tvWorkstatus", "未获取到信息");
				break;
			}
			if (!snode.getBind()){
				map.put("tvBindstatus", "未绑定电话");
			}else {
				map.put("tvBindstatus", "已绑定电话");
			}
			// An error status of -1 overrides the bind text with "no information", because nothing
			// has been received yet.
			if (snode.getErrstatus() == -1) {
				map.put("tvBindstatus", "未获取到信息");
			}
			// The colour goes by the whole code, while the text below uses only code % 1000. For
			// example, 2021 is red with "GPRS module fault", 1023 is orange with "battery
			// undervoltage", and 0 is black with "running normally".
			if (snode.getErrstatus() >= 2000) {
				map.put("tvErrColor", "red");//red
			}else if (snode.getErrstatus() > 0 && snode.getErrstatus() < 2000) {
				map.put("tvErrColor", "orange");//orange
			}else {
				map.put("tvErrColor", "black");
			}
			// In Java, -1 % 1000 is -1, so an unknown status falls to the default text.
			switch (snode.getErrstatus()%1000) {
			case 0:
				map.put("tvErrstatus", "运行正常");
				break;
			case 20:
				map.put("tvErrstatus", "433模块故障");
				break;
			case 21:
				map.put("tvErrstatus", "GPRS模块故障");
				break;
			case 22:
				map.put("tvErrstatus", "集中器掉电");
				break;
			case 23:
				map.put("tvErrstatus", "蓄电池欠压");
				break;
			
			case 99:
				map.put("tvErrstatus", "已过期请续费");
				break;
			default:
				map.put("tvErrstatus", "未获取到信息");
				break;
			}
			map.put("single", String.valueOf(snode.getSnsingle()));
			map.put("battery", String.valueOf(snode.getBat()));
			map.put("solbattery", String.valueOf(snode.getSolbat()));
			map.put("tvSnTemp", String.valueOf(snode.getTemp()));
			tmplist.add(map);
		}
		if (adapter == null) {

			adapter = new ButtonSnListViewAdapter(this, tmplist, hd);

			SnListView.setAdapter(adapter);
		} else {
			adapter.setUpdateData(tmplist);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Compares calendar dates in the device's default time zone, ignoring the time of day. For
	 * example, expiry at 00:30 tomorrow and now at 23:00 today gives 1. A past date gives a
	 * negative count.
	 */
	private long getExpDay(Date expTime){
		LocalDate dateOfExp = expTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate now = new Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		return ChronoUnit.DAYS.between(now, dateOfExp);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// parseActivityResult returns null when this result did not come from the scanner.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (result != null) {
			String contents = result.getContents();
			if (contents != null) {
				// If the scan contains "MPY" with at least 15 characters from there, that
				// 15-character slice gets the fixed prefix. For example, "xxMPY123456789012yy"
				// gives startIndex 2 and the slice "MPY123456789012". Otherwise the whole text is
				// used.
				int startIndex = contents.indexOf("MPY");
				if (startIndex != -1&&startIndex+15<=contents.length()) {
					String sn = contents.substring(startIndex, startIndex+15);
					System.out.println(sn);
					createUserDialog.text_Sn.setText("QDQ6A"+sn);
				}else {
					createUserDialog.text_Sn.setText(contents);
				}
			}
		}
	}

	/**
	 * Has no flag, so a device with 1 to 7 days left triggers the dialog on every onCreate. 0
	 * days, meaning it expires today, does not.
	 */
	private boolean tip7Day(Date expireDate){
		if (expireDate==null) {
			return false;
		}
		if (getExpDay(expireDate)<=7&&getExpDay(expireDate)>0) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Returns true once for 8 to 14 days left and then stores "814" as true, which suppresses
	 * later reminders in that window. The flag is cleared only when a device's count is below 0 or
	 * above 28.
	 */
	private boolean tip814Day(Date expireDate){
		if (expireDate==null) {
			return false;
		}
		SharedPreferences.Editor edit = mySharedPreferences.edit();
		// The flag key is not tied to a device, so a reminder shown for one device suppresses the
		// same window for all of them.
		boolean tip814Day = mySharedPreferences.getBoolean("814", false);
		if (getExpDay(expireDate)<=14&&getExpDay(expireDate)>7&&tip814Day==false) {
			edit.putBoolean("814", true);
			edit.apply();
			return true;
		}else if (getExpDay(expireDate)<0||getExpDay(expireDate)>28) {
			edit.putBoolean("814", false);
			edit.apply();
			return false;
		}else {
			return false;
		}
	}
	/**
	 * Returns true for 15 to 21 days left while "1521" is false. It clears "1521" under the same
	 * below-0 or above-28 rule as "814".
	 */
	private boolean tip1521Day(Date expireDate){
		if (expireDate==null) {
			return false;
		}
		SharedPreferences.Editor edit = mySharedPreferences.edit();
		boolean tip1521Day = mySharedPreferences.getBoolean("1521", false);
		if (getExpDay(expireDate)<=21&&getExpDay(expireDate)>14&&tip1521Day==false) {
			return true;
		}else if (getExpDay(expireDate)<0||getExpDay(expireDate)>28) {
			edit.putBoolean("1521", false);
			edit.apply();
			return false;
		}else {
			return false;
		}
	}
	/**
	 * Returns true for 22 to 28 days left while the "2228" flag is false. The flag is cleared
	 * under the same rule as "814".
	 */
	private boolean tip2228Day(Date expireDate){
		if (expireDate==null) {
			return false;
		}
		SharedPreferences.Editor edit = mySharedPreferences.edit();
		boolean tip2228Day = mySharedPreferences.getBoolean("2228", false);
		// The window includes both ends: 22 and 28 days left both match.
		if (getExpDay(expireDate)<=28&&getExpDay(expireDate)>=22&&tip2228Day==false) {
			return true;
		}else if (getExpDay(expireDate)<0||getExpDay(expireDate)>28) {
			edit.putBoolean("2228", false);
			edit.apply();
			return false;
		}else {
			return false;
		}
	}
	
}
