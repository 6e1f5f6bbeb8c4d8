// Replacement for the WQTRMS server, which can't be had here: a small server on this machine
// (okhttp's MockWebServer does the HTTP) that serves the calls of api/ApiInterface.kt from its
// data file, stubs/wqtrms-server-data.json, and keeps what sync uploads in memory.
package com.talvenor.apps.wqtrms.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class WqtrmsServer(
    dataFile: File = File(System.getProperty("wqtrms.serverData", "stubs/wqtrms-server-data.json"))
) : Dispatcher() {

    /** One synced sample as the server keeps it: its text fields and its photos by part name. */
    data class SyncedSample(val sampleId: Int, val userId: Int, val fields: Map<String, String>, val photos: Map<String, ByteArray>)

    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val tokens = ConcurrentHashMap<String, Int>()
    private val server = MockWebServer()
    val synced: MutableList<SyncedSample> = CopyOnWriteArrayList()

    /** Starts listening on this machine and returns the base URL that the app takes. */
    fun start(port: Int = 0): String {
        server.dispatcher = this
        server.start(port)
        return server.url("/api/wqtrms/").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath?.removePrefix("/api/wqtrms/") ?: ""
        val method = request.method
        if (method == "POST" && path == "login") return login(request)

        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val userId = token?.let { tokens[it] } ?: return error(401, "Unauthenticated")
        val segments = path.split("/")
        return when {
            method == "GET" && path == "sample/categories" -> list("categories")
            method == "GET" && path == "sample/bottle-types" -> list("bottle_types")
            method == "GET" && path == "sample/sources" -> list("sources")
            method == "GET" && path == "sample/preservatives" -> list("preservatives")
            method == "GET" && segments.size == 3 && path.startsWith("sample/assign/") -> assigned(segments[2], userId)
            method == "POST" && segments.size == 3 && path.startsWith("sample/sync/") -> sync(segments[2], userId, request)
            else -> error(404, "Not found")
        }
    }

    private fun login(request: RecordedRequest): MockResponse {
        val form = request.body.readUtf8().split("&").filter { it.contains("=") }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val user = users().firstOrNull {
            it.get("email").asString.equals(form["email"], ignoreCase = true) && it.get("password").asString == form["password"]
        } ?: return error(401, "Invalid email or password")
        val token = UUID.randomUUID().toString()
        tokens[token] = user.get("id").asInt
        return success("Login successful", JsonObject().apply {
            addProperty("user_id", user.get("id").asInt)
            addProperty("name", user.get("name").asString)
            addProperty("email", user.get("email").asString)
            addProperty("access_token", token)
        })
    }

    private fun list(key: String) =
        success("Data found", JsonObject().apply { add(key, data.getAsJsonArray(key)) })

    private fun assigned(pathUserId: String, userId: Int): MockResponse {
        val requested = pathUserId.toIntOrNull()
        if (requested == null || users().none { it.get("id").asInt == requested }) return error(404, "User not found")
        if (requested != userId) return error(403, "Samples of another user")
        return success("Data found", JsonObject().apply { add("samples", samplesOf(userId)) })
    }

    private fun sync(pathSampleId: String, userId: Int, request: RecordedRequest): MockResponse {
        val sample = samplesOf(userId).map { it.asJsonObject }.firstOrNull { it.get("id").asInt == pathSampleId.toIntOrNull() }
            ?: return error(404, "Sample not found")
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return error(422, "A multipart body is required")

        val fields = LinkedHashMap<String, String>()
        val photos = LinkedHashMap<String, ByteArray>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                if (disposition.contains("filename=")) {
                    photos[name] = part.body.readByteArray()
                } else {
                    fields[name] = part.body.readUtf8()
                }
            }
        }
        if (fields["assign_user_id"]?.toIntOrNull() != userId) return error(403, "Unknown user for this sample")
        synced.add(SyncedSample(sample.get("id").asInt, userId, fields, photos))
        return success("Sample synced", JsonObject().apply { add("sample", record(sample, fields)) })
    }

    /** The stored sample as upload.Data reads it. */
    private fun record(sample: JsonObject, fields: Map<String, String>): JsonObject {
        fun number(key: String) = fields[key]?.toIntOrNull() ?: 0
        fun named(listKey: String, id: Int) =
            data.getAsJsonArray(listKey).map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id } ?: JsonObject()
        val info = JsonObject().apply {
            addProperty("id", synced.size)
            addProperty("bottle_type_id", number("bottle_type_id"))
            add("bottle_type", named("bottle_types", number("bottle_type_id")))
            addProperty("sample_category_type_id", number("sample_category_type_id"))
            add("sample_category_type", named("categories", number("sample_category_type_id")))
            addProperty("sample_source_type_id", number("sample_source_type_id"))
            add("sample_source_type", named("sources", number("sample_source_type_id")))
            addProperty("preservative_used_type_id", number("preservative_used_type_id"))
            add("preservative_used_type", named("preservatives", number("preservative_used_type_id")))
            addProperty("carried_by_sample_box", number("carried_by_sample_box"))
            addProperty("collection_date", fields["collection_date"] ?: "")
        }
        return JsonObject().apply {
            for (key in listOf("id", "household_name", "household_nid", "household_phone", "sample_id_define", "water_point_id")) {
                add(key, sample.get(key))
            }
            add("sample_info", info)
            add("sample_water_source", JsonObject().apply {
                addProperty("lat_deg", fields["lat_deg"] ?: "")
                addProperty("lon_deg", fields["lon_deg"] ?: "")
            })
        }
    }

    private fun users() = data.getAsJsonArray("users").map { it.asJsonObject }

    private fun samplesOf(userId: Int): JsonArray =
        data.getAsJsonObject("assigned").getAsJsonArray(userId.toString()) ?: JsonArray()

    private fun success(message: String, body: JsonObject) = json(200, JsonObject().apply {
        addProperty("success", true)
        addProperty("message", message)
        add("data", body)
    })

    private fun error(code: Int, message: String) = json(code, JsonObject().apply {
        addProperty("error", true)
        addProperty("message", message)
    })

    private fun json(code: Int, body: JsonObject) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))
}
