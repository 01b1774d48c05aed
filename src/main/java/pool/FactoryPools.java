/*
 * Object pool with a factory fallback. create pairs a backing pool of the given size with a
 * factory and the no-op resetter. acquire takes an instance from the backing pool. If that gives
 * null, it builds a new one from the factory, so acquire does not return null as long as the
 * factory does not. Poolable instances are flagged in use on acquire and cleared on release.
 * release runs the resetter and then returns the backing pool's own result.
 */
package pool;

import android.util.Log;

import c0.d_2;
import c0.f_2;

public final class FactoryPools {
  public static final FactoryPools.Resetter<Object> NO_OP = new FactoryPools.Resetter<Object>() {
    @Override
    public void reset(Object instance) {}
  };

  public static <T> FactoryPools.FactoryPool<T> create(int size, FactoryPools.Factory<T> factory) {
    f_2<T> pool = new f_2(size);
    // The shared NO_OP resetter is a raw Object resetter, so any instance type can pass through it
    // unchanged.
    FactoryPools.Resetter<Object> resetter = NO_OP;
    return new FactoryPools.FactoryPool(pool, factory, resetter);
  }

  public static final class FactoryPool<T> implements d_2<T> {
    public final FactoryPools.Factory<T> factory;
    public final d_2<T> pool;
    public final FactoryPools.Resetter<T> resetter;

    public FactoryPool(f_2<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public final T acquire() {
      T result = this.pool.acquire();
      if (result == null) {
        result = this.factory.newInstance();
        if (Log.isLoggable("FactoryPools", 2)) {
          result.getClass().toString();
        }
      }

      if (result instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable)result).getStats().inUse = true;
      }

      return result;
    }

    @Override
    public final boolean release(T instance) {
      if (instance instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable)instance).getStats().inUse = false;
      }

      // Reset runs before the instance goes back, so the next acquire gets it in its reset state.
      this.resetter.reset(instance);
      return this.pool.release(instance);
    }
  }

  public interface Poolable {
    PoolState.PoolStats getStats();
  }

  public interface Resetter<T> {
    void reset(T instance);
  }

  public interface Factory<T> {
    T newInstance();
  }
}
