/*
 * Checks AdConfigLoader against BackendServer, using the mcth entry of stubs/backend/settings.json
 * as the expected server answer. loadAdConfig must store each ad_list entry as an AdItem under its
 * scene_alias and save the global ad switch, black flag, app id and app name in MmkvStore, after
 * sending app_alias and channel. loadFuncConfig, loadPreConfig and fetchAppInfo each report
 * through their own callback. Each outcome is recorded as a string, and the test waits for these
 * strings on the main looper.
 */
package app.ad

import ad.util.MmkvStore
import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import com.evlero.common.model.AdItem
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdConfigLoaderTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val settings = JsonParser.parseString(File("stubs/backend/settings.json").readText())
        .asJsonObject["apps"].asJsonObject["mcth"].asJsonObject
    private val results = mutableListOf<String>()

    /**
     * Records the bare name on success and "name: msg" on error, so every load's outcome can be
     * told apart in one list.
     */
    private fun named(name: String) = object : ResultCallback {
        override fun onSuccess() { results += name }
        override fun onError(msg: String) { results += "$name: $msg" }
    }

    @Test
    fun adConfigIsStoredPerScene() {
        AdConfigLoader().loadAdConfig(app, named("ad"))
        awaitMain { results.isNotEmpty() }

        assertEquals(listOf("ad"), results)
        settings["ad_list"].asJsonArray.map { it.asJsonObject }.forEach {
            // The stored AdItem's status must match the status of the same scene in the settings
            // file.
            assertEquals(it["status"].asBoolean, MmkvStore.getObject(it["scene_alias"].asString, AdItem::class.java)!!.status)
        }
        // The default is the opposite of the expected value, so a missing key fails the check
        // instead of matching the default.
        assertEquals(settings["ad_all_status"].asBoolean, MmkvStore.getBoolean("isShowAllAd", !settings["ad_all_status"].asBoolean))
        // -1 serves the same purpose: it differs from any stored flag, so a missing key cannot
        // pass.
        assertEquals(settings["is_black"].asInt, MmkvStore.getInt("isBlack", -1))
        assertEquals(settings["app_info"].asJsonObject["csj_app_id"].asString, MmkvStore.getString("adAppId"))
        assertEquals(settings["app_info"].asJsonObject["app_name"].asString, MmkvStore.getString("adAppName"))
        val request = BackendServer.recorded("/ad/config").single()
        assertEquals("mcth" to "official", request["app_alias"].asString to request["channel"].asString)
    }

    @Test
    fun funcConfigDeviceReportAndAppInfoGetTheServersAnswer() {
        val loader = AdConfigLoader()
        val appInfo = object : ConfigCallback {
            override fun onFinish(config: AppConfig) { results += "app ${config.app_name}" }
            override fun onError(msg: String) { results += "app: $msg" }
        }
        loader.loadFuncConfig(app, named("func"))
        loader.loadPreConfig(app, named("device"))
        loader.fetchAppInfo("mcth", "official", "1.0", appInfo)
        loader.fetchAppInfo("other", "official", "1.0", appInfo)
        // The four requests run concurrently and finish in no fixed order, so the results are
        // compared below as a set.
        awaitMain { results.size == 4 }

        val appName = settings["app_info"].asJsonObject["app_name"].asString
        assertEquals(setOf("func", "device", "app $appName", "app: unknown app: other"), results.toSet())
        settings["func_list"].asJsonArray.map { it.asJsonObject }.forEach {
            // In func_list the status is an int; only 1 means true. For example, status 0 expects
            // a stored false, and the default is true so that a missing key fails.
            assertEquals(it["status"].asInt == 1, MmkvStore.getBoolean(it["scene_alias"].asString, it["status"].asInt != 1))
        }
        // The expected oaid is the one stored under OAID, or, if that is empty, the value
        // DeviceInfoUtil reads synchronously.
        assertEquals(MmkvStore.getString("OAID").ifEmpty { null } ?: ad.util.DeviceInfoUtil.getOaidSync(app),
            BackendServer.recorded("/device/report").single()["oaid"].asString)
    }
}
