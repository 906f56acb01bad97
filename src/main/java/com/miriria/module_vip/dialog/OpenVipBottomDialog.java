package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.module_vip.R;
import com.miriria.module_vip.adapter.ComboAdapter;
import com.miriria.module_vip.adapter.OpenVipDialogStyleAdapter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VipItemResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.utils.DataCache;
import com.yy.base.utils.SpacesItemDecoration;

import listener.ItemClickListener;

import app.vip.PayManager;

import pay.PayPresenter;
import pay.PayView;

import screen.DensityUtil;

import vip.VipPresenter;
import vip.VipView;

/**
 * Bottom dialog for choosing a VIP combo and a pay way. VipPresenter loads the combos and
 * PayPresenter starts the payment.
 */
public class OpenVipBottomDialog extends Dialog implements PayView,
        VipView {
    public PayPresenter presenter;
    public VipPresenter payPresenter;
    public RecyclerView comboRecycler;
    public ComboAdapter comboAdapter;
    public RecyclerView payWayRecycler;
    public TextView tipText;
    public PayCallback payListener;
    /**
     * Used for the layout managers, the dp conversion and pay result handling. It has to be
     * assigned before onCreate runs initViews.
     */
    public Context context;

    public interface PayCallback {
        void onPayClick();
    }

    protected OpenVipBottomDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_open_vip);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        initPresenters();
    }

    /**
     * loadData runs before initViews creates comboAdapter. onVipItemLoaded uses comboAdapter, so
     * the load result has to arrive later.
     */
    public final void initPresenters() {
        presenter = new PayPresenter(this);
        payPresenter = new VipPresenter(this);
        payPresenter.loadData();
        initViews();
    }

    @Override
    public void onVipItemLoaded(VipItemResponse response) {
        // Replaces the list of combos shown in the grid.
        comboAdapter.setCombos(response.getData());
    }

    public void initViews() {
        comboRecycler = findViewById(R.id.mComboRv);
        payWayRecycler = findViewById(R.id.mPayWayRv);
        tipText = findViewById(R.id.mTipTv);

        OpenVipDialogStyleAdapter payWayAdapter =
                new OpenVipDialogStyleAdapter();
        payWayRecycler.setNestedScrollingEnabled(false);
        payWayRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Both spacings are 10dp, converted to pixels for the current screen density.
        payWayRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(context, 10.0F),
                DensityUtil.dp2px(context, 10.0F)));
        payWayRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view, int position) {
                // Called on every pay-way tap, even when no pay ways exist.
                payListener.onPayClick();

                // Payment starts only when pay ways exist, and the dialog stays open otherwise.
                // The combo sent is whatever comboAdapter currently has selected.
                if (payWayAdapter.getPayWays().size() > 0) {
                    presenter.pay(DataCache.getUserData().getUserVo().getUserId(),
                            ((PayWayModel) payWayAdapter.getItem(position)).getPayType(),
                            comboAdapter.getSelectedItem().getItemId(), 1);

                    dismiss();
                }

            }
        });
        // Pay ways come from the cached config and are set after the click listener is attached.
        payWayAdapter.setPayWays(DataCache.getConfigData().getConfigVo().getPayTypeModels());

        comboAdapter = new ComboAdapter();
        comboAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view, int position) {
                // Only changes the selection. Paying is triggered from the pay-way grid.
                comboAdapter.setSelectedPosition(position);
            }
        });
        comboRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        comboRecycler.setAdapter(comboAdapter);

        tipText.setText(DataCache.getConfigData().getConfigVo().getPayJoinTitle());
    }

    @Override
    public void showNetError(NetWordResult result, int accessId) {
        // Network errors from either presenter go to PayManager along with the access id of the
        // failed call.
        PayManager.getInstance().handlePayResult(context, result, accessId);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String failMsg) {

    }

    @Override
    public void onSuccess(String response) {

    }

}
