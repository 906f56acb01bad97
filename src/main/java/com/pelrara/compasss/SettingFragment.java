/*
 * Page 2 of the main screen, a list of entries that each open one thing on click. These are the
 * VIP dialog, the account and feedback screens, the permissions screen, the contact dialog, and
 * the user agreement and privacy pages. The two pages go through openWeb to the routed web screen.
 * The views are only wired up here; the fragment keeps no state of its own.
 */
package com.pelrara.compasss;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miriria.module_vip.dialog.OpenVipDlg;
import com.pelrara.compasss.dialog.ContactDialog;
import com.pelrara.compasss.ui.AccountActivity;
import com.pelrara.compasss.ui.FeedbackActivity;
import com.yy.permission_module.activity.PermissionsActivity;

import config.AppConfig;
import router.RouterHelper;

/**
 * Page 2 of the main screen: where the settings screens start.
 */
public class SettingFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // requireActivity throws if the fragment is no longer attached, so the dialog is created
        // only while the page is attached.
        view.findViewById(R.id.settingVip).setOnClickListener(v -> new OpenVipDlg(requireActivity()).show());
        view.findViewById(R.id.settingAccount).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AccountActivity.class)));
        view.findViewById(R.id.settingFeedback).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), FeedbackActivity.class)));
        // The permissions screen is opened through its own static start method instead of an
        // intent built here.
        view.findViewById(R.id.settingPermissions).setOnClickListener(v -> PermissionsActivity.start(requireContext()));
        // The contact dialog's title and text come from string resources at click time.
        view.findViewById(R.id.settingContact).setOnClickListener(v ->
                new ContactDialog(requireContext(), getString(R.string.contact_title), getString(R.string.contact_content)).show());
        // Both url getters are called at click time, so the page uses whatever AppConfig holds
        // then.
        view.findViewById(R.id.settingUserAgreement).setOnClickListener(v -> openWeb(AppConfig.getInstance().getUserPactUrl()));
        view.findViewById(R.id.settingPrivacy).setOnClickListener(v -> openWeb(AppConfig.getInstance().getPrivacyPactUrl()));
        return view;
    }

    /**
     * The url is passed under the key "url" to the "/app/web" route; a null url is passed on
     * unchanged.
     */
    private static void openWeb(String url) {
        RouterHelper.getInstance().build("/app/web").withString("url", url).navigation();
    }
}
