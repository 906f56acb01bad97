/*
 * Full-width dialog that shows the VIP sign text from the app config. A tap on its confirm button
 * calls the caller's ConfirmListener and then dismisses the dialog. Unlike ChargeDescriptionDlg it
 * keeps the default cancel behaviour and sets no gravity.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriria.module_vip.R;
import com.yy.base.utils.AppState;

public class ChargeDescriptionMiddleDlg extends Dialog {
    /**
     * This must be assigned before confirm is tapped, since the click handler calls it directly.
     */
    public ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ChargeDescriptionMiddleDlg(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_des_middle);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // No gravity is set, so the window keeps the dialog's default position and only its width
        // and height change.
        dialogWindow.setAttributes(lp);
        View confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first and the dialog is closed afterwards, so the
                // listener sees the dialog still showing.
                confirmListener.onConfirm();
                dismiss();
            }
        });
        TextView contentTv = findViewById(R.id.mContentTv);
        contentTv.setText(AppState.getAppConfig().getConfigVo().getVipSignTitle());
    }
}
