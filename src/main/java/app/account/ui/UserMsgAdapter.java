/*
 * Drives the outer list of DetailMsgActivity, with one row per entry of the static userMsgList.
 * Positions 0 and 1 are question sections, and every later position is the personal-info form. A
 * section row shows its title and a nested RecyclerView backed by a new CheckItemAdapter for that
 * section. Its container gets a click listener only for sections that are neither first nor last.
 * The form row restores the chosen city and makes the authorisation title in the agreement text
 * clickable. It wires its three controls to UserInfoActionListener with action codes 0, 1 and 2.
 */
package app.account.ui;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.DetailMsgActivity;

public final class UserMsgAdapter extends ItemAdapter {
    /**
     * Points to the CheckItemAdapter of the section bound most recently; each section bind
     * replaces it.
     */
    public CheckItemAdapter checkAdapter;
    /**
     * Not assigned in this class; when non-empty it is written into the form's city field on bind.
     */
    public String cityName;
    public final DetailMsgActivity activity;

    public UserMsgAdapter(DetailMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return DetailMsgActivity.userMsgList.getData().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with four entries, positions 0 and 1 get type 1 (section) and positions 2 and 3
        // get type 2 (form).
        return position <= 1 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            viewHolder.title.setText(DetailMsgActivity.userMsgList.getData().get(position).getTitle());

            // 隐藏第一个和最后一个 sect_container
            if (position == 0 || position == DetailMsgActivity.userMsgList.getData().size() - 1) {
                // Example: with two entries, position 1 is both a section and the last entry, so
                // both section rows hide the container; with three entries, only position 0 hides
                // it, since position 2 is the form.
                viewHolder.container.setVisibility(View.GONE);
            } else {
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.container.setOnClickListener(new PreviousSectionClickListener(this, position, 1));
            }

            // A new CheckItemAdapter is made per bind, so a recycled section row never keeps
            // another section's index. context and sectionIndex are set before setAdapter, so the
            // first count and bind read the right section.
            CheckItemAdapter adapter = new CheckItemAdapter();
            adapter.context = activity;
            adapter.sectionIndex = position;
            checkAdapter = adapter;
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            viewHolder.recyclerView.setAdapter(checkAdapter);
            checkAdapter.observer.notifyChanged();
        } else if (holder instanceof UserInfoViewHolder) {
            UserInfoViewHolder viewHolder = (UserInfoViewHolder) holder;
            // Only a non-empty cityName overwrites the field; otherwise it keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(cityName)) {
                viewHolder.cityText.setText(cityName);
            }
            viewHolder.cardView.setOnClickListener(new UserInfoActionListener(this, viewHolder, 0));

            // 为《个人信息授权书》设置点击链接
            String agreementText = viewHolder.agreementText.getText().toString();
            // The span covers the title with its brackets, 9 characters. The agreement text must
            // contain the title, since indexOf returns -1 otherwise and setSpan rejects the range
            // -1 to 8.
            int privacyStart = agreementText.indexOf("《个人信息授权书》");
            int privacyEnd = privacyStart + 9;
            SpannableString spannableString = new SpannableString(agreementText);
            spannableString.setSpan(new AgreementLinkSpan(2, this), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.agreementText.setText(spannableString);
            // LinkMovementMethod makes the TextView pass taps on the span to AgreementLinkSpan.
            viewHolder.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

            viewHolder.agreeToggle.setOnClickListener(new UserInfoActionListener(this, viewHolder, 1));
            // The icon follows activity.authorizationAgreed on every bind, so a rebound form
            // matches the choice made through action 1.
            viewHolder.agreeToggle.setBackgroundResource(activity.authorizationAgreed ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);

            viewHolder.submitButton.setOnClickListener(new UserInfoActionListener(this, viewHolder, 2));
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        // getItemViewType only returns 1 or 2, so the final null return is not reached for this
        // adapter's own types.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_section, parent, false);
            SectionViewHolder viewHolder = new SectionViewHolder(view);
            viewHolder.title = view.findViewById(R.id.input_title);
            viewHolder.container = view.findViewById(R.id.sect_container);
            viewHolder.recyclerView = view.findViewById(R.id.recycler_view);
            return viewHolder;
        } else if (viewType == 2) {
            View submitView = LayoutInflater.from(activity).inflate(R.layout.item_user_info, parent, false);
            UserInfoViewHolder viewHolder = new UserInfoViewHolder(submitView);
            viewHolder.nameInput = submitView.findViewById(R.id.et7);
            viewHolder.idCardInput = submitView.findViewById(R.id.et10);
            viewHolder.cardView = submitView.findViewById(R.id.card_location);
            viewHolder.submitButton = submitView.findViewById(R.id.btn_submit);
            viewHolder.agreeToggle = submitView.findViewById(R.id.agree_btn);
            viewHolder.cityText = submitView.findViewById(R.id.city_tv);
            viewHolder.agreementText = submitView.findViewById(R.id.agreement_tv);
            return viewHolder;
        }
        return null;
    }
}
