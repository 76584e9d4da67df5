/*
 * Maps the tile view tree into its parent's fields and turns the current TileListItem into text,
 * an image load, visibility and a content description. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits under the lock,
 * reads the item once, and pushes the values into the views and into the nested flag binding. The
 * flag binding is both handed the item and watched for flaggedItem changes through onFieldChange.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.TileListItem;

public class LmgListitemTileBindingImpl extends LmgListitemTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the container at 0, four tagged views at 1 to 4, and the included flag
        // layout's binding at 5, placed inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"lmg_layout_flag"},
            new int[] {5},
            new int[] {R.layout.lmg_layout_flag});
        // Every view is reached through a binding tag or the include, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = -1L;

    public LmgListitemTileBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LmgListitemTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken from the mapped array by slot; one observed-field slot is reserved for
        // the flag binding.
        super(bindingComponent, root, 1
            , (LmgLayoutFlagBinding) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        setContainedBinding(this.lmgListItemTileFlag);
        this.lmgListItemTileHeadline.setTag(null);
        this.lmgListItemTileImage.setTag(null);
        this.lmgListItemTileOverline.setTag(null);
        this.lmgListItemTileSubheadline.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full rebind and passes the 0x6 test in executeBindings, so every
            // view is refreshed even if setItem was never called.
            mDirtyFlags = 0x4L;
        }
        lmgListItemTileFlag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lmgListItemTileFlag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell it was not bound here.
        if (BindingVariables.item == variableId) {
            setItem((TileListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TileListItem Item) {
        // Bit 0x2 says the item changed and the field is read on the next pass; a null item, for
        // example, binds null text, hides the overline and shows the subheadline.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding about the change before the rebind is scheduled.
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lmgListItemTileFlag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateFlagDirty((LmgLayoutFlagBinding) object, fieldId);
        }
        return false;
    }
    private boolean updateFlagDirty(LmgLayoutFlagBinding FlagModel, int fieldId) {
        // Sets bit 0x1, which the 0x6 mask in executeBindings does not test, so such a change
        // re-runs only the nested flag binding.
        if (fieldId == BindingVariables.flaggedItem) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setItem arriving mid-pass marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TileListItem item = mItem;
        java.lang.String itemTileHeadline = null;
        java.lang.String itemTileImage = null;
        java.lang.String itemTileOverline = null;
        BindingString itemTileSubHeadline = null;
        boolean showOverline = false;
        boolean goneIfFalseViewShowOverline = false;

        // Bit 0x2 (item changed) or 0x4 (full rebind) causes the item to be read; with a null item
        // every value keeps its null or false default.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.tileSubHeadline
                    itemTileSubHeadline = item.getTileSubHeadline();
                    // read item.tileHeadline
                    itemTileHeadline = item.getTileHeadline();
                    // read item.tileOverline
                    itemTileOverline = item.getTileOverline();
                    // read item.showTileOverline
                    showOverline = item.getShowTileOverline();
                    // read item.tileImage
                    itemTileImage = item.getTileImage();
                }

                // Keeps the raw value for the overline before the variable is inverted; for
                // example, showTileOverline true shows the overline and hides the subheadline.
                goneIfFalseViewShowOverline = showOverline;
                // the subheadline is shown only when the overline is hidden
                showOverline = !showOverline;
        }
        // batch executeBindings --> bind ui updates
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the same item to the included flag layout so it can bind its own views.
            lmgListItemTileFlag.setFlaggedItem(item);
            TextViewBindingAdapter.setText(this.lmgListItemTileHeadline, itemTileHeadline);
            // Passes the image string to the glideSrc adapter, with its other options given as
            // null or false.
            ViewBindingAdaptersKt.glideSrc(this.lmgListItemTileImage, itemTileImage, null,
                null, false, null, null);
            TextViewBindingAdapter.setText(this.lmgListItemTileOverline, itemTileOverline);
            ViewBindingAdaptersKt.goneIfFalse(this.lmgListItemTileOverline, goneIfFalseViewShowOverline);
            ViewBindingAdaptersKt.setText(this.lmgListItemTileSubheadline, itemTileSubHeadline);
            ViewBindingAdaptersKt.goneIfFalse(this.lmgListItemTileSubheadline, showOverline);
            // The headline doubles as the image's content description.
            if (getBuildSdkInt() >= 4) {
                this.lmgListItemTileImage.setContentDescription(itemTileHeadline);
            }
        }
        // Runs the flag binding's pending work right after it was given the item above, within
        // this same pass.
        executeBindingsOn(lmgListItemTileFlag);
    }
    /* flag mapping
        flag 0 (0x1L): flag.flaggedItem
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
