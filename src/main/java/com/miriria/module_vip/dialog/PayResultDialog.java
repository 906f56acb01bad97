/*
 * Shows a centred, full-width dialog with the given text that closes only through its confirm or
 * close button. Both buttons call the ResultListener's onConfirm and then dismiss, so the caller
 * sees the same outcome either way.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriria.module_vip.R;

public class PayResultDialog extends Dialog {

    private String content;
    private ResultListener listener;

    public interface ResultListener {
        void onConfirm();
    }

    public PayResultDialog(Context context, String content, ResultListener listener) {
        super(context);
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);
        // Back presses and outside taps can't close it, so the two buttons are the only way out.
        setCancelable(false);
        Window window = getWindow();
        // Transparent window background, full screen width and height that wraps the content.
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss and without a null check, so a null
                // listener throws when either button is tapped.
                listener.onConfirm();
                dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });

        TextView tvContent = findViewById(R.id.tv_content);
        // The content is applied once, when the dialog is created.
        tvContent.setText(content);
    }
}
