/*
 * Generic fragment base that inflates its layout with DataBindingUtil in onCreateView, caches the
 * host activity and calls initView from onViewCreated, once the root view exists.
 * setImmersiveStatusBar pads a title view by the status bar height and can darken the status bar
 * icons on the host's window.
 */
package com.yy.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment on a data-binding layout: getLayoutId names it, initView runs once its views exist.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    /**
     * Set in onCreateView through requireActivity, which throws if the fragment is unattached;
     * setImmersiveStatusBar uses it for the window.
     */
    public FragmentActivity activity;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = requireActivity();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Moves the title view below the status bar, which the page draws under; light asks for dark
     * status bar icons.
     */
    public void setImmersiveStatusBar(boolean light, View titleView) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Zero when the platform dimension is missing, which leaves the padding unchanged.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        if (light) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
