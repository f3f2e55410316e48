/*
 * Exercises the SN list screen that follows login. It covers each SN's live status, adding,
 * deleting and transferring validity between SNs, buying a plan, alarm settings, fault clearing,
 * the all-pumps buttons, and changing the backup phone and password. Tests start from login or
 * from statusList, which also waits until every SN has reported, and most read results from
 * usermanager.getMe().snSet. Row popups are reached through popup, and expiresIn changes the pond
 * server's data before login. To see a controller's new state, a test marks a field unread, pauses
 * and resumes the list so it queries again, then waits for the field.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.zalnetec.qiandi.pondsystem.alipay.PayDemoActivity;
import com.zalnetec.qiandi.pondsystem.domain.snmodule;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standins.StandIns;

public class SnListTest extends AppTest {
    /** The SN list of the logged-in user, once every SN has answered its first status query. */
    static SnlistActivity statusList() {
        SnlistActivity list = login();
        // An alarm delay below zero marks a status not yet received; an expired SN counts as ready
        // without a positive getSolbat value.
        waitFor("status of every SN", () -> usermanager.getMe().snSet.stream()
                .allMatch(sn -> sn.getAlarmDalay() >= 0 && (sn.getIsExpire() || sn.getSolbat() > 0)));
        idle();
        return list;
    }

    static View row(SnlistActivity list, int position) {
        ListView lv = list.findViewById(R.id.snlist);
        return lv.getAdapter().getView(position, null, lv);
    }

    /** Opens the row's popup and taps one of its buttons. */
    static void popup(SnlistActivity list, int position, int button) {
        click(row(list, position).findViewById(R.id.extern));
        // The row menu is a PopupWindow, so it is found through the application's shadow rather
        // than as a dialog.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(content.findViewById(button));
    }

    @Test
    public void listShowsLiveStatusOfEachSn() {
        SnlistActivity list = statusList();
        View first = row(list, 0);
        assertEquals("0000000001", text(first, R.id.gprssn));
        assertEquals("信号：75%", text(first, R.id.snsingle));
        assertEquals("模块电压：3.71V", text(first, R.id.snbattery));
        assertEquals("蓄电池电压：12.5V", text(first, R.id.solarbattery));
        assertEquals("温度：25.3°C", text(first, R.id.sntemp));
        assertEquals("运行正常", text(first, R.id.errstatus));
        View second = row(list, 1);
        // Row 1 carries a fault and reports no battery and no temperature support; row 2 is past
        // its validity, which puts the renewal prompt in place of the status text.
        assertEquals("433模块故障", text(second, R.id.errstatus));
        assertEquals("蓄电池电压：电池未连接", text(second, R.id.solarbattery));
        assertEquals("温度：不支持", text(second, R.id.sntemp));
        assertEquals("有效期：已经过期", text(row(list, 2), R.id.snexpiretime));
        assertEquals("已过期请续费", text(row(list, 2), R.id.errstatus));
    }

    static Dialog addDialog(SnlistActivity list, String sn, String nick) {
        click(list, R.id.btn_add_sn);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.text_sn, sn);
        type(d, R.id.text_snnick, nick);
        click(d.findViewById(R.id.btn_addsn));
        return d;
    }

    @Test
    public void addKnownSnAndRefuseOthers() {
        SnlistActivity list = statusList();
        // SN_FREE is accepted and appended as the fourth entry, index 3.
        addDialog(list, SN_FREE, "四号");
        waitForToast("成功添加集中器");
        assertEquals(4, usermanager.getMe().snSet.size());
        assertEquals(SN_FREE, usermanager.getMe().snSet.get(3).getSn());
        // This SN and SN_OTHER are refused with different messages, leaving 4 entries.
        addDialog(list, "QDQ6AMPY000000000099", "无");
        waitForToast("操作错误，无法执行");
        addDialog(list, SN_OTHER, "他人");
        waitForToast("此集中器已经被其他用户绑定，无法执行操作");
        assertEquals(4, usermanager.getMe().snSet.size());
    }

    @Test
    public void deletedSnStaysDeletedWhenTheBackupPhoneChanges() {
        SnlistActivity list = statusList();
        addDialog(list, SN_FREE, "四号");
        waitForToast("成功添加集中器");
        // Row 3 is the SN just added; deleting it takes two confirmations.
        popup(list, 3, R.id.delSn);
        press(OK);
        press(OK);
        waitForToast("已经删除集中器");
        ShadowToast.reset();
        // The backup phone change must not bring the deleted SN back.
        changeBackupPhone(list, "13600000006");
        snmodule sn = usermanager.getMe().snSet.get(0);
        // Setting the alarm delay to -1 marks it unread, so the wait ends only after a status
        // query made by the resumed list.
        sn.setAlarmDalay(-1);
        list.onPause();
        list.onResume();
        waitFor("status after the new binds", () -> sn.getAlarmDalay() >= 0);
        idle();
        // No bind success toast may appear, and after a fresh login SN_FREE must not be bound.
        assertFalse(ShadowToast.showedToast("绑定号码成功"));
        login();
        assertFalse(usermanager.getMe().isSnBind(SN_FREE));
    }

    @Test
    public void addChecksNickAndCount() {
        SnlistActivity list = login();
        // A seven-character nick is over the six allowed, and the dialog stays open for
        // correction.
        Dialog d = addDialog(list, SN_FREE, "一二三四五六七");
        assertEquals("集中器名称太长，不能超过6位", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // The two entries added locally bring the list to five, the most allowed, so pressing add
        // only gives the limit toast.
        usermanager.getMe().snSet.add(new snmodule("A", "a", "", null));
        usermanager.getMe().snSet.add(new snmodule("B", "b", "", null));
        click(list, R.id.btn_add_sn);
        assertEquals("最多只能添加5个集中器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanFillsTheSnField() {
        SnlistActivity list = login();
        click(list, R.id.btn_add_sn);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btn_scaning_sn));
        // The scan goes out as the SCAN intent of the ZXing scanner, so a result can be fed back
        // with receiveResult.
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://x/?id=MPY000000000004&v=1"));
        // The id parameter of the scanned URL, MPY000000000004, gets the prefix QDQ6A, giving the
        // SN in the field.
        assertEquals("QDQ6AMPY000000000004", ((EditText) d.findViewById(R.id.text_sn)).getText().toString());
    }

    @Test
    public void deleteSn() {
        SnlistActivity list = login();
        popup(list, 1, R.id.delSn);
        press(OK);
        press(OK);
        waitForToast("已经删除集中器");
        // Deleting SN2 drops it from the set, from the user's bindings and from the local pond
        // list.
        assertEquals(2, usermanager.getMe().snSet.size());
        assertFalse(usermanager.getMe().isSnBind(SN2));
        assertTrue(usermanager.getMe().getLocalPondList().stream().noneMatch(p -> p.getGprssn().equals(SN2)));
    }

    @Test
    public void transferValidityToTheExpiredSn() {
        SnlistActivity list = login();
        popup(list, 0, R.id.transTimeSn);
        Dialog d = ShadowDialog.getLatestDialog();
        // From row 0 the transfer spinner preselects SN3, the expired SN.
        assertEquals(SN3, ((android.widget.Spinner) d.findViewById(R.id.spin_transgprssn)).getSelectedItem());
        click(d.findViewById(R.id.btn_transsn));
        press(OK);
        // Success is shown as an alert titled with the success text, not as a toast, so the wait
        // reads the latest alert's title.
        waitFor("transfer done", () -> "转移成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        press(OK);
        // Confirming returns to MainActivity, so the test logs in again and checks that SN1 is now
        // the expired one and SN3 is not.
        MainActivity main = next(list, MainActivity.class);
        enterLogin(main, USER, PASSWORD);
        next(main, SnlistActivity.class);
        assertTrue(usermanager.getMe().getSnBySn(SN1).getIsExpire());
        assertFalse(usermanager.getMe().getSnBySn(SN3).getIsExpire());
    }

    /** Has the pond server hold this SN's expiry this many days from today (before the app logs in). */
    static void expiresIn(String sn, int days) throws Exception {
        // The file is read again on each call. Every controller entry whose sn matches gets
        // expiresInDays set, and with no match the data is loaded unchanged.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        JSONArray controllers = data.getJSONArray("controllers");
        for (int i = 0; i < controllers.length(); i++)
            if (controllers.getJSONObject(i).getString("sn").equals(sn)) controllers.getJSONObject(i).put("expiresInDays", days);
        StandIns.pondServer.load(data);
    }

    @Test
    public void refusedTransferLeavesTheListUsable() throws Exception {
        // Expiring SN2 five days back makes it the first target offered for row 2's transfer, and
        // that transfer is refused.
        expiresIn(SN2, -5);
        SnlistActivity list = login();
        popup(list, 2, R.id.transTimeSn);
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner targets = d.findViewById(R.id.spin_transgprssn);
        assertEquals(SN2, targets.getItemAtPosition(0));
        targets.setSelection(0);
        click(d.findViewById(R.id.btn_transsn));
        press(OK);
        waitForToast("操作错误，无法执行");
        // No progress dialog with the transfer message may still be showing after the refusal, so
        // the list is not left blocked.
        waitFor("transfer dialog closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(s -> s.isShowing()
                && s instanceof ProgressDialog && "正在转移集中器有效期，请稍候……".equals(shadowOf((ProgressDialog) s).getMessage())));
    }

    @Test
    public void buyAPlanListsThePlansAndAlipayAnswersUnpaid() {
        SnlistActivity list = login();
        popup(list, 0, R.id.investSn);
        PaymentActivity pay = next(list, PaymentActivity.class);
        assertEquals("您将为设备: " + SN1 + "购买套餐", ((TextView) pay.findViewById(R.id.text_payrule)).getText().toString());
        assertEquals("30元/3个月", ((RadioButton) pay.findViewById(R.id.rdo_payrule1)).getText().toString());
        assertEquals("160元/24个月", ((RadioButton) pay.findViewById(R.id.rdo_payrule4)).getText().toString());
        click(pay.findViewById(R.id.rdo_payrule3));
        click(pay, R.id.btn_alipay);
        // The third plan button maps to selectPayRule 2, counting from zero.
        assertEquals(2, usermanager.getMe().selectPayRule);
        Intent started = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The started intent is replayed into a real PayDemoActivity, and its result code is
        // handed back to PaymentActivity.
        PayDemoActivity alipay = Robolectric.buildActivity(PayDemoActivity.class, started).setup().get();
        click(alipay, R.id.but_alipay);
        waitFor("alipay answer", alipay::isFinishing);
        shadowOf(pay).receiveResult(started, shadowOf(alipay).getResultCode(), null);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        // An unpaid answer shows the failure toast and records no payment; backing out of the pay
        // page gives the same toast.
        assertTrue(StandIns.pondServer.payments.isEmpty());
        ShadowToast.reset();
        PayDemoActivity left = Robolectric.buildActivity(PayDemoActivity.class, started).setup().get();
        left.onBackPressed();
        shadowOf(pay).receiveResult(started, shadowOf(left).getResultCode(), null);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatOrderIsAskedForAndAnsweredUnpaid() {
        SnlistActivity list = login();
        popup(list, 0, R.id.investSn);
        PaymentActivity pay = next(list, PaymentActivity.class);
        click(pay, R.id.btn_tencentpay);
        waitFor("order", () -> StandIns.payOrderServer.orders.size() == 1);
        String order = StandIns.payOrderServer.orders.get(0);
        // The order matches the first plan, 30 for 3 months: its total 3000 is 30 times 100, and
        // its text carries the user, 3, SN1 and 30.
        assertTrue(order, order.contains("\"total\": 3000") && order.contains(USER + ",3," + SN1 + ",30"));
        idle();
        // An unpaid order starts no activity.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void snDetailsShowVersionsAndAddress() {
        SnlistActivity list = statusList();
        popup(list, 0, R.id.showSn);
        // The details alert puts the SN version, the module's software and hardware versions and
        // the address on lines of their own.
        assertEquals("集中器版本：1.23\n模块软件版本：V1.18W30B\n模块硬件版本：H2.1\n集中器地址：东区",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void alarmSwitchAndDelayReachTheController() {
        SnlistActivity list = statusList();
        popup(list, 0, R.id.setAlarm);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edittext)).setText("300");
        press(OK);
        // 300 is outside 0 to 240 and is refused at once, so the popup is opened again for the
        // valid try.
        assertEquals("必须在0-240之间的数字", ShadowToast.getTextOfLatestToast());
        popup(list, 0, R.id.setAlarm);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edittext)).setText("60");
        // With the checkbox clicked, the controller reports alarm enable 0 along with the delay of
        // 60.
        click(d.findViewById(R.id.checkbox));
        press(OK);
        assertEquals("请求已发送", ShadowToast.getTextOfLatestToast());
        snmodule sn = usermanager.getMe().snSet.get(0);
        sn.setAlarmDalay(-1);
        list.onPause();
        list.onResume();
        waitFor("controller's alarm delay", () -> sn.getAlarmDalay() == 60);
        assertEquals(0, sn.getAlarmEnable());
    }

    @Test
    public void clearSnFault() {
        SnlistActivity list = statusList();
        // SN index 1 starts with fault 2020. Confirming the tap on its row clears it, seen as 0
        // after the list queries again, while tapping the fault-free row 0 only gives a toast.
        assertEquals(2020, usermanager.getMe().snSet.get(1).getErrstatus());
        ListView lv = list.findViewById(R.id.snlist);
        tap(lv, 1);
        press(OK);
        list.onPause();
        list.onResume();
        waitFor("fault cleared", () -> usermanager.getMe().snSet.get(1).getErrstatus() == 0);
        tap(lv, 0);
        assertEquals("该集中器目前没有错误要处理", ShadowToast.getTextOfLatestToast());
    }

    /** Confirms one of the all-pumps buttons, then has every SN report its state again. */
    static void allPumps(SnlistActivity list, int button, int state) {
        // Clearing toasts first means the wait can only be met by a toast from this operation.
        ShadowToast.reset();
        click(list, button);
        press(OK);
        waitForToast("所有设备操作完毕");
        list.onPause();
        list.onResume();
        // Only the first two SNs are waited on; the third is expired and skipped, as the toast
        // checked after opening all shows.
        waitFor("state " + state, () -> usermanager.getMe().snSet.get(0).getWorkstatus() == state
                && usermanager.getMe().snSet.get(1).getWorkstatus() == state);
    }

    @Test
    public void openCloseAndRestoreAllPumps() {
        SnlistActivity list = statusList();
        // Open all leads to workstatus 2, close all to 1 and restore to 0, shown in the rows as
        // the all-closed and set texts.
        allPumps(list, R.id.btn_OpenAll, 2);
        assertTrue(ShadowToast.showedToast(SN3 + "设备过期，本次操作跳过。"));
        allPumps(list, R.id.btn_CloseAll, 1);
        assertEquals("状态：全关", text(row(list, 0), R.id.workstatus));
        allPumps(list, R.id.btn_restore, 0);
        assertEquals("状态：设定", text(row(list, 1), R.id.workstatus));
    }

    static void changeBackupPhone(SnlistActivity list, String phone) {
        click(list, R.id.btn_changePone);
        EditText field = (EditText) shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getView();
        field.setText(phone);
        press(OK);
        waitForToast("修改备用号码成功");
    }

    @Test
    public void changeBackupPhone() {
        SnlistActivity list = login();
        changeBackupPhone(list, "13600000006");
        assertEquals("13600000006", usermanager.getMe().myself.getPhone());
        // A fresh login shows the phone was stored beyond this session.
        login();
        assertEquals("13600000006", usermanager.getMe().myself.getPhone());
    }

    static void changePassword(SnlistActivity list, String old, String neu, String again) {
        click(list, R.id.btn_changePwd);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.text_old, old);
        type(d, R.id.text_new, neu);
        type(d, R.id.text_new_ag, again);
        click(d.findViewById(R.id.btn_changePwd));
    }

    @Test
    public void changePassword() {
        SnlistActivity list = login();
        changePassword(list, "000000", "abcdefg", "abcdefg");
        // A wrong old password is refused only after a request, hence the wait; mismatched new
        // passwords are refused at once.
        waitForToast("修改密码失败，请确认输入的旧密码是正确的");
        changePassword(list, PASSWORD, "abcdefg", "abcdefh");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        changePassword(list, PASSWORD, "abcdefg", "abcdefg");
        waitForToast("修改密码成功，请用新密码登录");
        // Success closes the list, and a new start must accept the new password.
        assertTrue(list.isFinishing());
        MainActivity main = startApp();
        enterLogin(main, USER, "abcdefg");
        next(main, SnlistActivity.class);
    }

    @Test
    public void expiryReminderFrom22DaysLeft() throws Exception {
        expiresIn(SN2, 22);
        // Twenty-two days before expiry is already enough for the reminder at login.
        login();
        assertEquals("您有集中器即将到期，请续费。距离到期还有：22天",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void expiryReminderAndEnterPondList() {
        SnlistActivity list = login();
        // With the data as loaded, the nearest expiry is 10 days away.
        assertEquals("您有集中器即将到期，请续费。距离到期还有：10天",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(list, R.id.btn_enter_pond);
        next(list, pondlist.class);
    }
}
