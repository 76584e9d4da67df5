/*
 * Holds the browser screen's state as LiveData for binding: the page data, a load state, and
 * whether the WebView can go back or forward. The activity seeds the page data with startLoad and
 * installs pageClient and chromeClient on its WebView. Their callbacks then make all later
 * updates.
 */
package com.welbeto.ui.browser

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Client
import com.welbeto.ui.common.BaseViewModel

class BrowserViewModel(private val client: Client) : BaseViewModel(client) {

    /**
     * Idle at start and after a page finishes, Loading when a page starts, and Error after a load
     * error. onPageFinished leaves Error in place, but the next onPageStarted posts Loading again.
     */
    enum class LoadState { Idle, Loading, Error }

    data class DataViewModel(
        val headline: String?,
        val subheadline: String?,
        var url: String,
        var progress: Int
    )

    private val mutableBrowserState = MutableLiveData<DataViewModel>()
    val browserState: LiveData<DataViewModel> = mutableBrowserState

    private val mutableLoadState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableLoadState

    private val mutableCanGoBack = MutableLiveData<Boolean>()
    val canGoBack: LiveData<Boolean> = mutableCanGoBack

    private val mutableCanGoForward = MutableLiveData<Boolean>()
    val canGoForward: LiveData<Boolean> = mutableCanGoForward

    /**
     * onStop calls this, and it does nothing.
     */
    override fun cancel() {}

    /**
     * Uses setValue, so it must run on the main thread. It replaces any earlier data and resets
     * progress to 0.
     */
    fun startLoad(headline: String?, subheadline: String?, url: String) = mutableBrowserState.setValue(DataViewModel(headline, subheadline, url, 0))

    private fun postCanGoBack(newValue: Boolean) = mutableCanGoBack.postValue(newValue)

    private fun postCanGoForward(newValue: Boolean) = mutableCanGoForward.postValue(newValue)

    private fun setHeadlineIfMissing(headline: String?) {
        // init always sets a value, and this relies on that. A headline passed in the intent is
        // kept. If none was passed, the page title fills it, and a null title becomes "".
        val value = mutableBrowserState.value!!
        if (value.headline == null) mutableBrowserState.value = value.copy(headline = headline ?: "")
    }

    /**
     * If the state were null, the safe copy would stay null.
     */
    private fun postProgress(progress: Int) = mutableBrowserState.setValue(mutableBrowserState.value?.copy(progress = progress))

    /**
     * Runs before the pageClient and chromeClient initializers below, so callbacks always find
     * browserState seeded. The other three values are only posted.
     */
    init {
        mutableBrowserState.value = DataViewModel(null, null, "", 0)
        mutableCanGoBack.postValue(false)
        mutableCanGoForward.postValue(false)
        mutableLoadState.postValue(LoadState.Idle)
    }

    val pageClient: BrowserViewModel.PageViewClient = PageViewClient()
    val chromeClient = ChromeViewClient()

    inner class PageViewClient : WebViewClient() {
        // http and https links load in this same WebView and return true. Other schemes return
        // false and get the WebView's default handling.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean = if (URLUtil.isNetworkUrl(url)) {
            webView.loadUrl(url)
            true
        } else false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mutableLoadState.postValue(LoadState.Loading)
        }

        override fun onPageFinished(view: WebView, url: String) {
            postCanGoBack(view.canGoBack())
            postCanGoForward(view.canGoForward())
            setHeadlineIfMissing(view.title)
            // This reads the value at once. onReceivedError sets Error directly, so the check sees
            // it even while posted values are still pending.
            if (mutableLoadState.value != LoadState.Error) {
                mutableLoadState.postValue(LoadState.Idle)
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            view?.stopLoading()
            mutableLoadState.value = LoadState.Error
            mutableLoadState.postValue(mutableLoadState.value)
        }
    }

    inner class ChromeViewClient : WebChromeClient() {
        /**
         * A finished load is reported as 0, not 100. For example, 100 is stored as 0 and 45 stays
         * 45.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) = postProgress(if (newProgress == 100) 0 else newProgress)
    }
}
