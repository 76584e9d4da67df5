/*
 * Specializes the two-line list delegate for businesses and their offers by handing both model
 * classes to the base constructor.
 */
package com.welbeto.ui.collection

import com.welbeto.ui.adapter.delegate.TwoLineListItemDelegate
import com.welbeto.ui.data.BusinessOfferViewModel
import com.welbeto.ui.data.BusinessViewModel
import com.welbeto.ui.data.LMGListItem

class BusinessOfferDelegate<BaseItem : LMGListItem> :
	TwoLineListItemDelegate<BusinessViewModel, BusinessOfferViewModel, BaseItem>(BusinessViewModel::class.java, BusinessOfferViewModel::class.java)
