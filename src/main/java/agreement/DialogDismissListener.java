package agreement;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int index;
    public final AuthorizationDialog page;

    public DialogDismissListener(AuthorizationDialog page, int index) {
        this.index = index;
        this.page = page;
    }

    @Override
    public void onClick(View page) {
        // Every index ends in the same dismiss.
        switch (index) {
            case 0:
                this.page.dismiss();
                break;
            default:
                this.page.dismiss();
                break;
        }
    }
}
