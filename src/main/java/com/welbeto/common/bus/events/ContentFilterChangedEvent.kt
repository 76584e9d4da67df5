/*
 * Carries the newly set content filter, which may be null.
 */
package com.welbeto.common.bus.events

import com.welbeto.common.bus.Event
import com.welbeto.common.contentfilter.ContentFilter

class ContentFilterChangedEvent(val contentFilter: ContentFilter?) : Event
