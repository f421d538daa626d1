package com.welmerio.fzccheng.activity;

import base.BaseActivity;

import app.account.ui.ApprovedClickListener;

import screen.ActivityUtils;

import layoutbinding.ApprovedBinding;

import pager.ViewUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmerio.fzccheng.Application;

/**
 * Result screen. A resultType of 0 shows the success layout, and any other value shows the fail
 * layout.
 */
public class ApprovedActivity extends BaseActivity {

    public ApprovedBinding binding;
    public int resultType;
    public String moneySection,loanTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActivityUtils.setLightStatusBar(this,true);
    }

    @Override
    public final void initViews() {
        int statusBarHeight;
        // A height of zero or less falls back to the action bar height. That height becomes the
        // top margin, so content starts below the transparent status bar.
        if (getStatusBarHeight(this)>0){
            statusBarHeight= getStatusBarHeight(this);
        }else {
            statusBarHeight = ActivityUtils.getActionBarHeight(this);
        }
        // Replaces the title bar's existing params outright, so its parent must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,statusBarHeight,0,0);
        binding.titleBar.setLayoutParams(layoutParams);
        // If the "type" extra is missing it defaults to 0, which takes the success branch.
        resultType = getIntent().getIntExtra("type",0);
        moneySection = getIntent().getStringExtra("moneySection");
        loanTime = getIntent().getStringExtra("loanTime");
        binding.confirmLayout.setOnClickListener(new ApprovedClickListener(this,0));
        if (resultType==0){
            binding.titleView.setText("审核通过");
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.failLayout.setVisibility(View.GONE);
            // A null or empty extra leaves the text from the layout in place.
            if (!TextUtils.isEmpty(moneySection)){
                binding.moneyView.setText(moneySection);
            }
            if (!TextUtils.isEmpty(loanTime)){
                binding.loanTimeView.setText(loanTime);
            }
        } else {
            binding.successLayout.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.VISIBLE);
            // The action button gets a listener only in the fail branch.
            binding.actionButton.setOnClickListener(new ApprovedClickListener(this,1));
        }
    }
    @Override
    public final void inflateLayout() {
        // Each required child is looked up in a fixed order. missingId always holds the id being
        // checked, so the exception names the first one that is missing. Some lookups are only
        // checked and not kept in the binding.
        View view = getLayoutInflater().inflate(2131427356, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = 2131230839;
        Button actionButton = (Button) ViewUtils.findChildViewById(view, 2131230839);
        if (actionButton != null) {
            missingId = 2131231027;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, 2131231027) != null) {
                missingId = 2131231029;
                if ((LinearLayout) ViewUtils.findChildViewById(view, 2131231029) != null) {
                    missingId = 2131231037;
                    LinearLayout failLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131231037);
                    if (failLayout != null) {
                        // The layout root must be a RelativeLayout, or this cast throws.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = 2131231185;
                        RelativeLayout successLayout = (RelativeLayout) ViewUtils.findChildViewById(view, 2131231185);
                        if (successLayout != null) {
                            missingId = 2131231297;
                            LinearLayout titleBar = (LinearLayout) ViewUtils.findChildViewById(view, 2131231297);
                            if (titleBar != null) {
                                missingId = 2131231298;
                                LinearLayout confirmLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131231298);
                                if (confirmLayout != null) {
                                    missingId = 2131231330;
                                    if ((TextView) ViewUtils.findChildViewById(view, 2131231330) != null) {
                                        missingId = 2131231341;
                                        TextView titleView = (TextView) ViewUtils.findChildViewById(view, 2131231341);
                                        if (titleView != null) {
                                            missingId = 2131231344;
                                            TextView moneyView = (TextView) ViewUtils.findChildViewById(view, 2131231344);
                                            if (moneyView != null) {
                                                missingId = 2131231345;
                                                TextView loanTimeView = (TextView) ViewUtils.findChildViewById(view, 2131231345);
                                                if (loanTimeView != null) {
                                                    binding = new ApprovedBinding(rootLayout, actionButton, failLayout, successLayout,
                                                            titleBar, confirmLayout, titleView, moneyView, loanTimeView);
                                                    setContentView(rootLayout);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared static to an empty string, not null.
        Application.loanPeriod = "";
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back starts MainActivity and closes every activity in this task's affinity. The
            // event is still passed on to super afterwards.
            case KeyEvent.KEYCODE_BACK:
                Intent intent =new Intent(this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }
}
