/*
 * Rows are bound in convert, lists arrive through follow, and bindAdapter is the single entry that
 * the four static aliases forward to. Each bind reuses the adapter already on the RecyclerView, so
 * its fields are overwritten on every call. convert reads the owner and listeners at bind time,
 * and the click lambdas read childClickListener again at tap time.
 */
package live.kotlin.code.widget.recycerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.live.fox.BR;

import java.util.ArrayList;
import java.util.List;

import ui.recycler.ItemBinder;
import ui.recycler.ItemLayout;
import ui.recycler.PositionedMultiItem;

/**
 * The list adapter the data-binding layouts put on a RecyclerView: each view type has the
 * data-binding layout its {@link ItemLayout} names, each row's binding gets the item as its
 * {@code item} (or {@code model}) variable, and the list follows the view-model's LiveData.
 * Taps on a row go to the item click listener, taps on the views an item names in
 * {@link PositionedMultiItem#getClickViewIds()} to the child click listener.
 */
public class MultiRecyclerViewAdapter<T extends MultiItemEntity>
        extends BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>> {

    /**
     * Copy of the layouts already registered; comparing against it lets a repeated bind with an
     * equal list skip registering the view types again.
     */
    private final List<ItemLayout> itemLayouts = new ArrayList<>();
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private ItemBinder<T> itemBinder;
    @Nullable
    private OnItemChildClickListener childClickListener;
    @Nullable
    private LiveData<? extends List<? extends T>> source;
    /**
     * Kept as one instance so that removeObserver can detach exactly the observer added earlier; a
     * fresh method reference on each call would not match it.
     */
    private final Observer<List<? extends T>> sourceObserver = this::showList;

    public MultiRecyclerViewAdapter() {
        super(new ArrayList<>());
    }

    private void setItemLayouts(@Nullable List<ItemLayout> layouts) {
        // A null list keeps the view types already registered, and a list equal to the current one
        // does nothing.
        if (layouts == null || itemLayouts.equals(layouts)) {
            return;
        }
        itemLayouts.clear();
        itemLayouts.addAll(layouts);
        for (ItemLayout layout : layouts) {
            addItemType(layout.type, layout.layout);
        }
    }

    private void showList(@Nullable List<? extends T> list) {
        // The list is copied into a new ArrayList, so the adapter never holds the LiveData's own
        // list.
        setList(list == null ? null : new ArrayList<T>(list));
    }

    private void follow(@Nullable LiveData<? extends List<? extends T>> data, @Nullable LifecycleOwner owner) {
        // The observer moves only when the LiveData itself changes; binding the same LiveData
        // again keeps the existing observation.
        if (source != data) {
            if (source != null) {
                source.removeObserver(sourceObserver);
            }
            source = data;
            // Without an owner the data is not observed, so the rows show only the value read
            // below and do not follow later changes.
            if (data != null && owner != null) {
                observe(data, owner);
            }
        }
        // Runs on every bind, even for an unchanged source, so each rebind shows the current value
        // at once.
        showList(data == null ? null : data.getValue());
    }

    /**
     * The cast gives the wildcard LiveData a type that the single sourceObserver fits.
     */
    @SuppressWarnings("unchecked")
    private void observe(LiveData<? extends List<? extends T>> data, LifecycleOwner owner) {
        ((LiveData<List<? extends T>>) data).observe(owner, sourceObserver);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, T item) {
        ViewDataBinding binding = holder.getDataBinding();
        // Header rows come first in the layout, so they are subtracted; with one header, layout
        // position 3 is item index 2.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (item instanceof PositionedMultiItem) {
            ((PositionedMultiItem) item).setPosition(position, getData().size());
        }
        if (binding != null) {
            // setVariable returns false when the layout declares no such variable, so layouts that
            // name it model instead of item still get the row.
            if (!binding.setVariable(BR.item, item)) {
                binding.setVariable(BR.model, item);
            }
            // Gives the row's binding the owner, so LiveData used inside the layout updates the
            // row.
            binding.setLifecycleOwner(lifecycleOwner);
            // Applies the binding now rather than on the next frame, so the row is drawn with this
            // item and not the holder's previous one.
            binding.executePendingBindings();
        }
        if (item instanceof PositionedMultiItem && childClickListener != null) {
            ArrayList<Integer> ids = ((PositionedMultiItem) item).getClickViewIds();
            if (ids != null) {
                for (Integer id : ids) {
                    View view = holder.itemView.findViewById(id);
                    if (view != null) {
                        // Recycled holders get a new listener on each bind, which replaces the one
                        // set for the earlier item.
                        view.setOnClickListener(v -> {
                            // The position is read again at tap time because rows may have moved
                            // since the bind; a negative result, such as a row no longer laid out,
                            // is ignored.
                            int at = holder.getLayoutPosition() - getHeaderLayoutCount();
                            // Checked again because a later bindAdapter call may have set the
                            // listener to null after this lambda was made.
                            if (at >= 0 && childClickListener != null) {
                                childClickListener.onItemChildClick(this, v, at);
                            }
                        });
                    }
                }
            }
        }
        // Runs last, so the item binder sees the row after the binding and click setup and can
        // change either.
        if (itemBinder != null) {
            itemBinder.convert(holder, item);
        }
    }

    /**
     * Puts the adapter on the RecyclerView (once; later calls update it): the view types, the
     * owner the rows' bindings and the list observe with, the listeners and the list data.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindAdapter(RecyclerView recyclerView, @Nullable List<ItemLayout> itemLayouts,
                                   @Nullable LifecycleOwner lifecycleOwner,
                                   @Nullable OnItemClickListener itemClickListener,
                                   @Nullable LiveData data, @Nullable ItemBinder itemBinder,
                                   @Nullable OnItemChildClickListener childClickListener) {
        MultiRecyclerViewAdapter adapter;
        // A second bind on the same RecyclerView updates the existing adapter instead of replacing
        // it, which keeps its registered types and its observer.
        if (recyclerView.getAdapter() instanceof MultiRecyclerViewAdapter) {
            adapter = (MultiRecyclerViewAdapter) recyclerView.getAdapter();
        } else {
            adapter = new MultiRecyclerViewAdapter();
            // A layout manager set by the layout is kept; a vertical linear one is added only when
            // none is set.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(adapter);
        }
        adapter.setItemLayouts(itemLayouts);
        adapter.lifecycleOwner = lifecycleOwner;
        adapter.itemBinder = itemBinder;
        adapter.childClickListener = childClickListener;
        adapter.setOnItemClickListener(itemClickListener);
        // Comes last, so the owner, listeners and view types are already in place when the rows
        // are bound.
        adapter.follow(data, lifecycleOwner);
    }

    /** As {@link #bindAdapter}. */
    @SuppressWarnings("rawtypes")
    public static void bind(RecyclerView recyclerView, @Nullable List<ItemLayout> itemLayouts,
                            @Nullable LifecycleOwner lifecycleOwner, @Nullable OnItemClickListener itemClickListener,
                            @Nullable LiveData data, @Nullable ItemBinder itemBinder,
                            @Nullable OnItemChildClickListener childClickListener) {
        bindAdapter(recyclerView, itemLayouts, lifecycleOwner, itemClickListener, data, itemBinder, childClickListener);
    }

    /** As {@link #bindAdapter}. */
    @SuppressWarnings("rawtypes")
    public static void bindItems(RecyclerView recyclerView, @Nullable List<ItemLayout> itemLayouts,
                                 @Nullable LifecycleOwner lifecycleOwner, @Nullable OnItemClickListener itemClickListener,
                                 @Nullable LiveData data, @Nullable ItemBinder itemBinder,
                                 @Nullable OnItemChildClickListener childClickListener) {
        bindAdapter(recyclerView, itemLayouts, lifecycleOwner, itemClickListener, data, itemBinder, childClickListener);
    }

    /** As {@link #bindAdapter}. */
    @SuppressWarnings("rawtypes")
    public static void bindRecyclerView(RecyclerView recyclerView, @Nullable List<ItemLayout> itemLayouts,
                                        @Nullable LifecycleOwner lifecycleOwner, @Nullable OnItemClickListener itemClickListener,
                                        @Nullable LiveData data, @Nullable ItemBinder itemBinder,
                                        @Nullable OnItemChildClickListener childClickListener) {
        bindAdapter(recyclerView, itemLayouts, lifecycleOwner, itemClickListener, data, itemBinder, childClickListener);
    }

    /** As {@link #bindAdapter}. */
    @SuppressWarnings("rawtypes")
    public static void setItems(RecyclerView recyclerView, @Nullable List<ItemLayout> itemLayouts,
                                @Nullable LifecycleOwner lifecycleOwner, @Nullable OnItemClickListener itemClickListener,
                                @Nullable LiveData data, @Nullable ItemBinder itemBinder,
                                @Nullable OnItemChildClickListener childClickListener) {
        bindAdapter(recyclerView, itemLayouts, lifecycleOwner, itemClickListener, data, itemBinder, childClickListener);
    }
}
