/*
 * Screen that shows the outcome of a review. The int extra "type" picks the outcome: 0 shows the
 * success layout with the amount and loan time, and any other value shows the fail layout with an
 * action button. inflateLayout must run before initViews, because it looks up each required view,
 * builds the binding and throws if any view is absent. Clicks go to ApprovedClickListener with a
 * mode code. Pressing back restarts MainActivity and closes this task, and onDestroy clears the
 * shared loan period.
 */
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
import com.welmerio.fzccheng.R;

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
        // Calls getStatusBarHeight a second time when the first result is positive. If it reports
        // 0 or less, the action bar height is used as the top offset instead.
        if (getStatusBarHeight(this)>0){
            statusBarHeight= getStatusBarHeight(this);
        }else {
            statusBarHeight = ActivityUtils.getActionBarHeight(this);
        }
        // Replaces the title bar's existing params outright, so its parent must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // EdgeToEdge lets content draw under the status bar, so this top margin moves the title
        // bar below it.
        layoutParams.setMargins(0,statusBarHeight,0,0);
        binding.titleBar.setLayoutParams(layoutParams);
        // A missing "type" defaults to 0, which shows the success branch.
        resultType = getIntent().getIntExtra("type",0);
        moneySection = getIntent().getStringExtra("moneySection");
        loanTime = getIntent().getStringExtra("loanTime");
        // The confirm layout gets mode 0 on both branches. Only the fail branch also wires the
        // action button, with mode 1.
        binding.confirmLayout.setOnClickListener(new ApprovedClickListener(this,0));
        if (resultType==0){
            // The title text is set only on success. The fail branch keeps whatever the layout
            // defines.
            binding.titleView.setText("审核通过");
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.failLayout.setVisibility(View.GONE);
            // A null or empty extra leaves the layout's default text in place rather than blanking
            // it.
            if (!TextUtils.isEmpty(moneySection)){
                binding.moneyView.setText(moneySection);
            }
            if (!TextUtils.isEmpty(loanTime)){
                binding.loanTimeView.setText(loanTime);
            }
        } else {
            binding.successLayout.setVisibility(View.GONE);
            binding.failLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(new ApprovedClickListener(this,1));
        }
    }
    @Override
    public final void inflateLayout() {
        // The view is inflated without a parent. It becomes the content view only if every lookup
        // below succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_approved, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.btn_action;
        // Each nested check first sets missingId to the id it is about to look up. The exception
        // therefore names the first absent view: if btn_action and img_result are found but
        // ll_container is not, the message names ll_container. img_result, ll_container and
        // tv_amount_tip are only checked for presence and are not stored in the binding.
        Button actionButton = (Button) ViewUtils.findChildViewById(view, R.id.btn_action);
        if (actionButton != null) {
            missingId = R.id.img_result;
            if ((AppCompatImageView) ViewUtils.findChildViewById(view, R.id.img_result) != null) {
                missingId = R.id.ll_container;
                if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_container) != null) {
                    missingId = R.id.ll_fail;
                    LinearLayout failLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_fail);
                    if (failLayout != null) {
                        // Assumes the layout root is a RelativeLayout; any other root type throws
                        // ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = R.id.rl_success;
                        RelativeLayout successLayout = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.rl_success);
                        if (successLayout != null) {
                            missingId = R.id.title_bar;
                            LinearLayout titleBar = (LinearLayout) ViewUtils.findChildViewById(view, R.id.title_bar);
                            if (titleBar != null) {
                                missingId = R.id.ll_confirm;
                                LinearLayout confirmLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_confirm);
                                if (confirmLayout != null) {
                                    missingId = R.id.tv_amount_tip;
                                    if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_amount_tip) != null) {
                                        missingId = R.id.tv_result_title;
                                        TextView titleView = (TextView) ViewUtils.findChildViewById(view, R.id.tv_result_title);
                                        if (titleView != null) {
                                            missingId = R.id.tv_money;
                                            TextView moneyView = (TextView) ViewUtils.findChildViewById(view, R.id.tv_money);
                                            if (moneyView != null) {
                                                missingId = R.id.tv_loan_time;
                                                TextView loanTimeView = (TextView) ViewUtils.findChildViewById(view, R.id.tv_loan_time);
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared static to an empty string each time this screen is destroyed.
        Application.loanPeriod = "";
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back opens MainActivity, and finishAffinity closes this activity and those below
                // it in the same task.
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
                break;
            default:
                break;
        }
        // The key event is still passed to super, including back, so the default handling runs
        // after the navigation above.
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }
}
