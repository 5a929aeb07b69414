/*
 * Shows a one-message dialog with a single OK view that closes it and then calls the listener's
 * onYes. The three-argument constructor makes the dialog non-cancelable, so the back key and
 * outside taps do not close it and OK is the only way out.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.utils.MDialogListener;

public class ShopAleanDialog extends Dialog implements View.OnClickListener {
    private String title;
    private TextView ok;
    private TextView text;
    private MDialogListener listener;

    public ShopAleanDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This constructor sets no title, so the text view gets null text and shows nothing.
     */
    public ShopAleanDialog(Context context, int theme, MDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public ShopAleanDialog(Context context, String title,
                           MDialogListener listener) {
        super(context, R.style.ActionSheet);
        this.listener = listener;
        this.title = title;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_dialog);
        ok = (TextView) findViewById(R.id.ok);

        ok.setOnClickListener(this);
        ((TextView) findViewById(R.id.text)).setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // The dialog is dismissed before onYes is called, so the listener must not rely on
                // the dialog still being on screen.
                dismiss();
                listener.onYes();
                break;
        }
    }

}
