/*
 * Shows a titled yes/no dialog with two labels, where rel_1 means no and rel_2 means yes. Each tap
 * dismisses the dialog and then calls onNO or onYes on the MDialogListener. The five-argument
 * constructor turns off cancelling, so the back key and outside taps do not close the dialog.
 */
package com.lordenia.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

public class AlertDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String txt2;
    private String txt3;
    private RelativeLayout rel_1;
    private RelativeLayout rel_2;
    private TextView txt_2;
    private TextView txt_3;
    private MDialogListener listener;

    public AlertDialog(Context context, boolean cancelable,
                       OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AlertDialog(Context context, int theme, MDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    /**
     * When onCreate runs, title fills txt_1, txt2 fills txt_2 and txt3 fills txt_3. The listener
     * must be non-null, because both clicks call it.
     */
    public AlertDialog(Context context, String title, String txt2, String txt3, MDialogListener listener) {
        super(context, R.style.Translucent_NoTitle);
        this.listener = listener;
        this.title = title;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        rel_1 = (RelativeLayout) findViewById(R.id.rel_1);
        rel_2 = (RelativeLayout) findViewById(R.id.rel_2);

        rel_1.setOnClickListener(this);
        rel_2.setOnClickListener(this);

        TextView txt_1 = (TextView) findViewById(R.id.txt_1);
        txt_1.setText(title);
        ((TextView) findViewById(R.id.txt_2)).setText(txt2);
        ((TextView) findViewById(R.id.txt_3)).setText(txt3);
    }

    @Override
    public void onClick(View v) {
        // Ids other than rel_1 and rel_2 fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.rel_1:
                dismiss();
                listener.onNO();
                break;
            case R.id.rel_2:
                dismiss();
                listener.onYes();
                break;
        }
    }

}
