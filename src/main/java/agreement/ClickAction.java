package agreement;

/**
 * What a PermissionClickListener acts for when the user allows; DetailMsgDialogHandler is the one
 * kind.
 */
public interface ClickAction {
}
