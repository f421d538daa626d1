package agreement;

/**
 * What AuthorizationDialog keeps as its listener (ActionHandler implements it); no call goes through it.
 */
public interface AuthorizationListener {
}
