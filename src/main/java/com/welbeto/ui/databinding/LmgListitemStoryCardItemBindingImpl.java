/*
 * Fills the story card item during each binding pass. It copies the item's overline, headline,
 * sub-headline, secondary info, image address and progress values into the views and passes the
 * item to the included flag binding. pendingFlags uses three bits: 0x1 when the flag include
 * reports a change, 0x2 from setItem and 0x4 from invalidateAll. executeBindings takes and clears
 * the mask under the lock and refreshes the card views only for bits 0x2 or 0x4, then always
 * flushes the flag binding. The include is observed as local field 0, so its changes mark this
 * binding dirty without rewriting the card views.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.base.item.StoryCardListItem;
import com.welbeto.ui.punchcard.CircleProgressView;

public class LmgListitemStoryCardItemBindingImpl extends LmgListitemStoryCardItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray idIndexMap;

    /**
     * All bits are set until the constructor's invalidateAll resets the mask to 0x4.
     */
    private long pendingFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The flag layout is included under the view at slot 1, and its binding is stored in slot
        // 8.
        includedLayouts.setIncludes(1, new String[] {"lmg_layout_flag"}, new int[] {8}, new int[] {R.layout.lmg_layout_flag});
        idIndexMap = new SparseIntArray();
        // The action button and bottom container have no binding expressions, so they are found by
        // id at slots 9 and 10.
        idIndexMap.put(R.id.lmg_story_card_action, 9);
        idIndexMap.put(R.id.lmg_story_card_bottom_container, 10);
    }

    public LmgListitemStoryCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: root 0, card 1, the six bound child views 2 to 7, the flag include 8 and
        // the two id-mapped views 9 and 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, idIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean pendingBinding = false;
        switch (localFieldId) {
            // Local field 0 is the flag include registered in the constructor; any other id is
            // ignored and returns false.
            case 0:
                pendingBinding = onFlagFieldChange((LmgLayoutFlagBinding) object, fieldId);
                break;
        }
        return pendingBinding;
    }

    private boolean onFlagFieldChange(LmgLayoutFlagBinding LmgStoryCardFlag, int fieldId) {
        // A change of the include is reported under _all and sets bit 0x1.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; other field ids reported by
            // the include are ignored.
            return true;
        }
        return false;
    }

    @Override
    public void setItem(StoryCardListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses 0x2 because 0x1 is reserved for the flag include.
            pendingFlags |= 0x2L;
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
        Integer integerItemPunchCardProgressCurrent = null;
        Integer integerItemPunchCardProgressTotal = null;
        String stringItemStoryCardOverline = null;
        String stringItemStoryCardImage = null;
        String stringItemStoryCardSecondaryInfo = null;
        BindingString bindingStringItemStoryCardSubHeadline = null;
        String stringItemStoryCardHeadline = null;
        StoryCardListItem Item = mItem;

        // Mask 0x6 matches setItem or invalidateAll but not a change that comes only from the flag
        // include, so such a change skips every item read and view write. For example, dirtyFlags
        // 0x1 gives 0x1 & 0x6 = 0.
        if (((dirtyFlags & 0x6L) != 0) && (Item != null)) {
            stringItemStoryCardOverline = Item.getStoryCardOverline();
            integerItemPunchCardProgressCurrent = Item.getPunchCardProgressCurrent();
            integerItemPunchCardProgressTotal = Item.getPunchCardProgressTotal();
            stringItemStoryCardImage = Item.getStoryCardImage();
            stringItemStoryCardSecondaryInfo = Item.getStoryCardSecondaryInfo();
            bindingStringItemStoryCardSubHeadline = Item.getStoryCardSubHeadline();
            stringItemStoryCardHeadline = Item.getStoryCardHeadline();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item every local stays null, so the texts are cleared and the image
            // receives null; the flag binding still receives the null item.
            this.lmgStoryCardFlag.setFlaggedItem(Item);
            TextViewBindingAdapter.setText(this.lmgStoryCardHeadline, stringItemStoryCardHeadline);
            // Loads the image address with a rectangle placeholder drawable; the remaining
            // arguments are passed as null or false.
            ViewBindingAdaptersKt.glideSrc(this.lmgStoryCardImage, stringItemStoryCardImage, null, AppCompatResources.getDrawable(this.lmgStoryCardImage.getContext(), R.drawable.lmg_placeholder_rectangle), false, null, null);
            ViewBindingAdaptersKt.goneIfNull(this.lmgStoryCardOverline, stringItemStoryCardOverline);
            TextViewBindingAdapter.setText(this.lmgStoryCardOverline, stringItemStoryCardOverline);
            // The progress values are boxed Integers and are null whenever the item is null.
            this.lmgStoryCardProgress.setProgressCurrent(integerItemPunchCardProgressCurrent);
            this.lmgStoryCardProgress.setProgressTotal(integerItemPunchCardProgressTotal);
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgStoryCardSecondaryInfo, stringItemStoryCardSecondaryInfo);
            TextViewBindingAdapter.setText(this.lmgStoryCardSecondaryInfo, stringItemStoryCardSecondaryInfo);
            // The sub-headline is a BindingString rather than a String, so it uses the
            // ViewBindingAdaptersKt setText instead of TextViewBindingAdapter.
            ViewBindingAdaptersKt.setText(this.lmgStoryCardSubheadline, bindingStringItemStoryCardSubHeadline);
        }
        // Runs on every pass so that work queued inside the flag binding is flushed even when only
        // bit 0x1 was set.
        ViewDataBinding.executeBindingsOn(this.lmgStoryCardFlag);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the flag include also counts as pending here.
        if (lmgStoryCardFlag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x4 alone, which passes the 0x6 test; the flag binding is
            // also invalidated so both redraw on the next pass.
            pendingFlags = 4L;
        }
        this.lmgStoryCardFlag.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the flag include's lifecycle owner the same as this binding's.
        this.lmgStoryCardFlag.setLifecycleOwner(lifecycleOwner);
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

    private LmgListitemStoryCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the numbering in the static block: 1 card, 9 action, 10 bottom container, 0
        // root layout, 8 flag, 5 headline, 2 image, 3 overline, 7 progress, 4 secondary info, 6
        // sub-headline. Local field count 1 reserves field 0 for the flag include.
        super(bindingComponent, root, 1, (CardView) bindings[1], (ImageButton) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (LmgLayoutFlagBinding) bindings[8], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (CircleProgressView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]);
        this.lmgStoryCard.setTag(null);
        this.lmgStoryCardConstraintLayout.setTag(null);
        // Registers the flag include as a child of this binding.
        setContainedBinding(this.lmgStoryCardFlag);
        this.lmgStoryCardHeadline.setTag(null);
        this.lmgStoryCardImage.setTag(null);
        this.lmgStoryCardOverline.setTag(null);
        this.lmgStoryCardProgress.setTag(null);
        this.lmgStoryCardSecondaryInfo.setTag(null);
        this.lmgStoryCardSubheadline.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }
}
