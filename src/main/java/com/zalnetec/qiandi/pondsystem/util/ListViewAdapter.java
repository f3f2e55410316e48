/*
 * Shows a list of pump rows, each a map of display strings, as rows with a checkbox, and keeps
 * each row's check state in a position-keyed map that the caller supplies. The adapter keeps a
 * reference to that map and writes into it, so the caller sees every toggle. The constructor and
 * setUpdateData keep existing checks when the map's size already matches the list.
 * setManualUpdateData instead rebuilds every entry from the pond's manual flags. getView binds
 * each row's fields and colours its status text, then sets the checkbox from the map and flips the
 * map entry on click.
 */
package com.zalnetec.qiandi.pondsystem.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnetec.qiandi.pondsystem.R;
import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListViewAdapter extends BaseAdapter {
    /**
     * Row data; each map holds string values under keys such as "pumpName", "pumpStatusNo" and
     * "pumpPort", read in getView.
     */
    private List<HashMap<String, String>> mylist;
    private Context context;
    /**
     * Check state by row position, the very object the caller passed in. It must hold an entry for
     * every position, because getView unboxes get(position) and a missing entry would throw
     * NullPointerException.
     */
    private HashMap<Integer, Boolean> isSelected;

    /**
     * Stores both references, then lets initDate bring the map in line with the list.
     */
    public ListViewAdapter(Context context, List<HashMap<String, String>> list, HashMap<Integer, Boolean> IsSelected, long pondid) {
        this.mylist = list;
        this.context = context;
        isSelected = IsSelected;
        initDate();
    }

    /**
     * Only the size is compared. With 3 rows and 3 entries the existing checks survive. With 4
     * rows and 3 entries the map is cleared and keys 0 to 3 are set to false.
     */
    private void initDate() {
        if (isSelected.size() != mylist.size()) {
            getIsSelected().clear();
            for (int i = 0; i < mylist.size(); i++) {
                getIsSelected().put(i, false);
            }
        }
    }

    /**
     * Discards the previous state and asks pond pondid, row by row, whether index i is in its
     * manual set. Rows are therefore matched to the pond's manual flags purely by position.
     */
    private void initManualDate(long pondid) {
        Log.d("initDate", "InitDate");
        getIsSelected().clear();
        for (byte i = 0; i < mylist.size(); i++) {
            if (usermanager.getMe().getPond(pondid).CheckFromManual(i))
                getIsSelected().put((int) i, true);
            else
                getIsSelected().put((int) i, false);
            Log.d("Manual checked", "idx=" + i + "value=" + String.valueOf(getIsSelected().get((int) i)));
        }
    }

    /**
     * Swaps in new rows and map; checks survive only if the new map's size equals the new list's
     * size.
     */
    public void setUpdateData(List<HashMap<String, String>> list, HashMap<Integer, Boolean> IsSelected, long pondid) {
        this.mylist = list;
        isSelected = IsSelected;
        initDate();
    }

    /**
     * Swaps in new rows and map, then reloads every check from the given pond.
     */
    public void setManualUpdateData(List<HashMap<String, String>> list, HashMap<Integer, Boolean> IsSelected, long pondid) {
        this.mylist = list;
        isSelected = IsSelected;
        initManualDate(pondid);
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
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
        // The position doubles as the id, so ids are only stable while the list order is.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Map map = mylist.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        // 取布局checkBox,以及相关的文本框
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checklistlayout, null);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.tvName = (TextView) convertView.findViewById(R.id.pumpname);
            holder.tvVoltage = (TextView) convertView.findViewById(R.id.voltage);
            holder.tvfrequency = (TextView) convertView.findViewById(R.id.frequency);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.status);
            holder.tvPort = (TextView) convertView.findViewById(R.id.port);
            holder.tvRpm = (TextView) convertView.findViewById(R.id.rpm);
            holder.tvTemp = (TextView) convertView.findViewById(R.id.temp);
            holder.tvCur = (TextView) convertView.findViewById(R.id.current);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText((String) map.get("pumpName"));
        holder.tvVoltage.setText((String) map.get("pumpVoltage"));
        holder.tvfrequency.setText((String) map.get("pumpFrequency"));
        holder.tvStatus.setText((String) map.get("pumpStatus"));
        holder.tvCur.setText((String) map.get("Cur"));

        // pumpStatusNo must be an integer string, or Integer.valueOf throws NumberFormatException.
        // Codes 0, 1 and 2000 are grey, codes above 2000 are red, and anything else, such as 3 or
        // 1500, is orange.
        Log.d("pumpList adapter", "pumpStatusNo=" + (String) map.get("pumpStatusNo"));
        if ((Integer.valueOf((String) map.get("pumpStatusNo"))) == 0 ||
                Integer.valueOf((String) map.get("pumpStatusNo")) == 1 ||
                Integer.valueOf((String) map.get("pumpStatusNo")) == 2000)

            holder.tvStatus.setTextColor(0xff666666);
        else {
            if (Integer.parseInt((String) map.get("pumpStatusNo")) > 2000)
                holder.tvStatus.setTextColor(Color.RED);
            else
                holder.tvStatus.setTextColor(0xffff8c00);
        }

        holder.tvPort.setText((String) map.get("pumpPort"));
        holder.tvRpm.setText((String) map.get("pumpRPM"));
        holder.tvTemp.setText((String) map.get("pumpTemp"));

        // A new listener is attached on every bind so that it captures this row's current position
        // rather than that of the row the recycled view last showed. It inverts the map entry to
        // follow the checkbox's own toggle.
        holder.cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        Log.d("adapter", "position=" + position + "checked=" + String.valueOf(getIsSelected().get(position)));

        // setChecked does not fire the OnClickListener, so binding the state here never flips the
        // map entry.
        holder.cb.setChecked((getIsSelected().get(position)));


        return convertView;
    }

    class ViewHolder {
        CheckBox cb;
        TextView tvName;
        TextView tvVoltage;
        TextView tvfrequency;
        TextView tvStatus;
        TextView tvPort;
        TextView tvRpm;
        TextView tvTemp;
        TextView tvCur;
    }

    /**
     * Returns the shared map itself; a null map is only logged and then still returned.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        if (isSelected == null) {
            Log.d("ListViewAdapter", "I am null");
        }
        return isSelected;
    }


}
