/*
 * Declares the abstract binding for the fragment_cs_new layout. It holds the refresh layout and
 * the game RecyclerView, and stores the CsFragmentVM that the concrete class binds. Its static
 * bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with this layout.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.CsFragmentVM;

public abstract class FragmentCsNewBinding extends ViewDataBinding
{
    public final RecyclerView rclCsGmae;
    /**
     * Written by the concrete setViewModel and read back through getViewModel.
     */
    protected CsFragmentVM mViewModel;
    public final SmartRefreshLayout mixRefreshLayout;
    
    public FragmentCsNewBinding(final Object o, final View view, final int n, final SmartRefreshLayout mixRefreshLayout, final RecyclerView rclCsGmae) {
        super(o, view, n);
        this.mixRefreshLayout = mixRefreshLayout;
        this.rclCsGmae = rclCsGmae;
    }
    
    public static FragmentCsNewBinding bind(final View view) {
        // Supplies DataBindingUtil's default component; the deprecated overload takes the
        // component explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentCsNewBinding bind(final View view, final Object o) {
        return (FragmentCsNewBinding)ViewDataBinding.bind(o, view, R.layout.fragment_cs_new);
    }
    
    public static FragmentCsNewBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentCsNewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // When b (attachToRoot) is true, the inflated root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentCsNewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (FragmentCsNewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_cs_new, viewGroup, b, o);
    }
    
    @Deprecated
    public static FragmentCsNewBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent and without attaching.
        return (FragmentCsNewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_cs_new, null, false, o);
    }
    
    public CsFragmentVM getViewModel() {
        return this.mViewModel;
    }
    
    public abstract void setViewModel(final CsFragmentVM p0);
}
