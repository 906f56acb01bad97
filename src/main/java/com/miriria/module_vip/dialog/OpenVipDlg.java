/*
 * Shows a full-screen membership purchase dialog. It loads the membership combos into a
 * three-column grid and lists the payment methods taken from the app config. The open button
 * creates an order through OrderPresenter using the chosen pay type and combo. The presenters
 * report back through the OrderView and VipItemView callbacks implemented here. The final payment
 * outcome arrives as a PayResultEvent on the default EventBus, which the dialog receives only
 * between onStart and onStop. The binding, both adapters and payType are shared state that
 * onCreate sets up through initViews before clicks or callbacks use them.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.module_vip.R;
import com.miriria.module_vip.adapter.ComboAdapter;
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.miriria.module_vip.databinding.DialogOpenVipBinding;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.dialog.CustomProgressDlg;
import com.yy.base.model.VipItemResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.utils.AppState;
import com.yy.base.utils.JumpTextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import event.PayResultEvent;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import order.OrderPresenter;
import order.OrderView;

import app.vip.PayManager;
import app.vip.VipLocationHelper;

import res.ResUtils;

import app.user.UserDetailManager;

import utils.DateFormatter;
import util.JsonUtils;
import util.ToastUtils2;

import vipitem.VipItemPresenter;
import vipitem.VipItemView;

public class OpenVipDlg extends Dialog implements OrderView, VipItemView {

    private Context context;
    private DialogOpenVipBinding binding;
    /** Hosts that act on a purchase set their own; the ones that only open the dialog need none. */
    private OnOpenVipSuccessListener successListener = () -> { };
    private OrderPresenter orderPresenter;
    private VipItemPresenter vipItemPresenter;
    private ComboAdapter comboAdapter;
    /**
     * Pay type sent with the order. It starts at 1 and is overwritten by the first configured pay
     * way in initViews and by each pay-way click, so it stays 1 only when the config lists no pay
     * ways.
     */
    private int payType = 1;

    public interface OnOpenVipSuccessListener{
        void onOpenVipSuccess();
    }

    /**
     * Created on the first open tap and reused afterwards; showToast and onPayResult dismiss it.
     */
    private CustomProgressDlg progressDialog;

    public OpenVipDlg(@NonNull Context context) {
        this(context,R.style.DialogStyle);
    }

    public OpenVipDlg(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        this.context = context;
        // The open dialog is the one that VipLocationHelper dismisses once the user is refreshed.
        VipLocationHelper.getInstance().dialog = this;
    }

    /**
     * Runs for each PayResultEvent posted while registered. Success refreshes the user detail,
     * notifies the listener and closes the dialog, while cancel and failure leave it open so the
     * user can try again.
     */
    @Subscribe
    public void onPayResultCallback(PayResultEvent event){
        int code = event.getCode();
        // 0 成功，-2 取消，-1 失败，其余不处理
        switch (code) {
            case 0:
                ToastUtils2.show(context, "支付成功");
                ToastUtils2.show(context, "开通会员成功");
                UserDetailManager.getInstance().requestUserDetail();
                successListener.onOpenVipSuccess();
                dismiss();
                break;
            case -2:
                ToastUtils2.show(context, "支付取消");
                ToastUtils2.show(context, "开通会员失败");
                break;
            case -1:
                ToastUtils2.show(context, "支付失败");
                ToastUtils2.show(context, "开通会员失败");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and the OnClickHandler is passed into the binding before the
        // root becomes the content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_open_vip,null,false);
        binding.setVipItem(new OnClickHandler());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Lays the content out behind the status bar and makes the bar transparent; together with
        // the MATCH_PARENT size and zero dim, the dialog covers the whole screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);


        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setDimAmount(0F);
        // Outside taps don't cancel the dialog. initViews runs last because it reads the binding
        // set above.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so results posted while the dialog is stopped
        // or dismissed are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void setOnOpenVipSuccessListener(OnOpenVipSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * 显示选中的支付方式
     * @param payWayModel
     */
    private void showPayWay(PayWayModel payWayModel){
        // Pay types 0 and 1 use bundled icons; any other type loads its home icon through Glide.
        binding.payTypeText.setText(payWayModel.getTitle());
        if (payWayModel.getPayType() == 0) {
            binding.payWayIcon.setImageResource(R.mipmap.icon_pay_ali);
        } else if (payWayModel.getPayType() == 1) {
            binding.payWayIcon.setImageResource(R.mipmap.icon_pay_wechat);
        } else {
            Glide.with(context)
                    .load(payWayModel.getHomeIcon())
                    .into(binding.payWayIcon);
        }
    }

    @Override
    public void showToast(String msg) {
        // Also closes the order progress dialog when the presenter reports a message.
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVipItemsLoaded(VipItemResponse response) {
        comboAdapter.setNewData(response.getData());
        // 设置选中的item为终身会员
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).getMonthTip().equals("终身")) {
                comboAdapter.setSelectedPosition(i);
            }
        }
    }

    /**
     * Load failures are not shown to the user, and onBegin and onFinish show no progress either.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPayResult(NetWordResult result, int payType) {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // Codes 0 and 1000 hand the server result to PayManager together with the pay type the
        // order was created with; any other code only shows the server message.
        if (result.getCode() == 0 || result.getCode() == 1000) {
            PayManager.getInstance().handlePayResult(context,result,payType);
        } else {
            Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }

        //显示新的到期时间
        Long endTime = AppState.getLoginResponse().getUserVo().getVipEndTime();
        if (endTime != null) {
            binding.confirmText.setText(String.format(ResUtils.getString(R.string.membership_expiration_time), DateFormatter.format(endTime, "yyyy/MM/dd")));
        }
    }

    private void initComboList() {
        comboAdapter = new ComboAdapter();
        // Three combos per row. A click only moves the selection, and the open button reads
        // getSelectedItem when it is tapped.
        binding.comboRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.comboRecycler.setAdapter(comboAdapter);
        comboAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                comboAdapter.setSelectedPosition(position);
            }
        });
    }

    private void initViews(){
        orderPresenter = new OrderPresenter(this);
        vipItemPresenter = new VipItemPresenter(this);
        // Items arrive through onVipItemsLoaded, which writes into the comboAdapter that
        // initComboList creates further down.
        vipItemPresenter.loadVipItems();

        binding.tipText.setText(AppState.getAppConfig().getConfigVo().getPayJoinTitle());

        OpenVipDlgStyleAdapter payWayAdapter = new OpenVipDlgStyleAdapter();
        binding.payWayRecycler.setNestedScrollingEnabled(false);
        binding.payWayRecycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        binding.payWayRecycler.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Keeps a single selection: every model is unchecked except the tapped one. The
                // whole list is then redrawn, and payType and the header follow the tapped item.
                List<PayWayModel> data = payWayAdapter.getData();
                for (int i=0; i<data.size(); i++) {
                    data.get(i).setCheck(position == i);
                }
                payWayAdapter.notifyDataSetChanged();
                PayWayModel item = data.get(position);
                payType = item.getPayType();
                showPayWay(item);
            }
        });
        // Pay ways come from the app config through a JSON round trip into PayWayModel. For
        // example, with [A, B], A is pre-checked and its type becomes payType; an empty list
        // leaves the adapter empty and payType at 1.
        List<PayWayModel> models = JsonUtils.parseList(JsonUtils.toJson(AppState.getAppConfig().getConfigVo().getPayTypeModels()), PayWayModel.class);
        if (models.size() > 0) {
            PayWayModel payWayModel = models.get(0);
            payWayModel.setCheck(true);
            payType = payWayModel.getPayType();
            showPayWay(payWayModel);
            payWayAdapter.setNewData(models);
        }

        initComboList();

        // 显示会员过期时间
        Long endTime = AppState.getLoginResponse().getUserVo().getVipEndTime();
        if (endTime != null) {
            binding.confirmText.setText(String.format(ResUtils.getString(R.string.membership_expiration_time), DateFormatter.format(endTime, "yyyy/MM/dd")));
        }

        binding.termsCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            onAgreementChecked(button, isChecked);
        });
        // The bracketed jump markup is parsed by JumpTextUtils using the protocol colour; the
        // LinkMovementMethod set below makes the resulting link respond to taps.
        binding.termsText.setText(JumpTextUtils.parse(context, "我已阅读并同意[jump=14 ext=0 colorType=0]《会员服务协议》[/jump]本应用不提倡未成年支付，用户须确认自己具有完全民事行为能力，或已年满18周岁。", false, context.getResources().getColor(R.color.protocolColor)));
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only swaps the custom check image and toggles the warning tip. The open button reads the
     * checkbox's own checked state.
     */
    private void onAgreementChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // 选中
            binding.checkTipText.setVisibility(View.GONE);
            binding.srcTermsCheck.setImageResource(R.mipmap.check_xuanzhong);
        } else {
            // 未选中
            binding.checkTipText.setVisibility(View.VISIBLE);
            binding.srcTermsCheck.setImageResource(R.mipmap.check_weixuan);
        }
    }

    public class OnClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.close) {
                dismiss();
            } else if (id == R.id.open_vip) {

                // No order is created until the terms box is checked.
                if (!binding.termsCheckBox.isChecked()) {
                    ToastUtils.showShort("请阅读并同意《会员服务协议》");
                    return;
                }

                if (null == progressDialog) {
                    progressDialog = new CustomProgressDlg(getContext(), R.style.DialogStyle,false);
                }
                // The progress dialog stays up until showToast or onPayResult dismisses it. The
                // order carries the stored user id, the current payType and the combo selected at
                // tap time.
                progressDialog.show();
                // 生成订单
                orderPresenter.createOrder(AppState.getLoginResponse().getUserVo().getUserId(), payType, comboAdapter.getSelectedItem().getItemId(), 1);
            } else if (id == R.id.pay_type_ll) {
                // Reveals the pay-way list and hides the pay button; nothing in this class hides
                // the list again.
                binding.payWayRecycler.setVisibility(View.VISIBLE);
                binding.payButton.setVisibility(View.GONE);
            }
        }
    }
}
