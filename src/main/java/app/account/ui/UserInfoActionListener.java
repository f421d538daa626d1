/*
 * Handles the three controls of the personal-info row in UserMsgAdapter, chosen by the action
 * code. Action 0 opens a province and city picker, 1 toggles DetailMsgActivity.authorizationAgreed
 * and its icon, and any other value validates the form and submits it. The picker is built from a
 * PickerConfig whose callback is an ActionHandler holding this listener. It is fed with the
 * activity's provinceNames and cityNames and added to a container view rather than shown as a
 * dialog. Submission stores the name and ID on the activity, then calls ApiClient.verifyIdCard
 * with an IdCardCallback that also receives the city.
 */
package app.account.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.ArrayWheelAdapter;
import callback.IdCardCallback;
import network.ActionHandler;
import json.JsonHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import options.PickerConfig;
import picker.ItemSelectedListener;
import picker.PickerView;
import picker.WheelGroup;
import pager.ViewUtils;
import wheel.DisplayMode;

/**
 * 个人信息页操作点击监听器 - 处理选项选择器弹出、协议勾选、信息提交等操作
 */
public final class UserInfoActionListener implements View.OnClickListener {

    public final int action;
    public final UserMsgAdapter adapter;
    public final UserInfoViewHolder holder;

    public UserInfoActionListener(UserMsgAdapter adapter, UserInfoViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 打开选项选择器
                DetailMsgActivity activity = adapter.activity;

                // The picker reports through this ActionHandler, created with code 11 and this
                // listener.
                final ActionHandler listener = new ActionHandler(11, this);
                // Several fields are assigned twice below, and the later value is the one left in
                // config. The final settings are a red submit button, black cancel button, white
                // background, size 18 for both buttons, line spacing 3.0 and isDialog false.
                PickerConfig config = new PickerConfig();
                config.cyclic1 = false;
                config.cyclic2 = false;
                config.cyclic3 = false;
                config.submitColor = 0xFF057DFF;
                config.cancelColor = 0xFF057DFF;
                config.textColorOut = 0xff000000;
                config.textColorCenter = 0xffffffff;
                config.bgColor = 0xfff5f5f5;
                config.submitTextSize = 17;
                config.cancelTextSize = 18;
                config.lineSpacing = 1.6f;
                config.isDialog = true;
                config.typeface = Typeface.MONOSPACE;
                config.displayMode = DisplayMode.FILL;
                config.itemsVisible = 9;
                config.layoutResId = R.layout.pickerview_options;
                config.context = activity;
                config.callback = listener;
                config.submitText = "确定";
                config.cancelText = "取消";
                config.submitTextSize = 18;
                config.textColorOut = 0xFF000000;
                config.submitColor = 0xFFFF0000;
                config.cancelColor = 0xFF000000;
                config.bgColor = 0xFFFFFFFF;
                config.textColorCenter = 0xFFFFFFFF;
                config.cancelTextSize = 18;
                config.cyclic1 = false;
                config.cyclic2 = false;
                config.cyclic3 = false;
                // Index 1 is the default on each wheel; it is applied in the block further down.
                config.selectedOption1 = 1;
                config.selectedOption2 = 1;
                config.selectedOption3 = 1;
                config.isDialog = false;
                config.lineSpacing = 3.0f;
                config.centerLabel = false;

                final PickerView pvCustomOptions = new PickerView(config);
                // provinceNames feeds the first wheel and cityNames the second. cityNames.get(i)
                // must itself be a List holding the cities of province i. The third level is left
                // null.
                ArrayList optionsItems = activity.provinceNames;
                ArrayList options2Items = activity.cityNames;
                List options3Items = null;

                WheelGroup wheelOptions = pvCustomOptions.wheels;

                // 初始化三个wheel数据
                wheelOptions.items1 = optionsItems;
                wheelOptions.items2 = options2Items;
                // With items3 null, the third wheel gets no adapter and is hidden below.
                wheelOptions.items3 = options3Items;

                ArrayWheelAdapter adapter1 = new ArrayWheelAdapter(optionsItems);
                wheelOptions.wheelOne.setAdapter(adapter1);
                // Wheel one starts at 0 here and wheel two shows the first province's cities; the
                // defaults block below replaces both.
                wheelOptions.wheelOne.setCurrentItem(0);

                if (wheelOptions.items2 != null) {
                    // cityNames must be non-empty here, because row 0 supplies the second wheel's
                    // first list.
                    ArrayWheelAdapter adapter2 = new ArrayWheelAdapter((List) wheelOptions.items2.get(0));
                    wheelOptions.wheelTwo.setAdapter(adapter2);
                }
                wheelOptions.wheelTwo.setCurrentItem(wheelOptions.wheelTwo.getCurrentItem());
                if (wheelOptions.items3 != null) {
                    ArrayWheelAdapter adapter3 = new ArrayWheelAdapter((List) ((List) wheelOptions.items3.get(0)).get(0));
                    wheelOptions.wheelThree.setAdapter(adapter3);
                }
                wheelOptions.wheelThree.setCurrentItem(wheelOptions.wheelThree.getCurrentItem());

                wheelOptions.wheelOne.setIsOptions(true);
                wheelOptions.wheelTwo.setIsOptions(true);
                wheelOptions.wheelThree.setIsOptions(true);

                // A wheel whose level has no data is hidden. Here wheel two is shown when
                // cityNames is non-null, and wheel three is hidden because items3 is null.
                if (wheelOptions.items2 == null) {
                    wheelOptions.wheelTwo.setVisibility(View.GONE);
                } else {
                    wheelOptions.wheelTwo.setVisibility(View.VISIBLE);
                }
                if (wheelOptions.items3 == null) {
                    wheelOptions.wheelThree.setVisibility(View.GONE);
                } else {
                    wheelOptions.wheelThree.setVisibility(View.VISIBLE);
                }
                // Wheel one gets an ItemSelectedListener with index 0, and wheel two gets one with
                // index 1 that is also kept on wheelOptions as listener2. Both are built on
                // wheelOptions, and wheel three gets none.
                ItemSelectedListener wheelListener = new ItemSelectedListener(wheelOptions, 0);
                wheelOptions.listener2 = new ItemSelectedListener(wheelOptions, 1);
                if (optionsItems != null) {
                    wheelOptions.wheelOne.setOnItemSelectedListener(wheelListener);
                }
                if (options2Items != null) {
                    wheelOptions.wheelTwo.setOnItemSelectedListener(wheelOptions.listener2);
                }

                // 设置默认选中项
                if (pvCustomOptions.wheels != null) {
                    // All three defaults are 1. provinceNames and cityNames therefore need at least
                    // two entries, or get(1) throws.
                    int option1 = config.selectedOption1;
                    int option2 = config.selectedOption2;
                    int option3 = config.selectedOption3;
                    WheelGroup wheels = pvCustomOptions.wheels;
                    if (wheels.items1 != null) {
                        wheels.wheelOne.setCurrentItem(option1);
                    }
                    if (wheels.items2 != null) {
                        // Example: with option1 = 1, wheel one selects the second province, and
                        // wheel two is rebuilt from cityNames.get(1) and moved to its index 1, the
                        // second city of that province.
                        wheels.wheelTwo.setAdapter(new ArrayWheelAdapter((List) wheels.items2.get(option1)));
                        wheels.wheelTwo.setCurrentItem(option2);
                    }
                    if (wheels.items3 != null) {
                        wheels.wheelThree.setAdapter(new ArrayWheelAdapter((List) ((List) wheels.items3.get(option1)).get(option2)));
                        wheels.wheelThree.setCurrentItem(option3);
                    }
                }

                // centerLabel was set false above, so the dialog branch is skipped and the
                // container branch runs.
                if(config.centerLabel){
                    if (pvCustomOptions.dialog != null) {
                        pvCustomOptions.dialog.show();
                    }
                }else {
                    // The content root is added only while it has no parent and attached is false;
                    // attached is set before adding, so this picker instance cannot add its root
                    // twice.
                    if(pvCustomOptions.config.centerLabel || pvCustomOptions.contentRoot.getParent() == null && !pvCustomOptions.attached) {
                        pvCustomOptions.attached = true;
                        config.container.addView(pvCustomOptions.contentRoot);
                        // The entry animation runs only when the picker's animate flag is set;
                        // focus then moves to the root.
                        if (pvCustomOptions.animate) {
                            pvCustomOptions.contentView.startAnimation(pvCustomOptions.inAnimation);
                        }
                        pvCustomOptions.contentRoot.requestFocus();
                    }
                }
                break;
            // The flag lives on DetailMsgActivity, and UserMsgAdapter reads it to choose the icon
            // when the row is bound again.
            case 1:
                // 切换协议同意状态
                if (adapter.activity.authorizationAgreed) {
                    adapter.activity.authorizationAgreed = false;
                    holder.agreeToggle.setBackgroundResource(R.mipmap.icon_unchecked);
                } else {
                    adapter.activity.authorizationAgreed = true;
                    holder.agreeToggle.setBackgroundResource(R.mipmap.icon_checked);
                }
                break;
            // Checks run in order and stop at the first failure: unanswered questions, with their
            // count in the message, then empty name, empty ID number, ID format and city.
            default:
                // 提交按钮 - 验证信息并提交
                if (DetailMsgActivity.countRemainingQuestions(adapter.activity) > 0) {
                    ViewUtils.showToast("您当前还有 " + DetailMsgActivity.countRemainingQuestions(adapter.activity) + " 条信息没有选择！");
                } else if (TextUtils.isEmpty(holder.nameInput.getText().toString())) {
                    ViewUtils.showToast("请输入您的真实姓名！");
                } else if (TextUtils.isEmpty(holder.idCardInput.getText().toString())) {
                    ViewUtils.showToast("请输入您的身份证号！");
                } else if (!(holder.idCardInput.getText().toString().toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))) {
                    // Reached when the upper-cased ID is neither 15 digits nor 17 digits followed
                    // by a digit or X; e.g. seventeen digits then a lower-case x passes, while 16
                    // digits fails.
                    ViewUtils.showToast("请输入正确的身份证号");
                } else if (TextUtils.isEmpty(holder.cityText.getText().toString()) || "请选择".equals(holder.cityText.getText().toString())) {
                    // Reached when the city text is empty or still equals the placeholder "请选择".
                    ViewUtils.showToast("请选择当前居住城市！");
                } else {
                    // The activity keeps the raw entered name and ID, not the upper-cased copy
                    // used in the format check, and these same values are sent.
                    adapter.activity.userName = holder.nameInput.getText().toString();
                    adapter.activity.idCard = holder.idCardInput.getText().toString();
                    String city = holder.cityText.getText().toString();
                    String userName = adapter.activity.userName;
                    String idCard = adapter.activity.idCard;
                    adapter.activity.showProgress();
                    // Only idCard and userName go into the request body; the city is passed only
                    // to IdCardCallback, along with both values.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("idCard", idCard);
                    params.put("userName", userName);
                    String jsonStr = new JsonHelper().toJson(params);
                    ApiClient.verifyIdCard(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr),
                            new IdCardCallback(adapter.activity, userName, idCard, city));
                }
                break;
        }
    }
}
