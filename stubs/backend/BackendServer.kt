/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) answering every call of app.net.ApiService from what the request
 * carries. The ad, app and function config come from stubs/backend/settings.json, the products from
 * stubs/backend/products.json, both read on each call as files relative to the project root (the
 * working directory of Maven's test runs; -Dbackend.dir=DIR names another folder). It grants nothing:
 * a login needs the code this server issued for that phone; an order is only an order string, never paid.
 * Every call is recorded under its path (recorded), so that tests can count events, feedback and pay info.
 * Start: BackendServer.start(context) listens on the port of the res/values setting api_base_url.
 */
package backend

import android.content.Context
import com.evlero.mcth.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object BackendServer {
    private val gson = Gson()
    private val random = Random()
    private val records = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val orders = ConcurrentHashMap<String, JsonObject>()
    private var server: HttpServer? = null

    /** The codes sent to each phone (a real backend texts them): phone -> code. */
    val codes = ConcurrentHashMap<String, String>()

    /** The fields of every call received on [path] (form, query or JSON body), oldest first. */
    fun recorded(path: String): List<JsonObject> = records[path] ?: emptyList()

    /** Listens on 127.0.0.1 at the port of R.string.api_base_url, with nothing recorded yet. */
    @Synchronized
    fun start(context: Context) {
        stop()
        records.clear(); orders.clear(); codes.clear()
        val port = URI(context.getString(R.string.api_base_url)).port
        var tries = 0
        while (server == null) {
            try {
                server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            } catch (e: BindException) {
                // another run on this machine may hold the port for a moment
                if (++tries == 50) throw e
                Thread.sleep(200)
            }
        }
        server!!.createContext("/") { exchange -> exchange.use { respond(it) } }
        server!!.start()
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = JsonObject()
        parseForm(exchange.requestURI.rawQuery).forEach { (k, v) -> fields.addProperty(k, v) }
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body).forEach { (k, v) -> fields.addProperty(k, v) }
        if (type.startsWith("application/json")) JsonParser.parseString(body).asJsonObject.entrySet().forEach { fields.add(it.key, it.value) }
        val path = exchange.requestURI.path
        records.computeIfAbsent(path) { CopyOnWriteArrayList() }.add(fields)
        val answer = answer(path, fields)
        val bytes = gson.toJson(answer ?: fail("no such call: $path")).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(path: String, f: JsonObject): JsonObject? {
        val alias = f.text("app_alias")
        val app by lazy {
            JsonParser.parseString(File(dir(), "settings.json").readText()).asJsonObject
                .getAsJsonObject("apps").getAsJsonObject(alias)
        }
        return when (path) {
            "/ad/config" -> app?.let {
                ok(JsonObject().apply {
                    add("app_info", it["app_info"]); add("ad_list", it["ad_list"]); add("ad_all_status", it["ad_all_status"])
                    add("is_black", it["is_black"]); addProperty("version", f.text("version"))
                })
            } ?: fail("unknown app: $alias")
            "/app/info" -> app?.let { ok(it["app_info"]) } ?: fail("unknown app: $alias")
            "/func/config" -> app?.let {
                ok(JsonObject().apply { add("list", it["func_list"]); addProperty("version", f.text("version")) })
            } ?: fail("unknown app: $alias")
            "/device/report", "/event/start" -> ok(JsonObject().apply { addProperty("device_id", deviceId(f)) })
            "/event/ad" -> ok(null)
            "/feedback" -> if (f.text("content").isBlank()) fail("feedback content is empty") else ok(null)
            "/user/code" -> {
                val phone = f.text("phone")
                if (!phone.matches(Regex("1\\d{10}"))) fail("invalid phone number: $phone", 1)
                else {
                    codes[phone] = String.format("%06d", random.nextInt(1_000_000))
                    println("backend: sign-in code ${codes[phone]} for $phone") // what a real backend would text
                    JsonObject().apply { addProperty("code", 0); addProperty("msg", "code sent") }
                }
            }
            "/user/login" -> {
                val phone = f.text("phone")
                if (f.text("code").isEmpty() || codes[phone] != f.text("code")) fail("wrong code", 1)
                else {
                    codes.remove(phone)
                    JsonObject().apply {
                        addProperty("code", 0); addProperty("msg", "ok")
                        add("res", JsonObject().apply { addProperty("is_verify", true); addProperty("user_id", phone.takeLast(8).toInt()) })
                    }
                }
            }
            "/product/list" -> JsonParser.parseString(File(dir(), "products.json").readText()).asJsonObject[alias]
                ?.let { ok(JsonObject().apply { add("products", it) }) } ?: fail("unknown app: $alias")
            "/order/create" -> {
                val amount = f.text("amount").toBigDecimalOrNull()
                if (amount == null || amount.signum() <= 0) fail("invalid amount: ${f.text("amount")}")
                else {
                    val orderId = "O" + UUID.randomUUID().toString().replace("-", "").take(16)
                    orders[orderId] = f
                    val orderStr = listOf("app_alias" to alias, "out_trade_no" to orderId, "total_amount" to amount.toPlainString(),
                        "subject" to f.text("product_subject"), "body" to f.text("product_class"), "user_id" to f.text("user_id"))
                        .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
                    ok(JsonObject().apply { addProperty("order_id", orderId); addProperty("order_str", orderStr) })
                }
            }
            "/order/pay" -> if (orders.containsKey(f.text("order_id"))) ok(null) else fail("unknown order: ${f.text("order_id")}")
            else -> null
        }
    }

    /** The same app and device ids always give the same device id. */
    private fun deviceId(f: JsonObject) =
        UUID.nameUUIDFromBytes(listOf("app_alias", "oaid", "android_id").joinToString("|") { f.text(it) }.toByteArray()).toString()

    private fun ok(data: JsonElement?) = JsonObject().apply { addProperty("code", 200); addProperty("msg", "ok"); add("data", data) }

    private fun fail(msg: String, code: Int = 400) = JsonObject().apply { addProperty("code", code); addProperty("msg", msg) }

    private fun JsonObject.text(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun dir() = File(System.getProperty("backend.dir", "stubs/backend"))

    private fun parseForm(text: String?) = (text ?: "").split("&").filter { it.isNotEmpty() }.map {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }
}
