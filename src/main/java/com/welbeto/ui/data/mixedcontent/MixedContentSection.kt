package com.welbeto.ui.data.mixedcontent

import android.content.Intent
import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import android.view.View
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.welbeto.Client
import com.welbeto.WelbeTo
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.provider.DataProvider
import com.welbeto.ui.businessdetails.BusinessDetailsActivity
import com.welbeto.ui.collection.CollectionActivity
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.renderer.BusinessOfferCardRenderer
import com.welbeto.ui.data.mixedcontent.renderer.CollectionIconGridRenderer
import com.welbeto.ui.data.mixedcontent.renderer.CollectionListRenderer
import com.welbeto.ui.data.mixedcontent.renderer.HorizontalOfferListRenderer
import com.welbeto.ui.data.mixedcontent.renderer.SingleCardRenderer
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.offerdetails.OfferDetailsActivity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * An MixedContentSection is a group of items that can be rendered in different ways to the user.
 * MixedContentSection defines the data to be fetched and the type of renderer for laying out
 * the items. At the moment, the contents of an MixedContentSection can be either [Business Businesses]
 * or [Collection Collections].
 */
@Parcelize
data class MixedContentSection @JvmOverloads constructor(
    /**
     * The [Data] source describes the contents of this MixedContentSection
     */
    val data: Data,
    /**
     * [Renderer] defines the way in which the contents of [data] will be rendered
     * to the user.
     */
    val renderer: Renderer,
    /**
     * Header for this section can include a [Header.heading] near the top of the section,
     * and also an [Header.action] near the end of the section.
     */
    val header: Header? = null,
    /**
     * Config objects are available for configuring the displayed MixedContentSection.
     */
    val config: Config = Config()
) : Parcelable {

    /**
     * Use [data] & [rendererType] to construct a MixedContentSection.
     */
    @JvmOverloads
    constructor(data: Data, rendererType: RendererType, header: Header? = null, config: Config = Config()) :
            // The renderer getter builds a new Renderer on each access, so the section keeps the
            // one instance passed to the primary constructor.
            this(data, rendererType.renderer, header, config)

    /**
     * Runs before id, currentData, listener and defaultHeaderListener are initialised, because
     * init blocks and property initialisers execute in declaration order.
     */
    init {
        // Limits are only mapped for renderers built through RendererType; a renderer with a null
        // rendererType keeps its own sizes. Example: limit 5 on BusinessOfferCard sets
        // maxItemsCount 5 and dataPageSize 5, and applyConfig then sets the provider's request
        // limit to 5.
        renderer.rendererType?.let { rendererType ->
            config.limit?.let { limit ->
                when (rendererType) {
                    RendererType.BusinessOfferCard -> {
                        renderer.maxItemsCount = limit
                        renderer.dataPageSize = limit
                    }
                    // Caps the visible items only; the provider limit changes only if this
                    // renderer already has its own dataPageSize.
                    RendererType.CollectionList -> {
                        this.renderer.maxItemsCount = limit
                    }
                    // Sets the page size, and through applyConfig the provider limit, but leaves
                    // maxItemsCount untouched.
                    RendererType.HorizontalOfferList -> {
                        this.renderer.dataPageSize = limit
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * A unique, random identifier associated with this MixedContentSection
     */
    val id: String = UUID.randomUUID().toString()

    /**
     * Current data rendered by this MixedContentSection. Note that this should not
     * be accessed directly.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var currentData: MutableList<LMGListItem> = ArrayList()

    /**
     * [Listener] for listening on interactions to the MixedContentSection
     */
    @IgnoredOnParcel
    var listener: Listener? = defaultListener
        set(value) {
            // Pushed straight to the renderer so item interactions use it. Assigning null leaves
            // the renderer with no listener; the defaultListener fallback is only applied by
            // applyConfig.
            renderer.listener = value
            field = value
        }

    /**
     * Opens the collection of this section when the header action is selected
     */
    private val defaultHeaderListener = object : Header.Listener {
        override fun onActionHeaderSelected(view: View, section: MixedContentSection) {
            // Only Collection data has a single collection to open; for Collections data the
            // action does nothing.
            when (data.type) {
                DataType.Collection -> {
                    val collectionId = data.objectId
                    NavigationHelper.startActivity(
                        WelbeTo.client(),
                        view.context,
                        CollectionActivity.createIntent(view.context, collectionId),
                        hashMapOf<String, Any>().apply {
                            // The key is added only when the section has an objectId.
                            collectionId?.let {
                                put("collectionId", it)
                            }
                        }
                    )
                }
                DataType.Collections -> { }
            }
        }
    }

    /**
     * Runs after the size mapping above, because applyConfig copies dataPageSize into the provider
     * params, and after defaultHeaderListener is initialised, so a header without a listener gets
     * the default one.
     */
    init {
        applyConfig()
    }

    /**
     * All data defining the contents of the MixedContentSection
     */
    class Data private constructor(
        /**
         * Additional ID describing the scope of the [DataProvider] for the type
         * set by the provider. E.G would be a collection ID to fetch [Business Businesses]
         * belonging to a [Collection]
         */
        val objectId: String? = null,
        /**
         * The [DataProvider] for fetching the MixedContentSection data
         */
        val dataProvider: DataProvider<*, *>,
        /**
         * The [DataType] defining the type of data being fetched
         */
        val type: DataType
    ) : Parcelable {

        /**
         * An optional tag for identifying and determining contents more easily
         */
        var tag: String? = null

        /**
         * Determine whether data for this MixedContentSection has finished fetching
         */
        var finished: Boolean = false

        /**
         * Determine whether data for this MixedContentSection has been fetched
         */
        var fetched: Boolean = false

        /**
         * Only objectId, type and tag are written, so fetched and finished read back as false and
         * the provider is rebuilt. The reads in createFromParcel must follow this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(objectId)
            parcel.writeParcelable(type, flags)
            parcel.writeString(tag)
        }

        override fun describeContents(): Int = 0

        /**
         * Builder for [Data] instances
         */
        class Builder {

            /**
             * A Collection ID describing the scope for fetching instances defined by [type]
             */
            private var objectId: String? = null
            private var dataProvider: DataProvider<*, *>? = null
            private var type: DataType? = null
            private var tag: String? = null

            /**
             * Specify the [client] to use for fetching [Collection Collections]
             * and an additional [tag] if you wish to fetch [Collection Collections]
             * belonging to a specific tag
             */
            @JvmOverloads
            fun initForCollectionsList(client: Client, tag: String? = null): Builder {
                val paramsBuilder = CollectionListRequestParams.Builder()
                // A null tag leaves the collections request unfiltered.
                if (tag != null) {
                    paramsBuilder.tags(arrayOf(tag))
                }
                val provider = client.collections()
                provider.params = paramsBuilder.build()
                dataProvider = provider
                type = DataType.Collections
                // The tag is also kept on Data so it is written to the parcel and can rebuild the
                // same filter on read.
                this.tag = tag
                return this
            }

            /**
             * Specify the [client] to use for fetching all [Business Businesses] associated
             * with a [Collection]
             */
            fun initWithCollectionId(client: Client, collectionId: String): Builder {
                objectId = collectionId
                val provider = client.collectionBusinesses()
                provider.params = CollectionContentsListRequestParams.Builder(collectionId).build()
                dataProvider = provider
                type = DataType.Collection
                return this
            }

            /**
             * Build the [Data] with the previously supplied calls to [Builder]
             */
            fun build(): Data {
                // build throws IllegalArgumentException unless one of the init methods ran first.
                // When both ran, the later call decides the provider and type.
                val dataProvider = dataProvider ?: throw IllegalArgumentException("DataProvider cannot be null")
                val type = type ?: throw IllegalArgumentException("Type cannot be null")
                return Data(objectId, dataProvider, type)
                    .apply {
                        this.tag = this@Builder.tag
                    }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Rebuilds the provider from WelbeTo.client(), so a limit set by applyConfig is
             * not kept here. It returns only when the owning MixedContentSection runs its init
             * again.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                val objectId = parcel.readString()
                val type = parcel.readParcelable<DataType>(DataType::class.java.classLoader)
                val tag = parcel.readString()
                // A null type falls to the else branch and throws ParcelFormatException.
                return when (type) {
                    // A Collection parcel without an objectId throws NullPointerException here;
                    // initWithCollectionId always sets one.
                    DataType.Collection -> Builder().initWithCollectionId(WelbeTo.client(), objectId!!).build()
                    DataType.Collections -> Builder().initForCollectionsList(WelbeTo.client(), tag).build()
                    else -> throw ParcelFormatException()
                }
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The contents being fetched for this MixedContentSection
     */
    @Parcelize
    enum class DataType : Parcelable {
        Collection,
        Collections
    }

    /**
     * The [Renderer] describes the way to [convertToItemsList] & display a collection of MixedContentSection
     * data in the UI
     */
    abstract class Renderer(
        /**
         * An [Renderer.delegate] for converting [Business] & [Collection] objects to
         * [LMGListItem]s and doing the heavy display work for the [Renderer].
         */
        open val delegate: AdapterDelegate<List<LMGListItem>>
    ) : Parcelable {

        /**
         * Only the type and renderConfig survive parceling; dataPageSize, maxItemsCount and
         * listener are not written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeParcelable(rendererType, flags)
                writeParcelable(renderConfig, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Renderer> {
            override fun createFromParcel(parcel: Parcel): Renderer {
                val rendererType = parcel.readParcelable<RendererType>(RendererType::class.java.classLoader)
                val rendererConfig = parcel.readParcelable<RendererConfig>(RendererConfig::class.java.classLoader)
                // Reading builds a fresh renderer from the type. A renderer whose rendererType was
                // never set cannot be restored and throws ParcelFormatException.
                return (rendererType?.renderer?.apply {
                    renderConfig = rendererConfig
                } ?: throw ParcelFormatException())
            }

            override fun newArray(size: Int): Array<Renderer?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * [MixedContentSection.RendererType] set during initialisation
         */
        var rendererType: RendererType? = null

        /**
         * Data page size is available to [Renderer s][Renderer]
         * that can split the data into pages (think view pager)
         */
        abstract var dataPageSize: Int?

        /**
         * Max items count is for [Renderer s][Renderer] that want
         * to limit the visible content
         */
        abstract var maxItemsCount: Int?

        /**
         * Renderer config object(s) are available for configuring the displayed Renderer.
         */
        var renderConfig: RendererConfig? = null

        /**
         * Renderers have a variety of data sources which should be converted
         * to UI list items for consumption by the [delegate]
         */
        abstract fun convertToItemsList(data: List<*>): List<LMGListItem>

        /**
         * A [Listener] for observing interactions
         */
        var listener: Listener? = null
    }

    /**
     * Config object for the MixedContentSection
     */
    @Parcelize
    data class Config @JvmOverloads constructor(
        /**
         * Limit data fetch for this MixedContentSection to this many items
         */
        val limit: Int? = null,
        /**
         * Specify the behaviour for whether [GlobalEmptyBehaviour.Include] empty MixedContentSection
         * or [GlobalEmptyBehaviour.Exclude]
         */
        val globalEmptyBehaviour: GlobalEmptyBehaviour? = GlobalEmptyBehaviour.Include,
        /**
         * Config to configure the underlying [Renderer] of the MixedContentSection
         */
        val rendererConfig: RendererConfig? = null
    ) : Parcelable

    /**
     * RendererConfig objects are configurations that are specific to an underlying [Renderer]
     */
    @Parcelize
    data class RendererConfig(
        /**
         * Optionally set this text to display in an overline position above the description in each
         * SingleRenderer item
         */
        val overline: String? = null,
        /**
         * Optionally set a description to display in the description position for each SingleRenderer item
         */
        val description: String? = null
    ) : Parcelable

    /**
     * Header for the MixedContentSection can include an [heading] at the top of the screen
     * and an optional [action] which will be displayed at the end of the screen
     */
    @Parcelize
    data class Header @JvmOverloads constructor(
        /**
         * Text for the header heading
         */
        val heading: String,
        /**
         * Text for the header action
         */
        val action: String? = null
    ) : Parcelable {

        /**
         * [Header.Listener] is notified of action header interactions
         */
        interface Listener {
            /**
             * The default no-op body lets implementers skip this callback.
             */
            fun onActionHeaderSelected(view: View, section: MixedContentSection) {}
        }

        /**
         * Set an optional [Listener] to handle action header interactions
         */
        @IgnoredOnParcel
        var listener: Listener? = null
    }

    /**
     * [Listener] To observe interactions with individual items in the section
     */
    interface Listener {
        /**
         * Default no-op bodies let implementers override only the callbacks they need.
         */
        fun onCollectionSelected(view: View, collection: Collection) {}
        fun onBusinessSelected(view: View, business: Business) {}
        fun onOfferSelected(view: View, offer: Offer) {}
    }

    /**
     * The way in which MixedContentSection contents will be rendered to the user
     * Note that [listener] usually gets passed down to the renderer to handle
     * interactions
     */
    enum class RendererType : Parcelable {
        /**
         * Parcels store the ordinal, so reordering or inserting constants changes which type an
         * existing parcel reads back as. For example, ordinal 1 currently reads back as
         * HorizontalOfferList.
         */
        BusinessOfferCard {
            override val renderer: Renderer
                get() = BusinessOfferCardRenderer().apply { rendererType = this@BusinessOfferCard }
        },
        HorizontalOfferList {
            override val renderer: Renderer
                get() = HorizontalOfferListRenderer().apply { rendererType = this@HorizontalOfferList }
        },
        /**
         * Make use of [CollectionIconGridRenderer]. Contents in an MixedContentSection that
         * are not of type [Collection] will not be rendered with this renderer
         */
        CollectionIconGrid {
            override val renderer: Renderer
                get() = CollectionIconGridRenderer().apply { rendererType = this@CollectionIconGrid }
        },
        CollectionList {
            override val renderer: Renderer
                get() = CollectionListRenderer().apply { rendererType = this@CollectionList }
        },
        SingleFeaturedCollectionCard {
            override val renderer: Renderer
                get() = SingleCardRenderer(SingleCardRenderer.Content.Collection)
                    .apply { rendererType = this@SingleFeaturedCollectionCard }
        },
        SingleFeaturedBusinessCard {
            override val renderer: Renderer
                get() = SingleCardRenderer(SingleCardRenderer.Content.Business)
                    .apply { rendererType = this@SingleFeaturedBusinessCard }
        },
        SingleFeaturedOfferCard {
            override val renderer: Renderer
                get() = SingleCardRenderer(SingleCardRenderer.Content.Offer)
                    .apply { rendererType = this@SingleFeaturedOfferCard }
        };

        /**
         * A new [Renderer] of this type on every access
         */
        abstract val renderer: Renderer

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(ordinal)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RendererType> {
            override fun createFromParcel(parcel: Parcel): RendererType {
                val ordinal = parcel.readInt()
                // An ordinal outside the declared constants throws NoSuchElementException.
                return values().first { it.ordinal == ordinal }
            }

            override fun newArray(size: Int): Array<RendererType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Define if you want to hide empty MixedContentSection that return data count 0
     * before rendering to the UI
     */
    @Parcelize
    enum class GlobalEmptyBehaviour : Parcelable {
        Exclude,
        Include;
    }

    /**
     * MixedContentSections should be considered equal if their IDs match
     */
    override fun equals(other: Any?): Boolean {
        // Equality rests on the random id, which is not written to the parcel. Both copy() and a
        // section read back from a parcel get a new id, so neither equals the section it came
        // from.
        return if (other is MixedContentSection) {
            id == other.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Clear the MixedContentSection
     */
    fun clear() {
        // Resetting fetched and finished lets the next fetch start over from the beginning.
        currentData.clear()
        data.fetched = false
        data.finished = false
    }

    /**
     * Apply configuration to underlying Data, Renderer & config
     */
    private fun applyConfig() {
        // A renderer without a page size leaves the provider's own limit unchanged.
        renderer.dataPageSize?.let {
            data.dataProvider.params?.limit = it
        }
        renderer.renderConfig = config.rendererConfig
        // A listener set to null gives the renderer defaultListener.
        renderer.listener = listener ?: defaultListener
        header?.apply {
            // An existing header listener is kept; only a missing one is replaced by the default.
            if (listener == null) {
                listener = defaultHeaderListener
            }
        }
    }

    companion object {
        /**
         * The default listener is fired if [listener] was not set prior to rendering
         */
        private val defaultListener = object : Listener {
            override fun onBusinessSelected(view: View, business: Business) {
                val params = hashMapOf<String, Any>()
                val intent: Intent
                // Exactly one location opens that location's details. Null, zero or several
                // locations open the business details instead; for example, a business with 3
                // locations goes to BusinessDetailsActivity.
                if (business.locations?.size != 1) {
                    intent = BusinessDetailsActivity.createIntent(view.context, business.id)
                    params["business"] = business
                } else {
                    // The !! holds because locations had size 1 to reach this branch.
                    intent = LocationDetailsActivity.createIntent(view.context, business, business.locations!!.first())
                    params["business"] = business
                    params["location"] = business.locations!!.first()
                }
                NavigationHelper.startActivity(
                    WelbeTo.client(),
                    view.context,
                    intent,
                    params
                )
            }

            override fun onCollectionSelected(view: View, collection: Collection) {
                NavigationHelper.startActivity(
                    WelbeTo.client(),
                    view.context,
                    CollectionActivity.createIntent(view.context, collection),
                    hashMapOf<String, Any>().apply {
                        this["collection"] = collection
                    }
                )
            }

            // The offer's business may be null; then no name is passed and the "business" key is
            // left out.
            override fun onOfferSelected(view: View, offer: Offer) {
                NavigationHelper.startActivity(
                    WelbeTo.client(),
                    view.context,
                    OfferDetailsActivity.createIntent(view.context, offer, offer.business?.name, null),
                    hashMapOf<String, Any>().apply {
                        this["offer"] = offer
                        offer.business?.let {
                            this["business"] = it
                        }
                    }
                )
            }
        }
    }
}
