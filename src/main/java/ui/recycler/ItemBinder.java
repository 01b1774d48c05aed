/*
 * Declares one callback that fills a data-binding view holder from an item of type T.
 */
package ui.recycler;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public interface ItemBinder<T> {

    void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, @NonNull T item);
}
