/*
 * Shows the user's ponds in a list, opens a pond's pump list when a row is tapped, and adds new
 * ponds through a dialog. Pond data comes from usermanager.getMe(). Background threads, timers and
 * mqCallBack all report back by sending messages to the MyHandler instance hd, which updates the
 * UI. An add request validates the dialog input, starts addpond on a new thread, shows a progress
 * dialog and arms a 10-second timeout that a result message cancels. While the screen is resumed,
 * two timers query pond status, and onPause cancels them.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.domain.pond;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.ButtonListViewAdapter;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;
import com.zalnetec.qiandi.pondsystem.util.ponddialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class pondlist extends Activity implements View.OnClickListener {

    /**
     * Each row's position is passed straight to getPondByIdx, so the row order built in
     * updateListview must match that indexing.
     */
    private ListView mLView;

    private Button btnAddPond;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from worker
     * threads or timers are handled on the main thread, where toasts and list updates are allowed.
     */
    private Handler hd = new MyHandler();
    /**
     * Progress dialog for the add-pond request; it stays null until the first add is submitted,
     * which is why every use checks for null.
     */
    private ProgressDialog pdPond;

    /**
     * Replaced with a new dialog on each add-button tap; onClickListener and addpond read its
     * fields, so they always see the most recent one.
     */
    private ponddialog createUserDialog;
    /**
     * Null until the first updateListview call builds it; the handler cases for set, delete and
     * rename read its fields.
     */
    private ButtonListViewAdapter adapter;
    /**
     * Lets the inner handler pass the activity as the Context for its toasts.
     */
    private pondlist myThis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pondlist);

        myThis = this;

        btnAddPond=(Button)findViewById(R.id.btn_add_pond);
        btnAddPond.setOnClickListener(this);

        mLView = (ListView)findViewById(R.id.pondlist);

        mLView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("listview","you click at "+String.valueOf(position));
                long number=usermanager.getMe().getPondByIdx(position).getPondid();
                Intent intentpump = new Intent();
                // The pond id is sent to pumplist as a String extra under the key "pondid".
                intentpump.putExtra("pondid",String.valueOf(number));
                Log.d("number",String.valueOf(number));
                intentpump.setClass(pondlist.this, pumplist.class);

                startActivity(intentpump);
            }

        });


        // mqCallBack is pointed at this screen's handler, and the first list build is queued so it
        // runs after onCreate returns.
        mqCallBack.hd=hd;
        hd.sendEmptyMessage(handleMsg.UpdatePondList);
    }
    /**
     * A cancelled Timer cannot be scheduled again, so onResume creates fresh timers each time and
     * onPause cancels them.
     */
    private Timer OnceTimer,UpdateTimer;
    @Override
    public void onResume(){


        super.onResume();

        mqCallBack.hd = hd;
        hd.sendEmptyMessage(handleMsg.UpdatePondList);//update UI

        //update pond status every 30sec
        UpdateTimer =new Timer();
        // Delay 0 and period 30000 ms: the first status query runs right away on the timer's own
        // thread, then again every 30 seconds.
        UpdateTimer.schedule(new TimerTask() {
            // Counts the runs only for the log line.
            int i = 0; //times of run()

            @Override
            public void run() {
                Log.i("TimerPond", "Pond Timer run QTgetStatusOfPonds times="+i++);
                usermanager.getMe().QTgetStatusOfPonds();
            }
        }, 0, 30000 );

        //update pond status once after 5sec
        OnceTimer=new Timer();
        // A single extra status query 5 seconds after resuming, on top of the periodic one.
        OnceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i("TimerPond", "Once Timer QTgetStatusOfPonds ");
                usermanager.getMe().QTgetStatusOfPonds();
            }
        },  5000);
    }
    @Override
    public void onPause(){
        // onPause always follows onResume, so both timers exist here; cancel stops later runs but
        // lets a run already in progress finish.
        super.onPause();
        Log.i("TimerPond", "Pond Timer is canceled");
        UpdateTimer.cancel();
        OnceTimer.cancel();

    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; the new dialog's buttons report to onClickListener
        // below.
        if(v == btnAddPond){
            createUserDialog = new ponddialog(this,R.style.Theme_AppCompat_Dialog,onClickListener);
            createUserDialog.show();
        }
    }

    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case handleMsg.UserNotLogin:
                    Toast.makeText(myThis,"用户尚未登录，请先登录",Toast.LENGTH_SHORT).show();
                    break;
                // Dismissing the progress dialog and removing the pending runnable keeps the
                // "network did not respond" toast from appearing later.
                case handleMsg.sn_repeat:                                    //添加鱼塘失败，SN号已被占用
                    if(pdPond!=null){
                        pdPond.dismiss();
                    }
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag=false;
                    Toast.makeText(myThis,"添加鱼塘失败，改SN号已经被其他人添加",Toast.LENGTH_SHORT).show();
                    break;
                // Rebuilds the rows from the local pond list.
                case handleMsg.UpdatePondList:
                    Log.d("handle","ready to upadte listview");
                    updateListview();
                    break;
                case handleMsg.SnBreak:
                    Toast.makeText(myThis, "操作失败,集中器掉电故障", Toast.LENGTH_SHORT).show();
                    break;
                // Reloads ponds and pumps on a worker thread; updateDevice sends UpdatePondList
                // back when the reload is done.
                case handleMsg.QTupdate:
                    Log.d("QTupdate","Qtupdate");
                    updateDevice();
                    break;
                case  handleMsg.QTSetPondSuc:
                    //鱼塘参数设置成功
                    Toast.makeText(myThis, "鱼塘参数设置成功！", Toast.LENGTH_SHORT).show();
                    // This progress dialog belongs to usermanager, while the timeout belongs to
                    // the adapter.
                    if(usermanager.getMe().pdSetPond!=null){

                        usermanager.getMe().pdSetPond.dismiss();
                    }
                    adapter.Dialoghd.removeCallbacks(adapter.runnable);
                    adapter.timerFlat = false;
                    break;
                // A successful delete also refreshes the list so the removed pond disappears.
                case handleMsg.delPond:                                      //删除塘成功
                    if(adapter.pdDelPond!=null){
                        adapter.pdDelPond.dismiss();

                    }
                    adapter.Dialoghd.removeCallbacks(adapter.runnable);
                    adapter.timerFlat=false;
                    Toast.makeText(myThis, "鱼塘已经被删除", Toast.LENGTH_SHORT).show();
                    updateListview();
                    break;
                case handleMsg.addPondSuc:                                    //添加鱼塘成功
                    if(pdPond!=null){
                        pdPond.dismiss();
                    }
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag=false;

                    Toast.makeText(myThis,"鱼塘添加成功",Toast.LENGTH_SHORT).show();
                    updateListview();
                    break;
                // Sent when the same pond number already exists under the chosen SN.
                case handleMsg.addpondRepeat:                                    //添加鱼塘失败
                    if(pdPond!=null){
                        pdPond.dismiss();
                    }
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag=false;
                    Toast.makeText(myThis,"添加鱼塘失败，相同的SN号下鱼塘号不能重复",Toast.LENGTH_SHORT).show();

                    break;
                case handleMsg.changePondNameSuc:                               //塘名修改成功
                    if(adapter.pdCNamePond!=null){
                        adapter.pdCNamePond.dismiss();
                    }
                    adapter.Dialoghd.removeCallbacks(adapter.runnable);
                    adapter.timerFlat=false;
                    Toast.makeText(myThis,"鱼塘名称已经修改",Toast.LENGTH_SHORT).show();
                    updateListview();
                    break;
                // The delete was refused because the pond still has pumps, so the list is left as
                // it is.
                case handleMsg.pumpNotNull:                                 //删除塘失败
                    if(adapter.pdDelPond!=null){
                        adapter.pdDelPond.dismiss();

                    }
                    adapter.Dialoghd.removeCallbacks(adapter.runnable);
                    adapter.timerFlat=false;
                    Toast.makeText(myThis,"删除鱼塘失败。必须先删除该塘内部的泵。",Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

    /**
     * A separate handler used only for the add-pond timeout; removeCallbacks(runnable) cancels the
     * pending timeout.
     */
    Handler Dialoghd=new Handler();

    /**
     * Runs 10 seconds after an add is submitted unless a result message removed it first.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if(pdPond!=null){
                pdPond.dismiss();
            }
            Toast.makeText(pondlist.this,"网络无响应，请稍后再试",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles the add dialog's buttons: cancel closes the dialog, and add validates the input and
     * submits it.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //关闭弹窗
                case R.id.btn_pond_cancel:
                    createUserDialog.cancel();
                    break;
                //添加鱼塘
                case  R.id.btn_addpond_pop:

                    String addressPondName = createUserDialog.text_pondname.getText().toString().trim();
                    String addressPondNum = createUserDialog.text_pondnum.getText().toString().trim();
                    // Stays empty when the spinner has no selection, so the 20-character SN check
                    // rejects it.
                    String addressGprsNum="";

                    if(createUserDialog.text_gprssn.getSelectedItem() != null)
                        addressGprsNum=createUserDialog.text_gprssn.getSelectedItem().toString();


                    Log.d("pondlistdialog",addressPondName+"——"+addressPondNum+" ---- "+addressGprsNum);

                    // The rules checked here are: a name of 1 to 6 characters, a pond number of one or
                    // two digits from 1 to 20, an SN of exactly 20 characters, an SN bound to this user, and an SN
                    // that is not expired. The first rule that fails shows its toast and returns.
                    if(addressPondName.length() == 0) {
                        Toast.makeText(myThis,"请给你的鱼塘起个名字",Toast.LENGTH_SHORT).show();
                        return;
                    }else if(addressPondName.length() > 6) {
                        Toast.makeText(myThis,"鱼塘名太长，不能超过6个字符",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(!addressPondNum.matches("\\d{1,2}") || Integer.parseInt(addressPondNum)>20){
                        Toast.makeText(myThis,"必须输入鱼塘号且不能大于20",Toast.LENGTH_SHORT).show();
                            return;
                    }else if(Integer.parseInt(addressPondNum)==0){
                        Toast.makeText(myThis,"鱼塘号至少从1开始，不能为0",Toast.LENGTH_SHORT).show();
                        return;
                    } else if(addressGprsNum.length() != 20){
                        Toast.makeText(myThis,"必须输入正确的GPRS模块的SN号",Toast.LENGTH_SHORT).show();
                        return;
                    }else if(!usermanager.getMe().isSnBind(addressGprsNum)){
                        Toast.makeText(myThis,"您尚未绑定此集中器，无法向其添加鱼塘",Toast.LENGTH_SHORT).show();
                        return;
                    }else if(usermanager.getMe().getSnBySn(addressGprsNum).getIsExpire()){//是否过期
                        Toast.makeText(myThis,addressGprsNum+"已经过期，无法使用",Toast.LENGTH_SHORT).show();
                        return;
                    }else {

                        // The number is 1 to 20 by this point, so Byte.parseByte cannot overflow.
                        // The result message is handled on the main thread only after this click
                        // handler returns, so pdPond is already set when the handler dismisses it.
                        addpond(addressPondName,Byte.parseByte(addressPondNum),addressGprsNum);

                        pdPond =ProgressDialog.show(pondlist.this,"添加","正在添加鱼塘，请稍候……");

                        // Arms the 10-second timeout; a success or failure message removes it.
                        Dialoghd.postDelayed(runnable,10000);
                        timerFlag=true;

                    }
                    break;
            }
        }
    };

    /**
     * Set to true when the add-pond timeout is armed and back to false when a result message
     * arrives.
     */
    private boolean timerFlag=false;
    //添加鱼塘
    private void addpond(final String pondName,final byte pondNumber,final String gprsn) {

        // addPond runs on a new thread so the UI thread is not blocked while waiting; the outcome
        // is sent back through hd.
        new  Thread() {
            public void run() {

                Log.d("http","start to add pond");
                //调用本地添加塘方法，返回errinfo,然后根据errinfo在handler中处理就行了。
                final int errinfo=usermanager.getMe().addPond(pondName,pondNumber,gprsn);//添加鱼塘失败才给错误码，成功时赋值为0
                // addPond returns 0 on success. Any other code is mapped by errInfo to a handler
                // message such as sn_repeat or addpondRepeat.
                if(errinfo==0){
                    createUserDialog.cancel();
                    hd.sendEmptyMessage(handleMsg.addPondSuc);//add pond is ok
                }else{
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(errinfo));//add pond is fail
                }
                Log.d("http",String.valueOf(errinfo));
            }
        }.start();


    }

    //update device
    public void updateDevice() {

        // The pond and pump data is reloaded first and the list update is queued before the status
        // query, so the rows show the refreshed devices before new statuses arrive.
        new Thread() {
            public void run() {

                Log.d("http","start to update device");

                usermanager.getMe().updatePondPump();

                //更新界面
                hd.sendEmptyMessage(handleMsg.UpdatePondList);//update pondlist UI
                //查询所有鱼塘的状态
                usermanager.getMe().QTgetStatusOfPonds();//update pond status


            }
        }.start();
    }

    /**
     * 更新鱼塘列表的内容
     */
    private void updateListview(){

        // Rows are built from the locally held pond list; an empty list gives an empty adapter.
        final List<pond> pondList = usermanager.getMe().getLocalPondList();
        List<HashMap<String,String>> list = new ArrayList<HashMap<String, String>>();
        Log.d("updateListview","pondList="+pondList.size());
        for (pond pond:pondList){
            final HashMap<String,String> map = new HashMap<String,String>();
            map.put("pond",pond.getPondname());
            NumberFormat numberFormat = NumberFormat.getNumberInstance();

            numberFormat.setMaximumFractionDigits(2);//小数点后面的位数
            numberFormat.setMinimumFractionDigits(2);//小数点后面的位数
            map.put("pondnum","塘号:"+String.valueOf(pond.getPondnum()));
            map.put("gprssn",pond.getGprssn());

            map.put("O2",String.valueOf( pond.getO2()));
            map.put("quality",String.valueOf( pond.getQuality()));
            map.put("Temp",String.valueOf( pond.getTemp()));
            map.put("GC",String.valueOf( pond.getGc()));
            //for gc exit status
            Log.d("Pond Item","workmode="+pond.getWorkMode());
            // errflag is "0" only when the two lowest digits of workMode are under 10 and workMode
            // is below 1000. For example, 5 gives "0" with gcPump 0, 312 gives "1" with gcPump 1
            // (12 ≥ 10), and 1002 gives "1" with gcPump 0.
            if ((((pond.getWorkMode()%100 < 10)) && ((pond.getWorkMode() /1000)<1))) {
                map.put("errflag", "0");
                pond.setGcPump(0);

            }else {
                map.put("errflag", "1");
                if((pond.getWorkMode()%100 >= 10))
                    pond.setGcPump(1);
                else
                    pond.setGcPump(0);
            }

            // A concentrator workstatus of 1 (all off) or 2 (all on) overrides the pond's own
            // mode. Otherwise the last digit of workMode chooses the mode: 0 manual, 1 timed, 2
            // automatic. For example, 312 ends in 2, which gives automatic.
            if(usermanager.getMe().getSnBySn(pond.getGprssn()).getWorkstatus()==1) {
                map.put("pondmode", "工作模式:全关");
            }else if(usermanager.getMe().getSnBySn(pond.getGprssn()).getWorkstatus()==2) {
                map.put("pondmode", "工作模式:全开");
            }else {
                if ((pond.getWorkMode()%10 == 0)) {
                    map.put("pondmode", "工作模式:手动");
                }else if ((pond.getWorkMode()%10 == 1)) {
                    map.put("pondmode", "工作模式:定时");
                }
                else  if ((pond.getWorkMode()%10 == 2)) {
                    map.put("pondmode", "工作模式:自动");
                }
                else {
                    map.put("pondmode", "工作模式: 无");

                }
            }


            // Only the codes 0, 8, 0x0b and 0x0d get a link-status label; any other value leaves
            // the RYStatus key out of the row's map.
            switch (pond.getRyStatus()){
                case 0:Log.d("handle","不存在");map.put("RYStatus","关联状态: 不存在");break;
                case 8: Log.d("handle","正常");map.put("RYStatus","关联状态: 正常");break;
                case 0x0b:Log.d("handle","自动增氧");map.put("RYStatus","关联状态: 自动增氧");break;
                case 0x0d:Log.d("handle","紧急增氧");map.put("RYStatus","关联状态: 紧急增氧");break;
                default:
                    break;
            }
            list.add(map);


        }

        // The adapter is created once and then only refreshed. The handler cases that touch
        // adapter depend on updateListview having run at least once, which the UpdatePondList message queued
        // in onCreate does.
        if(adapter == null){
            adapter = new ButtonListViewAdapter(pondlist.this,list,hd);
            mLView.setAdapter(adapter);
        }else{
            // The existing adapter is given the new rows and redrawn, so the ListView keeps the
            // same adapter instance.
            adapter.setUpdateData(list);
            adapter.notifyDataSetChanged();
        }
        Log.d("updateListview","mylist="+list.size());


    }




}
