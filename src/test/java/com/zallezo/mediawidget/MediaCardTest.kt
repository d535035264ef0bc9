package com.zallezo.mediawidget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.Loopers.runUntil
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ui.adapter.CloudRadioStationAdapter
import com.zallezo.mediawidget.ui.floatlyric.LyricWindowService
import com.zallezo.mediawidget.ui.floatlyric.state
import com.zallezo.mediawidget.utils.PreferencesHelper
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo
import com.zallezo.sdk.mediacenter.bean.MusicClient
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class MediaCardTest {

    /**
     * The card takes the lyric window switch broadcasts: "on" binds the floating lyric window and
     * shows it, "off" removes it, and the switch is stored under the key the card reads back.
     */
    @Test
    fun theLyricSwitchBroadcastsOpenAndCloseTheFloatingLyricWindow() {
        val app = RuntimeEnvironment.getApplication()
        val host = hostWithLyricWindow()
        val card = MediaCard()
        // Created only: the broadcasts reach the card before it has a view.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, card)
            .setMaxLifecycle(card, Lifecycle.State.CREATED)
            .commitNow()

        app.sendBroadcast(Intent("media_card_lyric_window_turn_on"))
        val prefs = app.getSharedPreferences(PreferencesHelper.PREFS_NAME, Context.MODE_PRIVATE)
        waitFor { state.get() == 3 && prefs.getBoolean("media_card_lyric_window_on_off", false) }
        assertEquals(3, state.get())

        app.sendBroadcast(Intent("media_card_lyric_window_turn_off"))
        waitFor { !prefs.getBoolean("media_card_lyric_window_on_off", true) }
        assertEquals(4, state.get())
        assertEquals(false, prefs.getBoolean("media_card_lyric_window_on_off", true))
    }

    /**
     * Of two cards, the first is destroyed: the lyric switch still reaches the other card, which
     * opens the floating lyric window.
     */
    @Test
    fun theLyricSwitchStillWorksAfterOneOfTwoCardsIsDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        val host = hostWithLyricWindow()
        val first = MediaCard()
        val second = MediaCard()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, first).setMaxLifecycle(first, Lifecycle.State.CREATED)
            .add(android.R.id.content, second).setMaxLifecycle(second, Lifecycle.State.CREATED)
            .commitNow()
        host.supportFragmentManager.beginTransaction().remove(first).commitNow()

        app.sendBroadcast(Intent("media_card_lyric_window_turn_on"))
        val prefs = app.getSharedPreferences(PreferencesHelper.PREFS_NAME, Context.MODE_PRIVATE)
        waitFor { state.get() == 3 && prefs.getBoolean("media_card_lyric_window_on_off", false) }
        assertEquals(3, state.get())
    }

    /**
     * A music app plays a track: the card shows it with its previous, play/pause and next controls
     * drawn whole inside the card's media view, so there is something to tap. Text is measured as
     * the start draws it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlayingTracksControlsLieWholeInsideTheCard() {
        val media = cardPlaying(object : MusicPlaybackInfo() {
            override fun getTitle() = "Road Song"
            override fun getAppName() = "Road Music"
            override fun getPackageName() = "com.example.road"
            override fun getSourceType() = 6
            override fun getPlaybackStatus() = 1
        })
        runUntil { media.findViewById<TextView>(R.id.media_title_name)?.text.toString() == "Road Song" }
        assertEquals("Road Song", media.requireViewById<TextView>(R.id.media_title_name).text.toString())
        assertDrawnWholeInside(media, R.id.play_pre, R.id.pause_play, R.id.play_next)
    }

    /** A radio app (source type 3) plays 97.5: the radio view shows it in MHz over its ruler and controls, all inside the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRadioStationsRulerAndControlsLieWholeInsideTheCard() {
        val media = cardPlaying(object : MusicPlaybackInfo() {
            override fun getAppName() = "FM Radio"
            override fun getPackageName() = "com.example.radio"
            override fun getSourceType() = 3
            override fun getRadioFrequency() = "97.5"
            override fun getPlaybackStatus() = 1
        })
        runUntil { media.findViewById<TextView>(R.id.radio_freq)?.text.toString() == "97.5" }
        assertEquals("MHz", media.requireViewById<TextView>(R.id.radio_freq_mhz).text.toString())
        assertDrawnWholeInside(media, R.id.radio_freq, R.id.radio_freq_mhz, R.id.radio_ruler, R.id.radio_pre, R.id.radio_pause_play, R.id.radio_next)
    }

    /** A station list shown before any station is picked: each row still shows its name and place. */
    @Test
    fun aStationListShowsItsRowsBeforeAStationIsPicked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = CloudRadioStationAdapter(R.layout.layout_playlist_item, arrayListOf(Media(name = "Road FM"), Media(name = "City FM")))
        host.setContentView(list)
        ShadowLooper.idleMainLooper()
        assertEquals("City FM", list.getChildAt(1).requireViewById<TextView>(R.id.media_item_title).text.toString())
        assertEquals("02", list.getChildAt(1).requireViewById<TextView>(R.id.media_item_position).text.toString())
    }

    /** A host activity on a car whose vehicle type supports the floating lyric window, with that window's service bound. */
    private fun hostWithLyricWindow(): FragmentActivity {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "CS1E")
        val app = RuntimeEnvironment.getApplication()
        val lyricService = Robolectric.buildService(LyricWindowService::class.java).create().get()
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LyricWindowService::class.java),
            lyricService.onBind(Intent(app, LyricWindowService::class.java))
        )
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The media card in an activity, and a music app that registers with the media center and reports [playing]. */
    private fun cardPlaying(playing: MusicPlaybackInfo): ViewGroup {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MediaCard()).commitNow()
        val token = MediaCenterAPI.get().registerMusic(playing.packageName, object : MusicClient() {
            override fun getMusicPlaybackInfo() = playing
        })
        MediaCenterAPI.get().updateMusicPlaybackState(token, playing)
        return host.requireViewById(R.id.card_media_view_container)
    }

    /** Each view is drawn whole inside the card's media view; an image view has something to draw. */
    private fun assertDrawnWholeInside(media: ViewGroup, vararg ids: Int) {
        val card = Rect()
        media.getGlobalVisibleRect(card)
        for (id in ids) {
            val view = media.requireViewById<View>(id)
            val shown = Rect()
            view.getGlobalVisibleRect(shown)
            val drawn = view !is ImageView || view.drawable != null || view.background != null
            assertTrue("${view.resources.getResourceEntryName(id)} shows $shown of ${view.width}x${view.height} in the card's $card",
                drawn && !shown.isEmpty && shown.width() == view.width && shown.height() == view.height && card.contains(shown))
        }
    }

    /** The switch is saved on the IO thread; the main looper runs the binds and broadcasts. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
