/*
 * Writes a PunchCardListItem into the multiline row: flag label, headline, an image loaded from a
 * string, punch-card progress, secondary info and subheadline. Callers set the item or invalidate,
 * which marks bits in a dirty-flag field under the instance lock and schedules a rebind.
 * executeBindings takes those bits, reads every item property once when the item is non-null, then
 * pushes all values into the views in one pass. The headline also becomes the image's content
 * description.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.PunchCardListItem;

public class LmgListitemMultilineBindingImpl extends LmgListitemMultilineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card view carries an id but no binding marker, so this map puts it in slot 7 of the
        // 8-slot array. This is also why the constructor clears no tag on it.
        sViewsWithIds.put(R.id.lmg_card_view, 7);
    }

    public LmgListitemMultilineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LmgListitemMultilineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 container, 1 image, 2 flag, 3 headline, 4 subheadline, 5 secondary info, 6
        // progress and 7 card. Each cast must match the view found in that slot.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.welbeto.ui.punchcard.CircleProgressView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemFlag.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        this.lmgListItemImage.setTag(null);
        this.lmgListItemProgress.setTag(null);
        this.lmgListItemSecondaryInfo.setTag(null);
        this.lmgListItemSubheadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the item bit 0x1; executeBindings
                // handles either through its 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than item is rejected with false, and a value that is not a
        // PunchCardListItem fails the cast.
        if (BindingVariables.item == variableId) {
            setItem((PunchCardListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(PunchCardListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent setItem set new bits
            // that trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemPunchCardProgressCurrent = null;
        java.lang.String itemListItemImage = null;
        boolean lmgListItemSecondaryInfoEmpty = false;
        java.lang.String itemListItemHeadlineItemListItemHeadline = null;
        com.welbeto.ui.databinding.BindingString itemListItemSubheadline = null;
        java.lang.Integer itemPunchCardProgressTotal = null;
        com.welbeto.domain.data.Flag itemFlag = null;
        com.welbeto.ui.databinding.BindingString itemListItemSecondaryInfo = null;
        com.welbeto.ui.base.item.PunchCardListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item every value stays null, the secondary-info empty test
                    // becomes true, and the progress view receives null for both counts.
                    if (item != null) {
                        // read item.listItemSecondaryInfo
                        itemListItemSecondaryInfo = item.getListItemSecondaryInfo();
                        // read item.listItemImage
                        itemListItemImage = item.getListItemImage();
                        // read item.listItemHeadline
                        itemListItemHeadlineItemListItemHeadline = item.getListItemHeadline();
                        // read item.punchCardProgressCurrent
                        itemPunchCardProgressCurrent = item.getPunchCardProgressCurrent();
                        // read item.flag
                        itemFlag = item.getFlag();
                        // read item.punchCardProgressTotal
                        itemPunchCardProgressTotal = item.getPunchCardProgressTotal();
                        // read item.listItemSubheadline
                        itemListItemSubheadline = item.getListItemSubheadline();
                    }


                    // read (item.listItemSecondaryInfo) == (null)
                    lmgListItemSecondaryInfoEmpty = (itemListItemSecondaryInfo) == (null);
        }
        // The secondary info is hidden when the item gives none: a null BindingString sets the
        // empty flag to true, which goneIfTrue receives before the text is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbeto.ui.databinding.FlagBindingAdapterKt.flagLabel(this.lmgListItemFlag, itemFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemHeadline, itemListItemHeadlineItemListItemHeadline);
            // Only the view and the image string are passed; the other five arguments are given as
            // null or false.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.glideSrc(this.lmgListItemImage, itemListItemImage, null, null, false, null, null);
            this.lmgListItemProgress.setProgressCurrent(itemPunchCardProgressCurrent);
            this.lmgListItemProgress.setProgressTotal(itemPunchCardProgressTotal);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgListItemSecondaryInfo, lmgListItemSecondaryInfoEmpty);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setText(this.lmgListItemSecondaryInfo, itemListItemSecondaryInfo);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setText(this.lmgListItemSubheadline, itemListItemSubheadline);
            // The headline doubles as the image's content description, behind a platform level
            // check of 4.
            if (getBuildSdkInt() >= 4) {
                this.lmgListItemImage.setContentDescription(itemListItemHeadlineItemListItemHeadline);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
