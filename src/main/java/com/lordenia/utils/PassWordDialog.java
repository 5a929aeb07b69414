/*
 * Shows a password entry dialog with a cancel area, rel_1, and a confirm area, rel_2. Cancel
 * dismisses the dialog and calls onNO; confirm only calls onYes and leaves the dialog open. The
 * EditText is held in a static field, so the static getPassword reads from whichever dialog last
 * ran onCreate. Both getPassword and showKeyboard work only after a dialog has been created,
 * typically by show().
 */
package com.lordenia.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

public class PassWordDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String txt2;
    private String txt3;
    private RelativeLayout rel_1;
    private RelativeLayout rel_2;
    private TextView txt_2;
    private TextView txt_3;
    private MDialogListener listener;

    /**
     * Static, so every instance shares it, and it is replaced each time any dialog runs onCreate.
     */
    private static EditText ed1;

    public PassWordDialog(Context context, boolean cancelable,
                          OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static PassWordDialog instance = null;

    public static PassWordDialog getInstance() {
        return instance;
    }

    public PassWordDialog(Context context, int theme, MDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public PassWordDialog(Context context, String title, String txt2, String txt3, MDialogListener listener) {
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
        setContentView(R.layout.dialog_psd);
        rel_1 = (RelativeLayout) findViewById(R.id.rel_1);
        rel_2 = (RelativeLayout) findViewById(R.id.rel_2);
        ed1 = (EditText) findViewById(R.id.ed1);

        rel_1.setOnClickListener(this);
        rel_2.setOnClickListener(this);

        ((TextView) findViewById(R.id.txt_2)).setText(txt2);
        ((TextView) findViewById(R.id.txt_3)).setText(txt3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_1:
                dismiss();
                listener.onNO();
                break;
            case R.id.rel_2:
                // Unlike cancel, confirm does not dismiss. The dialog stays open until the caller
                // closes it, for example after reading getPassword().
                listener.onYes();
                break;
        }
    }

    /**
     * Returns the current text of the shared field. Calling it before any dialog's onCreate has
     * run throws NullPointerException, because ed1 is still null.
     */
    public static String getPassword() {
        return ed1.getText().toString();
    }

    /**
     * The null check makes this do nothing before any dialog has been created. The field is made
     * focusable first, because requestFocus has no effect on a view that cannot take focus.
     */
    public void showKeyboard() {
        if (ed1 != null) {
            //设置可获得焦点
            ed1.setFocusable(true);
            ed1.setFocusableInTouchMode(true);
            //请求获得焦点
            ed1.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed1, 0);
        }
    }
}
