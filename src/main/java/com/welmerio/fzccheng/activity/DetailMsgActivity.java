/*
 * Builds its form from a JSON file parsed into a static WriteUserMsgListBean, which other classes
 * read and which holds each option's ticked flag. The adapter and pager helper are set up after
 * the content view. Then the area-tree request goes out and, if location is not yet granted, a
 * permission dialog is shown.
 */
package com.welmerio.fzccheng.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.ApiClient;
import com.welmerio.fzccheng.bean.WriteUserMsgListBean;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import action.PermissionDialog;
import agreement.DialogHolder;
import agreement.SettingsClickListener;
import app.account.ui.DetailMsgDialogHandler;
import app.account.ui.ProvinceListCallback;
import app.account.ui.UserMsgAdapter;
import app.dialog.DialogClickListener;
import app.ui.loading.LoadingDialog;
import base.BaseActivity;
import pager.PagerSnapHelper;

/**
 * The application form: one page per question section, then the personal-info page, scrolled page
 * by page. The sections come from the data file res/raw/user_msg.json, the cities from the server.
 */
public class DetailMsgActivity extends BaseActivity {
    /**
     * Static, so IdCardCallback and countRemainingQuestions can read the answers without holding
     * the activity; each inflateLayout replaces it.
     */
    public static WriteUserMsgListBean userMsgList;
    /**
     * Static and replaced on every initViews, so it always belongs to the newest form screen.
     */
    public static PagerSnapHelper recyclerHelper;
    /** Province names, and each province's city names at the same index. */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /** The authorisation is ticked. */
    public boolean authorizationAgreed;
    /** The submitted name and ID number. */
    public String userName, idCard;
    public UserMsgAdapter adapter;

    @Override
    public final void inflateLayout() {
        // Parsed before setContentView, so the list already exists when initViews builds the
        // adapter; the raw file is read as UTF-8.
        userMsgList = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.user_msg),
                StandardCharsets.UTF_8), WriteUserMsgListBean.class);
        setContentView(R.layout.activity_detail_msg);
    }

    @Override
    public final void initViews() {
        RecyclerView recyclerView = findViewById(R.id.form_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserMsgAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerHelper = new PagerSnapHelper();
        recyclerHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final void initData() {
        // The area request goes out before the permission check, so it is sent even when the
        // dialog is shown.
        ApiClient.loadAreaTree(new ProvinceListCallback(this));
        // Only fine location is checked; when it is already granted, no dialog appears.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new PermissionDialog(this, new DetailMsgDialogHandler(this, 0)).show();
        }
    }

    /** Refused location (request 1): offers the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, hence the length check; a grant
        // does nothing here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The builder is kept in DialogHolder.INSTANCE, the same object handed to the cancel
            // button's DialogClickListener.
            DialogHolder.INSTANCE.builder = new AlertDialog.Builder(this)
                    .setMessage(R.string.location_settings_message)
                    .setPositiveButton(R.string.location_settings, new SettingsClickListener(this))
                    .setNegativeButton(R.string.picker_cancel, new DialogClickListener(2, DialogHolder.INSTANCE));
            DialogHolder.INSTANCE.builder.show();
        }
    }

    /**
     * Shows the shared LoadingDialog on this activity; IdCardCallback.onError dismisses it.
     */
    public void showProgress() {
        LoadingDialog.showLoading(this);
    }

    /** The sections (entries with options) where no option is chosen yet. */
    public static int countRemainingQuestions(DetailMsgActivity activity) {
        // Example: sections with options [ticked, unticked], [unticked, unticked] and none at all
        // give 1, because only the second has options and none of them ticked; a null isCheck
        // counts as unticked.
        int count = 0;
        for (WriteUserMsgListBean.DataDTO section : userMsgList.getData()) {
            // Null and empty option lists are not questions and are never counted.
            if (section.getCkList() != null && !section.getCkList().isEmpty()) {
                boolean chosen = false;
                for (WriteUserMsgListBean.DataDTO.CkListDTO option : section.getCkList()) {
                    chosen |= Boolean.TRUE.equals(option.isIsCheck());
                }
                if (!chosen) {
                    count++;
                }
            }
        }
        return count;
    }
}
