/*
 * Fills the single-line selector item by copying the item's headline into the title view; the icon
 * is never written. The bit mask pendingFlags records what changed: setItem sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes the mask and clears it under the object's lock,
 * then rewrites the title when either bit is set. The constructor clears the view tags, maps the
 * views from the array built by mapBindings and calls invalidateAll, so the first binding pass
 * always writes the title.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.HeadlineMetaListItem;

public class LmgListitemSingleLineSelectorBindingImpl extends LmgListitemSingleLineSelectorBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray idIndexMap;

    /**
     * Starts with all bits set so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long pendingFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        idIndexMap = new SparseIntArray();
        // Only the icon has no binding expression, so it is found by id and placed at slot 2; the
        // root and title take slots 0 and 1 from their tags.
        idIndexMap.put(R.id.lmg_listitem_icon, 2);
    }

    public LmgListitemSingleLineSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title and icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind here.
        return false;
    }

    @Override
    public void setItem(HeadlineMetaListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Updated under the lock because executeBindings reads and clears the mask under the
            // same lock.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String stringItemListItemHeadline = null;
        HeadlineMetaListItem Item = mItem;

        // Mask 0x3 matches a change from either setItem or invalidateAll. With a null item the
        // headline stays null and the title is cleared.
        if (((dirtyFlags & 0x3L) != 0) && (Item != null)) {
            stringItemListItemHeadline = Item.getListItemHeadline();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lmgListitemTitle, stringItemListItemHeadline);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, leaving 0x2 alone pending, which still passes the 0x3
            // test in executeBindings.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not declare
        // that variable.
        if (BindingVariables.item == variableId) {
            setItem((HeadlineMetaListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private LmgListitemSingleLineSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon from the id map and slot 1 is the title; the tags cleared below are
        // the ones used to locate these views.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.lmgListitemTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
