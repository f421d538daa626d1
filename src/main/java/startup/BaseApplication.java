package startup;

/**
 * The process's application base.
 */
public abstract class BaseApplication extends android.app.Application {
}
