/*
 * Bottom sheet where the user picks a VIP combo and then taps a pay way. VipItemPresenter loads
 * the combos into ComboAdapter, and the pay ways come from the app config. Tapping a pay way
 * notifies payListener, asks OrderPresenter to create an order for the selected combo, and closes
 * the dialog. OrderPresenter reports the order result to onPayResult, which passes it to
 * PayManager.
 */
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
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VipItemResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.utils.AppState;
import com.yy.base.utils.SpacesItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.vip.PayManager;

import order.OrderPresenter;
import order.OrderView;

import screen.DensityUtil;

import vipitem.VipItemPresenter;
import vipitem.VipItemView;

/**
 * Bottom dialog for choosing a VIP combo and a pay way. VipItemPresenter loads the combos and
 * OrderPresenter starts the payment.
 */
public class OpenVipBottomDialog extends Dialog implements OrderView,
        VipItemView {
    public OrderPresenter presenter;
    public VipItemPresenter vipItemPresenter;
    public RecyclerView comboRecycler;
    public ComboAdapter comboAdapter;
    public RecyclerView payWayRecycler;
    public TextView tipText;
    /**
     * This must be set before a pay way is tapped, because the click handler calls it without a
     * null check.
     */
    public PayCallback payListener;
    public Context context;

    public interface PayCallback {
        void onPayClick();
    }

    public OpenVipBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_open_vip);
        // Unlike ChargeDescriptionDlg, the user can close this sheet with back or by tapping
        // outside it, which creates no order.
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
     * loadVipItems runs before initViews creates comboAdapter. onVipItemsLoaded uses comboAdapter, so
     * the load result has to arrive later.
     */
    public final void initPresenters() {
        presenter = new OrderPresenter(this);
        vipItemPresenter = new VipItemPresenter(this);
        vipItemPresenter.loadVipItems();
        initViews();
    }

    @Override
    public void onVipItemsLoaded(VipItemResponse response) {
        // The loaded list replaces whatever the adapter held before.
        comboAdapter.setNewData(response.getData());
    }

    public void initViews() {
        comboRecycler = findViewById(R.id.mComboRv);
        payWayRecycler = findViewById(R.id.mPayWayRv);
        tipText = findViewById(R.id.mTipTv);

        OpenVipDlgStyleAdapter payWayAdapter =
                new OpenVipDlgStyleAdapter();
        payWayRecycler.setNestedScrollingEnabled(false);
        // Pay ways are laid out three per row, with 10dp of spacing converted to pixels on both
        // axes by the decoration below.
        payWayRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        payWayRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(context, 10.0F),
                DensityUtil.dp2px(context, 10.0F)));
        payWayRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view, int position) {
                // payListener is notified before the list check, so it fires even when no order
                // follows.
                payListener.onPayClick();

                if (payWayAdapter.getData().size() > 0) {
                    // The order uses the logged-in user's id, the pay type of the tapped item, the
                    // item id of the combo currently selected in comboAdapter, and a fixed 1.
                    presenter.createOrder(AppState.getLoginResponse().getUserVo().getUserId(),
                            payWayAdapter.getItem(position).getPayType(),
                            comboAdapter.getSelectedItem().getItemId(), 1);

                    // The dialog closes right after the request is made. The result reaches
                    // onPayResult later, through OrderPresenter.
                    dismiss();
                }

            }
        });
        // The pay-way list is filled once from the app config at view setup and is not reloaded
        // later.
        payWayAdapter.setNewData(AppState.getAppConfig().getConfigVo().getPayTypeModels());

        comboAdapter = new ComboAdapter();
        comboAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view, int position) {
                // The adapter tracks the selection, and the pay-way click reads it through
                // getSelectedItem.
                comboAdapter.setSelectedPosition(position);
            }
        });
        comboRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        comboRecycler.setAdapter(comboAdapter);

        tipText.setText(AppState.getAppConfig().getConfigVo().getPayJoinTitle());
    }

    @Override
    public void onPayResult(NetWordResult result, int payType) {
        // Every answer of the order goes to PayManager along with the pay type ordered.
        PayManager.getInstance().handlePayResult(context, result, payType);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String failMsg) {

    }

    @Override
    public void showToast(String msg) {

    }

}
