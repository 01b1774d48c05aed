/*
 * Maps the engine's two toolbar layouts to their binding classes for the data binding library. A
 * layout resource id is turned by layoutIds into local number 1 or 2, and then the root view's tag
 * must equal that layout's tag string before the matching binding class is built.
 * InnerLayoutIdLookup maps the other way, from tag string to resource id, and InnerBrLookup names
 * variable ids.
 */
package com.drake.engine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing id, and getDataBinder
   * treats 0 as a layout outside this mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.layout_engine_full_toolbar, 1);
    layoutIds.put(R.layout.layout_engine_toolbar, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // The base adapters module's mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown ids fall through to null. For a known id, a missing tag throws RuntimeException and
    // a wrong tag throws IllegalArgumentException; for example, layout_engine_toolbar with tag
    // layout/layout_engine_full_toolbar_0 fails the check in case 2.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/layout_engine_full_toolbar_0".equals(tag)) {
            return new com.drake.engine.databinding.LayoutEngineFullToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_full_toolbar is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/layout_engine_toolbar_0".equals(tag)) {
            return new com.drake.engine.databinding.LayoutEngineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Gives null for every layout id. Apart from that, its only effect is the RuntimeException
    // raised when a known layout's first view has no tag.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because the SparseArray has no other entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null or unknown tag gives 0, the same not-found value that layoutIds yields.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_engine_full_toolbar_0", R.layout.layout_engine_full_toolbar);
      sKeys.put("layout/layout_engine_toolbar_0", R.layout.layout_engine_toolbar);
    }
  }

  private static final class InnerBrLookup {
    /** The engine's layouts declare no variables: only the "all properties" id. */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
