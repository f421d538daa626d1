/*
 * Opens DetailMsgActivity from the audit-status fragment held by the owning UserInfoCallback.
 * Every type value starts the same activity.
 */
package app.loan;

import android.content.Intent;
import android.view.View;

import com.welmerio.fzccheng.activity.DetailMsgActivity;

public final class DetailClickListener implements View.OnClickListener {
  public final int type;
  public final UserInfoCallback owner;

  public DetailClickListener(UserInfoCallback owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override public final void onClick(View v) {
    switch (type) {
      case 0:
          owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), DetailMsgActivity.class));
        break;
      default:
          owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), DetailMsgActivity.class));
        break;
    }
  }
}
