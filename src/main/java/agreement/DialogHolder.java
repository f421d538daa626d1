/*
 * Process-wide singleton holding one shared AlertDialog builder, which SettingsClickListener
 * clears after use.
 */
package agreement;

import android.app.AlertDialog;

public final class DialogHolder {
    public static final DialogHolder INSTANCE = new DialogHolder();
    public AlertDialog.Builder builder;
}
