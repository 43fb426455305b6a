package com.galvelin.app.data.remote

import com.galvelin.app.data.model.StremioAddonItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The addon-sync account API: sign-in and the account's addon collection. Its address is the
 * setting `galvelin.account.url` (a system property); without it every call fails, as when the
 * service cannot be reached.
 */
@Singleton
class StremioAuthService @Inject constructor(private val client: OkHttpClient) {
    private val gson = Gson()

    /** The auth key of the account. */
    suspend fun login(email: String, password: String): String =
        call("login", JsonObject().apply { addProperty("email", email); addProperty("password", password) })
            .getAsJsonObject("result").get("authKey").asString

    /** The account's addons: transport URL and the name of the addon's manifest. */
    suspend fun addonCollection(authKey: String): List<StremioAddonItem> =
        call("addonCollectionGet", JsonObject().apply { addProperty("authKey", authKey) })
            .getAsJsonObject("result").getAsJsonArray("addons")
            .map { it.asJsonObject }
            .map { StremioAddonItem(it.get("transportUrl").asString, it.getAsJsonObject("manifest").get("name").asString) }

    private suspend fun call(method: String, body: JsonObject): JsonObject = withContext(Dispatchers.IO) {
        val base = System.getProperty("galvelin.account.url")?.takeIf { it.isNotBlank() }
            ?: error("The account service is not reachable")
        val request = Request.Builder().url("${base.removeSuffix("/")}/api/$method")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            val json = gson.fromJson(response.body?.string().orEmpty(), JsonObject::class.java)
            json?.get("error")?.takeIf { !it.isJsonNull }?.let { error(it.asString) }
            json ?: error("Empty answer from the account service")
        }
    }
}
