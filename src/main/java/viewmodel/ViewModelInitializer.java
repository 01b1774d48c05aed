package viewmodel;

import androidx.lifecycle.e0_2;

import id.ClickFunction;

/**
 * {@link ViewModelInitializer} 用于初始化视图模型的工具类
 *
 *  这个类是一个泛型类，其类型参数为需要初始化的视图模型类型 {@link e0_2}
 */
public final class ViewModelInitializer<T extends e0_2> {
  public final Class<T> viewModelClass;
  public final ClickFunction<InitializerExtras, T> factory;

  /**
   *  构造函数，用于创建一个 {@link ViewModelInitializer} 对象
   *
   * @param c 一个 {@link Class} 对象，表示需要初始化的视图模型类型
   * @param factory 一个 {@link ClickFunction} 对象，用于创建视图模型对象
   */
  public ViewModelInitializer(
      Class<T> c,
      ClickFunction<? super InitializerExtras, ? extends T> factory) {
    this.viewModelClass = c;
    // The wildcard bounds mean the factory accepts any InitializerExtras and returns a T or a
    // subtype.
    this.factory = (ClickFunction<InitializerExtras, T>) factory;
  }
}
