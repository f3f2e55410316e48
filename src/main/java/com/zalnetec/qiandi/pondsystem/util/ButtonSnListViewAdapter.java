/*
 * Binds a list of string maps, one per concentrator, into snlistlayout rows, formats their
 * voltage, temperature and error colour, and gives each row a button that opens a popup of
 * actions: version info, alarm setting, deletion, payment, and transfer of validity to another
 * concentrator. Row text comes from mylist, but every action reads usermanager.getMe().snSet at
 * the same position, so both lists must be in the same order. Delete and transfer run on worker
 * threads and report to the handler passed to the constructor. A shared 10-second timeout posted
 * on Dialoghd dismisses the progress dialogs unless a finished worker clears timerFlat and removes
 * it first.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnetec.qiandi.pondsystem.PaymentActivity;
import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ButtonSnListViewAdapter extends BaseAdapter {
	/**
	 * Shown once deletion is confirmed; dismissed by the failure path of deleteSn or by the
	 * timeout runnable.
	 */
	public ProgressDialog pdDelSn;
	/**
	 * Shown once a transfer is confirmed; dismissed as the javadoc of transSn describes, or by the
	 * timeout runnable.
	 */
	public ProgressDialog pdTransSn;
	/**
	 * Recreated on each transfer click; onClickListener reads the target serial from its sp_sn
	 * spinner.
	 */
	public transmitSndialog transmitDialog;
	private Context context;

	/**
	 * Receives the success or error message from the delete and transfer worker threads.
	 */
	private Handler hd;
	private List<HashMap<String, String>> mylist;
	private int snposition;
	/**
	 * Row position of the transfer source, saved when the transfer dialog opens because the shared
	 * onClickListener has no position of its own.
	 */
	private int transPosition;
	PopupWindow mPopupWindow = null;
	/**
	 * Bound to the looper of the thread that builds the adapter; workers post the timeout removal
	 * and dialog dismissals through it.
	 */
	public Handler Dialoghd = new Handler();
	/**
	 * True while a delete or transfer waits for its result; workers reset it so a late timeout
	 * does nothing.
	 */
	public boolean timerFlat = false;

	/**
	 * Shared handler for both buttons of the transfer dialog, using transPosition as the source
	 * row.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_transsn:
				final String TransSn=usermanager.getMe().snSet.get(transPosition).getSn();
				final String ObjSn=transmitDialog.sp_sn.getSelectedItem().toString();
				// Picking the source concentrator as its own target only shows an error dialog;
				// nothing is sent.
				if(usermanager.getMe().snSet.get(transPosition).getSn().equals(transmitDialog.sp_sn.getSelectedItem().toString())){
					new AlertDialog.Builder(context).setTitle("选择错误")
							.setMessage("要转移的目标集中器必须是另一个")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setNegativeButton("确定", null)
							.show();
				}else{
					new AlertDialog.Builder(context).setTitle("转移不可撤销，是否确定转移到"+transmitDialog.sp_sn.getSelectedItem().toString().trim())
							.setIcon(android.R.drawable.ic_dialog_info)
							.setPositiveButton("确认转移", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									// The worker starts before the progress dialog is created, so
									// its failure path posts the dismissal rather than calling it
									// directly.
									transSn(usermanager.getMe().snSet.get(transPosition).getSn(),transmitDialog.sp_sn.getSelectedItem().toString());
									pdTransSn = ProgressDialog.show(context, "转移", "正在转移集中器有效期，请稍候……");
									// Arms the 10-second fallback that closes the progress dialogs
									// if no result arrives.
									Dialoghd.postDelayed(runnable, 10000);
									timerFlat = true;
								}
							})
							.setNegativeButton("取消", null)
							.show();
				}
				break;
			case R.id.btn_transsn_cancel:
				transmitDialog.cancel();
				break;
			}
		}
	};

	/**
	 * Only swaps the list reference; observers are not notified here, so the caller must trigger a
	 * redraw.
	 */
	public void setUpdateData(List<HashMap<String, String>> list) {
		mylist = list;
	}

	public ButtonSnListViewAdapter(Context context, List<HashMap<String, String>> list, Handler phd) {
		mylist = list;
		this.context = context;
		hd = phd;
	}

	@Override
	public int getCount() {
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		return mylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		snposition = position;
		Map map = mylist.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewHolder holder;
		// First use inflates the row and caches its views in a ViewHolder tag; recycled rows reuse
		// that holder and skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.snlistlayout, null);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.Snname);
			holder.tvSn = (TextView) convertView.findViewById(R.id.gprssn);
			holder.tvWorkstatus = (TextView) convertView.findViewById(R.id.workstatus);
			holder.tvErrstatus = (TextView) convertView.findViewById(R.id.errstatus);
			holder.tvBindstatus = (TextView) convertView.findViewById(R.id.bindstatus);
			holder.tvSingle = (TextView) convertView.findViewById(R.id.snsingle);
			holder.tvBattery = (TextView) convertView.findViewById(R.id.snbattery);
			holder.tvSolarBattery = (TextView) convertView.findViewById(R.id.solarbattery);
			holder.tvSnTemp = (TextView) convertView.findViewById(R.id.sntemp);
			holder.btnExtern = (Button) convertView.findViewById(R.id.extern);
			holder.lineShow = (LinearLayout) convertView.findViewById(R.id.externBut);
			// The action row is hidden only when a view is first inflated; recycled views keep
			// whatever visibility they had.
			holder.lineShow.setVisibility(View.INVISIBLE);
			holder.tvAddress = (TextView) convertView.findViewById(R.id.snaddress);
			holder.tvExpire = (TextView) convertView.findViewById(R.id.snexpiretime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText((String) map.get("NICK"));
		// Serials longer than 10 characters show only their last 10, e.g. a 14-character value
		// loses its first 4; shorter or null values are shown as they are.
		if ((String) map.get("SN") != null && (((String) map.get("SN")).length() > 10)) {
			holder.tvSn.setText(((String) map.get("SN")).substring(((String) map.get("SN")).length() - 10));
		} else {
			holder.tvSn.setText((String) map.get("SN"));
		}
		holder.tvWorkstatus.setText((String) map.get("tvWorkstatus"));
		holder.tvErrstatus.setText((String) map.get("tvErrstatus"));
		holder.tvBindstatus.setText((String) map.get("tvBindstatus"));
		holder.tvSingle.setText("信号：" + (String) map.get("single") + "%");
		holder.tvAddress.setText("地址：" + (String) map.get("address"));
		holder.tvExpire.setText("有效期：" + (String) map.get("expireTime"));
		NumberFormat numformat = NumberFormat.getNumberInstance();
		NumberFormat numformatDot = NumberFormat.getNumberInstance();
		numformat.setMaximumFractionDigits(2);
		numformat.setMinimumFractionDigits(2);
		numformatDot.setMaximumFractionDigits(1);
		numformatDot.setMinimumFractionDigits(1);
		// battery must be an integer string; it is divided by 1000 and shown with two decimals,
		// e.g. 3850 gives 3.85V.
		int value = Integer.parseInt((String) map.get("battery"));
		holder.tvBattery.setText("模块电压：" + numformat.format(value / 1000.0f) + "V");
		int solarValue = Integer.parseInt((String) map.get("solbattery"));
		// Values below 70 are reported as no battery connected; otherwise the value is divided by
		// 10 with one decimal, e.g. 125 gives 12.5V.
		if (solarValue < 70) {
			holder.tvSolarBattery.setText("蓄电池电压：电池未连接");
		} else {
			holder.tvSolarBattery.setText("蓄电池电压：" + numformatDot.format(solarValue / 10.0f) + "V");
		}

		NumberFormat numformatTemp = NumberFormat.getNumberInstance();
		numformatTemp.setMaximumFractionDigits(1);
		numformatTemp.setMinimumFractionDigits(1);
		// -999 means the concentrator has no temperature sensor
		if (Integer.valueOf((String) map.get("tvSnTemp")) == -999) {
			holder.tvSnTemp.setText("温度：不支持");
		} else {
			// Value is in tenths of a degree, e.g. 235 gives 23.5°C and -15 gives -1.5°C.
			holder.tvSnTemp
					.setText("温度：" + numformatTemp.format(Integer.valueOf((String) map.get("tvSnTemp")) / 10.0f) + "°C");
		}
		// The match is by substring and black is checked first: black gives dark green, orange
		// gives orange, and anything else gives red.
		if (((String) map.get("tvErrColor")).indexOf("black") != -1) {
			holder.tvErrstatus.setTextColor(0xFF006600);
		} else if (((String) map.get("tvErrColor")).indexOf("orange") != -1) {
			holder.tvErrstatus.setTextColor(0xFFFF8C00);
		} else {
			holder.tvErrstatus.setTextColor(0xFFFF0000);
		}
		// A new listener is attached on every bind so that it captures this row's final position.
		holder.btnExtern.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.popup_sn, null);
				// Each click builds a new full-screen focusable popup and overwrites mPopupWindow,
				// so closeme dismisses only the newest popup.
				mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
				mPopupWindow.setContentView(popupWindow_view);
				mPopupWindow.showAsDropDown(v);
				popupWindow_view.findViewById(R.id.showSn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(context).setTitle("版本号")
								.setMessage("集中器版本：" + usermanager.getMe().snSet.get(position).getJzq_version() + "\n"
										+ "模块软件版本：" + usermanager.getMe().snSet.get(position).getGprs_swver() + "\n"
										+ "模块硬件版本：" + usermanager.getMe().snSet.get(position).getGprs_hwver() + "\n"
										+ "集中器地址：" + usermanager.getMe().snSet.get(position).getGprs_address())
								.setIcon(android.R.drawable.ic_dialog_info).setNegativeButton("取消", null).show();
					}
				});
				popupWindow_view.findViewById(R.id.setAlarm).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//首先判断是否有数据，无则直接返回
						if(usermanager.getMe().snSet.get(position).getAlarmDalay()<0){
							Toast.makeText(context, "未获取到集中器数据，请检查集中器连接状态", Toast.LENGTH_SHORT).show();
							return;
						}
						AlarmSetDialog.show(context, new AlarmSetDialog.OnCustomDialogListener() {
							@Override
							public void onConfirm(String numericString, boolean isPowerOn) {
								int power;
								int alarmTime;
								// The dialog's switch is sent as 1 for on and 0 for off.
								if (isPowerOn) {
									power = 1;
								} else {
									power = 0;
								}
								// Only whole numbers from 0 to 240 are sent; the local snSet entry
								// is updated right after sending, without waiting for a reply.
								if (isNumericInRange(numericString)) {
									alarmTime = Integer.valueOf(numericString);
									mtservice.getInstance().sendSnAlarm(usermanager.getMe().snSet.get(position).getSn(), power,alarmTime);
									usermanager.getMe().snSet.get(position).setAlarmEnable(power);
									usermanager.getMe().snSet.get(position).setAlarmDalay(alarmTime);
									Toast.makeText(context, "请求已发送", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(context, "必须在0-240之间的数字", Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onCancel() {

							}
						}, position);
					}
				});
				popupWindow_view.findViewById(R.id.delSn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("buttonSnlistadapter", "test Button position=" + position);
						// Deletion needs two confirmations: a choice of operation, then a warning
						// that the validity period is erased.
						new AlertDialog.Builder(context).setTitle("请选择操作")
								.setIcon(android.R.drawable.ic_dialog_info)
								.setPositiveButton("删除集中器", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								new AlertDialog.Builder(context).setTitle("删除集中器会清空其有效期，且无法恢复！")
										.setIcon(android.R.drawable.ic_dialog_alert)
										.setPositiveButton("删除", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												Log.d("buttonSnlistadapter", "sn=" + usermanager.getMe().snSet.get(position));
												// Same order as the transfer: the worker starts,
												// then the progress dialog and the 10-second timeout
												// are set.
												deleteSn(usermanager.getMe().snSet.get(position).getSn());
												pdDelSn = ProgressDialog.show(context, "删除", "正在删除集中器，请稍候……");
												Dialoghd.postDelayed(runnable, 10000);
												timerFlat = true;
											}
										})
										.setNegativeButton("取消", null)
										.show();
							}
						})
								.setNegativeButton("取消", null)
								.show();
					}
				});
				popupWindow_view.findViewById(R.id.investSn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// getFee is checked off the UI thread; the payment screen for this row's
						// serial opens only when it is non-null, and the activity start is sent
						// back to the UI thread through the context, which must be an Activity.
						new Thread() {
							@Override
							public void run() {
								if (usermanager.getMe().getFee() != null) {
									((Activity) context).runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Intent intent = new Intent(context, PaymentActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("snText", usermanager.getMe().snSet.get(position).getSn());
											Log.d("buttonSnlistadapter",
													"payment snText=" + usermanager.getMe().snSet.get(position).getSn());
											intent.putExtras(bundle);
											context.startActivity(intent);
										}
									});
								}
							}
						}.start();
					}
				});
				popupWindow_view.findViewById(R.id.transTimeSn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Saved before the dialog opens so that onClickListener knows which row is
						// the source.
						transPosition = position;
						transmitDialog = new transmitSndialog((Activity) context, R.style.Theme_AppCompat_Dialog,
								onClickListener);
						transmitDialog.show();
					}
				});
				popupWindow_view.findViewById(R.id.closeme).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mPopupWindow.dismiss();
					}
				});
			}
		});
		return convertView;
	}

	/**
	 * Accepts integers 0 to 240 inclusive: "240" is true, while "241", "abc" and null fail, null
	 * through the NumberFormatException from parseInt.
	 */
	private boolean isNumericInRange(String str) {
		try {
			int num = Integer.parseInt(str);
			return num >= 0 && num <= 240;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Caches the row's child views so that rebinding a recycled row skips findViewById.
	 */
	class ViewHolder {
		TextView tvName;
		TextView tvSn;
		TextView tvAddress;
		TextView tvWorkstatus;
		TextView tvErrstatus;
		TextView tvBindstatus;
		TextView tvSingle;
		TextView tvBattery;
		TextView tvSolarBattery;
		TextView tvSnTemp;
		TextView tvExpire;
		Button btnExtern;

		LinearLayout lineShow;
	}

	/**
	 * Runs on a worker thread. Both paths clear timerFlat and cancel the pending timeout before
	 * reporting, so the runnable will not act afterwards. Success sends delSn to hd; failure sends
	 * the message mapped from the error code and dismisses pdDelSn on the main thread, after the
	 * click that showed it.
	 */
	public void deleteSn(final String sn) {
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to del sn");
				int errCode;
				errCode = usermanager.getMe().delSn(sn);
				if (errCode == 0) {
					timerFlat = false;
					Dialoghd.removeCallbacks(runnable);
					hd.sendEmptyMessage(handleMsg.delSn);
				} else {
					timerFlat = false;
					Dialoghd.removeCallbacks(runnable);
					hd.sendEmptyMessage(errInfo.getErrHandleMsg(errCode));
					Dialoghd.post(new Runnable() {
						@Override
						public void run() {
							pdDelSn.dismiss();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Same pattern as deleteSn: success sends transmitSn, whose handler dismisses pdTransSn; failure
	 * sends the mapped message and dismisses pdTransSn on the main thread, after the click that
	 * showed it.
	 */
	public void transSn(final String sn, final String obj_sn) {
		new Thread() {
			@Override
			public void run() {
				Log.d("http", "start to trans from " + sn + " to sn " + obj_sn);
				int errCode;
				errCode = usermanager.getMe().transSn(sn,obj_sn);
				if (errCode == 0) {
					timerFlat = false;
					Dialoghd.removeCallbacks(runnable);
					hd.sendEmptyMessage(handleMsg.transmitSn);
				} else {
					timerFlat = false;
					Dialoghd.removeCallbacks(runnable);
					hd.sendEmptyMessage(errInfo.getErrHandleMsg(errCode));
					Dialoghd.post(new Runnable() {
						@Override
						public void run() {
							pdTransSn.dismiss();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Fallback posted 10 seconds after a delete or transfer is confirmed; while timerFlat is set
	 * it dismisses every progress dialog that has been created, since it does not know which
	 * operation is pending.
	 */
	public Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (timerFlat) {
				if (pdDelSn != null) {
					pdDelSn.dismiss();
				}
				if (pdTransSn != null) {
					pdTransSn.dismiss();
				}
			}
		}
	};

}
