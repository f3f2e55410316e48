/*
 * Shows an alarm-settings dialog for the serial entry at position in usermanager's snSet,
 * prefilled with its alarm-enable flag and delay. The checkbox enables or disables the delay
 * field, and the dialog reports through the listener: either the delay text with the checkbox
 * state, or a cancel.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

public class AlarmSetDialog {


    // 用于回调的接口
    public interface OnCustomDialogListener {
        void onConfirm(String name, boolean en); // 确定按钮的回调方法

        void onCancel(); // 取消按钮的回调方法
    }


    // 弹出对话框的方法
    public static void show(Context context, final OnCustomDialogListener listener, int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.alarmset_dialog_layout, null);
        builder.setView(view);


        // 初始化自定义对话框中的控件
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        final EditText editText = (EditText) view.findViewById(R.id.edittext);

        // Clicking the checkbox enables the delay field only while it is checked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox.isChecked() == false){
                    editText.setEnabled(false);
                }else{
                    editText.setEnabled(true);
                }
            }
        });


        // An alarm-enable value of 0 leaves the box unchecked and any other value checks it;
        // position must be a valid index into snSet.
        checkBox.setChecked(usermanager.getMe().snSet.get(position).getAlarmEnable()==0?false:true);
        // setChecked does not fire the click listener, so the field's initial enabled state is set
        // here by hand.
        if(checkBox.isChecked() == false){
            editText.setEnabled(false);
        }else{
            editText.setEnabled(true);
        }

        editText.setText(String.valueOf(usermanager.getMe().snSet.get(position).getAlarmDalay()));

        // 设置确定按钮的点击事件
        builder.setPositiveButton("确认", (dialog, which) -> {
            // The text is passed on unparsed, even when the field is disabled, so the listener
            // must convert and check it.
            String nameStr = editText.getText().toString();
            boolean en = checkBox.isChecked();
            listener.onConfirm(nameStr,en); // 回调方法
        });

        // 设置取消按钮的点击事件
        builder.setNegativeButton("取消", (dialog, which) -> {
            listener.onCancel(); // 回调方法
        });

        // 创建并显示对话框
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
