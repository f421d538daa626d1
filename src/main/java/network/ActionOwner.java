package network;

/**
 * Owner an ActionHandler of mode 0 acts for; it has no calls of its own.
 */
public interface ActionOwner {
}
