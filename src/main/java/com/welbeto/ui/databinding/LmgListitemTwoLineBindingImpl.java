/*
 * Maps five tagged views into its parent's fields and fills them from the current
 * PunchCardListItem. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings snapshots the bits, reads the item, and reads the lmg_layoutShowDistances
 * boolean resource to decide whether the meta line may show. Nothing is observed, so onFieldChange
 * never asks for a rebind.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.PunchCardListItem;

public class LmgListitemTwoLineBindingImpl extends LmgListitemTwoLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views: all five views carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = -1L;

    public LmgListitemTwoLineBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LmgListitemTwoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, since the item is a plain value and there is no nested
        // binding.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        this.lmgListItemImage.setTag(null);
        this.lmgListItemMeta.setTag(null);
        this.lmgListItemSubheadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything and passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BindingVariables.item is accepted; any other id returns false.
        if (BindingVariables.item == variableId) {
            setItem((PunchCardListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PunchCardListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item; the old item is not compared, so setting the same object
            // still rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setItem made during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PunchCardListItem item = mItem;
        java.lang.String itemListItemHeadline = null;
        java.lang.String itemListItemImage = null;
        BindingString itemListItemSubheadline = null;
        java.lang.String itemListItemMeta = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 live only in this local copy and record which branch of the
                // distances resource applies; they never reach mDirtyFlags.
                if (!lmgListItemMeta.getResources().getBoolean(R.bool.lmg_layoutShowDistances)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                if (item != null) {
                    // read item.listItemImage
                    itemListItemImage = item.getListItemImage();
                    // read item.listItemHeadline
                    itemListItemHeadline = item.getListItemHeadline();
                    // read item.listItemMeta
                    itemListItemMeta = item.getListItemMeta();
                    // read item.listItemSubheadline
                    itemListItemSubheadline = item.getListItemSubheadline();
                }
        }
        // the meta line is hidden when distances are off, or when there is no meta text
        boolean bool = true;
        // True only when distances are on and the item has no meta text.
        boolean metaMissing = (dirtyFlags & 0x4L) != 0 && itemListItemMeta == null;
        // Traced: with distances off, bool stays true and the meta line is hidden; with distances
        // on and meta null it is true and hidden; with distances on and meta text it is false and
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (lmgListItemMeta.getResources().getBoolean(R.bool.lmg_layoutShowDistances)) {
                bool = metaMissing;
            }
        }
        else {
            // With neither 0x1 nor 0x2 set the views are not touched, so this value goes unused.
            bool = false;
        }
        // batch executeBindings --> bind ui updates
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lmgListItemHeadline, itemListItemHeadline);
            // Passes the image string, Boolean.TRUE and the lmg_placeholder_circle drawable to the
            // glideSrc adapter.
            ViewBindingAdaptersKt.glideSrc(this.lmgListItemImage, itemListItemImage, Boolean.TRUE,
                AppCompatResources.getDrawable(this.lmgListItemImage.getContext(),
                R.drawable.lmg_placeholder_circle), false, null, null);
            // Visibility is set before the text, from the decision made above.
            ViewBindingAdaptersKt.goneIfTrue(this.lmgListItemMeta, bool);
            TextViewBindingAdapter.setText(this.lmgListItemMeta, itemListItemMeta);
            // The subheadline is hidden by goneIfEmpty when its BindingString is empty, then
            // receives the same value as its text.
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgListItemSubheadline, itemListItemSubheadline);
            ViewBindingAdaptersKt.setText(this.lmgListItemSubheadline, itemListItemSubheadline);
            // The headline doubles as the image's content description.
            if (getBuildSdkInt() >= 4) {
                this.lmgListItemImage.setContentDescription(itemListItemHeadline);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): lmgListItemMeta.getResources().getBoolean(R.bool.lmg_layoutShowDistances) is true
        flag 3 (0x8L): lmgListItemMeta.getResources().getBoolean(R.bool.lmg_layoutShowDistances) is false
    flag mapping end*/
}
