/*
 * Covers the start screen: login with remembered fields and its refusals, registration, the
 * privacy link, the broadcast text and its page, and the version check in about. It also covers
 * the payment page reached from about and leaving the app with two back presses. Each test starts
 * MainActivity with startApp and reads results from toasts, alert titles, started intents and
 * usermanager.getMe().
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.alipay.PayDemoActivity;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;

import standins.StandIns;

public class StartScreenTest extends AppTest {
    @Test
    public void logInOpensSnListAndRemembersTheUser() {
        MainActivity main = startApp();
        ((android.widget.CheckBox) main.findViewById(R.id.checkRemember)).setChecked(true);
        enterLogin(main, USER, PASSWORD);
        next(main, SnlistActivity.class);
        assertEquals(USER, usermanager.getMe().myself.getUsername());
        assertEquals("13900000001", usermanager.getMe().myself.getPhone());
        // A second start after a remembered login fills in both the username and the password.
        MainActivity again = startApp();
        assertEquals(USER, ((EditText) again.findViewById(R.id.usernameTxt)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.passwdTxt)).getText().toString());
    }

    @Test
    public void loginRefusals() {
        MainActivity main = startApp();
        // The wrong password and the unknown phone are refused after requests, hence the waits;
        // the three-character password is refused at once.
        enterLogin(main, USER, "999999");
        waitForToast("密码错误");
        enterLogin(main, "13811111111", PASSWORD);
        waitForToast("没有找到该手机号码注册的用户");
        enterLogin(main, USER, "123");
        assertEquals("请输入正确的用户名或密码", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) main.findViewById(R.id.privatePolice)).setChecked(false);
        // With the privacy box unticked, login is refused and no activity starts.
        click(main, R.id.login);
        assertEquals("请先同意隐私政策、产品服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginGoesOnWhenTheSnListAnswerIsAnErrorPage() {
        // snSet is nulled first, so the size check shows that login built a new, empty set from
        // the 603 error page instead of stopping.
        usermanager.getMe().snSet = null;
        StandIns.pondServer.answerWithErrorPage(603);
        MainActivity main = startApp();
        enterLogin(main, "13800000002", "654321");
        next(main, SnlistActivity.class);
        assertEquals(0, usermanager.getMe().snSet.size());
    }

    private static Dialog register(MainActivity main, String phone, String password, String again) {
        click(main, R.id.register);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.text_phone, phone);
        type(d, R.id.text_password, password);
        type(d, R.id.text_password1, again);
        // The backup phone is left blank in every registration.
        type(d, R.id.text_bphone, "");
        click(d.findViewById(R.id.btn_reg_pop));
        return d;
    }

    @Test
    public void registerNewUserThenSameUserAgain() {
        MainActivity main = startApp();
        register(main, "13700000009", "abcdef", "abcdef");
        waitForToast("注册成功，请登录");
        // Success copies the phone into the login field; registering it again is refused.
        assertEquals("13700000009", ((EditText) main.findViewById(R.id.usernameTxt)).getText().toString());
        register(main, "13700000009", "abcdef", "abcdef");
        waitForToast("用户名已经存在，注册失败");
        ((android.widget.CheckBox) main.findViewById(R.id.privatePolice)).setChecked(true);
        enterLogin(main, "13700000009", "abcdef");
        next(main, SnlistActivity.class);
    }

    @Test
    public void registerChecksTheInput() {
        MainActivity main = startApp();
        Dialog d = register(main, "13700000009", "abcdef", "abcdeg");
        // A password mismatch keeps the dialog open, and a seven-digit phone is refused for not
        // having 11 digits.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        register(main, "1370000", "abcdef", "abcdef");
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyTextOpensThePrivacyPage() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.textView2);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8098/pondSys/privacy", view.getDataString());
        // The link must also answer 200, showing the page is served.
        assertEquals(200, ((HttpURLConnection) new URL(view.getDataString()).openConnection()).getResponseCode());
    }

    @Test
    public void broadcastOnStartScreenAndItsPage() {
        MainActivity main = startApp();
        TextView text = main.findViewById(R.id.txt_broadcast);
        // The broadcast text is polled for, first on the start screen and then on its own page.
        waitFor("broadcast", () -> text.getText().toString().equals("冬季注意增氧，保持塘水溶氧充足"));
        click(text);
        BroadcastActivity page = next(main, BroadcastActivity.class);
        TextView bd = page.findViewById(R.id.txt_bdtxt);
        waitFor("broadcast page", () -> bd.getText().toString().equals("冬季注意增氧，保持塘水溶氧充足"));
    }

    @Test
    public void versionCheckOffersTheNewerVersionOnly() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.btn_about);
        aboutActivity about = next(main, aboutActivity.class);
        click(about, R.id.btn_update_sn);
        waitFor("download offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The server offers version 1.080, and confirming queues one DownloadManager request.
        assertEquals("检测到新版本:1.080，是否下载？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(OK);
        DownloadManager dm = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("正在下载新版本，请稍候...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(dm).getRequestCount());

        // With the server at 1.073, nothing newer is offered.
        StandIns.pondServer.setVersion("1.073");
        click(about, R.id.btn_update_sn);
        waitForToast("没有检测到新版本，不需要更新");
    }

    @Test
    public void aboutOpensThePaymentPage() {
        MainActivity main = startApp();
        click(main, R.id.btn_about);
        aboutActivity about = next(main, aboutActivity.class);
        click(about, R.id.textView4);
        PayDemoActivity alipay = next(about, PayDemoActivity.class);
        click(alipay, R.id.but_alipay);
        // Paying with no plan chosen is refused, and the page stays open.
        assertEquals("请选择一个套餐进行支付", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isFinishing());
    }

    @Test
    public void backTwiceDisconnectsAndEnds() {
        SnlistActivity list = login();
        // Login connects exactly one broker client whose id is QD followed by the user.
        assertEquals(1, StandIns.broker.listConnectedClients().stream().filter(c -> c.getClientID().equals("QD" + USER)).count());
        MainActivity main = startApp();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // The second press reaches System.exit. This SecurityManager's checkExit turns the exit
        // into an exception carrying the status, and its empty checkPermission lets every other
        // check pass, restoring the old manager included.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even when the assertion fails.
            System.setSecurityManager(before);
        }
        // Leaving finishes the activity and disconnects the broker client.
        assertTrue(main.isFinishing());
        waitFor("disconnect", () -> StandIns.broker.listConnectedClients().stream().noneMatch(c -> c.getClientID().equals("QD" + USER)));
    }
}
