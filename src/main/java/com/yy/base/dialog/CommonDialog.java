/*
 * Confirm dialog built in builder style. The setters only store the texts and the listener and
 * return this for chaining. onCreate runs when the dialog is first shown, copies the stored values
 * into the dialog_common views and wires both buttons.
 */
package com.yy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.pelrara.compasss.R;

/**
 * A question with a cancel and a confirm button; confirm closes the dialog and runs the listener.
 */
public class CommonDialog extends Dialog {
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Only onCreate reads these fields, so values set after the first show are not applied.
     */
    public CommonDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonDialog setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.commonTitleTv)).setText(title);
        ((TextView) findViewById(R.id.commonContentTv)).setText(content);
        TextView cancel = findViewById(R.id.commonCancelTv);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = findViewById(R.id.commonConfirmTv);
        confirm.setText(confirmText);
        // The dialog is dismissed before the listener runs, so the listener works with this dialog
        // already closed, for example to open another one.
        confirm.setOnClickListener(v -> {
            dismiss();
            onConfirmListener.onConfirm();
        });
    }
}
