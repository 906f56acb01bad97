/*
 * Shows a consent dialog pinned to the bottom of the screen that the back key and outside taps
 * cannot close, and reports the user's choice through a PrivacyCallback. onCreate binds the views,
 * fills them through showText, then wires the two buttons. The text contains jump tags that
 * JumpTextUtils turns into tinted, clickable links. Confirm dismisses the dialog and calls
 * onAgree. The first dismiss press only swaps in a shorter reminder; a second press dismisses and
 * calls onReject.
 */
package com.yy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.base.utils.JumpTextUtils;
import com.mitario.base.R;

public class PPDialog extends Dialog {
    /**
     * The button handlers notify this callback after dismiss() has been called.
     */
    public final PrivacyCallback listener;
    public TextView mProTv;
    public TextView dismissTv;
    public TextView confirmTv;
    public TextView contentTv;

    /**
     * This turns true once the second reminder has been shown. It only changes what the dismiss
     * button does.
     */
    public boolean reminderShown = false;


    /**
     * Applies the ActionSheetDialogStyle theme; the TextView fields stay null until onCreate binds
     * them, so showText cannot be called before the dialog is first shown.
     */
    public PPDialog(@NonNull Context context, @NonNull PrivacyCallback dialogListener) {
        super(context, R.style.ActionSheetDialogStyle);
        listener = dialogListener;
    }

    // The first press only shows a second reminder; the next press closes and rejects.
    private void onDismissClick(View v) {
        if (reminderShown) {
            dismiss();
            listener.onReject();
        } else {
            // Replaces both text blocks in the same dialog instead of opening a new one, and
            // relabels the dismiss button as "disagree and exit".
            showText("用户协议和隐私政策提示",
                    "    根据政策要求，产品的正常服务需要获得您的授权，您需要同意用户协议和隐私政策才能使用产品。如你不同意将直接退出，很遗憾我们无法为你提供服务。",
                    "    您可以阅读" + "[jump=7 ext=0 colorType=0]《用户协议》[/jump]"
                            + "[jump=8 ext=0 colorType=0]《隐私政策》[/jump]"
                            + "[jump=11 ext=0 colorType=0]《个人信息清单》[/jump]"
                            + "[jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]"
                            + "以及" + "[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]" + "了解详细信息。",
                    "不同意并退出", "同意并继续");
            // This is set after the text swap, so the next press of the same button takes the
            // reject branch.
            reminderShown = true;
        }
    }

    /**
     * Dismiss is requested before onAgree runs, which matches the order in the reject branch.
     */
    private void onConfirmClick(View v) {
        dismiss();
        listener.onAgree();
    }


    public interface PrivacyCallback {

        void onAgree();  //1.同意

        void onReject(); //2.不同意
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ppua);
        // The buttons become the only way out, because the back key and outside taps no longer
        // close the dialog.
        setCancelable(false);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The window fills the full width, takes the height of its content, sits at the bottom
        // edge and is fully opaque.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        // The views must be bound before the showText call below, because it dereferences
        // contentTv, mProTv, dismissTv and confirmTv.
        contentTv = findViewById(R.id.contentTv);
        dismissTv = findViewById(R.id.dismissTv);
        confirmTv = findViewById(R.id.confirmTv);
        TextView tvTitle = findViewById(R.id.tv_title);
        mProTv = findViewById(R.id.mProTv);


        // This is the full first notice; the second argument is the short summary for mProTv, and
        // the dismiss label is the plain refusal.
        showText("用户协议和隐私政策提示",
                "    请您务必阅读、充分理解" + "[jump=7 ext=0 colorType=0]《用户协议》[/jump]"
                        + "和" + "[jump=8 ext=0 colorType=0]《隐私政策》[/jump]"
                        + "各条款，充分了解信息/权限申请情况，帮助您了解本软件所提供的服务以及我们收集、使用、存储您个人信息的情况，并告知您所享有的相关权利及可能承担的义务。"
                        + "\n\n    未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。"
                        + "您可以通过" + "[jump=11 ext=0 colorType=0]《个人信息清单》[/jump]"
                        + "和" + "[jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]"
                        + "了解本软件接入的第三方SDK服务商基本信息以及其他我们与第三方共享信息的情况。"
                        + "\n\n    如果您是14周岁以下的未成年人，您需要和您的和您的监护人一起仔细阅读"
                        + "[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]"
                        + "，并在征得您监护人同意后，使用我们的产品、服务或向我们提供信息。"
                        + "\n\n    1.您的个人信息将受到严格保密，我们不会将您的个人信息泄露给他人；"
                        + "\n    2.所需权限不会默认或强制开启，您有权拒绝授权权限，不会影响基本功能的使用。",

                "    您可以阅读" + "[jump=7 ext=0 colorType=0]《用户协议》[/jump]"
                        + "[jump=8 ext=0 colorType=0]《隐私政策》[/jump]"
                        + "[jump=11 ext=0 colorType=0]《个人信息清单》[/jump]"
                        + "[jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]"
                        + "以及" + "[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]" + "了解详细信息。",
                "不同意", "同意并继续");


        dismissTv.setOnClickListener(this::onDismissClick);
        confirmTv.setOnClickListener(this::onConfirmClick);

    }


    /**
     * 展示文字的逻辑
     */
    public final void showText(String title, String showContent, String finalContent, String dismissText, String confirmText) {
        // Both blocks are parsed with the same protocol color, so the link spans in each get the
        // same tint.
        contentTv.setText(JumpTextUtils.parse(getContext(), showContent, false, getContext().getResources().getColor(R.color.protocolColor)));
        // Without LinkMovementMethod the parsed spans would show but not respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        mProTv.setText(JumpTextUtils.parse(getContext(), finalContent, false, getContext().getResources().getColor(R.color.protocolColor)));
        mProTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Resets the scroll so that swapped-in text starts at the top rather than at the earlier
        // offset.
        contentTv.scrollTo(0, 0);
        dismissTv.setText(dismissText);
        confirmTv.setText(confirmText);
    }

}
