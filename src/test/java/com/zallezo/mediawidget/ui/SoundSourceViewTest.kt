/*
 * Brings up the media center API and registers two fake music clients, each pushing its own song.
 * It then builds a SoundSourceView over an empty Media and checks that the adapter lists the apps
 * by name in registration order. A handleSourceClick on position 0 must then make the widget API
 * report that app's title. RxJava's io scheduler is swapped for the trampoline inside the test and
 * restored after it by resetSchedulers.
 */
package com.zallezo.mediawidget.ui

import android.app.Activity
import com.zallezo.appcore.mode.ApiReadyDispatcher
import com.zallezo.mediawidget.data.Media
import com.zallezo.sdk.base.impl.PlatformReady
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo
import com.zallezo.sdk.mediacenter.bean.MusicClient
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SoundSourceViewTest {

    /**
     * A fake client reporting only the title and app name it was given; its song object is created
     * once and returned by every getMusicPlaybackInfo call.
     */
    private class MusicApp(title: String, appName: String) : MusicClient() {
        val song = object : MusicPlaybackInfo() {
            override fun getTitle() = title
            override fun getAppName() = appName
        }

        override fun getMusicPlaybackInfo() = song
    }

    @After
    fun resetSchedulers() {
        // RxJavaPlugins is process-wide, so without this reset later tests in the same run would
        // also run io work in line.
        RxJavaPlugins.reset()
    }

    /**
     * The sound-source picker lists the music apps registered with the media center, and a tap on
     * one makes it the playing source: the widgets then read its track.
     */
    @Test
    fun thePickerListsTheMusicAppsAndATapSwitchesToOne() {
        // The picker's background work runs in line, so each step is done when it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Filled in by the init callback and handed to PlatformReady.await, which must answer true
        // before any app is registered.
        val ready = AtomicReference<Boolean>()
        MediaCenterAPI.get().init(RuntimeEnvironment.getApplication()) { isReady, msg ->
            ApiReadyDispatcher(3).onAPIReady(isReady, msg)
            ready.set(isReady)
        }
        assertEquals(true, PlatformReady.await(ready))
        // Each pair maps a package suffix to its client, so com.example.alpha and com.example.beta
        // are registered, each followed by its song's playback state.
        for (app in listOf("alpha" to MusicApp("Alpha Song", "Alpha Music"), "beta" to MusicApp("Beta Song", "Beta Radio"))) {
            val token = MediaCenterAPI.get().registerMusic("com.example.${app.first}", app.second)
            MediaCenterAPI.get().updateMusicPlaybackState(token, app.second.song)
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picker = SoundSourceView(activity, Media())
        activity.setContentView(picker)
        ShadowLooper.idleMainLooper()
        val sources = (0 until picker.adapter.itemCount).map { (picker.adapter.getItem(it) as MediaAppInfo).name }
        // The adapter shows app names, not song titles, in the order the clients were registered.
        assertEquals(listOf("Alpha Music", "Beta Radio"), sources)

        SoundSourceView.handleSourceClick(picker, activity, 0)
        // Position 0 is Alpha Music, so after the tap the widget API must report its song, Alpha
        // Song.
        assertEquals("Alpha Song", MediaCenterAPI.get().widgetApi.musicPlaybackInfo.title)
    }
}
