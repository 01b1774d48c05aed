/*
 * Concrete binding for dialog_big_spin_rules that finds its views once and hands them to the
 * abstract parent. The constructor maps the view tree into a five-slot array, clears the root's
 * tag, records itself as the root tag and marks itself dirty. Because the layout binds no
 * variables or expressions, a rebind only clears mDirtyFlags. That field is the only mutable state
 * and is read and written while synchronized on this.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogBigSpinRulesBindingImpl extends DialogBigSpinRulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the array built by mapBindings. Index 0 is the root, so
        // these four ids use 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.tvRules, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.ivClose, 4);

    }

    public DialogBigSpinRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBigSpinRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, ivClose is the second parameter
        // but is read from slot 4, and the root FrameLayout in slot 0 becomes flContainer.
        // localFieldCount is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.live.fox.ui.view.MyWebView) bindings[3]
            );
        this.flContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags. It replaces them with
        // one flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and reports it as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which keeps hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
