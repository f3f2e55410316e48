/*
 * Runs the login screen. It checks the phone-number user name and password on the device, then
 * calls usermanager login or register on a background thread. Each result comes back as a message
 * code to MyHandler on the main thread. MyHandler dismisses the progress dialog, cancels the
 * pending timeout, shows a toast and, after a successful login, opens SnlistActivity. Login and
 * register share one 10-second timeout: the runnable, Dialoghd and timerFlag. Saved credentials
 * are read from the "pondSys" preferences at start and rewritten after each successful login. Two
 * back presses within 2 seconds release the client and end the process.
 */
package com.zalnetec.qiandi.pondsystem;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;
import com.zalnetec.qiandi.pondsystem.util.errInfo;
import com.zalnetec.qiandi.pondsystem.util.mqCallBack;
import com.zalnetec.qiandi.pondsystem.util.userdialog;

public class MainActivity extends Activity implements View.OnClickListener {
    //handler消息码
    private static final int MSG_LOGIN_SUCCESS = 256;
    /**
     * Failure codes come from errInfo.getErrHandleMsg(ret) for a non-zero result. MyHandler reacts
     * only to the values declared here and ignores any other code.
     */
    private static final int MSG_LOGIN_FAIL_PASSWDERR = 257;
    private static final int MSG_LOGIN_FAIL_NOUSER = 258;
    private static final int MSG_REGISTER_SUCCESS = 259;
    private static final int MSG_ALARMPHONE_BINDED = 260;
    private static final int MSG_REGISTER_FAIL = 261;
    private static final int MSG_LOGIN_FAIL_UNLOGIN = 264;
    private static final int MSG_LOGIN_FAIL_USEREXIST = 267;

    private Button mBtnLogin;
    private Button mBtnRegist;
    private Button mBtnAbout;
    private TextView tvtBroadCast;
    /**
     * Keeps a reference to the activity so the anonymous listeners and the handler can pass it to
     * Toast as the context.
     */
    private MainActivity myThis;
    private EditText edtUsername;
    private EditText edtPasswd;
    private CheckBox cbRemember;
    private CheckBox cbSelectHost;
    private CheckBox cbPrivatePlicy;

    /**
     * Holds the "name" and "passwd" keys that are restored in onCreate and written by the login
     * thread.
     */
    private SharedPreferences mySharedPreferences;

    //用户注册对话框
    private userdialog createUserDialog;
    /**
     * A new dialog is created for each attempt, and the field is overwritten each time. It is
     * dismissed by MyHandler or by the timeout runnable.
     */
    private ProgressDialog pdLogin;
    private ProgressDialog pdRegister;
    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler hd = new MyHandler();
    /**
     * Time of the last back press. Starting at 0 means the first press always shows the exit hint.
     */
    private long exitTime = 0;

