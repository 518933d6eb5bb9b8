// Stand-in for the school's server, which cannot be had here: an HTTP server on this machine's loopback
// that serves every endpoint the app's data contracts call from one JSON data file (school-data.json).
// For POST /<endpoint> it answers that endpoint's tables, each keeping the rows whose columns equal the
// request's values of the same name (names compared ignoring case; null and the unset markers "-1" and
// "1900-01-1" ignored); a FromDate/ToDate pair keeps the rows whose date (their first column named
// "...Date") lies in it. Sign-in is the same: the Login endpoint keeps the user matching name and password.
package schoolserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate

class SchoolServer(dataFile: File = File("stubs/server/school-data.json")) : AutoCloseable {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point the app's server setting at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val tables = data.getAsJsonObject(exchange.requestURI.path.trim('/'))
        val request = JsonParser.parseReader(exchange.requestBody.reader()).takeIf { it.isJsonObject }?.asJsonObject
        val body = (if (tables == null) "" else answer(tables, request ?: JsonObject()).toString()).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (tables == null) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun answer(tables: JsonObject, request: JsonObject): JsonObject {
        val values = request.entrySet()
            .filter { (_, value) -> value.isJsonPrimitive && value.asString !in UNSET }
            .associate { (name, value) -> name.lowercase() to value.asString }
        val from = values["fromdate"]?.let(::day)
        val to = values["todate"]?.let(::day)
        val answer = JsonObject()
        for ((name, rows) in tables.entrySet()) {
            val kept = JsonArray()
            rows.asJsonArray.map { it.asJsonObject }.filter { keeps(it, values, from, to) }.forEach(kept::add)
            answer.add(name, kept)
        }
        return answer
    }

    private fun keeps(row: JsonObject, values: Map<String, String>, from: LocalDate?, to: LocalDate?): Boolean {
        val columns = row.entrySet().associate { (name, value) -> name.lowercase() to value }
        val equal = values.all { (name, value) -> name in DATES || columns[name]?.let { !it.isJsonNull && it.asString == value } ?: true }
        val date = columns.entries.firstOrNull { it.key.endsWith("date") && it.value.isJsonPrimitive }?.value?.asString?.let(::day)
        return equal && (date == null || ((from == null || date >= from) && (to == null || date <= to)))
    }

    private fun day(text: String): LocalDate {
        val (year, month, dayOfMonth) = text.split(Regex("\\D+")).take(3).map(String::toInt)
        return LocalDate.of(year, month, dayOfMonth)
    }

    private companion object {
        val UNSET = setOf("-1", "1900-01-1")
        val DATES = setOf("fromdate", "todate")
    }
}

