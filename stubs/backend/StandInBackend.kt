// Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
// serving the routes of the app's Retrofit APIs that its jobs call, from an in-memory data set
// loaded from JSON, and keeping what the app changes (a shortlist, a block) for later calls.
//
// Data set: {"pageSize": 10,
//            "lists": {"<profile type>": {"searchKey": "...", "ids": ["p1", ...]}, ...},
//            "profiles": [{"id": "p1", "basic": {"displayName": "..."}, ...}, ...],
//            "errors": {"<profile type>": {"code": 500, "header": "...", "message": "..."}},
//            "ptpOrder": {the advisor's order, as PtpResponseData}, "addons": {"data": {the add-on products}},
//            "connectLimit": <connects a day, then refused with message_shortcode request_connect_limit_exceeded_free>,
//            "dailyRecommendations": {"ids": ["p1", ...], "viewed": ["p1"], "timeLeft": <ms to the next ones>,
//                                     "addOns": [{"type": "DR_EMAIL_VERIFICATION", "position": 1}]},
//            "member": {"paStatus": "NOT_ELIGIBLE" | "CAN_SHOW_COUNTER" | "COMPLETE", "resetOtp": "<the password-reset code sent>"}}
// dailyRecommendations are today's recommended profiles, those already viewed (a skip adds one), the
// time until the next ones and the verification add-on pages, each shown before the profile at its position.
// "nearMePrimingLayer": {"<event_referrer>": {...}} is the near-me priming layer's content for each screen.
// "countryPhoneCodes": {"version": "1", "codes": [{"code": 91, "minLength": 10, "maxLength": 10, "country": "India"}, ...]}: the
// dialling codes; "registeredEmails": ["a@b.example"]: the e-mail addresses already registered (a registration adds its own).
// "profileFields": {"working_with": [{"id": "1", "data": "Private Company"}, ...], ...}: the values of the profile fields.
// "member" also holds the member's photos (the first is the profile photo) and their privacy:
//   "photos": [{"photoId": "ph1", "imageUrl": "...", "approvalStatus": "APPROVED" | "AWAITING_APPROVAL", "deletable": true}],
//   "photoLimit": 5, "photoPrivacy": {"selected": "<value>", "options": [{"label": "...", "value": "..."}], "editable": true},
//   "flags": {"coming_soon": true}, "uploadError": <HTTP code that uploads are refused with, while set>,
//   "photoRequired": true: a connect is refused with message_shortcode photo_required while the member has no photo.
// "zalvaraLive": {"events": [ListingEventData, ...], "details": {the events page's content: glimpses, faqs, helplineNumber, ...}, "matches": {"<eventId>": ["p1", ...]},
//                 "callLogs": {"<eventId>": [{"profileId": "p1", "name": "...", "viewed": false}, ...]}}
// holds the member's live events (opt_in / cancel set their invitationStatus) and each event's matches and call log.
// A profile's "location": {"lat": .., "lng": ..} puts it in the lists asked for near a point ("nearMeRadiusKm", 50);
// "similarProfiles": {"<profile id>": ["p2", ...]} are the profiles similar to each.
// "meetSettings": {"setting": "everyone" | "none", "videoEnable": true, "voiceEnable": false, "availability": "<text>", "preference": "<text>"}
// are the member's Zalvara Meet call settings (a PUT keeps the fields it sends).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class StandInBackend(json: String) {

    private val data = JsonParser.parseString(json).asJsonObject
    private val pageSize = data.get("pageSize")?.asInt ?: 10
    private val profiles = data.getAsJsonArray("profiles").associate { it.asJsonObject.get("id").asString to it.asJsonObject }
    private val lists: MutableMap<String, MutableList<String>> = data.getAsJsonObject("lists").entrySet()
        .associate { (type, list) -> type to list.asJsonObject.getAsJsonArray("ids").map { it.asString }.toMutableList() }
        .toMutableMap()
    private val dr = data.getAsJsonObject("dailyRecommendations") ?: JsonObject()
    private val drViewed = dr.getAsJsonArray("viewed")?.map { it.asString }.orEmpty().toMutableList()
    /** The member's own data; a test may change it as the member's other devices would. */
    val member: JsonObject = data.getAsJsonObject("member") ?: JsonObject()
    private var connectsLeft = data.get("connectLimit")?.asInt ?: Int.MAX_VALUE
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Every action the app performed, as "profileId:action". */
    val actions = mutableListOf<String>()
    /** Every request the app made, as its path and query. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { requests += "${it.requestURI}"; route(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    fun list(type: String): List<String> = synchronized(lists) { lists[type].orEmpty().toList() }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.query.orEmpty().split('&').mapNotNull {
            it.split('=').takeIf { kv -> kv.size == 2 }?.let { kv -> kv[0] to kv[1] }
        }.toMap()
        when {
            exchange.requestMethod == "GET" && path.size == 2 && path[0] == "profiles" ->
                profilePage(exchange, path[1], query["page"]?.toIntOrNull() ?: 1, query)
            exchange.requestMethod == "POST" && path.size == 4 && path[0] == "profiles" && path[2] == "actions" ->
                action(exchange, path[1], path[3])
            exchange.requestMethod == "GET" && path == listOf("daily-recommendations") -> dailyRecommendations(exchange)
            exchange.requestMethod == "GET" && path == listOf("pay-to-stay", "order") ->
                data.getAsJsonObject("ptpOrder")?.let { send(exchange, 200, it) } ?: send(exchange, 404, error("Not found", "No order"))
            exchange.requestMethod == "POST" && path.size == 4 && path[0] == "pay-to-stay" && path[3] == "cancel" -> cancelOrder(exchange, path[2])
            exchange.requestMethod == "GET" && path == listOf("payment", "addons") -> send(exchange, 200, data.getAsJsonObject("addons") ?: JsonObject())
            exchange.requestMethod == "POST" && path.size == 3 && path[0] == "daily-recommendations" && path[2] == "skip" ->
                skip(exchange, path[1])
            exchange.requestMethod == "GET" && path.size == 4 && path[0] == "members" && path[2] == "near-me" ->
                data.getAsJsonObject("nearMePrimingLayer")?.getAsJsonObject(query["event_referrer"])
                    ?.let { send(exchange, 200, JsonObject().apply { add("data", it) }) }
                    ?: send(exchange, 404, error("Not found", "No priming layer for ${query["event_referrer"]}"))
            exchange.requestMethod == "GET" && path == listOf("members", "me", "pa-status") ->
                send(exchange, 200, JsonObject().apply { addProperty("status", member.get("paStatus")?.asString ?: "NOT_ELIGIBLE") })
            exchange.requestMethod == "POST" && path == listOf("forgot-password", "reset") -> resetPassword(exchange, form(exchange))
            exchange.requestMethod == "GET" && path.size == 3 && path[0] == "profile-fields" && path[2] == "values" -> fieldValues(exchange, path[1], query["q"])
            exchange.requestMethod == "PUT" && path == listOf("members", "me", "profession") ->
                JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).let { member.add("profession", it); send(exchange, 200, JsonObject()) }
            path == listOf("members", "me", "meet-settings") -> meetSettings(exchange)
            path.size >= 3 && path[0] == "members" && path[1] == "me" -> memberPhotos(exchange, path.drop(2))
            exchange.requestMethod == "GET" && path == listOf("lookup", "country-phone-codes") -> send(exchange, 200, data.getAsJsonObject("countryPhoneCodes") ?: JsonObject())
            exchange.requestMethod == "POST" && path == listOf("registration", "guest") -> send(exchange, 200, JsonObject().apply {
                add("cookies", JsonObject().apply { addProperty("guest_id", "g" + synchronized(registrations) { guests++ }) })
            })
            exchange.requestMethod == "POST" && path == listOf("registration") -> register(exchange)
            path.size >= 2 && path[0] == "zalvara-live" -> live(exchange, path.drop(1))
            else -> send(exchange, 404, error("Not found", exchange.requestURI.path))
        }
    }

    /**
     * A list's page. With latitude and longitude, only the profiles whose "location" ({"lat", "lng"})
     * is within "nearMeRadiusKm" (50) of that point; similar_profiles is the "similarProfiles" of profile_id.
     */
    private fun profilePage(exchange: HttpExchange, type: String, page: Int, query: Map<String, String> = emptyMap()) {
        data.getAsJsonObject("errors")?.getAsJsonObject(type)?.let {
            return send(exchange, it.get("code")?.asInt ?: 500, it)
        }
        val lat = query["latitude"]?.toDoubleOrNull()
        val lng = query["longitude"]?.toDoubleOrNull()
        val radius = data.get("nearMeRadiusKm")?.asDouble ?: 50.0
        val ids = (if (type == "similar_profiles") data.getAsJsonObject("similarProfiles")?.getAsJsonArray(query["profile_id"])?.map { it.asString }.orEmpty() else list(type))
            .filter { id ->
                val at = profiles[id]?.getAsJsonObject("location")
                lat == null || lng == null || (at != null && distanceKm(lat, lng, at.get("lat").asDouble, at.get("lng").asDouble) <= radius)
            }
        val from = (page - 1) * pageSize
        val slice = ids.drop(from).take(pageSize)
        send(exchange, 200, JsonObject().apply {
            addProperty("page", page)
            addProperty("hasMore", from + pageSize < ids.size)
            addProperty("pageKey", data.getAsJsonObject("lists").getAsJsonObject(type)?.get("searchKey")?.asString ?: "")
            add("profiles", JsonArray().apply { slice.mapNotNull { profiles[it] }.forEach { add(it) } })
        })
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.asin(Math.sqrt(a))
    }

    private fun dailyRecommendations(exchange: HttpExchange) = send(exchange, 200, JsonObject().apply {
        add("profiles", JsonArray().apply { dr.getAsJsonArray("ids")?.mapNotNull { profiles[it.asString] }?.forEach { add(it) } })
        add("viewed", JsonArray().apply { synchronized(drViewed) { drViewed.forEach { add(it) } } })
        addProperty("timeLeft", dr.get("timeLeft")?.asLong ?: 0)
        add("addOns", dr.getAsJsonArray("addOns") ?: JsonArray())
    })

    private fun skip(exchange: HttpExchange, id: String) {
        synchronized(drViewed) { if (id !in drViewed) drViewed += id }
        actions += "$id:skip"
        send(exchange, 200, JsonObject())
    }

    private fun action(exchange: HttpExchange, id: String, action: String) {
        val profile = profiles[id] ?: return send(exchange, 404, error("Not found", "No profile $id"))
        val name = profile.getAsJsonObject("basic")?.get("displayName")?.asString ?: id
        val message = synchronized(lists) {
            fun add(type: String) = lists.getOrPut(type) { mutableListOf() }.let { if (id !in it) it.add(0, id) }
            fun hide() = lists.forEach { (type, ids) -> if (type != "blocked" && type != "ignored") ids.remove(id) }
            when (action) {
                "connect" -> {
                    if (member.get("photoRequired")?.asBoolean == true && (member.getAsJsonArray("photos")?.size() ?: 0) == 0)
                        return send(exchange, 403, error("Photo required", "Add a photo to connect").apply { addProperty("message_shortcode", "photo_required") })
                    if (connectsLeft-- <= 0) return send(exchange, 403, error("Limit reached", "You have used today's connects").apply {
                        addProperty("message_shortcode", "request_connect_limit_exceeded_free")
                    })
                    add("sent_inbox"); "Invitation sent to $name"
                }
                "accept" -> { add("accepted_inbox"); "You accepted $name's invitation" }
                "decline" -> { hide(); add("deleted_inbox"); "You declined $name's invitation" }
                "shortlist" -> { add("shortlisted"); "$name has been shortlisted" }
                "un_shortlist" -> { lists["shortlisted"]?.remove(id); "$name has been removed from your shortlist" }
                "dont_show_again" -> { hide(); add("ignored"); "$name will not be shown to you again" }
                "block" -> { hide(); add("blocked"); "$name has been blocked" }
                "unblock" -> { lists["blocked"]?.remove(id); "$name has been unblocked" }
                "report" -> { hide(); "$name has been reported" }
                else -> return send(exchange, 400, error("Unknown action", action))
            }
        }
        actions += "$id:$action"
        send(exchange, 200, JsonObject().apply { addProperty("message", message) })
    }

    /** Cancels the advisor's order with the reason in the form body; a cancelled order is no longer sent. */
    private fun cancelOrder(exchange: HttpExchange, id: String) {
        val order = data.getAsJsonObject("ptpOrder")
        if (order?.get("record_id")?.asString != id) return send(exchange, 404, error("Not found", "No order $id"))
        val reason = java.net.URLDecoder.decode(exchange.requestBody.readBytes().decodeToString().substringAfter("reason="), "UTF-8")
        data.remove("ptpOrder")
        actions += "$id:cancel:$reason"
        send(exchange, 200, JsonObject().apply { addProperty("message", "Your order has been cancelled") })
    }

    private fun form(exchange: HttpExchange): Map<String, String> = exchange.requestBody.readBytes().decodeToString().split('&')
        .mapNotNull { kv -> kv.split('=').takeIf { it.size == 2 }?.let { java.net.URLDecoder.decode(it[0], "UTF-8") to java.net.URLDecoder.decode(it[1], "UTF-8") } }
        .toMap()

    /** Sets the member's new password when the OTP is the one that was sent ("member.resetOtp"). */
    private fun resetPassword(exchange: HttpExchange, form: Map<String, String>) {
        if (form["otp"] != member.get("resetOtp")?.asString) return send(exchange, 400, error("Invalid code", "The verification code has expired"))
        member.addProperty("password", form["password"])
        send(exchange, 200, JsonObject().apply { addProperty("status", "success"); addProperty("message", "Password changed") })
    }

    /** The values of a profile field whose name contains the query ("profileFields": {"<type>": [{"id", "data"}]}). */
    private fun fieldValues(exchange: HttpExchange, type: String, q: String?) {
        val text = java.net.URLDecoder.decode(q.orEmpty(), "UTF-8")
        val values = data.getAsJsonObject("profileFields")?.getAsJsonArray(type) ?: return send(exchange, 404, error("Not found", "No values for $type"))
        val body = JsonArray().apply { values.filter { it.asJsonObject.get("data").asString.contains(text, true) }.forEach { add(it) } }
        exchange.responseHeaders.add("Content-Type", "application/json")
        body.toString().toByteArray().let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.write(it) }
    }

    private val photoBytes = mutableMapOf<String, ByteArray>()

    /** The member's photos: list, upload (the body is the image), image, delete, make profile photo; privacy; flags. */
    private fun memberPhotos(exchange: HttpExchange, path: List<String>): Unit = synchronized(member) {
        val photos = member.getAsJsonArray("photos") ?: JsonArray().also { member.add("photos", it) }
        val photo = path.getOrNull(1)?.let { id -> photos.firstOrNull { it.asJsonObject.get("photoId").asString == id } }
        val method = exchange.requestMethod
        when {
            path == listOf("photos") && method == "POST" -> {
                member.get("uploadError")?.asInt?.let { return send(exchange, it, error("Upload failed", "The photo could not be taken")) }
                val id = "up${photoBytes.size + 1}"
                photoBytes[id] = exchange.requestBody.readBytes()
                photos.add(JsonObject().apply {
                    addProperty("photoId", id); addProperty("imageUrl", "${baseUrl}members/me/photos/$id/image")
                    addProperty("approvalStatus", "AWAITING_APPROVAL"); addProperty("deletable", true)
                })
                actions += "me:upload:$id"
            }
            path.size == 3 && path[2] == "image" -> {
                val bytes = photoBytes[path[1]] ?: return send(exchange, 404, error("Not found", "No image ${path[1]}"))
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                return exchange.responseBody.write(bytes)
            }
            path.size > 1 && path[0] == "photos" && photo == null -> return send(exchange, 404, error("Not found", "No photo ${path[1]}"))
            path.size == 2 && path[0] == "photos" && method == "DELETE" -> { photos.remove(photo); actions += "me:delete:${path[1]}" }
            path.size == 3 && path[2] == "profile" -> {
                val rest = photos.filter { it != photo }
                member.add("photos", JsonArray().apply { add(photo); rest.forEach { add(it) } })
                actions += "me:profile_photo:${path[1]}"
            }
            path == listOf("photo-privacy") && method == "POST" -> {
                val value = java.net.URLDecoder.decode(exchange.requestBody.readBytes().decodeToString().substringAfter("value="), "UTF-8")
                member.getAsJsonObject("photoPrivacy").addProperty("selected", value)
                actions += "me:photo_privacy:$value"
            }
            path.size == 2 && path[0] == "flags" -> return send(exchange, 200, JsonObject().apply {
                addProperty("value", member.getAsJsonObject("flags")?.get(path[1])?.asBoolean ?: false)
            })
            path != listOf("photos") -> return send(exchange, 404, error("Not found", exchange.requestURI.path))
        }
        send(exchange, 200, JsonObject().apply {
            add("photos", member.getAsJsonArray("photos"))
            addProperty("photoLimit", member.get("photoLimit")?.asInt ?: 0)
            add("privacy", member.getAsJsonObject("photoPrivacy") ?: JsonObject().apply { add("options", JsonArray()); addProperty("editable", false) })
        })
    }

    private var guests = 1
    private val registeredEmails = data.getAsJsonArray("registeredEmails")?.map { it.asString }.orEmpty().toMutableSet()

    /** The registrations made, each its form with the guest session that made it ("guest_id"). */
    val registrations = mutableListOf<JsonObject>()

    /** Registers the form of a guest session; an e-mail address already registered is refused. */
    private fun register(exchange: HttpExchange) {
        val guest = exchange.requestHeaders.getFirst("Cookie").orEmpty().split("; ").firstOrNull { it.startsWith("guest_id=") }?.substringAfter('=')
            ?: return send(exchange, 401, error("No session", "Your session has expired, please start again"))
        val form = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        synchronized(registrations) {
            if (!registeredEmails.add(form.get("email").asString.lowercase())) return send(exchange, 409, error("Already registered", "An account with this email already exists"))
            registrations += form.apply { addProperty("guest_id", guest) }
        }
        send(exchange, 200, JsonObject().apply {
            addProperty("page2Url", "${baseUrl}registration/page2?guest=$guest")
            add("cookies", JsonObject().apply { addProperty("reg_session", "r$guest") })
        })
    }

    /** The member's live events and their pages; a test may change them as the server would (under its lock). */
    val live: JsonObject = data.getAsJsonObject("zalvaraLive") ?: JsonObject()

    /** Zalvara Live: the events, opt in / cancel, an event's matches and call log (viewed rows kept). */
    private fun live(exchange: HttpExchange, path: List<String>) = synchronized(live) {
        val event = path.getOrNull(1)?.let { id -> live.getAsJsonArray("events")?.map { it.asJsonObject }?.find { it.get("eventId").asString == id } }
        val post = exchange.requestMethod == "POST"
        when {
            !post && path == listOf("details") -> send(exchange, 200, live.getAsJsonObject("details") ?: JsonObject())
            !post && path == listOf("events") -> send(exchange, 200, JsonObject().apply { add("events", live.getAsJsonArray("events") ?: JsonArray()) })
            event == null -> send(exchange, 404, error("Not found", "No event ${path.getOrNull(1)}"))
            !post && path.size == 3 && path[2] == "matches" ->
                send(exchange, 200, JsonObject().apply {
                    val ids = live.getAsJsonObject("matches")?.getAsJsonArray(path[1]) ?: JsonArray()
                    add("ids", ids)
                    add("profiles", JsonArray().apply { ids.mapNotNull { profiles[it.asString] }.forEach { add(it) } })
                })
            !post && path.size == 3 && path[2] == "call-log" ->
                send(exchange, 200, JsonObject().apply { add("entries", live.getAsJsonObject("callLogs")?.getAsJsonArray(path[1]) ?: JsonArray()) })
            post && path.size == 5 && path[4] == "viewed" -> {
                live.getAsJsonObject("callLogs")?.getAsJsonArray(path[1])?.map { it.asJsonObject }
                    ?.find { it.get("profileId").asString == path[3] }?.addProperty("viewed", true)
                actions += "${path[3]}:viewed:${path[1]}"
                send(exchange, 200, JsonObject())
            }
            post && path.size == 3 && path[2] in setOf("opt_in", "cancel") -> {
                event.addProperty("invitationStatus", if (path[2] == "opt_in") "accepted" else "cancelled")
                actions += "${path[1]}:${path[2]}"
                send(exchange, 200, JsonObject().apply {
                    addProperty("message", if (path[2] == "opt_in") "You are in" else "Your participation has been cancelled")
                })
            }
            else -> send(exchange, 404, error("Not found", exchange.requestURI.path))
        }
    }

    /** The member's call settings; a PUT keeps the fields it sends. */
    val meetSettings: JsonObject? get() = data.getAsJsonObject("meetSettings")

    private fun meetSettings(exchange: HttpExchange): Unit = synchronized(data) {
        val settings = meetSettings ?: return send(exchange, 404, error("Not found", "No call settings"))
        if (exchange.requestMethod == "PUT") JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            .entrySet().forEach { (key, value) -> settings.add(key, value) }
        send(exchange, 200, settings)
    }

    private fun error(header: String, message: String) = JsonObject().apply {
        addProperty("header", header)
        addProperty("message", message)
    }

    private fun send(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
