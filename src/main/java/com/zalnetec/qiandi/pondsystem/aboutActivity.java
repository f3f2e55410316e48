/*
 * Shows the about screen and checks for a newer app build. The update button starts a worker
 * thread that calls usermanager's getLastVer and then posts startUpdate to verHandler. That
 * handler runs on the main thread and compares the static LastVerName with currentVer. If they
 * differ, the user can confirm a download, which is queued with DownloadManager. A single
 * completion receiver watches the download; the activity registers it, replaces it on each new
 * download and unregisters it in onDestroy.
 */
package com.zalnetec.qiandi.pondsystem;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnetec.qiandi.pondsystem.alipay.PayDemoActivity;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.io.File;

public class aboutActivity extends AppCompatActivity {


    //下载新版本业务

    private Button mButUpdate;
    /**
     * The current version is matched as a substring of the latest name, not compared numerically.
     */
    public static final String currentVer = "1.073";
    /**
     * Static name of the latest build, read by the handler after getLastVer returns; null means no
     * version is known.
     */
    public static String LastVerName;
    private Handler verHandler;
    private BroadcastReceiver broadcastReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        mButUpdate = (Button)findViewById(R.id.btn_update_sn);
        mButUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("http", "start to DownLoad");
                thdGetLastVer();
            }
        });

        // Created on the main thread in onCreate, so messages from the worker are handled there
        // and may safely show toasts and dialogs.
        verHandler = new Handler(){
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what){
                    case handleMsg.startUpdate:
                        Log.d("handle", "ready to start new Version");
                        // The check may come back after the user has left this screen.
                        if (isFinishing() || isDestroyed())
                            break;
                        // Any name that contains the current version counts as up to date. With
                        // currentVer 1.073, a name like app_1.073.apk shows the toast, while
                        // app_1.074.apk offers the download.
                        if (LastVerName == null || LastVerName.indexOf(currentVer) != -1){
                            Toast.makeText(aboutActivity.this, "没有检测到新版本，不需要更新", Toast.LENGTH_SHORT).show();
                        }else {
                            new AlertDialog.Builder(aboutActivity.this)
                                    .setTitle("检测到新版本:" + LastVerName+"，是否下载？")
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            downLoadVer();
                                        }
                                    }).setNegativeButton("取消",null).show();
                        }
                }
            }
        };

    }

    /**
     * Any exception while building or queuing the request ends in the storage-permission toast.
     */
    private void downLoadVer(){
        try {
            //创建下载任务
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://updates.example/"+ Uri.encode(LastVerName)));
            request.setTitle("新版本下载");
            request.setDescription("下载最新版本");
            // The system notification stays visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The server's name is kept to one file inside the download folder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, new File(LastVerName).getName());
            //获取DownloadManager
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            //将下载任务加入下载队列，否则不会进行下载
            long id = manager.enqueue(request);

            //注册广播接收者，监听下载状态
            listener(id);
            Toast.makeText(getApplicationContext(), "正在下载新版本，请稍候...", Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "下载出错，请保持此app拥有读写存储空间的权限！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The completion broadcast is matched against Id, so other downloads finishing are ignored; -1
     * is the fallback when the extra is missing.
     */
    private void listener(final long Id) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A new download replaces the receiver of the previous one.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadCompleteId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadCompleteId == Id){
                    Toast.makeText(getApplicationContext(), "新版本下载完成，请从任务栏查看安装!", Toast.LENGTH_LONG).show();
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * The lookup runs off the main thread. The message is posted only after getLastVer returns, so
     * the handler sees whatever LastVerName that call left.
     */
    private void thdGetLastVer(){
        Thread thd = new Thread(){
            public void run(){
                Log.d("http","start to add pond");
                usermanager.getMe().getLastVer();
                Log.d("http",  String.valueOf(LastVerName));
                Message message = new Message();
                message.what = handleMsg.startUpdate;
                verHandler.sendMessage(message);
            }
        };
        thd.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if a download registered a receiver, because unregistering one that was
        // never registered throws.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    /**
     * Onclick handler that opens PayDemoActivity directly with no result awaited, unlike the route
     * in PaymentActivity.
     */
    public void enterPay(View view){

        Intent intent = new Intent();
        intent.setClass(this, PayDemoActivity.class);
        startActivity(intent);
    }



}
