// Stand-in for the app's content server, which can't be had here: a loopback HTTP server (the JDK's
// com.sun.net.httpserver) that speaks ApiClient's protocol - POST /?s=<method> with the fields as a
// form, the session token among them - and answers {"ret","data","msg"}, computed from state held in
// memory and seeded from seed.json. ret 401: an account method without a known token; 400: a missing
// field or an unknown method; 402: too few coins. An episode bought before is not charged again: its
// purchase answers status "purchased".
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Calendar
import java.util.UUID

class ContentServer : AutoCloseable {
    val state: JsonObject = ContentServer::class.java.getResourceAsStream("/seed.json")!!.reader()
        .use { JsonParser.parseReader(it).asJsonObject }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val port get() = http.address.port
    private var nextId = 2000

    private class Refusal(val ret: Int, message: String) : Exception(message)

    private val publicMethods: Map<String, (Map<String, String>) -> JsonElement> = mapOf(
        "App.Code.Config" to { _ -> state["config"] },
        "App.HomePage.MailNotification" to { _ -> obj("email" to state["email"]) },
        "App.HomePage.LocationPreference" to { f ->
            items(state.getAsJsonArray("banners").filter { it.asJsonObject["position_type"].asString == need(f, "position_type") })
        },
        "App.StreamEpisode.Info" to { f -> episode(need(f, "id")) },
        "App.Stream.Adventures" to { f -> page(state.getAsJsonArray("episodes").filter { it.asJsonObject["video_id"].asString == need(f, "video_id") }, f) },
        "App.Access.Storage" to ::signIn,
        // a guest has no messages
        "App.Identity.ResponseCounter" to { f -> obj("num" to (byToken(f["token"])?.get("unread") ?: JsonParser.parseString("0"))) },
    )

    private val accountMethods: Map<String, (JsonObject, Map<String, String>) -> JsonElement> = mapOf(
        "App.Identity.AccountData" to { a, _ -> a },
        "App.Identity.Suspend" to { a, _ -> accounts().remove(a); a },
        "App.Address.AddressList" to { a, _ -> items(a.getAsJsonArray("addresses")) },
        "App.Address.Add" to { a, f -> saveAddress(a, JsonObject().apply { addProperty("id", nextId++) }.also { a.getAsJsonArray("addresses").add(it) }, f) },
        "App.Address.Edit" to { a, f -> saveAddress(a, address(a, need(f, "id")), f) },
        "App.Address.Del" to { a, f -> a.getAsJsonArray("addresses").remove(address(a, need(f, "id"))); success() },
        "App.StreamEpisode.SinglePurchase" to ::purchase,
        // the episode last viewed of each video
        "App.StreamEpisode.ViewLogHistory" to { a, f -> episode(need(f, "id")).let { a.getAsJsonObject("views").add(it["video_id"].asString, it["id"]) }; success() },
        "App.Identity.AutoClipPurchase" to { a, f -> a.getAsJsonObject("autopay").addProperty(need(f, "video_id"), need(f, "type").toInt()); success() },
        "App.Identity.SpendHistory" to { a, f -> records(a, "spend", f) },
        "App.Identity.RechargeHistory" to { a, f -> records(a, "recharge", f) },
        "App.IdentityActivity.Log" to { a, f -> records(a, "task", f) },
        "App.Identity.RecommendSpendHistory" to { a, f -> records(a, "course", f) },
    )

    init {
        http.createContext("/") { handle(it) }
        http.start()
    }

    override fun close() = http.stop(0)

    fun account(uid: String): JsonObject? = accounts().map { it.asJsonObject }.firstOrNull { it["uid"].asString == uid }

    private fun accounts() = state.getAsJsonArray("accounts")

    private fun byToken(token: String?) =
        accounts().map { it.asJsonObject }.firstOrNull { token != null && it["token"]?.asString == token }

