/*
 * Maps the inflated story-card view tree into the fields of its parent class and keeps the
 * included flag binding in step with it. The two static tables tell mapBindings where the include
 * sits and which views to collect by id alone. The constructor clears the binding tags and
 * schedules a first pass, and a dirty-flag word records what needs rebinding. No layout variables
 * are bound here, so executeBindings only clears the flags and forwards to the nested flag
 * binding.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.punchcard.CircleProgressView;

public class LmgListitemStoryCardItemNoOverlineBindingImpl extends LmgListitemStoryCardItemNoOverlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots match the 9 passed to mapBindings; slot 1, the card, hosts the include, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"lmg_layout_flag"},
            new int[] {2},
            new int[] {R.layout.lmg_layout_flag});
        // Views reached only by id, each with the slot it is stored into; slots 0 to 2 come from
        // binding tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmg_story_card_image, 3);
        sViewsWithIds.put(R.id.lmg_story_card_overline, 4);
        sViewsWithIds.put(R.id.lmg_story_card_secondary_info, 5);
        sViewsWithIds.put(R.id.lmg_story_card_headline, 6);
        sViewsWithIds.put(R.id.lmg_story_card_subheadline, 7);
        sViewsWithIds.put(R.id.lmg_story_card_progress, 8);
    }
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = -1L;

    public LmgListitemStoryCardItemNoOverlineBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LmgListitemStoryCardItemNoOverlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange handles as id 0 for the flag
        // binding; each cast follows the slot numbers set in the tables above.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LmgLayoutFlagBinding) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (CircleProgressView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings read, now that these views are held in fields.
        this.lmgStoryCard.setTag(null);
        this.lmgStoryCardConstraintLayout.setTag(null);
        // Registers the flag binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.lmgStoryCardFlag);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x2 alone marks a full rebind, and any earlier bits are
            // dropped.
            mDirtyFlags = 0x2L;
        }
        lmgStoryCardFlag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the nested flag binding still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lmgStoryCardFlag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the flag binding's observers follow the same lifecycle.
        lmgStoryCardFlag.setLifecycleOwner(lifecycleOwner);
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
        // Only a change to flaggedItem counts; any other property id leaves the flags alone and
        // returns false.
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
        synchronized(this) {
            // Cleared before the nested pass so changes arriving during it set fresh bits; no bit
            // is tested because this layout binds no values of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lmgStoryCardFlag);
    }
    /* flag mapping
        flag 0 (0x1L): FlagModel.flaggedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
