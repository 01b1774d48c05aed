/*
 * Binds a fan row. It sets the avatar with a fallback image, shows the second image only when the
 * user's liveId is positive, sets the nickname, and styles a follow button whose text and
 * background follow the item's bindFollow LiveData. executeBindings subscribes to item.bindFollow
 * as local field 0 through updateLiveDataRegistration, and each change comes back through
 * onFieldChange, which sets bit 0x1 and returns true so a rebind is scheduled. setItem sets bit
 * 0x2 and invalidateAll sets 0x4. Masks in executeBindings let a follow change alone refresh only
 * the button.
 */
package com.live.fox.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemFansNewBindingImpl extends ItemFansNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public ItemFansNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFansNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one registration slot, which is used by bindFollow.
        super(bindingComponent, root, 1
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.ivHead.setTag(null);
        this.ivZbz.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x7 and 0x6 masks, so invalidating rebinds every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CommonUserItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CommonUserItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is also in both masks, because a new item changes the avatar, the name and the
            // follow source.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is bindFollow as registered in executeBindings, so the cast
                // matches that registration.
                return onChangeItemBindFollow((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFollow(MutableLiveData<java.lang.Boolean> ItemBindFollow, int fieldId) {
        // fieldId 0 is the change id reported for a LiveData value. Any other id returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean followInfoLiveIdLongZero = false;
        java.lang.String followInfoLiveIdLong0LiveGetAvatar = null;
        int getImgDefault = 0;
        boolean itemBindFollowValue = false;
        CommonUserItemModel item = mItem;
        Follow followInfo = null;
        Spanned itemNickName = null;
        java.lang.Boolean itemBindFollowValue1 = null;
        java.lang.String itemFollowTxtItemBindFollowValue = null;
        long followInfoLiveId = 0;
        MutableLiveData<java.lang.Boolean> itemBindFollow = null;
        Drawable viewTvFollowContextGetDrawable = null;
        int itemBindFollowViewTvFollowContextGetDrawableItemBindFollowValueR_drawableShape_light_gray_radius_30ViewTvFollowContextGetDrawableR_drawableShape_gradual_orange_light_radius_20 = 0;

        // Mask 0x7 means a follow change, a new item or invalidate. The registration runs even
        // when the item is null, which passes null and replaces the earlier registration, so an
        // old item's LiveData no longer drives this row.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.bindFollow
                    itemBindFollow = item.getBindFollow();
                }
                updateLiveDataRegistration(0, itemBindFollow);


                if (itemBindFollow != null) {
                    // read item.bindFollow.value
                    itemBindFollowValue1 = itemBindFollow.getValue();
                }
                if (item != null) {
                    // read item.followTxt(item.bindFollow.value)
                    itemFollowTxtItemBindFollowValue = item.followTxt(itemBindFollowValue1);
                }

                // read ViewDataBinding.safeUnbox(item.bindFollow.value)
                itemBindFollowValue = ViewDataBinding.safeUnbox(itemBindFollowValue1);
            // The flag tested here comes from safeUnbox above, which turns a null Boolean into
            // false. Bits 0x8 and 0x10 record which branch was taken. For example, true picks
            // shape_light_gray_radius_30, while false or an unset value picks
            // shape_gradual_orange_light_radius_20. followTxt, by contrast, receives the raw
            // Boolean, which may be null.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemBindFollowValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read itemBindFollowValue ? R.drawable.shape_light_gray_radius_30 : R.drawable.shape_gradual_orange_light_radius_20
            itemBindFollowViewTvFollowContextGetDrawableItemBindFollowValueR_drawableShape_light_gray_radius_30ViewTvFollowContextGetDrawableR_drawableShape_gradual_orange_light_radius_20 = itemBindFollowValue ? R.drawable.shape_light_gray_radius_30 : R.drawable.shape_gradual_orange_light_radius_20;

                // read AppCompatResources.getDrawable(tvFollow.getContext(), itemBindFollowValue ? R.drawable.shape_light_gray_radius_30 : R.drawable.shape_gradual_orange_light_radius_20)
                viewTvFollowContextGetDrawable = AppCompatResources.getDrawable(tvFollow.getContext(), itemBindFollowViewTvFollowContextGetDrawableItemBindFollowValueR_drawableShape_light_gray_radius_30ViewTvFollowContextGetDrawableR_drawableShape_gradual_orange_light_radius_20);
        }
        // Mask 0x6 covers only item or invalidate, so a follow change alone (0x1) skips these
        // reads. When the item or its info is null, liveId stays 0 and the avatar stays null. For
        // example, a liveId of 0 gives false, while a liveId of 5 gives true.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.info
                    followInfo = item.getInfo();
                    // read item.imgDefault
                    getImgDefault = item.getImgDefault();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }


                if (followInfo != null) {
                    // read item.info.liveId
                    followInfoLiveId = followInfo.liveId;
                    // read item.info.getAvatar()
                    followInfoLiveIdLong0LiveGetAvatar = followInfo.getAvatar();
                }
                // read item.info.liveId > 0L
                followInfoLiveIdLongZero = (followInfoLiveId) > ((long) 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background and the text are written in the same block, so the button style and
            // label always reflect the same follow value.
            this.tvFollow.setBackground(viewTvFollowContextGetDrawable);
            TextViewBindingAdapter.setText(this.tvFollow, itemFollowTxtItemBindFollowValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getImgDefault is the fallback image passed to loadImage and stays 0 when the item is
            // null. setVisibleOrGone hides ivZbz unless liveId is above 0.
            WidgetBindingsKt.loadImage(this.ivHead, followInfoLiveIdLong0LiveGetAvatar, null, getImgDefault, null, null);
            WidgetBindingsKt.setVisibleOrGone(this.ivZbz, followInfoLiveIdLongZero);
            TextViewBindingAdapter.setText(this.tvName, itemNickName);
        }
    }

    /**
     * Starts with every bit set, so all masks pass until invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.bindFollow
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.bindFollow.value is false
        flag 4 (0x10L): item.bindFollow.value is true
    flag mapping end*/
}