    private fun handle(exchange: HttpExchange) {
        val fields = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().decodeToString())
        val method = fields["s"] ?: ""
        val reply = JsonObject()
        try {
            val data = synchronized(this) {
                publicMethods[method]?.invoke(fields)
                    ?: accountMethods[method]?.let { it(byToken(fields["token"]) ?: throw Refusal(401, "sign in first"), fields) }
                    ?: throw Refusal(400, "unknown method $method")
            }
            reply.add("data", data)
            reply.addProperty("ret", 200)
            reply.addProperty("msg", "")
        } catch (refusal: Refusal) {
            reply.addProperty("ret", refusal.ret)
            reply.addProperty("msg", refusal.message)
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun need(fields: Map<String, String>, key: String) =
        fields[key]?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "$key is required")

    private fun obj(vararg pairs: Pair<String, JsonElement>) = JsonObject().apply { pairs.forEach { add(it.first, it.second) } }

    private fun items(list: Iterable<JsonElement>) = obj("items" to JsonArray().apply { list.forEach { add(it) } })

    private fun success(status: String = "success") = obj("status" to JsonParser.parseString("\"$status\""))

    private fun episode(id: String) = state.getAsJsonArray("episodes").map { it.asJsonObject }
        .firstOrNull { it["id"].asString == id } ?: throw Refusal(400, "no episode $id")

    private fun address(account: JsonObject, id: String) = account.getAsJsonArray("addresses").map { it.asJsonObject }
        .firstOrNull { it["id"].asString == id } ?: throw Refusal(400, "no address $id")

    /** Creates the account of a sign-in uid on its first use; each sign-in gets a new session token. */
    private fun signIn(fields: Map<String, String>): JsonElement {
        val uid = need(fields, "uid")
        need(fields, "token")
        val account = account(uid) ?: JsonObject().apply {
            addProperty("uid", uid)
            addProperty("id", "${nextId++}")
            addProperty("user_name", "User $uid")
            addProperty("coins", 0)
            addProperty("points", 0)
            addProperty("unread", 0)
            add("addresses", JsonArray())
            add("autopay", JsonObject())
            add("views", JsonObject())
            listOf("spend", "recharge", "task", "course", "bought").forEach { add(it, JsonArray()) }
            accounts().add(this)
        }
        account.addProperty("token", UUID.randomUUID().toString())
        account.addProperty("sys_id", fields["sysId"]?.toIntOrNull()?.takeIf { it != 0 } ?: nextId++)
        return account
    }

    private fun saveAddress(account: JsonObject, address: JsonObject, fields: Map<String, String>): JsonElement {
        for (key in listOf("name", "phone", "address")) address.addProperty(key, need(fields, key))
        address.addProperty("remark", fields["remark"] ?: "")
        val isDefault = fields["is_default"] == "1"
        if (isDefault) account.getAsJsonArray("addresses").forEach { it.asJsonObject.addProperty("defaultAddress", 0) }
        address.addProperty("defaultAddress", if (isDefault) 1 else 0)
        return address
    }

    /** Takes the episode's price from the account's coins and records the spend and the episode as bought. */
    private fun purchase(account: JsonObject, fields: Map<String, String>): JsonElement {
        val episode = episode(need(fields, "chapter_id"))
        val bought = account.getAsJsonArray("bought")
        if (bought.contains(episode["id"])) return success("purchased")
        val price = episode["coins"].asInt
        val coins = account["coins"].asInt
        if (coins < price) throw Refusal(402, "not enough coins")
        account.addProperty("coins", coins - price)
        account.getAsJsonArray("spend").add(obj("title" to episode["title"], "coins" to episode["coins"],
            "time" to JsonParser.parseString("${System.currentTimeMillis() / 1000}")))
        bought.add(episode["id"])
        return success()
    }

    /** That year's records of the account (time in seconds), newest first, one page. */
    private fun records(account: JsonObject, list: String, fields: Map<String, String>): JsonElement {
        val year = need(fields, "year").toInt()
        val calendar = Calendar.getInstance()
        val ofYear = account.getAsJsonArray(list).map { it.asJsonObject }
            .filter { calendar.timeInMillis = it["time"].asLong * 1000; calendar.get(Calendar.YEAR) == year }
            .sortedByDescending { it["time"].asLong }
        return page(ofYear, fields)
    }

    /** The page of [list] that the fields page and limit ask for. */
    private fun page(list: List<JsonElement>, fields: Map<String, String>): JsonElement {
        val limit = need(fields, "limit").toInt()
        return items(list.drop((need(fields, "page").toInt() - 1) * limit).take(limit))
    }
}