    private Handler Dialoghd = new Handler();
    /**
     * True while a login or register request is awaiting its reply. MyHandler clears it, so a
     * timeout that fires later only logs.
     */
    private boolean timerFlag = false;
    /**
     * Fires 10 seconds after a request starts. It cannot tell which request started it, so it
     * dismisses whichever of the two dialogs exists.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timerFlag) {
                if (pdLogin != null) {
                    //关闭ProgressDialog
                    pdLogin.dismiss();
                }
                if (pdRegister != null) {
                    //关闭ProgressDialog
                    pdRegister.dismiss();
                }
                Toast.makeText(MainActivity.this, "网络无响应，请稍后再试", Toast.LENGTH_SHORT).show();
            } else
                Log.e("timerFlag", "run timerFlag" + timerFlag);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        myThis = this;

        mBtnLogin = (Button) findViewById(R.id.login);
        mBtnRegist = (Button) findViewById(R.id.register);
        mBtnAbout = (Button) findViewById(R.id.btn_about);
        tvtBroadCast = (TextView) findViewById(R.id.txt_broadcast);

        edtUsername = (EditText) findViewById(R.id.usernameTxt);
        edtPasswd = (EditText) findViewById(R.id.passwdTxt);
        cbRemember = (CheckBox) findViewById(R.id.checkRemember);
        cbSelectHost = (CheckBox) findViewById(R.id.selectHost);
        cbPrivatePlicy = (CheckBox) findViewById(R.id.privatePolice);

        mBtnLogin.setOnClickListener(this);
        mBtnRegist.setOnClickListener(this);
        mBtnAbout.setOnClickListener(this);
        tvtBroadCast.setOnClickListener(this);

        //注册handler
        mqCallBack.hd = hd;

        // MODE_PRIVATE limits the preferences file to this app.
        mySharedPreferences = getSharedPreferences("pondSys", Activity.MODE_PRIVATE);
        edtUsername.setText(mySharedPreferences.getString("name", ""));
        edtPasswd.setText(mySharedPreferences.getString("passwd", ""));

        // Fetches the announcement text once, each time the activity is created.
        getBroadString();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnLogin) {
            // The host choice is stored before validation, so it is set even when the checks below
            // reject the click.
            if (!cbSelectHost.isChecked()) {
                mtservice.hostSelect = 0;
            } else {
                mtservice.hostSelect = 1;
            }
            if (!cbPrivatePlicy.isChecked()) {
                Toast.makeText(myThis, "请先同意隐私政策、产品服务协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // The user name must be exactly 11 characters and the password at least 6. For
            // example, "1380013800" has 10 characters and is rejected.
            if (edtUsername.getText().toString().length() != 11 || edtPasswd.getText().toString().length() < 6) {
                Toast.makeText(myThis, "请输入正确的用户名或密码", Toast.LENGTH_SHORT).show();
                return;
            }
            //调用登录接口，网络请求需要使用线程
            login(edtUsername.getText().toString(), edtPasswd.getText().toString());

            //开启ProgressDialog
            pdLogin = ProgressDialog.show(this, "登录", "登录中，请稍候……");
            // The login thread is already running, but its reply is queued on the main thread. It
            // cannot be handled until this method returns, so pdLogin is set and timerFlag is true
            // by then.
            Dialoghd.postDelayed(runnable, 10 * 1000);
            timerFlag = true;
        } else if (v == mBtnRegist) {
            //注册按钮事件
            createUserDialog = new userdialog(this, R.style.Theme_AppCompat_Dialog, onClickListener);
            // Each click builds a new dialog. The registration listener and MyHandler read the
            // inputs from the latest one.
            createUserDialog.show();
        } else if (v == mBtnAbout) {
            //关于页面
            Intent depctIntent = new Intent(this, aboutActivity.class);
            this.startActivity(depctIntent);

        } else if (v == tvtBroadCast) {
            //公告页面
            Intent depctIntent = new Intent(this, BroadcastActivity.class);
            this.startActivity(depctIntent);
        }
    }

    public void openPrivacyPolicy(View view) {
        // Opens the privacy page in a browser. The host comes from the "pond.host" system
        // property, or a fixed default, on port 8098 with path /pondSys/privacy. The View
        // parameter lets the method serve as a layout onClick handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + System.getProperty("pond.host", "203.0.113.10") + ":8098/pondSys/privacy"));
        this.startActivity(intent);
    }

    private void login(final String uname, final String passwd) {
        // Runs the network call off the main thread and reports back only through hd.
        new Thread() {
            public void run() {
                int ret;
                Log.d("http", "start to login");

                try {
                    // A result of 0 means success. Any other value is mapped to a message code.
                    ret = usermanager.getMe().login(uname, passwd);
                    if (ret == 0) {
                        hd.sendEmptyMessage(MSG_LOGIN_SUCCESS);

                        //保存记录提交表单中数据
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        // Reads the checkbox from the worker thread. Unticked, the saved
                        // credentials are blanked rather than kept.
                        if (cbRemember.isChecked()) {
                            editor.putString("name", uname);
                            editor.putString("passwd", passwd);
                        } else {
                            editor.putString("name", "");
                            editor.putString("passwd", "");
                        }
                        // commit writes synchronously, which is fine here because this is the
                        // worker thread.
                        editor.commit();
                    } else {
                        hd.sendEmptyMessage(errInfo.getErrHandleMsg(ret));
                    }
                    Log.d("http", String.valueOf(ret));
                } catch (Exception e) {
                    // An exception sends no message, so the progress dialog stays up until the
                    // 10-second timeout closes it.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same pattern as login. pname is the 11-digit phone used as the user name, and phone is the
     * optional second number, possibly empty.
     */
    private void register(final String pname, final String pwd, final String phone) {
        new Thread() {
            public void run() {
                Log.d("http", "start to register");
                int ret;
                ret = usermanager.getMe().register(pname, pwd, phone);
                if (ret == 0) {
                    hd.sendEmptyMessage(MSG_REGISTER_SUCCESS);
                } else {
                    hd.sendEmptyMessage(errInfo.getErrHandleMsg(ret));
                }
                Log.d("http", String.valueOf(ret));
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last one shows the hint and records the time. A
            // second press within that window exits. For example, presses at 0 ms and 1500 ms
            // exit, while presses at 0 ms and 2500 ms show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                /*
                 * 在按下两次back健时,注销掉已注册的Socket Client.
                 */
                if (usermanager.getMe().myself != null) {
                    // The client is released only when a user is logged in, keyed by that user's
                    // name.
                    mtservice.getInstance().DeInitClient(usermanager.getMe().myself.getUsername());
                }

                finish();
                // finish alone would leave the process alive, so System.exit ends it as well.
                System.exit(0);
            }
            // Consuming the event stops the default back handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //用户注册dialog的button监听按钮
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_reg_cancel:
                    createUserDialog.cancel();
                    break;
                case R.id.btn_reg_pop:
                    //获取注册对话框填写的数据
                    String phone = createUserDialog.text_phone.getText().toString().trim();
                    String password = createUserDialog.text_password.getText().toString().trim();
                    String password2 = createUserDialog.text_password2.getText().toString().trim();
                    String bphone = createUserDialog.text_bphone.getText().toString().trim();

                    // The checks run in this order: 11-digit phone, an optional second phone that
                    // is empty or 11 digits, matching passwords, then length. The fields are
                    // trimmed first, so " pass12 " counts as 6 characters.
                    if (phone.length() != 11) {
                        Toast.makeText(myThis, "请输入正确的11位手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bphone.length() > 0 && bphone.length() != 11) {
                        Toast.makeText(myThis, "请输入正确的11位手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!password.equals(password2)) {
                        Toast.makeText(myThis, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (password.length() < 6 || password.length() > 20) {
                        Toast.makeText(myThis, "密码需要在6-20位之间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //开启ProgressDialog
                    pdRegister = ProgressDialog.show(MainActivity.this, "注册", "注册中，请稍后……");
                    // As with login, the flag and timeout are set before the reply can be handled,
                    // because it waits for this click handler to return.
                    Dialoghd.postDelayed(runnable, 10 * 1000);
                    timerFlag = true;
                    register(phone, password, bphone);     //调用注册接口
                    break;
                default:
                    break;
            }
        }
    };

    private boolean hasPermission() {
        // Returns true only when both INTERNET and CAMERA are granted. Otherwise it asks for both
        // with request code 1 and returns false; the user's answer arrives later through the
        // permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET,
                    Manifest.permission.CAMERA}, 1);
        }
        return false;
    }

    //获取广播数据
    public void getBroadString() {
        // Fetches the announcement on a worker thread, then moves the text onto the UI thread to
        // set it.
        new Thread() {
            @Override
            public void run() {
                final String result = usermanager.getMe().getBoradcast();
                if (result != "") {
                    //因为子线程不能操作UI，所以需要开启一个主线程的runOnUiThread，将UI操作放进去
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A literal "null" reply is shown as blank text.
                            tvtBroadCast.setText(result.equals("null") ? "" : result);
                        }
                    });
                }
            }
        }.start();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    //未记住密码时清空用户名密码
                    if (!cbRemember.isChecked()) {
                        edtUsername.setText("");
                        edtPasswd.setText("");
                    }
                    //结束progressDialog
                    pdLogin.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;

