/*
 * Feedback form with a contact field and a content field, submitted through FeedbackPresenter.
 * init creates the presenter, caps both inputs, and attaches one shared watcher. On each edit the
 * watcher updates a length counter and enables titleView, which serves as the submit control, only
 * when the trimmed contact is longer than ten characters and the content is non-empty. Submitting
 * drops rapid repeat taps, checks again for empty values, and hands both strings to the presenter;
 * onSubmitSuccess shows a thank-you toast and closes the screen.
 */
package com.pelrara.compasss.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelrara.compasss.R;
import com.pelrara.compasss.databinding.ActivityFeedbackBinding;
import com.yy.base.binding.BaseDataBindingActivity;

import feedback.FeedbackPresenter;
import feedback.FeedbackView;

import utils.InputLimiter;
import utils.InputUtils;

public class FeedbackActivity extends BaseDataBindingActivity<ActivityFeedbackBinding> implements FeedbackView {
    public FeedbackPresenter presenter;

    @Override
    public void initView() {
        fitStatusBar(true, binding.formLayout);
        init();
    }

    public final void init() {
        // 初始化Presenter
        presenter = new FeedbackPresenter(this);

        // 设置输入过滤器限制字符数
        InputLimiter.limit(binding.contactInput, 200, getString(R.string.key_mes_cell_err_len));
        // Contact is capped at 200 and feedback at 35, and each limit has its own error message.
        InputLimiter.limit(binding.feedbackInput, 35, getString(R.string.key_mes_content_err_len));

        // 添加文本变化监听器
        FeedbackTextWatcher feedbackTextWatcher = new FeedbackTextWatcher();
        // One watcher instance serves both fields, because afterTextChanged re-reads both inputs
        // instead of using the edited Editable.
        binding.contactInput.addTextChangedListener(feedbackTextWatcher);
        binding.feedbackInput.addTextChangedListener(feedbackTextWatcher);

        // 初始状态：按钮禁用
        binding.titleView.setEnabled(false);

        // 返回按钮点击事件
        binding.backIcon.setOnClickListener(this::onBackClick);

        // 提交按钮点击事件
        binding.titleView.setOnClickListener(this::onSubmitClick);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 设置系统 UI 可见性（布局延伸至导航栏区域）
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        // Taps that isFastClick flags are dropped before anything is read or validated.
        if (InputUtils.isFastClick(binding.titleView)) {
            return;
        }
        // Both values are trimmed the same way the watcher trims them, so the checks run on the
        // same text that enabled the button.
        String phone = binding.contactInput.getText().toString().trim();
        String content = binding.feedbackInput.getText().toString().trim();

        // 再次验证
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.key_mes_cell_err));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.key_mes_content_err));
            return;
        }

        // 提交反馈
        presenter.submit(phone, content);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onSubmitSuccess() {
        showToast(getString(R.string.key_mes_thanks_feedback));
        finish();
    }

    // 反馈页通用 TextWatcher（联系方式+反馈内容的校验逻辑）
    public class FeedbackTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = binding.contactInput.getText().toString().trim();
            String content = binding.feedbackInput.getText().toString().trim();

            // The counter shows the trimmed contact length as the format argument; for example, "
            // 12345678901 " gives 11.
            binding.submitButton.setText(getString(R.string.key_mes_feedback_input, String.valueOf(phone.length())));

            // Ten trimmed contact characters give false and eleven give true; the content needs
            // just one non-space character.
            boolean isEnabled = phone.length() > 10 && !content.isEmpty();
            // Enabling titleView gates onSubmitClick, since that view carries the submit listener.
            binding.titleView.setEnabled(isEnabled);
        }
    }
}
