/*
 * Shows a list of Idbean entries by card type name and reports a tapped row's position through
 * Listener. txt2 closes the dialog. The list and the row callback are set only by the constructor
 * taking them, which also makes the dialog non-cancelable by back press or by an outside touch.
 * onCreate inflates the layout, attaches the adapter and wires both clicks.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.model.Idbean;
import com.lordenia.utils.MDialogListener;

import java.util.ArrayList;

public class JiuzhenDialog extends Dialog implements View.OnClickListener {
    private MDialogListener listener;
    private ListView lv;
    private TextView txt2;
    private ArrayList<Idbean> list;
    private Listener listeners;

    public JiuzhenDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public JiuzhenDialog(Context context, int themeResId, MDialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public JiuzhenDialog(Context context, ArrayList<Idbean> list, Listener listeners) {
        super(context, R.style.Translucent_NoTitle);
        this.list = list;
        this.listeners = listeners;
        // The dialog can then be closed only by txt2 or by a dismiss call from its owner.
        setCancelable(false);//是否可以通过返回键取消
        setCanceledOnTouchOutside(false);//点击窗口意外的区域，窗口是否自动消失
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jiuzhen);
        lv = (ListView) findViewById(R.id.lv);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt2.setOnClickListener(this);
        MyAdapter adapter = new MyAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap only reports the position; the dialog stays open.
                listeners.listeners(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt2:
                dismiss();
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the list given to the constructor.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_jiuzhen, null);
            TextView txt1 = (TextView) view.findViewById(R.id.txt1);
            txt1.setText(list.get(position).getCardtypename());
            return view;
        }
    }

    /**
     * Receives the index of the tapped row in the list.
     */
    public interface Listener {
        void listeners(int position);
    }
}
