/*
 * Fills one list row per pond from string maps by decoding packed sensor readings (pH, dissolved
 * oxygen, temperature) and a fault code into labels and colours. It also wires each row's buttons
 * for deleting or renaming the pond, opening a parameter dialog and clearing an alarm. Network
 * calls run on background threads and report as message codes through the handler passed to the
 * constructor. Each request shows a progress dialog and restarts one shared 10-second timeout that
 * dismisses it. Row positions index directly into usermanager's pond lists, so the map list must
 * keep the same order as those lists.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.pondlist;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each map must hold numeric strings under quality, O2, Temp, GC and errflag; a missing or
 * non-numeric value makes Integer.parseInt or Integer.valueOf throw while the row is drawn.
 */
public class ButtonListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public so that code holding the adapter can dismiss these dialogs once a result message
     * arrives.
     */
    public ProgressDialog pdDelPond;
    public ProgressDialog pdCNamePond;
    private List<HashMap<String, String>> mylist;
    /**
     * Receives the success or error message codes posted from the background request threads.
     */
    private Handler hd;
    /**
     * Created by the field initializer, so it posts to the looper of the thread that constructs
     * the adapter.
     */
    public Handler Dialoghd=new Handler();
    public boolean timerFlat = false;
    /**
     * Timeout for the progress dialogs. It is posted 10 s after each request, replacing the one
     * of an earlier request, and acts only once timerFlat is set. It dismisses whichever of the three dialogs exist.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(timerFlat == false){
                return;
            }
            if (pdDelPond != null) pdDelPond.dismiss();
            if (pdCNamePond != null) pdCNamePond.dismiss();
            if (usermanager.getMe().pdSetPond != null) usermanager.getMe().pdSetPond.dismiss();
        }
    };

    public ButtonListViewAdapter(Context context, List<HashMap<String, String>> mylist, Handler phd) {
        this.mylist = mylist;
        this.context = context;
        hd = phd;
    }

    /**
     * Only swaps the list reference, so the caller must also call notifyDataSetChanged for the
     * rows to redraw.
     */
    public void setUpdateData(List<HashMap<String, String>> l){
        mylist = l;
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
        // Row ids are simply positions, so an id no longer names the same pond after the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Map<String, String> map = mylist.get(position);

        Log.d("温度测试","position="+position);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row views are inflated once and cached in a ViewHolder stored as the tag. A recycled
        // view keeps whatever the previous row set, so every text, colour and visibility below
        // needs setting on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listlayout, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.pondname);
            holder.tvQuality = (TextView) convertView.findViewById(R.id.quality);
            holder.tvO2 = (TextView) convertView.findViewById(R.id.O2);
            holder.tvTemp = (TextView) convertView.findViewById(R.id.Temp);
            holder.tvGc = (TextView) convertView.findViewById(R.id.GC);
            holder.tvPondnum = (TextView) convertView.findViewById(R.id.pondnum);
            holder.tvPondmode = (TextView) convertView.findViewById(R.id.pondmode);
            holder.tvPondSn = (TextView) convertView.findViewById(R.id.pondSn);
            holder.btnEdit = (Button) convertView.findViewById(R.id.pondedit);
            holder.btnSet = (Button) convertView.findViewById(R.id.pondset);
            holder.background = (LinearLayout) convertView.findViewById(R.id.pond_back);
            holder.tvRYStatus = (TextView) convertView.findViewById(R.id.RYStatus);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(map.get("pond"));
        holder.tvPondnum.setText(map.get("pondnum"));
        holder.tvPondmode.setText(map.get("pondmode"));
        holder.tvRYStatus.setText(map.get("RYStatus"));

        // 只显示序列号的后10位
        if (map.get("gprssn") != null && map.get("gprssn").length()>10){
            holder.tvPondSn.setText(map.get("gprssn").substring(map.get("gprssn").length() - 10));
        }else{
            holder.tvPondSn.setText(map.get("gprssn"));
        }

        // Each reading packs a status in value/8192 and the measurement in value%8192. For
        // example, 8917 has status 1 (valid) and reading 725, which shows as "7.25PH".
        String ErrStr = getSenserStatus(Integer.parseInt(map.get("quality")));
        if(ErrStr == null){
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            int temp = (Integer.parseInt(map.get("quality")) % 8192 < 0) ? 0 : Integer.parseInt(map.get("quality")) % 8192;
            // The pH reading is in hundredths and is capped at 1400, so it never shows above
            // 14.00.
            temp = (Integer.parseInt(map.get("quality")) % 8192 > 1400) ? 1400 : Integer.parseInt(map.get("quality")) % 8192;
            holder.tvQuality.setText("水质:" + ""+numberFormat.format((float)temp / 100) + "PH");
        }else{
            holder.tvQuality.setText("水质:" + ErrStr);
        }

        ErrStr = getSenserStatus(Integer.parseInt(map.get("O2")));
        if(ErrStr == null){
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            int temp = (Integer.parseInt(map.get("O2")) % 8192 < 0) ? 0 : Integer.parseInt(map.get("O2")) % 8192;
            // Oxygen is in hundredths of mg/l and capped at 8000 (80.00).
            temp = (Integer.parseInt(map.get("O2")) % 8192 > 8000) ? 8000 : Integer.parseInt(map.get("O2")) % 8192;
            holder.tvO2.setText("含氧量:" + ""+ numberFormat.format((float)temp / 100) + "mg/l");
            // Readings below 220 (2.20 mg/l) turn red. For example, 8372 gives 180, shown as
            // "1.80mg/l" in red.
            if(temp < 220) {
                holder.tvO2.setTextColor(Color.RED);
            }else{
                // The quality label's colour is copied back so that a recycled row does not keep
                // an earlier red.
                holder.tvO2.setTextColor(holder.tvQuality.getCurrentTextColor());
            }
        }else{
            holder.tvO2.setText("含氧量:" + ErrStr);
            holder.tvO2.setTextColor(holder.tvQuality.getCurrentTextColor());
        }

        Log.d("温度测试","position="+position+" Temp = " + Integer.parseInt(map.get("Temp")));
        ErrStr = getSenserStatus(Integer.parseInt(map.get("Temp")));
        Log.d("温度测试","position="+position+" ErrStr = " + ErrStr);
        if(ErrStr == null){
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
            // Temperature is in tenths of a degree and capped at 600. For example, 8445 gives 253,
            // shown as "25.3℃".
            int temp = (Integer.parseInt(map.get("Temp")) % 8192 < 0) ? 0 : Integer.parseInt(map.get("Temp")) % 8192;
            temp = (temp > 600) ? 600 : temp;
            holder.tvTemp.setText("水温:" + "" + numberFormat.format((float)temp / 10) + "℃");
        }else{
            holder.tvTemp.setText("水温:" + ErrStr);
        }

        // The fault type is GC%1000: 0 hides the label, and 17, 18 and 19 show specific faults.
        // Any other remainder leaves the label's text and visibility as they already were.
        if(Integer.parseInt(map.get("GC"))%1000==0){
            holder.tvGc.setText("状态:无故障");
            holder.tvGc.setTextColor(Color.BLACK);
            holder.tvGc.setVisibility(View.INVISIBLE);
        }
        else if(Integer.parseInt(map.get("GC"))%1000==18){
            holder.tvGc.setVisibility(View.VISIBLE);
            holder.tvGc.setText("状态:传感器故障");
        }
        else if(Integer.parseInt(map.get("GC"))%1000==19){
            holder.tvGc.setVisibility(View.VISIBLE);
            holder.tvGc.setText("状态:传感器通讯故障");
        }
        else if(Integer.parseInt(map.get("GC"))%1000==17){
            holder.tvGc.setVisibility(View.VISIBLE);
            holder.tvGc.setText("状态:溶氧过低");
        }
        // Severity comes from the whole code: 2000 and above is red, any other non-zero code is
        // orange, and 0 uses the same colour as the row background. For example, 2018 shows
        // "传感器故障" in red, and 1017 shows "溶氧过低" in orange.
        if(Integer.parseInt(map.get("GC"))>=2000){
            holder.tvGc.setTextColor(Color.RED);
        }
        else if(Integer.parseInt(map.get("GC"))!=0){
            holder.tvGc.setTextColor(0xFFFF8C00);
        }
        else{
            holder.tvGc.setTextColor(0xFF99CCCC);
        }



        // Any non-zero errflag turns the whole row red.
        if(Integer.valueOf(map.get("errflag"))==0){
            holder.background.setBackgroundColor(0xFF99CCCC);
        }else{
            holder.background.setBackgroundColor(Color.RED);
        }



        holder.btnEdit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Log.d("buttonlistadapter","test Button position=" + position);
                // Opens a two-choice menu whose positive button leads to delete and whose negative
                // button leads to rename, each behind its own second dialog.
                new AlertDialog.Builder(context)
                        .setTitle("请选择操作")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("删除鱼塘", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new AlertDialog.Builder(context)
                                        .setTitle("确认删除此鱼塘吗？")
                                        .setIcon(android.R.drawable.ic_dialog_info)
                                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Log.d("buttonlistadapter","pondid="+ usermanager.getMe().getPondByIdx(position).getPondid());
                                                // A pond that still has feeders is not deleted. Only
                                                // a toast is shown and no request is sent.
                                                if(usermanager.getMe().getPondManagerByIdx(position).feederlist.size()>0) {
                                                    Toast.makeText(context,
                                                            "必须先删除投料机！", Toast.LENGTH_SHORT).show();
                                                }
                                                else {
                                                    deletePondById(usermanager.getMe().getPondByIdx(position).getPondid());
                                                    pdDelPond = ProgressDialog.show(context,
                                                            "删除鱼塘", "正在删除鱼塘，请稍候……");
                                                    // Removing any pending timeout first means only the
                                                    // latest request's 10-second window is counted.
                                                    Dialoghd.removeCallbacks(runnable);
                                                    Dialoghd.postDelayed(runnable, 10000);
                                                    timerFlat = true;
                                                }
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        })
                        .setNegativeButton("修改名字", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final EditText changeName = new EditText(context);
                                new AlertDialog.Builder(context)
                                        .setTitle("请输入")
                                        .setIcon(android.R.drawable.ic_dialog_info)
                                        .setView(changeName)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Log.d("buttonlistadapter","change name="+changeName.getText().toString());
                                                // Names longer than 6 UTF-16 units are rejected
                                                // before any request is sent.
                                                if(changeName.getText().toString().length()>6)
                                                    Toast.makeText(context,
                                                            "鱼塘名称太长，不能超过6个字符", Toast.LENGTH_SHORT).show();
                                                else {
                                                    changePondName(usermanager.getMe().getPondByIdx(position).getPondid(),
                                                            changeName.getText().toString());
                                                    pdCNamePond = ProgressDialog.show(context,
                                                            "修改名称", "正在修改鱼塘名称，请稍候……");
                                                    Dialoghd.removeCallbacks(runnable);
                                                    Dialoghd.postDelayed(runnable, 10000);
                                                    timerFlat = true;
                                                }
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        }).show();
            }
        });

        holder.btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog's click listener is shared by all rows, so the tapped row's position
                // is saved here for it to read.
                chooseposition = position;
                // The context must be a pondlist activity, or this cast throws.
                createSetDialog = new O2setdialog((pondlist) context, R.style.Theme_AppCompat_Dialog,
                        O2onClickListener);
                createSetDialog.show();
            }
        });

        holder.tvGc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                    .setTitle("是否解除此报警")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton("解除报警", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing is requested directly on the UI thread, with no progress
                            // dialog and no result message.
                            usermanager.getMe().getPondManagerByIdx(position).QTReaseAlarm();
                        }
                    }).setNegativeButton("取消", null).show();
            }
        });

        return convertView;
    }

    O2setdialog createSetDialog;
    /**
     * Handles both buttons of the parameter dialog, telling them apart by view id.
     */
    private View.OnClickListener O2onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("O2","Click");
            switch (v.getId()) {
                case R.id.btn_O2set:
                    //发送设置参数
                    int decision = createSetDialog.getUserParam();
                    usermanager.getMe().pondlist.get(chooseposition).QTsendSetPondParam(decision);
                    Log.d("O2","O2set");
                    usermanager.getMe().pdSetPond = ProgressDialog.show(context,
                            "设置参数", "正在设置鱼塘参数，请稍候……");
                    Dialoghd.removeCallbacks(runnable);
                    Dialoghd.postDelayed(runnable, 10000);
                    timerFlat = true;
                    break;
               // Cancel closes the dialog without sending anything.
               case R.id.btn_O2set_cancel:
                    //终止设置参数
                    Log.d("O2","cancel");
                    createSetDialog.cancel();
                    break;
            }
        }
    };



    /**
     * Holds the row index for the open parameter dialog and starts at 0.
     */
    private int chooseposition=0;

    class ViewHolder {
        TextView tvName,tvTemp,tvGc,tvQuality,tvO2,tvPondnum,tvPondmode,tvPondSn,tvRYStatus;
        Button btnEdit,btnSet;
        LinearLayout background;
    }

    // 高位(status/8192)为状态码，1表示数据有效
    private String getSenserStatus(int status){
        // Integer division truncates toward zero, so readings from -8191 to 8191 give 0. Those
        // readings, all lower negatives and any status of 6 or more fall through to "无效". For
        // example, 3 × 8192 + 50 = 24626 gives status 3, "超出下限".
        switch (status/8192) {

            case 1:
                return null;
            case 2:
                return "校验失败";
            case 3:
                return "超出下限";
            case 4:
                return "超出上限";
            case 5:
                return "传感器故障";
            default:
                break;
        }
        return "无效";

    }

    /**
     * Runs the delPond call on a new thread and reports through hd: delPond on success, otherwise the
     * message errInfo maps the error code to.
     */
    public void deletePondById(long localpid){
        // The id is copied to a final local so that the anonymous thread can capture it.
        final long pondid=localpid;
        new Thread(){
            @Override
            public void run() {
                Log.d("http","start to del pond");
                // delPond runs on this worker thread rather than the UI thread, and its result
                // goes back only through hd.
                int errcode =usermanager.getMe().delPond(pondid);
                if(errcode == 0) {
                    hd.sendEmptyMessage(handleMsg.delPond);
                }
                else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(errcode));
                }
            }
        }.start();
    }

    /**
     * Same pattern as deletePondById, with message changePondNameSuc on success.
     */
    public void changePondName(long pid,String pname){
        final long pondid=pid;
        final String pondname=pname;
        // Runs changePondName on a worker thread and reports through hd, as delete does.
        new Thread(){
            @Override
            public void run() {
                Log.d("http","start to change pond name");
                int errcode =usermanager.getMe().changePondName(pondid,pondname);
                if(errcode == 0) {
                    hd.sendEmptyMessage(handleMsg.changePondNameSuc);
                }
                else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(errcode));
                }
            }
        }.start();
    }
}
