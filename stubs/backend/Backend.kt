// Stand-in for the SDK's GraphQL backend (auth and default endpoints) and its stats collector,
// which can't be had here. Everything it answers is computed from the data file it loads
// (businesses, locations, offers, collections, categories) and the state it keeps: sessions and
// tokens it issues and checks, identity and traits per user, bookmarks per user, and redemption
// state with its counts and punch cards. Start it with Backend.start(port) or from the command line:
//   java backend.Backend [port]   (or -Dbackend.port; 0 picks a free one; -Dbackend.data=path/to/data.json)
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Backend private constructor(private val server: HttpServer, data: JsonObject) {
    val port: Int get() = server.address.port

    /** The URLs an SDK Configuration points at. */
    val authUrl get() = "http://localhost:$port/graph/auth"
    val apiUrl get() = "http://localhost:$port/graph/default"
    val statsUrl get() = "http://localhost:$port/stats"

    private val integrationKeys = data["integrationKeys"]!!.jsonArray.map { it.str()!! }.toSet()
    private val categories = data["categories"]!!.jsonArray.map { it.jsonObject }.associateBy { it.str("id")!! }
    private val businesses = data["businesses"]!!.jsonArray.map { it.jsonObject }
    private val collections = data["collections"]!!.jsonArray.map { it.jsonObject }
    private val offers = businesses.flatMap { b -> b["offers"]!!.jsonArray.map { it.jsonObject to b } }
    private val tokenLifetimeMillis = (System.getProperty("backend.tokenLifetimeSeconds") ?: "3600").toLong() * 1000

    private class Session(val id: String, val integrationKey: String, val created: Long) {
        var externalId: String? = null
        var expires = 0L
        val userKey get() = externalId?.let { "user:$it" } ?: "session:$id"
    }

    private class Redemption(var state: String = DEFAULT, var redeemedAt: Long = 0)

    private val sessions = mutableMapOf<String, Session>()
    private val traits = mutableMapOf<String, JsonObject>()
    private val bookmarks = mutableMapOf<String, MutableSet<String>>()
    private val redemptions = mutableMapOf<String, Redemption>()
    private val redeemedCount = mutableMapOf<String, Int>()
    private val punches = mutableMapOf<String, Int>()
    private val statsEvents = mutableListOf<JsonElement>()

    init {
        server.createContext("/graph/") { exchange -> synchronized(this) { handleGraph(exchange) } }
        server.createContext("/stats") { exchange -> synchronized(this) { handleStats(exchange) } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Events the stats collector has stored, oldest first. */
    @Synchronized
    fun statsEvents(): List<JsonElement> = statsEvents.toList()

    /** Ends every token, as if each session had run out. */
    @Synchronized
    fun expireSessions() = sessions.values.forEach { it.expires = 0 }

    // region HTTP
    private class HttpError(val status: Int, val name: String, val messageId: String, message: String) : Exception(message)
    private class GraphError(val messageId: String, message: String, val context: Map<String, Any?> = emptyMap()) : Exception(message)

    private fun handleGraph(exchange: HttpExchange) {
        val (status, body) = try {
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val document = Parser(request.str("query")!!).document()
            val variables = (request["variables"] as? JsonObject)?.let { plain(it) as Map<String, Any?> } ?: emptyMap()
            // An operationName that matches no operation, or a missing name in a document with
            // several operations, falls back to the first operation in this stub, whereas a
            // GraphQL server that follows the specification rejects such a request with an error.
            val operation = document.operations.firstOrNull { it.name == request.str("operationName") }
                ?: document.operations.first()
            val auth = exchange.requestURI.path.endsWith("/auth")
            val root = root(exchange, auth, operation.name, variables)
            200 to JsonObject(mapOf("data" to Executor(document, variables).execute(operation.selections, root)))
        } catch (e: HttpError) {
            e.status to JsonObject(mapOf("errors" to JsonArray(listOf(JsonObject(mapOf(
                "message" to JsonPrimitive(e.message), "name" to JsonPrimitive(e.name),
                "messageId" to JsonPrimitive(e.messageId), "statusCode" to JsonPrimitive(e.status)))))))
        } catch (e: GraphError) {
            val exception = mapOf("messageId" to JsonPrimitive(e.messageId), "context" to json(e.context))
            200 to JsonObject(mapOf("data" to JsonNull, "errors" to JsonArray(listOf(JsonObject(mapOf(
                "message" to JsonPrimitive(e.message),
                "extensions" to JsonObject(mapOf("exception" to JsonObject(exception)))))))))
        } catch (e: GraphQlException) {
            400 to JsonObject(mapOf("errors" to JsonArray(listOf(JsonObject(mapOf("message" to JsonPrimitive(e.message)))))))
        }
        reply(exchange, status, body.toString())
    }

    private fun handleStats(exchange: HttpExchange) {
        if (exchange.requestMethod == "POST") {
            val payload = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString())
            val events = (payload as? JsonObject)?.get("data") as? JsonArray
            statsEvents.addAll(events ?: listOf(payload))
            reply(exchange, 200, "{}")
        } else {
            reply(exchange, 200, JsonObject(mapOf("events" to JsonArray(statsEvents))).toString())
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    // endregion

    // region sessions
    private fun session(exchange: HttpExchange): Session {
        val session = sessions[exchange.requestHeaders.getFirst("X-Session-Token") ?: ""]
        if (session == null || session.expires < System.currentTimeMillis()) {
            throw HttpError(401, "SessionExpired", "09-65-002", "The session token is missing, unknown or expired")
        }
        return session
    }

    private fun issueToken(session: Session): String {
        sessions.entries.removeIf { it.value === session }
        val token = UUID.randomUUID().toString()
        session.expires = System.currentTimeMillis() + tokenLifetimeMillis
        sessions[token] = session
        return token
    }

    private fun sessionNode(exchange: HttpExchange, session: Session, token: String) = node(
        "Session",
        "token" to token,
        "content" to node(
            "SessionContent",
            "sessionId" to session.id,
            "integrationId" to session.integrationKey,
            "propertyId" to session.integrationKey,
            "updated" to System.currentTimeMillis().toString(),
            "created" to session.created.toString()
        ),
        "meta" to node("SessionMeta", "stats" to node(
            "SessionStats",
            "ingestionUrl" to "http://${exchange.requestHeaders.getFirst("Host")}/stats"
        )),
        "traits" to (traits[session.userKey] ?: JsonObject(emptyMap())).toString(),
        "warnings" to emptyList<String>()
    )
    // endregion

    private fun root(exchange: HttpExchange, auth: Boolean, operationName: String?, variables: Map<String, Any?>): Node {
        if (auth && operationName == "CreateSession") {
            val key = exchange.requestHeaders.getFirst("X-Integration-Write-Key")
            if (key == null || key !in integrationKeys) {
                throw HttpError(401, "InvalidIntegrationKey", "09-65-005", "The integration key is not known")
            }
            val session = Session(UUID.randomUUID().toString(), key, System.currentTimeMillis())
            return node("Mutation", "createSession" to { _: Map<String, Any?> -> sessionNode(exchange, session, issueToken(session)) })
        }
        if (auth && operationName == "ExtendSession") {
            val session = sessions[exchange.requestHeaders.getFirst("X-Session-Token") ?: ""]
                ?: throw HttpError(401, "SessionExpired", "09-65-002", "The session token is not known")
            return node("Mutation", "extendSession" to { _: Map<String, Any?> -> sessionNode(exchange, session, issueToken(session)) })
        }
        val session = session(exchange)
        val token = exchange.requestHeaders.getFirst("X-Session-Token")
        val user = session.userKey
        return node(
            "Root",
            "identifySession" to { a: Map<String, Any?> ->
                session.externalId = a["externalId"] as String
                sessionNode(exchange, session, token)
            },
            "getSession" to { _: Map<String, Any?> -> sessionNode(exchange, session, token) },
            "modifySession" to { a: Map<String, Any?> ->
                val update = Json.parseToJsonElement(a["traits"] as String).jsonObject
                traits[user] = JsonObject((traits[user] ?: emptyMap()) + update)
                sessionNode(exchange, session, token)
            },
            "createOfferBookmark" to { a: Map<String, Any?> -> bookmarks.getOrPut(user) { mutableSetOf() }.add(offer(a["offerId"]).first.str("id")!!); true },
            "deleteOfferBookmark" to { a: Map<String, Any?> -> bookmarks[user]?.remove(offer(a["offerId"]).first.str("id")); true },
            "business" to { a: Map<String, Any?> -> businessNode(business(a["businessId"]), user) },
            "businessFeed" to { a: Map<String, Any?> ->
                val query = (a["q"] as String?)?.lowercase()
                val point = a["orderingGeoPoint"].point()
                // The feed's query asks its businesses' offers for these states.
                val types = (variables["stateTypes"] as List<*>?)?.toSet()
                val found = businesses
                    .filter { b -> query == null || listOf(b.str("name"), b.str("desc")).any { it?.lowercase()?.contains(query) == true } ||
                            b.offers().any { it.str("headline")!!.lowercase().contains(query) } }
                    .filter { b -> a["bookmarkedOffersOnly"] != true || b.offers().any { it.str("id") in bookmarks[user].orEmpty() } }
                    .filter { b -> b.offers().any { o -> inStates(o, b, user, types) } }
                    .sortedBy { b -> nearest(b, point) }
                feed("BusinessFeed", "businesses", found, a["cursor"], a["limit"]) { businessNode(it, user) }
            },
            "collection" to { a: Map<String, Any?> -> collectionNode(collections.firstOrNull { it.str("id") == a["collectionId"] }
                ?: throw GraphError("04-40-001", "No collection ${a["collectionId"]}"), user) },
            "collectionFeed" to { a: Map<String, Any?> ->
                val tags = (a["tags"] as List<*>?)?.toSet()
                val area = a["contextGeoArea"].area()
                val found = collections
                    .filter { c -> tags.isNullOrEmpty() || c["tags"]!!.jsonArray.any { it.str() in tags } }
                    .filter { c -> area == null || c.members().any { b -> b.locations().any { area.covers(it.centre()) } } }
                feed("CollectionFeed", "collections", found, a["cursor"], a["limit"]) { collectionNode(it, user) }
            },
            "location" to { a: Map<String, Any?> ->
                val (location, business) = location(a["locationId"])
                locationNode(location, business, user, a["originGeoPoint"].point(), a["businessLocationsContextGeoArea"].area())
            },
            "locationFeed" to { a: Map<String, Any?> ->
                val area = a["contextGeoArea"].area()
                val ordering = a["orderingGeoPoint"].point()
                val found = businesses.flatMap { b -> b.locations().map { it to b } }
                    .filter { (l, _) -> area == null || area.covers(l.centre()) }
                    .sortedBy { (l, _) -> ordering?.let { distance(it, l.centre()) } ?: 0.0 }
                feed("LocationFeed", "locations", found, a["cursor"], a["limit"]) { (l, b) ->
                    locationNode(l, b, user, a["originGeoPoint"].point(), null)
                }
            },
            "offer" to { a: Map<String, Any?> -> offer(a["offerId"]).let { (o, b) -> offerNode(o, b, user) } },
            "offerState" to { a: Map<String, Any?> -> stateNode(offerAt(a), user) },
            "offerStatus" to { a: Map<String, Any?> -> statusNode(offerAt(a).first, user) },
            "transitionOfferState" to { a: Map<String, Any?> -> transition(offerAt(a), user, a) }
        )
    }

    // region content
    private fun JsonObject.offers() = this["offers"]!!.jsonArray.map { it.jsonObject }
    private fun JsonObject.locations() = this["locations"]!!.jsonArray.map { it.jsonObject }
    private fun JsonObject.centre() = this["centre"]!!.jsonArray.map { it.jsonPrimitive.doubleOrNull!! }
    private fun JsonObject.members() = this["businessIds"]!!.jsonArray.map { business(it.str()) }
    /** The key of an offer's counts for one profile. */
    private fun JsonObject.byProfile(user: String) = "$user/${str("id")}"

    private fun business(id: Any?) = businesses.firstOrNull { it.str("id") == id } ?: throw GraphError("04-40-001", "No business $id")
    private fun offer(id: Any?) = offers.firstOrNull { it.first.str("id") == id } ?: throw GraphError("04-40-001", "No offer $id")
    private fun location(id: Any?) = businesses.flatMap { b -> b.locations().map { it to b } }.firstOrNull { it.first.str("id") == id }
        ?: throw GraphError("04-40-001", "No location $id")
    private fun offerAt(a: Map<String, Any?>): Pair<JsonObject, JsonObject> {
        val (o, b) = offer(a["offerId"])
        val location = b.locations().firstOrNull { it.str("id") == a["locationId"] } ?: throw GraphError("04-40-001", "No location ${a["locationId"]}")
        return o to location
    }

    private fun nearest(business: JsonObject, point: List<Double>?) =
        point?.let { p -> business.locations().minOfOrNull { distance(p, it.centre()) } } ?: 0.0

    /** One page of items: the cursor is the offset of the next or previous page. */
    private fun <T> feed(type: String, field: String, items: List<T>, cursor: Any?, limit: Any?, toNode: (T) -> Node): Node {
        val start = (cursor as String?)?.toIntOrNull() ?: 0
        val size = (limit as Number?)?.toInt() ?: PAGE_SIZE
        val page = items.drop(start).take(size)
        val next = if (start + size < items.size) (start + size).toString() else null
        val previous = if (start > 0) maxOf(0, start - size).toString() else null
        return node(type, "cursor" to node("Cursor", "next" to next, "previous" to previous), field to page.map(toNode))
    }

    private fun images(urls: JsonElement?) = urls?.jsonArray.orEmpty().map { node("Image", "url" to it.str()) }

    private fun categoryNode(id: String) = categories[id]!!.let {
        node("Category", "id" to id, "name" to it.str("name"), "shortName" to it.str("shortName"), "iconSmallImages" to images(it["icons"]))
    }

    private fun businessNode(b: JsonObject, user: String, locationArea: List<List<Double>>? = null): Node = node(
        "Business",
        "id" to b.str("id"), "name" to b.str("name"), "shortName" to b.str("shortName"), "slogan" to b.str("slogan"),
        "desc" to b.str("desc"), "url" to b.str("url"), "phone" to b.str("phone"),
        "shareUrl" to "https://share.invalid/b/${b.str("id")}",
        "profileImages" to images(b["profileImages"]), "heroStandardImages" to images(b["heroImages"]),
        "categories" to b["categoryIds"]!!.jsonArray.map { categoryNode(it.str()!!) },
        "offers" to { a: Map<String, Any?> ->
            val area = a["contextGeoArea"].area()
            val types = (a["stateTypes"] as List<*>?)?.toSet()
            b.offers().filter { area == null || b.locations().any { l -> area.covers(l.centre()) } }
                .filter { o -> inStates(o, b, user, types) }
                .map { offerNode(it, b, user) }
        },
        "locations" to { a: Map<String, Any?> -> locationsOf(b, user, a, locationArea) }
    )

    private fun locationsOf(b: JsonObject, user: String, a: Map<String, Any?>, defaultArea: List<List<Double>>? = null): List<Node> {
        val area = a["contextGeoArea"].area() ?: defaultArea
        val ordering = a["orderingGeoPoint"].point()
        return b.locations().filter { area == null || area.covers(it.centre()) }
            .sortedBy { l -> ordering?.let { distance(it, l.centre()) } ?: 0.0 }
            .map { locationNode(it, b, user, a["originGeoPoint"].point(), null) }
    }

    private fun locationNode(l: JsonObject, b: JsonObject, user: String, origin: List<Double>?, businessArea: List<List<Double>>?): Node {
        val address = l["address"]!!.jsonObject
        return node(
            "Location",
            "id" to l.str("id"), "name" to l.str("name"), "url" to l.str("url"), "phone" to l.str("phone"),
            "distance" to origin?.let { distance(it, l.centre()) },
            "shareUrl" to "https://share.invalid/l/${l.str("id")}",
            "address" to Node("Address", address.mapValues { it.value.str() } + ("centre" to l.centre())),
            "externalPlaceIds" to node("ExternalPlaceIds", "osm" to l.str("osm"), "google" to l.str("google"), "yelp" to null, "directwest" to null),
            "business" to { _: Map<String, Any?> -> businessNode(b, user, businessArea) },
            "offers" to { _: Map<String, Any?> -> b.offers().map { offerNode(it, b, user) } }
        )
    }

    private fun offerNode(o: JsonObject, b: JsonObject, user: String) = node(
        "Offer",
        "id" to o.str("id"), "headline" to o.str("headline"), "subhead" to o.str("subhead"),
        "details" to o.str("details"), "legal" to o.str("legal"), "promoCode" to o.str("promoCode"),
        "shareUrl" to "https://share.invalid/o/${o.str("id")}",
        "flags" to o["flags"]?.jsonArray.orEmpty().map { it.str() },
        "schedules" to o["schedules"]?.jsonArray.orEmpty().map { it.str() },
        "isBookmarked" to (o.str("id") in bookmarks[user].orEmpty()),
        "heroImages" to images(o["heroImages"]),
        "stateMeta" to metaNode(o, redemption(o, b.locations().first(), user).state, user),
        "business" to businessNode(b, user),
        "locations" to { a: Map<String, Any?> -> locationsOf(b, user, a) }
    )

    private fun collectionNode(c: JsonObject, user: String) = node(
        "Collection",
        "id" to c.str("id"), "slug" to c.str("slug"), "name" to c.str("name"), "shortName" to c.str("shortName"),
        "heroStandardImages" to images(c["heroImages"]), "iconSmallImages" to images(c["icons"]), "iconLargeImages" to images(c["icons"]),
        "businessFeed" to { a: Map<String, Any?> ->
            val point = a["orderingGeoPoint"].point()
            feed("BusinessFeed", "businesses", c.members().sortedBy { nearest(it, point) }, a["cursor"], a["limit"]) { businessNode(it, user) }
        }
    )
    // endregion

    // region redemption
    /**
     * An offer starts in "default"; its one transition redeems it into "redeemed", which lasts
     * redeemedForSeconds and then falls back to "default" while the offer's limits allow.
     * A punch card (an offer with a punchTotal) stays "default" until the profile joins it by
     * bookmarking it. It is then "progress": each redemption at a location punches it, and the
     * last punch makes it "ready". Redeeming a ready card claims the reward ("redeemed"), and the
     * card starts again at 0.
     */
    private fun redemption(o: JsonObject, l: JsonObject, user: String): Redemption {
        val r = redemptions.getOrPut("$user/${o.str("id")}/${l.str("id")}") { Redemption() }
        val lasts = (o.num("redeemedForSeconds") ?: 300.0) * 1000
        if (r.state == REDEEMED && System.currentTimeMillis() - r.redeemedAt > lasts) r.state = DEFAULT
        val total = o.num("punchTotal")
        if (total != null && r.state != REDEEMED) {
            r.state = when {
                o.str("id") !in bookmarks[user].orEmpty() -> DEFAULT
                punched(o, user) >= total -> READY
                else -> PROGRESS
            }
        }
        return r
    }

    private fun punched(o: JsonObject, user: String) = punches[o.byProfile(user)] ?: 0

    /** The state that the offer's one transition leads to, or null when it has none. */
    private fun target(o: JsonObject, r: Redemption, user: String): String? {
        val total = o.num("punchTotal") ?: return REDEEMED.takeIf { r.state == DEFAULT }
        return when (r.state) {
            PROGRESS -> if (punched(o, user) + 1 >= total) READY else PROGRESS
            READY -> REDEEMED
            else -> null
        }
    }

    /** Whether no states are asked for, or the offer is in one of them at one of its locations. */
    private fun inStates(o: JsonObject, b: JsonObject, user: String, types: Set<*>?) =
        types == null || b.locations().any { l -> redemption(o, l, user).state in types }

    private fun used(o: JsonObject, user: String) = redeemedCount[o.byProfile(user)] ?: 0
    private fun usedGlobally(o: JsonObject) = redeemedCount.filterKeys { it.endsWith("/${o.str("id")}") }.values.sum()

    private fun reason(o: JsonObject, user: String): String? = when {
        o.num("limitPerProfile")?.let { used(o, user) >= it } == true -> "LIMIT_REACHED_PL"
        o.num("limitGlobal")?.let { usedGlobally(o) >= it } == true -> "LIMIT_REACHED_GL"
        else -> null
    }

    private fun metaNode(o: JsonObject, state: String, user: String): Node {
        val punchTotal = o.num("punchTotal")?.takeIf { state != DEFAULT }
        return node(
            "OfferStateMeta",
            "actionType" to (o.str("action") ?: "present"),
            "actionTarget" to when (o.str("action")) { "call" -> o.str("phone"); "website" -> o.str("website"); else -> null },
            "stateType" to state,
            "progressCurrent" to punchTotal?.let { punched(o, user) },
            "progressTotal" to punchTotal?.toInt()
        )
    }

    private fun transitionArgs(o: JsonObject) = when (o.str("validation")) {
        "pin" -> listOf(Triple("pin", true, "regex"))
        "nearby" -> listOf(Triple("deviceGeoPoint", true, "geo_point"), Triple("deviceGeoPointAccuracy", false, "integer"))
        else -> emptyList()
    }

    private fun stateNode(at: Pair<JsonObject, JsonObject>, user: String): Node {
        val (o, l) = at
        val r = redemption(o, l, user)
        val redeemed = r.state == REDEEMED
        val target = target(o, r, user)
        val lasts = (o.num("redeemedForSeconds") ?: 300.0).toLong()
        return node(
            "OfferState",
            "name" to r.state, "type" to r.state,
            "expiresIn" to if (redeemed) maxOf(0, lasts - (System.currentTimeMillis() - r.redeemedAt) / 1000) else null,
            // An offer with refreshSeconds has the SDK reload its state that often (a punch card's
            // state changes when the profile joins it); unfrozenIn 0 says that nothing is frozen.
            "unfrozenIn" to o.num("refreshSeconds")?.let { 0 }, "refreshInterval" to (o.num("refreshSeconds")?.toInt() ?: 0),
            "meta" to metaNode(o, r.state, user),
            "transitions" to if (target == null || reason(o, user) != null) emptyList() else listOf(node(
                "OfferStateTransition",
                "index" to 0,
                "meta" to node("OfferStateTransitionMeta", "transitionButtonText" to "Redeem"),
                "args" to transitionArgs(o).map { (name, required, type) ->
                    node("OfferStateTransitionArg", "name" to name, "required" to required, "type" to type)
                },
                "targetType" to target
            ))
        )
    }

    private fun statusNode(o: JsonObject, user: String): Node {
        fun limit(total: Double?, used: Int) = total?.let { node("OfferLimit", "total" to it.toInt(), "used" to used, "priority" to 0) }
        return node(
            "OfferStatus",
            "redeemable" to (reason(o, user) == null), "reason" to reason(o, user),
            "limitDetails" to node(
                "OfferLimitDetails",
                "perProfile" to limit(o.num("limitPerProfile"), used(o, user)),
                "global" to limit(o.num("limitGlobal"), usedGlobally(o)),
                "perProfilePerWindow" to null, "globalPerWindow" to null
            )
        )
    }

    private fun transition(at: Pair<JsonObject, JsonObject>, user: String, a: Map<String, Any?>): Node {
        val (o, l) = at
        val r = redemption(o, l, user)
        if (a["currentState"] != r.state) throw GraphError("18-67-002", "The offer is no longer in state ${a["currentState"]}")
        val target = target(o, r, user)
        if ((a["transitionIndex"] as Number).toInt() != 0 || target == null) throw GraphError("18-67-003", "No such transition")
        if (reason(o, user) != null) throw GraphError("18-67-008", "The offer can't be redeemed: ${reason(o, user)}")
        val args = Json.parseToJsonElement(a["clientArgs"] as String).jsonObject
        transitionArgs(o).filter { it.second && it.first !in args }.forEach {
            throw GraphError("18-67-007", "The argument ${it.first} is required")
        }
        when (o.str("validation")) {
            "pin" -> if (args.str("pin") != o.str("pin")) {
                throw GraphError("18-67-005", "The pin is not valid", mapOf("validator" to "pin:valid", "errorCodes" to listOf("07-02-01")))
            }
            "nearby" -> {
                val point = args["deviceGeoPoint"]!!.jsonArray.map { it.jsonPrimitive.doubleOrNull!! }
                val radius = o.num("radiusMeters") ?: 100.0
                val accuracy = args["deviceGeoPointAccuracy"]?.jsonPrimitive?.doubleOrNull ?: 0.0
                if (accuracy > radius) {
                    throw GraphError("18-67-005", "The location is not accurate enough", mapOf("validator" to "location:nearby", "errorCodes" to listOf("07-01-01")))
                }
                if (distance(point, l.centre()) > radius) {
                    throw GraphError("18-67-005", "The device is not near the location", mapOf("validator" to "location:nearby", "errorCodes" to listOf("07-01-02")))
                }
            }
        }
        if (r.state == PROGRESS) {
            punches.merge(o.byProfile(user), 1, Int::plus)
        } else {
            if (r.state == READY) punches[o.byProfile(user)] = 0
            r.state = REDEEMED
            r.redeemedAt = System.currentTimeMillis()
        }
        redeemedCount.merge(o.byProfile(user), 1, Int::plus)
        return stateNode(at, user)
    }
    // endregion

    companion object {
        const val DEFAULT = "default"
        const val REDEEMED = "redeemed"
        const val PROGRESS = "progress"
        const val READY = "ready"
        const val PAGE_SIZE = 10

        /** Starts on this machine's loopback at the given port (0 for any free one). */
        @JvmStatic
        fun start(port: Int): Backend {
            val data = Json.parseToJsonElement(File(System.getProperty("backend.data") ?: "stubs/backend/data.json").readText()).jsonObject
            return Backend(HttpServer.create(InetSocketAddress("localhost", port), 0), data)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start((args.firstOrNull() ?: System.getProperty("backend.port") ?: "0").toInt())
            println("Backend stand-in: auth ${backend.authUrl}, api ${backend.apiUrl}, stats ${backend.statsUrl}")
        }

        /** Meters between two [longitude, latitude] points. */
        fun distance(a: List<Double>, b: List<Double>): Double {
            val (lng1, lat1) = a.map { Math.toRadians(it) }
            val (lng2, lat2) = b.map { Math.toRadians(it) }
            val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }

        private fun Any?.point() = (this as List<*>?)?.map { (it as Number).toDouble() }
        @Suppress("UNCHECKED_CAST")
        private fun Any?.area() = (this as List<List<*>>?)?.map { p -> p.map { (it as Number).toDouble() } }
        /** Whether a [longitude, latitude] point lies in the bounds of the area's corners. */
        private fun List<List<Double>>.covers(p: List<Double>) =
            p[0] in minOf { it[0] }..maxOf { it[0] } && p[1] in minOf { it[1] }..maxOf { it[1] }

        private fun JsonElement?.str(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        private fun JsonObject.str(key: String) = this[key].str()
        private fun JsonObject.num(key: String) = (this[key] as? JsonPrimitive)?.doubleOrNull

        private fun plain(e: JsonElement): Any? = when (e) {
            is JsonNull -> null
            is JsonObject -> e.mapValues { plain(it.value) }
            is JsonArray -> e.map { plain(it) }
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
        }

        private fun json(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
            is List<*> -> JsonArray(value.map { json(it) })
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}
