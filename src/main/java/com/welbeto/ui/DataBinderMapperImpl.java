/*
 * Maps layout resource ids to binding objects for the data binding framework, and maps
 * binding-variable ids and layout tag strings back to names and ids. A static table turns each of
 * 31 layout resource ids into a private code from 1 to 31. getDataBinder switches on that code,
 * checks the root view's tag string and constructs the matching binding class. getLayoutId goes
 * the other way, from tag string to resource id, and convertBrIdToString turns a BR id into its
 * name. Misses return 0 or null, while a recognised layout with a missing or mismatched tag
 * throws.
 */
package com.welbeto.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.databinding.LmgActivityBrowserBindingImpl;
import com.welbeto.ui.databinding.LmgActivityBusinessDetailsBindingImpl;
import com.welbeto.ui.databinding.LmgActivityCollectionBindingImpl;
import com.welbeto.ui.databinding.LmgActivityLocationDetailsBindingImpl;
import com.welbeto.ui.databinding.LmgActivityOfferDetailsBindingImpl;
import com.welbeto.ui.databinding.LmgActivityPinValidationBindingImpl;
import com.welbeto.ui.databinding.LmgBusinessDescriptionBindingImpl;
import com.welbeto.ui.databinding.LmgFragmentOfferDetailsBusinessBindingImpl;
import com.welbeto.ui.databinding.LmgFragmentRedeemCouponBindingImpl;
import com.welbeto.ui.databinding.LmgFragmentRedemptionButtonBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutAnnouncementBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutBusinessDetailsBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutFlagBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutFlagSmallBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutInlineBannerBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutInlineBannerWarningBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutLocationDetailsBindingImpl;
import com.welbeto.ui.databinding.LmgLayoutPunchCardProgressBindingImpl;
import com.welbeto.ui.databinding.LmgListitemBannerActionBindingImpl;
import com.welbeto.ui.databinding.LmgListitemEmptyViewBindingImpl;
import com.welbeto.ui.databinding.LmgListitemLocationBindingImpl;
import com.welbeto.ui.databinding.LmgListitemLocationListActionIconBindingImpl;
import com.welbeto.ui.databinding.LmgListitemLocationListBindingImpl;
import com.welbeto.ui.databinding.LmgListitemMultilineBindingImpl;
import com.welbeto.ui.databinding.LmgListitemSingleLineBindingImpl;
import com.welbeto.ui.databinding.LmgListitemSingleLineSelectorBindingImpl;
import com.welbeto.ui.databinding.LmgListitemStoryCardBindingImpl;
import com.welbeto.ui.databinding.LmgListitemStoryCardItemBindingImpl;
import com.welbeto.ui.databinding.LmgListitemStoryCardItemNoOverlineBindingImpl;
import com.welbeto.ui.databinding.LmgListitemTileBindingImpl;
import com.welbeto.ui.databinding.LmgListitemTwoLineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled in static initializers; no method writes to it after that, so
 * every call only reads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes used by the switch in getDataBinder. Each must be unique and greater than zero,
   * because layoutCodesByResource.get returns 0 for a resource id it has never seen and
   * getDataBinder treats 0 as a miss. Adding a layout needs four matching changes: a code here, a
   * put in the static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int browserCode = 1;

  private static final int businessDetailsActivityCode = 2;

  private static final int collectionActivityCode = 3;

  private static final int locationDetailsActivityCode = 4;

  private static final int offerDetailsActivityCode = 5;

  private static final int pinValidationActivityCode = 6;

  private static final int businessDescriptionCode = 7;

  private static final int offerDetailsBusinessFragmentCode = 8;

  private static final int redeemCouponFragmentCode = 9;

  private static final int redemptionButtonFragmentCode = 10;

  private static final int announcementLayoutCode = 11;

  private static final int businessDetailsLayoutCode = 12;

  private static final int flagLayoutCode = 13;

  private static final int flagSmallLayoutCode = 14;

  private static final int inlineBannerLayoutCode = 15;

  private static final int inlineBannerWarningLayoutCode = 16;

  private static final int locationDetailsLayoutCode = 17;

  private static final int punchCardProgressLayoutCode = 18;

  private static final int bannerActionListItemCode = 19;

  private static final int emptyViewListItemCode = 20;

  private static final int locationListItemCode = 21;

  private static final int locationListListItemCode = 22;

  private static final int locationListActionIconListItemCode = 23;

  private static final int multilineListItemCode = 24;

  private static final int singleLineListItemCode = 25;

  private static final int singleLineSelectorListItemCode = 26;

  private static final int storyCardListItemCode = 27;

  private static final int storyCardItemListItemCode = 28;

  private static final int storyCardItemNoOverlineListItemCode = 29;

  /**
   * Example used below: R.layout.lmg_listitem_tile maps to this code, 30, and its case accepts
   * only the tag "layout/lmg_listitem_tile_0".
   */
  private static final int tileListItemCode = 30;

  /**
   * The highest code, 31, equals the number of layouts and the capacity given to
   * layoutCodesByResource.
   */
  private static final int twoLineListItemCode = 31;

  /**
   * Keyed by R.layout resource id and valued by the codes above. SparseIntArray stores int keys
   * without boxing, and its get returns 0 for an absent key, which is the miss signal both
   * getDataBinder overloads test.
   */
  private static final SparseIntArray layoutCodesByResource = new SparseIntArray(31);

  static  {
    // Each put pairs one layout resource with its code. A layout missing from this block makes
    // getDataBinder return null for it, even though a switch case for its code exists.
    layoutCodesByResource.put(R.layout.lmg_activity_browser, browserCode);
    layoutCodesByResource.put(R.layout.lmg_activity_business_details, businessDetailsActivityCode);
    layoutCodesByResource.put(R.layout.lmg_activity_collection, collectionActivityCode);
    layoutCodesByResource.put(R.layout.lmg_activity_location_details, locationDetailsActivityCode);
    layoutCodesByResource.put(R.layout.lmg_activity_offer_details, offerDetailsActivityCode);
    layoutCodesByResource.put(R.layout.lmg_activity_pin_validation, pinValidationActivityCode);
    layoutCodesByResource.put(R.layout.lmg_business_description, businessDescriptionCode);
    layoutCodesByResource.put(R.layout.lmg_fragment_offer_details_business, offerDetailsBusinessFragmentCode);
    layoutCodesByResource.put(R.layout.lmg_fragment_redeem_coupon, redeemCouponFragmentCode);
    layoutCodesByResource.put(R.layout.lmg_fragment_redemption_button, redemptionButtonFragmentCode);
    layoutCodesByResource.put(R.layout.lmg_layout_announcement, announcementLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_business_details, businessDetailsLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_flag, flagLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_flag_small, flagSmallLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_inline_banner, inlineBannerLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_inline_banner_warning, inlineBannerWarningLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_location_details, locationDetailsLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_layout_punch_card_progress, punchCardProgressLayoutCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_banner_action, bannerActionListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_empty_view, emptyViewListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_location, locationListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_location_list, locationListListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_location_list_action_icon, locationListActionIconListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_multiline, multilineListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_single_line, singleLineListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_single_line_selector, singleLineSelectorListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_story_card, storyCardListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_story_card_item, storyCardItemListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_story_card_item_no_overline, storyCardItemNoOverlineListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_tile, tileListItemCode);
    layoutCodesByResource.put(R.layout.lmg_listitem_two_line, twoLineListItemCode);
  }

  /**
   * Builds a new list on every call holding the one mapper from
   * androidx.databinding.library.baseAdapters, so callers also get that library's mapper for
   * layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup; for example 11 gives "viewModel" and 12 gives "viewmodel".
   * An id with no entry, such as 13 or -1, yields null because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers class initialisation of InnerBrLookup, which fills its table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves layoutId to a code, then requires the root view's tag to equal the one expected
   * string for that layout before constructing the binding. Example: R.layout.lmg_listitem_tile
   * gives 30, the tileListItemCode case runs, and a tag of "layout/lmg_listitem_tile_0" yields a
   * new LmgListitemTileBindingImpl built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table gives 0 and skips straight to the final return of null,
    // without reading the view's tag.
    int localizedLayoutId = layoutCodesByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class recognises; for them, an untagged view is an
      // error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown as a plain RuntimeException, unlike the IllegalArgumentException used for a wrong
        // tag, so a catch of IllegalArgumentException does not catch this case.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact equals against one string, a new binding on a
      // match, otherwise an IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  browserCode: {
          // Only the full "_0" string is accepted; a tag naming another layout, or this layout
          // with any other suffix, falls through to the throw.
          if ("layout/lmg_activity_browser_0".equals(tag)) {
            return new LmgActivityBrowserBindingImpl(component, view);
          }
          // The received tag is appended to the fixed text; for example a tile-layout tag arriving
          // here gives "The tag for lmg_activity_browser is invalid. Received:
          // layout/lmg_listitem_tile_0".
          throw new IllegalArgumentException("The tag for lmg_activity_browser is invalid. Received: " + tag);
        }
        case  businessDetailsActivityCode: {
          if ("layout/lmg_activity_business_details_0".equals(tag)) {
            return new LmgActivityBusinessDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_activity_business_details is invalid. Received: " + tag);
        }
        case  collectionActivityCode: {
          if ("layout/lmg_activity_collection_0".equals(tag)) {
            return new LmgActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_activity_collection is invalid. Received: " + tag);
        }
        case  locationDetailsActivityCode: {
          if ("layout/lmg_activity_location_details_0".equals(tag)) {
            return new LmgActivityLocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_activity_location_details is invalid. Received: " + tag);
        }
        case  offerDetailsActivityCode: {
          if ("layout/lmg_activity_offer_details_0".equals(tag)) {
            return new LmgActivityOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_activity_offer_details is invalid. Received: " + tag);
        }
        case  pinValidationActivityCode: {
          if ("layout/lmg_activity_pin_validation_0".equals(tag)) {
            return new LmgActivityPinValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_activity_pin_validation is invalid. Received: " + tag);
        }
        case  businessDescriptionCode: {
          if ("layout/lmg_business_description_0".equals(tag)) {
            return new LmgBusinessDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_business_description is invalid. Received: " + tag);
        }
        case  offerDetailsBusinessFragmentCode: {
          if ("layout/lmg_fragment_offer_details_business_0".equals(tag)) {
            return new LmgFragmentOfferDetailsBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_fragment_offer_details_business is invalid. Received: " + tag);
        }
        case  redeemCouponFragmentCode: {
          if ("layout/lmg_fragment_redeem_coupon_0".equals(tag)) {
            return new LmgFragmentRedeemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_fragment_redeem_coupon is invalid. Received: " + tag);
        }
        case  redemptionButtonFragmentCode: {
          if ("layout/lmg_fragment_redemption_button_0".equals(tag)) {
            return new LmgFragmentRedemptionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_fragment_redemption_button is invalid. Received: " + tag);
        }
        case  announcementLayoutCode: {
          if ("layout/lmg_layout_announcement_0".equals(tag)) {
            return new LmgLayoutAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_announcement is invalid. Received: " + tag);
        }
        case  businessDetailsLayoutCode: {
          if ("layout/lmg_layout_business_details_0".equals(tag)) {
            return new LmgLayoutBusinessDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_business_details is invalid. Received: " + tag);
        }
        case  flagLayoutCode: {
          if ("layout/lmg_layout_flag_0".equals(tag)) {
            return new LmgLayoutFlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_flag is invalid. Received: " + tag);
        }
        // The flag and flag_small layouts have distinct codes, 13 and 14, and distinct tags, so a
        // view inflated from one is rejected by the other's case.
        case  flagSmallLayoutCode: {
          if ("layout/lmg_layout_flag_small_0".equals(tag)) {
            return new LmgLayoutFlagSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_flag_small is invalid. Received: " + tag);
        }
        case  inlineBannerLayoutCode: {
          if ("layout/lmg_layout_inline_banner_0".equals(tag)) {
            return new LmgLayoutInlineBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_inline_banner is invalid. Received: " + tag);
        }
        case  inlineBannerWarningLayoutCode: {
          if ("layout/lmg_layout_inline_banner_warning_0".equals(tag)) {
            return new LmgLayoutInlineBannerWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_inline_banner_warning is invalid. Received: " + tag);
        }
        case  locationDetailsLayoutCode: {
          if ("layout/lmg_layout_location_details_0".equals(tag)) {
            return new LmgLayoutLocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_location_details is invalid. Received: " + tag);
        }
        case  punchCardProgressLayoutCode: {
          if ("layout/lmg_layout_punch_card_progress_0".equals(tag)) {
            return new LmgLayoutPunchCardProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_layout_punch_card_progress is invalid. Received: " + tag);
        }
        case  bannerActionListItemCode: {
          if ("layout/lmg_listitem_banner_action_0".equals(tag)) {
            return new LmgListitemBannerActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_banner_action is invalid. Received: " + tag);
        }
        case  emptyViewListItemCode: {
          if ("layout/lmg_listitem_empty_view_0".equals(tag)) {
            return new LmgListitemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_empty_view is invalid. Received: " + tag);
        }
        // lmg_listitem_location, code 21, is separate from lmg_listitem_location_list, code 22.
        // Its tag must end right after "location", so a location_list tag fails this equals.
        case  locationListItemCode: {
          if ("layout/lmg_listitem_location_0".equals(tag)) {
            return new LmgListitemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_location is invalid. Received: " + tag);
        }
        case  locationListListItemCode: {
          if ("layout/lmg_listitem_location_list_0".equals(tag)) {
            return new LmgListitemLocationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_location_list is invalid. Received: " + tag);
        }
        case  locationListActionIconListItemCode: {
          if ("layout/lmg_listitem_location_list_action_icon_0".equals(tag)) {
            return new LmgListitemLocationListActionIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_location_list_action_icon is invalid. Received: " + tag);
        }
        case  multilineListItemCode: {
          if ("layout/lmg_listitem_multiline_0".equals(tag)) {
            return new LmgListitemMultilineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_multiline is invalid. Received: " + tag);
        }
        case  singleLineListItemCode: {
          if ("layout/lmg_listitem_single_line_0".equals(tag)) {
            return new LmgListitemSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_single_line is invalid. Received: " + tag);
        }
        case  singleLineSelectorListItemCode: {
          if ("layout/lmg_listitem_single_line_selector_0".equals(tag)) {
            return new LmgListitemSingleLineSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_single_line_selector is invalid. Received: " + tag);
        }
        case  storyCardListItemCode: {
          if ("layout/lmg_listitem_story_card_0".equals(tag)) {
            return new LmgListitemStoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_story_card is invalid. Received: " + tag);
        }
        case  storyCardItemListItemCode: {
          if ("layout/lmg_listitem_story_card_item_0".equals(tag)) {
            return new LmgListitemStoryCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_story_card_item is invalid. Received: " + tag);
        }
        // This tag differs from the story_card_item tag only by the "_no_overline" part; equals
        // compares the whole string, so neither case accepts the other's tag.
        case  storyCardItemNoOverlineListItemCode: {
          if ("layout/lmg_listitem_story_card_item_no_overline_0".equals(tag)) {
            return new LmgListitemStoryCardItemNoOverlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_story_card_item_no_overline is invalid. Received: " + tag);
        }
        case  tileListItemCode: {
          if ("layout/lmg_listitem_tile_0".equals(tag)) {
            return new LmgListitemTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_tile is invalid. Received: " + tag);
        }
        case  twoLineListItemCode: {
          if ("layout/lmg_listitem_two_line_0".equals(tag)) {
            return new LmgListitemTwoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lmg_listitem_two_line is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no code here. Every code in the table has a case, and each
    // case either returns a binding or throws, so a recognised layout never gets here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout id through
   * InnerLayoutIdLookup. Null tags and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning early also means a null tag never triggers initialisation of
      // InnerLayoutIdLookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value is present, since unboxing a null Integer would throw
    // NullPointerException. For example "layout/lmg_listitem_tile_0" gives
    // R.layout.lmg_listitem_tile, and "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. No layout here has a case on this path, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, with 0 meaning the layout is not in the table.
    int localizedLayoutId = layoutCodesByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; later views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a recognised layout with an untagged first view throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder for the names of the BR ids. As a nested static class it is initialised only when
   * convertBrIdToString first reads sKeys. Each key must equal the BR value of the field with that
   * name, or names come back for the wrong ids.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the 13 entries, ids 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 maps to "_all", the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "branding");
      sKeys.put(2, "business");
      sKeys.put(3, "flaggedItem");
      sKeys.put(4, "item");
      sKeys.put(5, "limitedBusinessDetails");
      sKeys.put(6, "location");
      sKeys.put(7, "offerLimit");
      sKeys.put(8, "punchCardItem");
      sKeys.put(9, "redemptionSharedViewModel");
      sKeys.put(10, "sharedViewModel");
      // "viewModel" and "viewmodel" differ only by case and are kept as separate ids, 11 and 12,
      // as in BR.
      sKeys.put(11, "viewModel");
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId, initialised on first access to
   * sKeys. Its keys are the same strings the switch in getDataBinder compares against, and each
   * maps to the layout whose case expects that tag. So a tag accepted there resolves here to the
   * same R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 31 is a sizing hint for the 31 tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // A layout added to the switch also needs its tag here; without it getLayoutId returns 0 for
      // that tag while getDataBinder still accepts it.
      sKeys.put("layout/lmg_activity_browser_0", R.layout.lmg_activity_browser);
      sKeys.put("layout/lmg_activity_business_details_0", R.layout.lmg_activity_business_details);
      sKeys.put("layout/lmg_activity_collection_0", R.layout.lmg_activity_collection);
      sKeys.put("layout/lmg_activity_location_details_0", R.layout.lmg_activity_location_details);
      sKeys.put("layout/lmg_activity_offer_details_0", R.layout.lmg_activity_offer_details);
      sKeys.put("layout/lmg_activity_pin_validation_0", R.layout.lmg_activity_pin_validation);
      sKeys.put("layout/lmg_business_description_0", R.layout.lmg_business_description);
      sKeys.put("layout/lmg_fragment_offer_details_business_0", R.layout.lmg_fragment_offer_details_business);
      sKeys.put("layout/lmg_fragment_redeem_coupon_0", R.layout.lmg_fragment_redeem_coupon);
      sKeys.put("layout/lmg_fragment_redemption_button_0", R.layout.lmg_fragment_redemption_button);
      sKeys.put("layout/lmg_layout_announcement_0", R.layout.lmg_layout_announcement);
      sKeys.put("layout/lmg_layout_business_details_0", R.layout.lmg_layout_business_details);
      sKeys.put("layout/lmg_layout_flag_0", R.layout.lmg_layout_flag);
      sKeys.put("layout/lmg_layout_flag_small_0", R.layout.lmg_layout_flag_small);
      sKeys.put("layout/lmg_layout_inline_banner_0", R.layout.lmg_layout_inline_banner);
      sKeys.put("layout/lmg_layout_inline_banner_warning_0", R.layout.lmg_layout_inline_banner_warning);
      sKeys.put("layout/lmg_layout_location_details_0", R.layout.lmg_layout_location_details);
      sKeys.put("layout/lmg_layout_punch_card_progress_0", R.layout.lmg_layout_punch_card_progress);
      sKeys.put("layout/lmg_listitem_banner_action_0", R.layout.lmg_listitem_banner_action);
      sKeys.put("layout/lmg_listitem_empty_view_0", R.layout.lmg_listitem_empty_view);
      sKeys.put("layout/lmg_listitem_location_0", R.layout.lmg_listitem_location);
      sKeys.put("layout/lmg_listitem_location_list_0", R.layout.lmg_listitem_location_list);
      sKeys.put("layout/lmg_listitem_location_list_action_icon_0", R.layout.lmg_listitem_location_list_action_icon);
      sKeys.put("layout/lmg_listitem_multiline_0", R.layout.lmg_listitem_multiline);
      sKeys.put("layout/lmg_listitem_single_line_0", R.layout.lmg_listitem_single_line);
      sKeys.put("layout/lmg_listitem_single_line_selector_0", R.layout.lmg_listitem_single_line_selector);
      sKeys.put("layout/lmg_listitem_story_card_0", R.layout.lmg_listitem_story_card);
      sKeys.put("layout/lmg_listitem_story_card_item_0", R.layout.lmg_listitem_story_card_item);
      sKeys.put("layout/lmg_listitem_story_card_item_no_overline_0", R.layout.lmg_listitem_story_card_item_no_overline);
      sKeys.put("layout/lmg_listitem_tile_0", R.layout.lmg_listitem_tile);
      sKeys.put("layout/lmg_listitem_two_line_0", R.layout.lmg_listitem_two_line);
    }
  }
}