                    // The login screen is not finished, so it stays on the back stack beneath the
                    // list screen.
                    Intent intent = new Intent(MainActivity.this, SnlistActivity.class);
                    startActivity(intent);

                    break;
                case MSG_REGISTER_SUCCESS:
                    //注册成功后添加信息到账号密码栏
                    edtUsername.setText(createUserDialog.text_phone.getText().toString().trim());
                    edtPasswd.setText(createUserDialog.text_password.getText().toString().trim());
                    Toast.makeText(myThis, "注册成功，请登录", Toast.LENGTH_SHORT).show();

                    createUserDialog.cancel();
                    //结束progressDialog
                    pdRegister.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                case MSG_ALARMPHONE_BINDED:
                    // Only shows a toast. The progress dialog and the pending timeout are left as
                    // they are.
                    Toast.makeText(myThis, "已经绑定报警电话号码", Toast.LENGTH_SHORT).show();
                    break;
                case MSG_REGISTER_FAIL:
                    Toast.makeText(myThis, "注册失败，请检查", Toast.LENGTH_SHORT).show();
                    //结束progressDialog
                    pdRegister.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                // Login failures close pdLogin and keep the entered values for a retry.
                case MSG_LOGIN_FAIL_NOUSER:
                    Toast.makeText(myThis, "没有找到该手机号码注册的用户", Toast.LENGTH_SHORT).show();
                    //结束progressDialog
                    pdLogin.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                case MSG_LOGIN_FAIL_PASSWDERR:
                    Toast.makeText(myThis, "密码错误", Toast.LENGTH_SHORT).show();
                    //结束progressDialog
                    pdLogin.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                case MSG_LOGIN_FAIL_USEREXIST:
                    // These two codes are treated as registration outcomes: the register dialog
                    // and pdRegister are closed.
                    Toast.makeText(myThis, "用户名已经存在，注册失败", Toast.LENGTH_SHORT).show();
                    createUserDialog.cancel();
                    //结束progressDialog
                    pdRegister.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                case MSG_LOGIN_FAIL_UNLOGIN:
                    Toast.makeText(myThis, "用户尚未登录，请先登录", Toast.LENGTH_SHORT).show();
                    createUserDialog.cancel();
                    //结束progressDialog
                    pdRegister.dismiss();
                    Dialoghd.removeCallbacks(runnable);
                    timerFlag = false;
                    break;
                default:
                    break;
            }
        }
    }
}
