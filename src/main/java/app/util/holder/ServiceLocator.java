/*
 * Holds one DefaultListener created on first use and shared through a volatile field. getOrCreate
 * uses double-checked locking: a lock-free read, then a second read under the class lock so only
 * one instance is built. isEnabled, reset and resetWithTag each force that creation; isEnabled
 * then always returns false.
 */
package app.util.holder;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final boolean isEnabled() {
        getOrCreate();
        return false;
    }

    public static final void reset() {
        getOrCreate();
    }

    public static final void resetWithTag(String str) {
        getOrCreate();
    }

    public static volatile DefaultListener cachedInstance;

    public static Listener getOrCreate() {
        DefaultListener instance = cachedInstance;
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                instance = cachedInstance;
                if (instance == null) {
                    instance = new DefaultListener();
                    cachedInstance = instance;
                }
            }
        }
        return instance;
    }

    public interface Listener {
    }
}
