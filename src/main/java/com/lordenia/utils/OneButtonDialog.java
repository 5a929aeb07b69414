/*
 * Shows a titled notice with a single confirm area, rel_2, which dismisses the dialog and then
 * calls onYes on the listener; nothing here calls onNO. The five-argument constructor makes it
 * non-cancelable, so the back key and outside taps do not close it.
 */
package com.lordenia.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

public class OneButtonDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String txt2;
    private String txt3;
    private RelativeLayout rel_1;
    private RelativeLayout rel_2;
    private TextView txt_2;
    private TextView txt_3;
    private MDialogListener listener;

    public OneButtonDialog(Context context, boolean cancelable,
                           OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OneButtonDialog(Context context, int theme, MDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public OneButtonDialog(Context context, String title, String txt2, String txt3, MDialogListener listener) {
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
        // Only rel_2 gets a click listener, so it is the one view in this layout that closes the
        // dialog.
        setContentView(R.layout.dialog_onebutton);
        rel_2 = (RelativeLayout) findViewById(R.id.rel_2);
        rel_2.setOnClickListener(this);

        TextView txt_1 = (TextView) findViewById(R.id.txt_1);
        // title goes into txt_1, and txt3 goes into txt_3.
        txt_1.setText(title);
        ((TextView) findViewById(R.id.txt_3)).setText(txt3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_2:
                dismiss();
                listener.onYes();
                break;
        }
    }

}
