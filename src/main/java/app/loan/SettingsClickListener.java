/*
 * Handles the three account-screen clicks, chosen by the type AccountFragment passes in. Type 0
 * shows the privacy agreement in a dialog at the bottom, 1 opens LogOutActivity, and any other
 * value asks for logout confirmation, which a LogoutCallback then carries out.
 */
package app.loan;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.welmerio.fzccheng.activity.LogOutActivity;

import agreement.AuthorizationDialog;
import agreement.MessageDialogFragment;

public final class SettingsClickListener implements View.OnClickListener {
  public final int type;
  public final AccountFragment fragment;

  public SettingsClickListener(AccountFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    switch (type) {
      case 0:
          AuthorizationDialog authorizationDialog = new AuthorizationDialog(fragment.requireActivity());
          authorizationDialog.title = "隐私协议";
          authorizationDialog.show("https://agreements.example/register/file/protocol/app/secret.html");
          authorizationDialog.setCanceledOnTouchOutside(false);
          // show(String) loads the agreement page before the no-argument show(). The gravity is
          // set afterwards on the window, which may be null.
          authorizationDialog.show();
          Window dialogWindow = authorizationDialog.getWindow();
          if (dialogWindow != null) {
              dialogWindow.setGravity(Gravity.BOTTOM);
          }
        break;
      case 1:
          fragment.startActivity(new Intent(fragment.requireActivity(), LogOutActivity.class));
        break;
      default:
          MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("确定退出", "确定退出当前账号吗?");
          // The dialog hands the user's confirmation to LogoutCallback, which then sends the
          // logout request.
          messageDialog.callback = new LogoutCallback(fragment);
          messageDialog.margin = 60;
          messageDialog.outCancel = false;
          messageDialog.dimAmount = 0.5f;
          FragmentManager fragmentManager = fragment.getParentFragmentManager();
          // The tag is the current time in milliseconds, so repeated taps add dialogs with
          // distinct tags.
          String tag = String.valueOf(System.currentTimeMillis());
          // show the dialog fragment through a transaction on the fragment manager
          messageDialog.show(fragmentManager, tag);
        break;
    }
  }
}
