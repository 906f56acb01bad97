/*
 * Generic activity base that inflates its layout with DataBindingUtil in onCreate, stores the
 * typed binding and then calls initView, so subclasses can use binding from initView onward. It
 * also pads a title view by the status bar height, toggles full screen, and keeps one
 * non-cancelable loading dialog shared by showLoading and hideLoading.
 */
package com.yy.base.binding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yy.base.BaseActivity;

/**
 * An activity on a data-binding layout: getLayoutId names it, initView runs once it is bound.
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    public B binding;
    /**
     * Built on the first showLoading and reused after that; hideLoading does nothing before then.
     */
    private Dialog loading;

    public abstract int getLayoutId();

    public abstract void initView();

    /** A message for the user from the page's presenter; pages that show one override it. */
    public void onMessage(String message) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    /**
     * Moves the title view below the status bar, which the page draws under; light asks for dark
     * status bar icons.
     */
    public void fitStatusBar(boolean light, View titleView) {
        // Looks up the platform's status_bar_height dimension by name, and an id of 0 means it is
        // absent, so no padding is added.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Adds to the current top padding: 8px plus a 24px bar gives 32px, and a second call gives
        // 56px.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        if (light) {
            setLightStatusBar();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            applyFullScreen();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** A spinner over the page that the user cannot dismiss, until hideLoading. */
    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
