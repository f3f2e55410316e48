/*
 * Covers the pond list screen. It checks live readings per row, adding ponds through ponddialog
 * with its input checks, renaming, deleting, setting the pond parameter, clearing a fault and
 * opening a pond's pumps. Rows are built by calling the adapter's getView with no view to reuse,
 * so each call reflects current data rather than what is drawn. openPonds and addPond are also
 * used by other test classes.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PondListTest extends AppTest {
    /** The pond list, once the controllers have reported every pond. */
    static pondlist openPonds() {
        SnlistActivity list = login();
        click(list, R.id.btn_enter_pond);
        pondlist ponds = next(list, pondlist.class);
        // Every pond having a non-zero temperature is taken as the sign that all controllers have
        // reported. The idle that follows lets the list redraw.
        waitFor("pond readings", () -> usermanager.getMe().getLocalPondList().stream().allMatch(p -> p.getTemp() != 0));
        idle();
        return ponds;
    }

    static View row(pondlist ponds, int position) {
        ListView lv = ponds.findViewById(R.id.pondlist);
        // A fresh row from the adapter shows the latest data even if the ListView has not redrawn.
        return lv.getAdapter().getView(position, null, lv);
    }

    @Test
    public void pondsShowLiveReadings() {
        pondlist ponds = openPonds();
        View first = row(ponds, 0);
        assertEquals("一号塘", text(first, R.id.pondname));
        assertEquals("含氧量:6.50mg/l", text(first, R.id.O2));
        assertEquals("水质:7.20PH", text(first, R.id.quality));
        assertEquals("水温:24.5℃", text(first, R.id.Temp));
        assertEquals("工作模式:手动", text(first, R.id.pondmode));
        assertEquals("关联状态: 正常", text(first, R.id.RYStatus));
        View second = row(ponds, 1);
        // The pond at index 1 has a sensor fault in the loaded data, so its oxygen text and fault
        // label show it.
        assertEquals("含氧量:传感器故障", text(second, R.id.O2));
        assertEquals("状态:传感器故障", text(second, R.id.GC));
        assertEquals(View.VISIBLE, second.findViewById(R.id.GC).getVisibility());
        assertEquals("西塘", text(row(ponds, 2), R.id.pondname));
    }

    static Dialog addPond(pondlist ponds, String name, String number, String sn) {
        click(ponds, R.id.btn_add_pond);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.text_pondname, name);
        type(d, R.id.text_pondnum, number);
        Spinner sns = d.findViewById(R.id.text_gprssn);
        // Picks the spinner entry equal to sn. If none matches, the spinner keeps its current
        // entry, the first one for a new dialog.
        for (int i = 0; i < sns.getCount(); i++) if (sns.getItemAtPosition(i).equals(sn)) sns.setSelection(i);
        click(d.findViewById(R.id.btn_addpond_pop));
        // Returns the dialog so a test can check it stays open after refused input.
        return d;
    }

    @Test
    public void addPondAndRefuseItsNumberAgain() {
        pondlist ponds = openPonds();
        addPond(ponds, "新塘", "3", SN1);
        waitForToast("鱼塘添加成功");
        // The 3 loaded ponds plus the new one make 4. Repeating number 3 under SN1 leaves the
        // count at 4.
        assertEquals(4, usermanager.getMe().getLocalPondList().size());
        assertEquals("新塘", text(row(ponds, 3), R.id.pondname));
        addPond(ponds, "重复", "3", SN1);
        waitForToast("添加鱼塘失败，相同的SN号下鱼塘号不能重复");
        assertEquals(4, usermanager.getMe().getLocalPondList().size());
    }

    @Test
    public void addPondChecksItsInput() {
        pondlist ponds = openPonds();
        Dialog d = addPond(ponds, "新塘", "21", SN1);
        assertEquals("必须输入鱼塘号且不能大于20", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A 12-digit number gets the same message as 21.
        addPond(ponds, "新塘", "123456789012", SN1);
        assertEquals("必须输入鱼塘号且不能大于20", ShadowToast.getTextOfLatestToast());
        addPond(ponds, "", "3", SN1);
        assertEquals("请给你的鱼塘起个名字", ShadowToast.getTextOfLatestToast());
        // SN3 is expired in the loaded data, so no pond can be added under it.
        addPond(ponds, "过期塘", "3", SN3);
        assertEquals(SN3 + "已经过期，无法使用", ShadowToast.getTextOfLatestToast());
        // d is the dialog from the first call. Refused input never dismissed it.
        assertTrue(d.isShowing());
    }

    @Test
    public void renamePond() {
        pondlist ponds = openPonds();
        click(row(ponds, 0).findViewById(R.id.pondedit));
        // The edit button's dialog takes OK for delete; its negative button leads to renaming.
        press(android.content.DialogInterface.BUTTON_NEGATIVE);
        // The rename dialog's custom view is the EditText itself.
        EditText name = (EditText) shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getView();
        name.setText("东塘");
        press(OK);
        waitForToast("鱼塘名称已经修改");
        assertEquals("东塘", text(row(ponds, 0), R.id.pondname));
        // Logging in again reloads the ponds, so the new name must have been stored on the server.
        login();
        assertEquals("东塘", usermanager.getMe().getPondByIdx(0).getPondname());
    }

    static void deletePond(pondlist ponds, int position) {
        click(row(ponds, position).findViewById(R.id.pondedit));
        // Two OK presses: the edit dialog's delete choice, then the confirm that follows.
        press(OK);
        press(OK);
    }

    @Test
    public void deletePondOnlyOnceEmpty() {
        pondlist ponds = openPonds();
        deletePond(ponds, 2);
        // The pond at position 2 still has pumps, and the server refuses the delete.
        waitForToast("删除鱼塘失败。必须先删除该塘内部的泵。");
        deletePond(ponds, 0);
        // The pond at position 0 has a feeder and is refused at once, so its toast is read without
        // waiting.
        assertEquals("必须先删除投料机！", ShadowToast.getTextOfLatestToast());
        addPond(ponds, "空塘", "5", SN2);
        waitForToast("鱼塘添加成功");
        // The newly added pond sits at position 3 and has neither pumps nor feeder, so it can be
        // deleted.
        deletePond(ponds, 3);
        waitForToast("鱼塘已经被删除");
        assertEquals(3, usermanager.getMe().getLocalPondList().size());
    }

    @Test
    public void pondParameterIsSet() {
        pondlist ponds = openPonds();
        click(row(ponds, 0).findViewById(R.id.pondset));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.O2setRBut3));
        click(d.findViewById(R.id.btn_O2set));
        waitForToast("鱼塘参数设置成功！");
    }

    @Test
    public void clearPondFault() {
        pondlist ponds = openPonds();
        click(row(ponds, 1).findViewById(R.id.GC));
        press(OK);
        // Pausing and resuming makes the list fetch again, and that fetch brings back the cleared
        // fault.
        ponds.onPause();
        ponds.onResume();
        waitFor("pond fault cleared", () -> usermanager.getMe().getPondByIdx(1).getGc() == 0);
        idle();
        // The row hides the fault label with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(ponds, 1).findViewById(R.id.GC).getVisibility());
    }

    @Test
    public void tapPondOpensItsPumps() {
        pondlist ponds = openPonds();
        ListView lv = ponds.findViewById(R.id.pondlist);
        tap(lv, 2);
        pumplist pumps = next(ponds, pumplist.class);
        // The pond id is passed to the pump list as a String extra named pondid.
        assertEquals(String.valueOf(usermanager.getMe().getPondByIdx(2).getPondid()), pumps.getIntent().getStringExtra("pondid"));
    }
}
