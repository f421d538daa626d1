package app.ui.dismiss;

/**
 * 对话框消失 监听接口
 */
public interface DismissListener {
    /**
     * Invoked after a dialog has been dismissed; it takes no arguments.
     */
    void onDismiss();
}
