/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package, then clears the shared builder in DialogHolder.
 */
package agreement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final DialogHolder holder = DialogHolder.INSTANCE;
    public final Context context;

    public SettingsClickListener(Context appContext) {
        this.context = appContext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme, with the package name as its specific part, selects which app's
        // details page opens.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        this.context.startActivity(intent);
        holder.builder = null;
    }
}
