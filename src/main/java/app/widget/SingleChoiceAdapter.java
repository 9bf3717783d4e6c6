/*
 * Shows an array of labels as rows, each with a check box. Only the row whose index equals
 * checkedIndex is checked. AlertItemClickListener changes checkedIndex and calls
 * notifyDataSetChanged to move the check.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivel.zoom.R;

public class SingleChoiceAdapter extends BaseAdapter {
    public CharSequence[] items;

    public Context context;

    /**
     * -1 matches no index, so no row starts checked.
     */
    public int checkedIndex = -1;

    public SingleChoiceAdapter(CharSequence[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return this.items.length;
    }

    public Object getItem(int index) {
        return this.items[index];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int index, View convertView, ViewGroup viewgroup) {
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.zm_singlechoiceitem, null);
        }

        final TextView tv = (TextView) convertView.findViewById(R.id.name);
        tv.setText(this.items[index]);

        final CheckBox cb = (CheckBox) convertView.findViewById(R.id.checkbutton);
        // The check box is set both ways because a recycled row may still show the previous row's
        // state.
        if (this.checkedIndex == index)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        return convertView;
    }
}
