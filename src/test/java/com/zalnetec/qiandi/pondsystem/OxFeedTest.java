/*
 * Drives the oxygen-meter and feeder screens reached from a pond's pump list. It covers readings,
 * limit checks and setting, fault clearing, adding, timing and deleting feeders, and moving
 * between the three pages. openOx, openFeeder and pond() share the static FeedActivity.pondid and
 * usermanager's pond data, so values a screen saves are read back through the same manager. Edit
 * tests first type bad input and assert the refusing toast. They then send valid input, wait for
 * the success toast and check what was stored.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.manager.pondmanager;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OxFeedTest extends AppTest {
    /**
     * A non-zero OXind mode marks the meter's reading as arrived. The idle that follows lets the
     * screen show it.
     */
    static OxActivity openOx(int pond) {
        pumplist pumps = PumpListTest.openPumps(pond);
        click(pumps, R.id.pageOx);
        OxActivity ox = next(pumps, OxActivity.class);
        waitFor("oxygen reading", () -> PumpListTest.pond(pumps).OXind.getMode() != 0);
        idle();
        return ox;
    }

    /**
     * Waits for the refresh toast, so feeder fields are read only after the controller has
     * answered.
     */
    static FeedActivity openFeeder(int pond) {
        pumplist pumps = PumpListTest.openPumps(pond);
        click(pumps, R.id.pageFeeder);
        FeedActivity feed = next(pumps, FeedActivity.class);
        waitForToast("刷新投料机成功");
        return feed;
    }

    /**
     * FeedActivity.pondid is static, so this returns the pond of the feeder screen opened most
     * recently.
     */
    static pondmanager pond() {
        return usermanager.getMe().getPond(FeedActivity.pondid);
    }

    @Test
    public void oxygenReading() {
        OxActivity ox = openOx(1);
        assertEquals("1.80  mg/l", text(ox, R.id.OxContain));
        assertEquals("3.00", text(ox, R.id.OxLimit1));
        assertEquals("2.00", text(ox, R.id.OxLimit2));
        assertEquals("5.00", text(ox, R.id.OxUpLimit));
        assertEquals("正常", text(ox, R.id.OxMode));
    }

    @Test
    public void oxygenLimitsAreCheckedSetAndReadBack() {
        OxActivity ox = openOx(1);
        type(ox, R.id.OxLimit1, "6.00");
        click(ox, R.id.but_ox_set);
        // 6.00 is above the 5 ceiling named in the message.
        assertEquals("自动增氧门限必须在0.5到5之间，且要比紧急增氧门限至少大0.5！", ShadowToast.getTextOfLatestToast());
        type(ox, R.id.OxLimit1, "4.00");
        // A blank emergency limit is refused with the range message.
        type(ox, R.id.OxLimit2, "");
        click(ox, R.id.but_ox_set);
        assertEquals("紧急增氧门限必须在0到4.5之间！", ShadowToast.getTextOfLatestToast());
        type(ox, R.id.OxLimit2, "2.50");
        type(ox, R.id.OxUpLimit, "6.00");
        click(ox, R.id.OxAssociatedYes);
        click(ox, R.id.but_ox_set);
        waitForToast("设置溶氧仪参数成功！");
        // The mode text is polled because it changes only after the controller reports back.
        waitFor("new mode", () -> text(ox, R.id.OxMode).equals("紧急增氧"));
        assertEquals("2.50", text(ox, R.id.OxLimit2));
        assertEquals("6.00", text(ox, R.id.OxUpLimit));
    }

    @Test
    public void oxygenDebugSetsThePondParameter() {
        OxActivity ox = openOx(0);
        click(ox, R.id.but_ox_debug);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.O2setRBut11));
        click(d.findViewById(R.id.btn_O2set));
        waitForToast("鱼塘参数设置成功！");
    }

    @Test
    public void clearOxygenSensorFault() {
        pondlist ponds = PondListTest.openPonds();
        // In the loaded data the pond at index 1 starts with an oxygen sensor fault.
        assertTrue(usermanager.getMe().getPondManagerByIdx(1).OXind.getGc_from_pond());
        ListView lv = ponds.findViewById(R.id.pondlist);
        tap(lv, 1);
        pumplist pumps = next(ponds, pumplist.class);
        click(pumps, R.id.pageOx);
        OxActivity ox = next(pumps, OxActivity.class);
        click(ox, R.id.but_ox_removeGZ);
        click(ox, R.id.o_pagePump);
        // The pump page button finishes the oxygen screen and returns to the pump list below it.
        assertTrue(ox.isFinishing());
        // Pausing and resuming the pond list makes it fetch again, and the fetch brings back the
        // cleared fault flag.
        ponds.onPause();
        ponds.onResume();
        waitFor("sensor fault cleared", () -> !usermanager.getMe().getPondManagerByIdx(1).OXind.getGc_from_pond());
    }

    @Test
    public void addFeederToEachPondOfOneSn() {
        pondlist ponds = PondListTest.openPonds();
        PondListTest.addPond(ponds, "新塘", "2", SN2);
        waitForToast("鱼塘添加成功");
        // List positions 2 and 3 are taken as the two ponds of SN2, the existing one and the one
        // just added.
        for (int position = 2; position <= 3; position++) {
            tap(ponds.findViewById(R.id.pondlist), position);
            pumplist pumps = next(ponds, pumplist.class);
            click(pumps, R.id.pageFeeder);
            Dialog d = ShadowDialog.getLatestDialog();
            type(d, R.id.text_feedername, "西投料");
            type(d, R.id.text_feederport, "2");
            click(d.findViewById(R.id.btn_add_feeder));
            // Port 2 and a blank port get the same message, since only port 1 is accepted.
            assertEquals("目前只允许添加一个投料机，投料机的端口必须是1", ShadowToast.getTextOfLatestToast());
            // Reset because the next expected toast has the same text. Without it, the old toast
            // would let the assertion pass.
            ShadowToast.reset();
            type(d, R.id.text_feederport, "");
            click(d.findViewById(R.id.btn_add_feeder));
            assertEquals("目前只允许添加一个投料机，投料机的端口必须是1", ShadowToast.getTextOfLatestToast());
            type(d, R.id.text_feederport, "1");
            click(d.findViewById(R.id.btn_add_feeder));
            // Polled because the feeder is added only after a server round trip.
            waitFor("feeder added", () -> PumpListTest.pond(pumps).feederlist.size() == 1);
            assertEquals("西投料", PumpListTest.pond(pumps).getFeederByIdx(0).getFeedername());
            // Once the pond has a feeder, the feeder page opens FeedActivity in place of the add
            // dialog.
            click(pumps, R.id.pageFeeder);
            next(pumps, FeedActivity.class);
            pumps.finish();
        }
    }

    @Test
    public void feederStatus() {
        FeedActivity feed = openFeeder(1);
        assertEquals("投料2", text(feed, R.id.FeedName));
        assertEquals("218", text(feed, R.id.FeedVolt));
        assertEquals("投料机：手动模式", text(feed, R.id.FeedTitle));
        assertEquals("停止", text(feed, R.id.FeederWorkStatus));
        assertEquals(18, pond().feederlist.get(0).myself.getCgCode());
    }

    static Dialog manualDialog(FeedActivity feed) {
        click(feed, R.id.but_Feed_manaul);
        // Both checks are needed because the latest dialog can be an older one until the manual
        // form appears.
        waitFor("manual dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_feeder_manual) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void manualFeedingIsCheckedSetAndReadBack() {
        FeedActivity feed = openFeeder(0);
        Dialog d = manualDialog(feed);
        type(d, R.id.text_radius, "25");
        type(d, R.id.text_quantity, "100");
        type(d, R.id.text_duration, "10");
        click(d.findViewById(R.id.btn_feeder_manual));
        // 25 is above the radius limit of 20. The blank radius typed next counts as zero.
        assertEquals("投料半径不能超过20！", ShadowToast.getTextOfLatestToast());
        type(d, R.id.text_radius, "");
        click(d.findViewById(R.id.btn_feeder_manual));
        assertEquals("投饵时间、距离和重量，均不允许为0！", ShadowToast.getTextOfLatestToast());
        type(d, R.id.text_radius, "5");
        click(d.findViewById(R.id.btn_feeder_manual));
        waitForToast("设置投料机手动工作参数成功！");
        assertEquals("5", text(feed, R.id.FeedRadius));
        d.dismiss();
        Dialog again = manualDialog(feed);
        // The dialog is a new object each time yet quantity and duration come back filled, so
        // those values are kept outside the dialog.
        assertTrue(again != d);
        assertEquals("100", ((EditText) again.findViewById(R.id.text_quantity)).getText().toString());
        assertEquals("10", ((EditText) again.findViewById(R.id.text_duration)).getText().toString());
    }

    /** Fills one feeder timetable row: begin hour by the picker, then duration, radius and quantity. */
    static void row(FeederTiming2Activity t, int begin, int duration, int radius, int quantity,
                    int hour, int minutes, int metres, int kilos) {
        // The minute is always 0; only the hour varies.
        PumpListTest.pickTime(t.findViewById(begin), hour, 0);
        ((EditText) t.findViewById(duration)).setText(String.valueOf(minutes));
        ((EditText) t.findViewById(radius)).setText(String.valueOf(metres));
        ((EditText) t.findViewById(quantity)).setText(String.valueOf(kilos));
    }

    @Test
    public void feederTimetableKeepsEachPeriodsDuration() {
        FeedActivity feed = openFeeder(0);
        // Saved to show that the feeder timetable leaves the pump timetable's speed12 unchanged.
        int pumpSpeed = pond().profiletime.speed12;
        click(feed, R.id.but_Feed_timing);
        FeederTiming2Activity table = next(feed, FeederTiming2Activity.class);
        click(table, R.id.check1_1);
        click(table, R.id.check1_2);
        row(table, R.id.feeds1_1Txt, R.id.feede1_1Txt, R.id.radus1_1Txt, R.id.quantity1_1Txt, 6, 10, 5, 100);
        row(table, R.id.feeds1_2Txt, R.id.feede1_2Txt, R.id.radus1_2Txt, R.id.quantity1_2Txt, 7, 15, 6, 120);
        click(table, R.id.btn_timing_ok_1);
        // Starts of 6:00 and 7:00 are 60 minutes apart, under the 100 minimum. Moving the second
        // row to 9:00 later makes the gap 180.
        assertEquals("时间间隔不能小于100分钟", ShadowToast.getTextOfLatestToast());
        ((EditText) table.findViewById(R.id.feede1_1Txt)).setText("");
        // With a row duration blank, the missing-time message comes first, while the gap is still
        // 60.
        click(table, R.id.btn_timing_ok_1);
        assertEquals("必须设定开启和关闭时间", ShadowToast.getTextOfLatestToast());
        ((EditText) table.findViewById(R.id.feede1_1Txt)).setText("10");
        row(table, R.id.feeds1_2Txt, R.id.feede1_2Txt, R.id.radus1_2Txt, R.id.quantity1_2Txt, 9, 15, 6, 120);
        click(table, R.id.btn_timing_ok_1);
        waitForToast("设置定时工作表成功！");
        // duration12 holds the second row's 15 minutes once the save has gone through.
        assertEquals(15, pond().feedprofileTiming.duration12);
        assertEquals(pumpSpeed, pond().profiletime.speed12);
        // reopen zeroes duration12 first, so "15" can appear only if the table was loaded again
        // from the controller.
        FeederTiming2Activity again = reopen(table);
        assertEquals("15", text(again, R.id.feede1_2Txt));
        assertEquals("10", text(again, R.id.feede1_1Txt));
        assertTrue(checked(again, R.id.check1_1) && checked(again, R.id.check1_2));
        assertFalse(checked(again, R.id.check1_3));
        // Ticking row 3, blanking its duration and unticking it must leave rows 1 and 2 intact on
        // the second save.
        click(again, R.id.check1_3);
        ((EditText) again.findViewById(R.id.feede1_3Txt)).setText("");
        click(again, R.id.check1_3);
        ShadowToast.reset();
        click(again, R.id.btn_timing_ok_1);
        waitForToast("设置定时工作表成功！");
        FeederTiming2Activity third = reopen(again);
        assertTrue(checked(third, R.id.check1_1) && checked(third, R.id.check1_2));
        assertEquals("15", text(third, R.id.feede1_2Txt));
    }

    /** Goes back from the feeder timetable and opens it again, as the controller now holds it. */
    static FeederTiming2Activity reopen(FeederTiming2Activity table) {
        pond().feedprofileTiming.duration12 = 0;
        // Back starts a FeedActivity and does not just finish, and next() relies on that.
        table.onBackPressed();
        FeedActivity back = next(table, FeedActivity.class);
        click(back, R.id.but_Feed_timing);
        return next(back, FeederTiming2Activity.class);
    }

    @Test
    public void deleteFeeder() {
        FeedActivity feed = openFeeder(0);
        click(feed, R.id.but_Feed_Del);
        // The delete goes out only after its confirm dialog is accepted.
        press(OK);
        waitForToast("删除投料机成功");
        assertTrue(feed.isFinishing());
        assertEquals(0, pond().feederlist.size());
        // Logging in again reloads the ponds from the server, which shows the delete was stored
        // there and not only locally.
        login();
        assertEquals(0, usermanager.getMe().getPondManagerByIdx(0).feederlist.size());
    }

    @Test
    public void clearFeederFault() {
        FeedActivity feed = openFeeder(1);
        click(feed, R.id.FeederCgStatus);
        press(OK);
        waitForToast("投料机故障已经被确认");
        // cgState clears as soon as the fault is confirmed. cgCode clears only after a move to the
        // oxygen page and back refreshes the feeder.
        assertEquals(0, pond().feederlist.get(0).myself.getCgState());
        click(feed, R.id.f_pageOx);
        OxActivity ox = next(feed, OxActivity.class);
        click(ox, R.id.o_pageFeeder);
        waitFor("feeder fault gone", () -> pond().feederlist.get(0).myself.getCgCode() == 0);
    }

    @Test
    public void pageButtonsMoveBetweenPumpOxygenAndFeeder() {
        pumplist pumps = PumpListTest.openPumps(0);
        click(pumps, R.id.pageOx);
        OxActivity ox = next(pumps, OxActivity.class);
        click(ox, R.id.o_pageFeeder);
        FeedActivity feed = next(ox, FeedActivity.class);
        click(feed, R.id.f_pageOx);
        OxActivity ox2 = next(feed, OxActivity.class);
        click(ox2, R.id.o_pagePump);
        // o_pagePump and f_pagePump each finish their screen, unwinding the stack to the pump
        // list.
        assertTrue(ox2.isFinishing());
        click(feed, R.id.f_pagePump);
        assertTrue(feed.isFinishing());
        click(pumps, R.id.pageFeeder);
        // The pump list is still live after that unwinding and can open the feeder again.
        next(pumps, FeedActivity.class);
    }
}
