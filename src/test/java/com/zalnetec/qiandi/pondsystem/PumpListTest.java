/*
 * Drives a pond's pump screen through Robolectric. It checks live pump readings, adding, deleting,
 * renaming and fault clearing, the manual, timing and emergency work modes, and both timetable
 * forms. Most tests start from openPumps, which goes through the pond list and waits for readings.
 * They read state back through pond, which looks the pond up in usermanager.getMe() by the
 * screen's pondid, and they rebuild rows with row. To see a controller's new state, a test pauses
 * and resumes the screen so it queries again, then waits for the changed value.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.manager.pondmanager;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PumpListTest extends AppTest {
    /** Opens the pumps of the pond at this position of the pond list, once they have reported. */
    static pumplist openPumps(int position) {
        pondlist ponds = PondListTest.openPonds();
        ListView lv = ponds.findViewById(R.id.pondlist);
        tap(lv, position);
        pumplist pumps = next(ponds, pumplist.class);
        // A voltage of zero is taken as no reading yet, so the wait ends once every pump of the
        // pond holds a nonzero voltage; idle afterwards lets the list take the values up.
        waitFor("pump readings", () -> pond(pumps).pumplist.stream().allMatch(p -> p.myself.getVolt() != 0));
        idle();
        return pumps;
    }

    static pondmanager pond(pumplist pumps) {
        return usermanager.getMe().getPond(pumps.pondid);
    }

    static View row(pumplist pumps, int position) {
        ListView lv = pumps.findViewById(R.id.pumplist);
        // Passing null as the recycled view makes the adapter build a fresh row, so the texts
        // reflect the data at call time rather than what was last drawn.
        return lv.getAdapter().getView(position, null, lv);
    }

    @Test
    public void pumpsShowLiveReadingsAndTheManualSet() {
        pumplist pumps = openPumps(0);
        View first = row(pumps, 0);
        assertEquals("泵一 (塘:一号塘)", text(first, R.id.pumpname));
        assertEquals("输入电压：380V", text(first, R.id.voltage));
        assertEquals("频率：40.0HZ", text(first, R.id.frequency));
        assertEquals("转速：2400RPM", text(first, R.id.rpm));
        assertEquals("输出电流：5.2A", text(first, R.id.current));
        assertEquals("温度：35°C", text(first, R.id.temp));
        // Row 1 reports a frequency of zero, shown as 0.0HZ, while row 0 runs at 40.0.
        assertEquals("频率：0.0HZ", text(row(pumps, 1), R.id.frequency));
        // The checkboxes and the mode button colour follow manualOperation, so they are checked
        // only once it reads 1. Then row 0 is ticked, row 1 is not, and btn_set_pondWorkModeManua1
        // shows the active colour 0xff009933.
        waitFor("manual set", () -> pond(pumps).manualOperation == 1);
        idle();
        assertTrue(((CheckBox) row(pumps, 0).findViewById(R.id.checkBox1)).isChecked());
        assertTrue(!((CheckBox) row(pumps, 1).findViewById(R.id.checkBox1)).isChecked());
        assertEquals(0xff009933, ((ColorDrawable) pumps.findViewById(R.id.btn_set_pondWorkModeManua1).getBackground()).getColor());
    }

    static Dialog addPump(pumplist pumps, String name, String port) {
        click(pumps, R.id.addPump);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.text_pumpname, name);
        type(d, R.id.text_port, port);
        click(d.findViewById(R.id.btn_add_pump));
        return d;
    }

    @Test
    public void addPumpAndRefuseAUsedPort() {
        pumplist pumps = openPumps(0);
        addPump(pumps, "泵五", "5");
        // Port 5 is free, so the new pump is appended as the third entry, index 2.
        waitForToast("添加泵成功");
        assertEquals(3, pond(pumps).pumplist.size());
        assertEquals(5, pond(pumps).getPumpByIdx(2).getPort());
        // Port 1 is already used by a pump under the same SN, so this add is refused and the count
        // stays at 3.
        addPump(pumps, "泵一", "1");
        waitForToast("添加失败，不能在同一SN下添加相同泵号的泵。");
        addPump(pumps, "泵九", "9");
        // The refusal for ports above 8 is read at once, without a wait, and the reset clears it
        // so the next assertion can only pass on a new toast.
        assertEquals("必须输入泵的端口号且不能大于8", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A port beyond the int range gets the same refusal instead of breaking the screen.
        addPump(pumps, "泵九", "99999999999");
        assertEquals("必须输入泵的端口号且不能大于8", ShadowToast.getTextOfLatestToast());
        assertEquals(3, pond(pumps).pumplist.size());
        // Zeroing the first pump's voltage marks its reading as stale, so the wait below ends only
        // after a new reading has arrived after the adds.
        pond(pumps).pumplist.get(0).myself.setVolt(0);
        waitFor("pump readings again", () -> pond(pumps).pumplist.get(0).myself.getVolt() != 0);
        idle();
        assertEquals("温度：35°C", text(row(pumps, 0), R.id.temp));
    }

    @Test
    public void deleteTickedPumps() {
        pumplist pumps = openPumps(0);
        waitFor("manual set", () -> pond(pumps).manualOperation == 1);
        idle();
        // Nothing is confirmed after this first press, so both pumps remain.
        click(pumps, R.id.delPump);
        assertEquals(2, pond(pumps).pumplist.size());
        // Row 0 is already ticked under manual set 1, so ticking row 1 as well makes the confirmed
        // delete remove both pumps, leaving none.
        click(row(pumps, 1).findViewById(R.id.checkBox1));
        click(pumps, R.id.delPump);
        press(OK);
        waitForToast("选中泵已经被删除");
        assertEquals(0, pond(pumps).pumplist.size());
        // Logging in again reloads the ponds, showing the deletion reached beyond the local list.
        login();
        assertEquals(0, usermanager.getMe().getPondManagerByIdx(0).pumplist.size());
    }

    @Test
    public void renameHealthyPump() {
        pumplist pumps = openPumps(0);
        ListView lv = pumps.findViewById(R.id.pumplist);
        // Tapping a pump without a fault opens an alert whose custom view is the name field.
        tap(lv, 1);
        EditText name = (EditText) shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getView();
        name.setText("东泵");
        press(OK);
        waitForToast("修改泵名称成功");
        assertEquals("东泵 (塘:一号塘)", text(row(pumps, 1), R.id.pumpname));
    }

    @Test
    public void clearPumpFault() {
        pumplist pumps = openPumps(1);
        // Pond 1's first pump starts at status 50. Confirming the tap on its row releases the
        // alarm, seen as 1050, which is 50 plus 1000. Once the screen pauses and resumes to query
        // again, the status falls to 0.
        assertEquals(50, pond(pumps).getPumpByIdx(0).getStatus());
        ListView lv = pumps.findViewById(R.id.pumplist);
        tap(lv, 0);
        press(OK);
        waitFor("alarm released", () -> pond(pumps).getPumpByIdx(0).getStatus() == 1050);
        pumps.onPause();
        pumps.onResume();
        waitFor("fault gone", () -> pond(pumps).getPumpByIdx(0).getStatus() == 0);
    }

    @Test
    public void manualRunAtEachSpeed() {
        pumplist pumps = openPumps(0);
        int[] buttons = {R.id.btn_set_pondWorkModeManua0, R.id.btn_set_pondWorkModeManua1,
                R.id.btn_set_pondWorkModeManua2, R.id.btn_set_pondWorkModeManua3};
        String[] names = {"高速", "中速", "低速", "涌浪"};
        for (int speed = 0; speed < 4; speed++) {
            click(pumps, buttons[speed]);
            waitForToast("已经设置为手动工作模式--" + names[speed] + "！");
            // The lambda needs an effectively final value, so the loop counter is copied; each
            // button's index equals the manualOperation value it sets, 0 to 3.
            int expected = speed;
            waitFor("speed " + speed, () -> pond(pumps).manualOperation == expected);
        }
        assertEquals("模式：手动", ((TextView) pumps.findViewById(R.id.pumptitle)).getText().toString());
    }

    @Test
    public void timingModeAndEmergencyAeration() {
        pumplist pumps = openPumps(0);
        click(pumps, R.id.btn_set_pondWorkModeTiming);
        waitForToast("已经设置为定时工作模式！");
        assertEquals("模式：定时", ((TextView) pumps.findViewById(R.id.pumptitle)).getText().toString());
        View emergency = pumps.findViewById(R.id.emergency);
        click(emergency);
        // The emergency button's background is 0xff009933 while emergency aeration is on and
        // 0xff336699 when it is off, so the wait polls the colour.
        waitFor("emergency on", () -> ((ColorDrawable) emergency.getBackground()).getColor() == 0xff009933);
        click(emergency);
        waitFor("emergency off", () -> ((ColorDrawable) emergency.getBackground()).getColor() == 0xff336699);
    }

    @Test
    public void emergencyAerationKeepsTheSensorFaultDigit() {
        pumplist pumps = openPumps(1);
        // Pond 1's work mode is 11010. Emergency on adds 100, giving 11110, and off restores
        // 11010, so the other digits are untouched. Timing mode then sets the last digit, giving
        // 11011.
        assertEquals(11010, pond(pumps).myself.getWorkMode());
        View emergency = pumps.findViewById(R.id.emergency);
        click(emergency);
        waitFor("emergency on", () -> ((ColorDrawable) emergency.getBackground()).getColor() == 0xff009933);
        assertEquals(11110, pond(pumps).myself.getWorkMode());
        click(emergency);
        waitFor("emergency off", () -> ((ColorDrawable) emergency.getBackground()).getColor() == 0xff336699);
        assertEquals(11010, pond(pumps).myself.getWorkMode());
        click(pumps, R.id.btn_set_pondWorkModeTiming);
        waitForToast("已经设置为定时工作模式！");
        assertEquals(11011, pond(pumps).myself.getWorkMode());
    }

    static void pickTime(View field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker and the positive button commits it as a user pressing OK
        // would; idle lets the field show the chosen time.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void timetableOfNewFirmwareIsSavedAndReadBack() {
        pumplist pumps = openPumps(0);
        click(pumps, R.id.Timing);
        Timing2Activity table = next(pumps, Timing2Activity.class);
        // Stage 1 periods 6:00 to 8:00 and 7:00 to 9:00 overlap, so saving is refused with the
        // crossing message.
        pickTime(table.findViewById(R.id.s1_1Txt), 6, 0);
        pickTime(table.findViewById(R.id.e1_1Txt), 8, 0);
        pickTime(table.findViewById(R.id.s1_2Txt), 7, 0);
        pickTime(table.findViewById(R.id.e1_2Txt), 9, 0);
        click(table, R.id.btn_timing_ok_1);
        assertEquals("时间段出现交叉", ShadowToast.getTextOfLatestToast());
        // Unticking period 2 removes the overlap; the click on the second child of LL_timing1_1 is
        // what later reads back as stage11Pump[1] being 1.
        click(table.findViewById(R.id.check1_2));
        click(((LinearLayout) table.findViewById(R.id.LL_timing1_1)).getChildAt(1));
        click(table, R.id.btn_timing_ok_1);
        waitForToast("设置定时工作表成功！");
        Timing2Activity again = reopen(pumps, table);
        assertTrue(checked(again, R.id.check1_1));
        assertFalse(checked(again, R.id.check1_2));
        ShadowToast.reset();
        // Saving the reloaded table unchanged must also succeed, so values read back from the
        // controller are valid input.
        click(again, R.id.btn_timing_ok_1);
        waitForToast("设置定时工作表成功！");
        reopen(pumps, again);
        // 36 and 48 are six times the picked hours 6 and 8, the form the start and end of period 1
        // take in profiletime.
        assertEquals(36, pond(pumps).profiletime.s11);
        assertEquals(48, pond(pumps).profiletime.e11);
        assertEquals(1, pond(pumps).profiletime.stage11Pump[1]);
    }

    /** Leaves the timetable and opens it again, as the controller now holds it. */
    static Timing2Activity reopen(pumplist pumps, Timing2Activity table) {
        table.finish();
        pumps.onPause();
        pumps.onResume();
        // Zeroing s11 before reopening means a later value of 36 can only have come from the
        // reload.
        pond(pumps).profiletime.s11 = 0;
        click(pumps, R.id.Timing);
        return next(pumps, Timing2Activity.class);
    }

    @Test
    public void timetableOfOlderFirmware() {
        pumplist pumps = openPumps(2);
        click(pumps, R.id.Timing);
        // Pond 2 answers with the older timetable form, a dialog of typed times rather than
        // Timing2Activity, so the wait lasts until the dialog holding btn_timing_ok is up.
        waitFor("timing dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_timing_ok) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.s1Txt, "06:00");
        type(d, R.id.e1Txt, "05:00");
        click(d.findViewById(R.id.btn_timing_ok));
        assertEquals("阶段1的结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A stage 1 start with an empty end still gets the stage 1 refusal, even alongside a valid
        // stage 2.
        type(d, R.id.e1Txt, "");
        type(d, R.id.s2Txt, "09:00");
        type(d, R.id.e2Txt, "10:00");
        click(d.findViewById(R.id.btn_timing_ok));
        assertEquals("阶段1的结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        type(d, R.id.s2Txt, "");
        type(d, R.id.e2Txt, "");
        // Only stage 1 from 06:00 to 08:00 is left, and that saves.
        type(d, R.id.e1Txt, "08:00");
        click(d.findViewById(R.id.btn_timing_ok));
        waitForToast("设置定时工作表成功！");
    }
}
