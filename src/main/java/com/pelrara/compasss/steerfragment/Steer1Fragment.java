/*
 * Fragment that only supplies the fragment_steer1 layout to BaseFragment; initView adds no
 * behavior, so the layout shows unchanged.
 */
package com.pelrara.compasss.steerfragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelrara.compasss.R;
import com.yy.base.binding.BaseFragment;

public class Steer1Fragment extends BaseFragment {
    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.fragment_steer1;
    }
}
