/*
 * Fills the story card, whose root CardView wraps an included card-item layout, by forwarding the
 * item and the lifecycle owner to that inner binding. setItem sets bit 0x1 in pendingFlags and
 * invalidateAll sets 0x2. executeBindings clears the mask under the lock, hands the item to the
 * inner binding when either bit is set, and then always runs the inner binding's pending work. The
 * include is registered as a contained binding, and pending checks and invalidation are passed on
 * to it.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.StoryCardListItem;

public class LmgListitemStoryCardBindingImpl extends LmgListitemStoryCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray idIndexMap;

    /**
     * All bits are set until the constructor's invalidateAll resets the mask to 0x2.
     */
    private long pendingFlags = -1L;

    private final CardView cardView;

    private final LmgListitemStoryCardItemBinding itemBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the view at slot 0, and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[] {"lmg_listitem_story_card_item"}, new int[] {1}, new int[] {R.layout.lmg_listitem_story_card_item});
        // No view is looked up by id; slots come from tags and the include.
        idIndexMap = null;
    }

    public LmgListitemStoryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the card root and the included item binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, idIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(StoryCardListItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
        StoryCardListItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // The inner binding records its own dirty bit and schedules a rebind; a null item is
            // passed on unchanged.
            this.itemBinding.setItem(Item);
        }
        // Runs even when nothing here changed, so updates queued inside the inner binding are
        // flushed in the same pass.
        ViewDataBinding.executeBindingsOn(this.itemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this card.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L;
        }
        // Invalidating the include makes the next pass redraw all its views, not only those that
        // depend on the item.
        this.itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's lifecycle owner the same as this binding's.
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((StoryCardListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private LmgListitemStoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemBinding = (LmgListitemStoryCardItemBinding) bindings[1];
        // Registers the include as a child of this binding.
        setContainedBinding(this.itemBinding);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
