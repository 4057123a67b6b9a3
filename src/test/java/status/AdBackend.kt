/*
 * Sets up BackendServer for the ad tests from an edited copy of stubs/backend/settings.json, and
 * in start also runs AdStatusChecker once and returns its code. serve writes the edited settings
 * into a fresh temporary folder, points the backend.dir property at it and starts the server. stop
 * undoes both, which is why the tests call it in @After.
 */
package status

import ad.util.MmkvStore
import backend.BackendServer
import backend.awaitMain
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** The ad tests' start: the backend stand-in with its ad settings switched, then the app's start check. */
object AdBackend {
    /** All ads on or off, the scenes named on and the others off, for the app alias [app]; gives the status. */
    fun start(adsOn: Boolean, vararg scenesOn: String, app: String = "mcth", appStatus: Int = 1): Int {
        val context = RuntimeEnvironment.getApplication()
        serve(adsOn, *scenesOn, app = app, appStatus = appStatus)
        // 0 means no answer yet, so the wait ends on the first nonzero code the callback gives.
        var status = 0
        AdStatusChecker().check(context, object : StatusCallback {
            override fun onStatus(resultCode: Int) { status = resultCode }
        })
        awaitMain { status != 0 }
        return status
    }

    /** Only the backend stand-in, with those settings; the app starts the check itself. */
    fun serve(adsOn: Boolean, vararg scenesOn: String, app: String = "mcth", appStatus: Int = 1) {
        val context = RuntimeEnvironment.getApplication()
        MmkvStore.init(context)
        val settings = JsonParser.parseString(File("stubs/backend/settings.json").readText()).asJsonObject
        val apps = settings.getAsJsonObject("apps")
        // The "mcth" entry is used as the template. It is removed and put back under [app], so
        // with app = "another" the settings hold no "mcth" entry at all.
        val ads = apps.remove("mcth").asJsonObject
        ads.addProperty("ad_all_status", adsOn)
        ads.getAsJsonObject("app_info").addProperty("app_status", appStatus)
        // Each ad's status becomes true only when its scene_alias is among scenesOn. With no
        // scenes named, every ad is switched off.
        ads.getAsJsonArray("ad_list").map { it.asJsonObject }.forEach { it.addProperty("status", it["scene_alias"].asString in scenesOn) }
        apps.add(app, ads)
        // Each call gets a new temporary folder, so settings written for one test are never read
        // by another.
        val dir = Files.createTempDirectory("backend").toFile()
        File(dir, "settings.json").writeText(settings.toString())
        System.setProperty("backend.dir", dir.path)
        BackendServer.start(context)
    }

    fun stop() {
        BackendServer.stop()
        System.clearProperty("backend.dir")
    }

    /** Whether the backend got the report of an ad of [adType] shown. */
    fun reported(adType: String) = BackendServer.recorded("/event/ad").any { it["ad_type"].asString == adType }
}
