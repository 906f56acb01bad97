/*
 * Bottom-anchored dialog that shows a title and a block of text and lets the user copy that text.
 * The constructor only stores the values. onCreate inflates the layout, fills it through
 * initViews, then makes the window full width and content height at the bottom edge over a
 * transparent background. Tapping copy puts the content on the clipboard as plain text, shows a
 * toast and dismisses the dialog.
 */
package com.pelrara.compasss.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrara.compasss.R;

import util.ToastUtils2;

public class ContactDialog extends Dialog {
    public final Context context;
    public final String title;
    public final String content;

    public ContactDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact);
        // initViews has to run after setContentView, because its findViewById calls search the
        // inflated layout.
        initViews();

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 1 keeps the window fully opaque; only the background drawable set above is
        // transparent.
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public final void initViews() {
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        TextView tvCopy = findViewById(R.id.tv_copy);

        tvTitle.setText(title);
        tvContent.setText(content);

        tvCopy.setOnClickListener(v -> {
            // 复制文本到剪贴板
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The stored content is copied as given; "contact" is just the clip label.
            ClipData clip = ClipData.newPlainText("contact", content);
            clipboard.setPrimaryClip(clip);

            ToastUtils2.show(context, context.getString(R.string.key_mes_copy));
            dismiss();
        });
    }
}
