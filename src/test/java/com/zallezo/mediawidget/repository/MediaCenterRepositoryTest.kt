/*
 * Tests the media card's link to the media center under Robolectric, with the SDK inited before
 * each test through the same ready callback the card uses. One test pushes a registered music
 * app's progress through the SDK and reads it from the repository's two progress feeds after
 * idling the main looper. Another stands up a local HTTP server as the banner back end, so the
 * recommend page's banners from the server and from the app can be checked in order. The rest
 * drive recommend views directly with built media parts, to check stale banners offline and how
 * page reports and refreshes page through play lists.
 */
package com.zallezo.mediawidget.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import com.zallezo.appcore.Loopers.runUntil
import com.zallezo.appcore.mode.ApiReadyDispatcher
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.resposity.BannerCache
import com.zallezo.mediawidget.resposity.retrofit.RetrofitHelper
import com.zallezo.mediawidget.ui.cardbottom.CardUpdateTask
import com.zallezo.mediawidget.ui.cardbottom.CommonRecommendView
import com.zallezo.mediawidget.ui.cardbottom.OnLineRadioRecommendView
import com.zallezo.mediawidget.ui.cardbottom.RecommendView
import com.zallezo.mediawidget.ui.view.RecommendBanner
import com.zallezo.mediawidget.utils.ContextUtil
import com.zallezo.sdk.base.impl.PlatformReady
import com.zallezo.sdk.mediacenter.MediaPartBannerGather
import com.zallezo.sdk.mediacenter.MediaPartGather
import com.zallezo.sdk.mediacenter.MediaPartInfo
import com.zallezo.sdk.mediacenter.MediaPartListInfo
import com.zallezo.sdk.mediacenter.MediaPartTabInfo
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartListInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal
import com.zallezo.sdk.mediacenter.bean.MediaPartTabInfoGather
import com.zallezo.sdk.mediacenter.bean.MusicClient
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The media card's side of the media center, joined as the card joins it (the SDK inited with the
 * card's ready callback): a music app's position reaches the card's progress and lyric feeds, and
 * the recommend page shows the app's media part, its banners joined to the banner server's.
 */
@RunWith(RobolectricTestRunner::class)
class MediaCenterRepositoryTest {

    /**
     * A music client whose playback info is one song with the given title, a uuid of the title
     * plus "-1" and a 200,000 ms duration; tests register it and then push its song as the playing
     * item.
     */
    private class MusicApp(title: String) : MusicClient() {
        val song = object : MusicPlaybackInfo() {
            override fun getTitle() = title
            // For "Road Song" this gives "Road Song-1", the uuid the second progress update names;
            // for "Morning News" it gives the uuid the recommend page is shown for.
            override fun getUuid() = "$title-1"
            override fun getDuration() = 200_000L
        }

        override fun getMusicPlaybackInfo() = song
    }

    /**
     * Runs before every test: sets the application context for ContextUtil, then inits
     * MediaCenterAPI with a callback that forwards readiness to an ApiReadyDispatcher, as the card
     * does, and also records the flag so the test can wait for it.
     */
    @Before
    fun initAsTheCardDoes() {
        val app = RuntimeEnvironment.getApplication()
        ContextUtil.appContext = app
        // Holds null until the callback sets it, so the wait can tell a callback not yet called
        // from one that reported false.
        val ready = AtomicReference<Boolean>()
        MediaCenterAPI.get().init(app) { isReady, msg ->
            ApiReadyDispatcher(3).onAPIReady(isReady, msg)
            ready.set(isReady)
        }
        // The test only goes on once PlatformReady.await returns true from the recorded flag.
        assertEquals(true, PlatformReady.await(ready))
    }

    @Test
    fun theAppsPositionReachesTheCardsProgressAndLyricFeeds() {
        val app = MusicApp("Road Song")
        val token = MediaCenterAPI.get().registerMusic("com.example.road", app)
        // Makes the song the app's playing item before any progress is sent; the uuid form below
        // names this song's uuid.
        MediaCenterAPI.get().updateMusicPlaybackState(token, app.song)

        MediaCenterAPI.get().updateCurrentProgress(token, 105_000L)
        // Runs what is queued on the main looper, so the feeds are read after the update has been
        // handed on.
        ShadowLooper.idleMainLooper()
        assertEquals(105_000L, MediaCenterRepository.progressLiveData.value)
        // The plain form is expected to reach both feeds with the same 105,000 ms.
        assertEquals(105_000L, MediaCenterRepository.rawProgressLiveData.value)

        // The form with the playing item's uuid.
        MediaCenterAPI.get().updateCurrentProgress(token, "Road Song-1", 6_000L)
        ShadowLooper.idleMainLooper()
        // Only the raw feed is checked for the uuid form, where 6,000 ms is expected.
        assertEquals(6_000L, MediaCenterRepository.rawProgressLiveData.value)
    }

    @Test
    fun theRecommendPageShowsTheAppsMediaPartWithTheBannerServersBanners() {
        // Filled from the server's handler thread while the test thread reads it, hence the
        // copy-on-write list.
        val asked = CopyOnWriteArrayList<String>()
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the base URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/media/banner") { exchange ->
            asked.add(exchange.requestURI.query)
            // A reply with code 0 and one item whose one resource has the picture cloud.png; this
            // is the banner expected first on the page.
            val body = ("{\"code\":0,\"errorMsg\":\"\",\"data\":{\"items\":[{\"pointCode\":\"p1\",\"advertisementCode\":\"a1\"," +
                    "\"resourceList\":[{\"androidPic\":\"http://localhost/cloud.png\"}]}]}}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the banner requests at the local server through RetrofitHelper's base-URL
        // property.
        System.setProperty(RetrofitHelper.BASE_URL_KEY, "http://localhost:${server.address.port}/")
        try {
            val app = MusicApp("Morning News")
            val token = MediaCenterAPI.get().registerMusic("com.example.news", app)
            MediaCenterAPI.get().updateMusicPlaybackState(token, app.song)
            // The card's recommend page for the playing app; as the host it asks for the media part itself.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = RecommendView(host, true)
            host.setContentView(page)
            // The uuid and package match the app registered above, so the page is for that app's
            // playing song.
            page.showRecommend(Media(uuid = "Morning News-1", appPackageName = "com.example.news"))
            // The app's own media part: one banner picture, app.png, and a play list of two
            // titles.
            MediaCenterAPI.get().mediaPartClientAPI.updateMediaPartTabInfo(token, recommendPage("http://localhost/app.png"))

            val banner = page.requireViewById<RecommendBanner>(R.id.media_banner_recommend)
            val playList = page.requireViewById<ViewGroup>(R.id.media_recommend_playlist)
            // Waits until both banners, the server's and the app's, and both play list rows are in
            // place.
            runUntil { banner.realCount == 2 && playList.childCount == 2 }
            // distinct() lets the page ask more than once, but every request must carry only the
            // app's package as its query.
            assertEquals(listOf("pkgName=com.example.news"), asked.distinct())
            // The server's banner comes first and the app's second.
            assertEquals(listOf("http://localhost/cloud.png", "http://localhost/app.png"),
                (0 until banner.realCount).map { (banner.adapter.getData(it) as CommonBanner).banner.androidPic })
            assertEquals(listOf("Road Mix One", "Road Mix Two"), (0 until playList.childCount).map {
                playList.getChildAt(it).requireViewById<TextView>(R.id.media_recommend_music_play_title).text.toString()
            })
            assertEquals(View.VISIBLE, banner.visibility)
            // The exception layout must stay hidden once content is shown.
            assertEquals(View.GONE, page.requireViewById<View>(R.id.exception_layout).visibility)
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop(0)
        }
    }


    /** The card turns to an item whose banners are past their 3 hours, offline: they are checked again and, with none to get, hidden. */
    @Test
    fun aNewItemWithStaleBannersHasThemCheckedAgain() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(BannerCache.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putLong(BannerCache.makeCodeKey("com.example.news") + BannerCache.TIMESTAMP_SUFFIX, 1L).commit()
        // With no network the banners cannot be got again.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CommonRecommendView(host, true, 0)
        host.setContentView(page)
        page.mRecommendTotal = IMediaPartTotal()
        // hasBanners is true, so the page has banners for this item to check.
        page.showRecommend(Media(uuid = "Morning News-1", appPackageName = "com.example.news", hasBanners = true))
        // Waits for an empty task on the page's executor, then runs the main looper, before the
        // banner's visibility is read.
        page.executor.submit {}.get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, page.mBanner.visibility)
    }

    /** Ten play lists, eight a page: a page report names the eight the rows show and does not turn the page. */
    @Test
    fun aPageReportNamesTheShownPlayListsAndLeavesThePage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Built as non-host and then made host with setHost(true).
        val page = CommonRecommendView(host, false, 0).apply { setHost(true) }
        host.setContentView(page)
        // Ten play lists of display type 4 in one tab.
        page.updateRecommend(IMediaPartTotal().apply { mediaPartTabList = listOf(playLists(10, 4)) })

        // The report is each shown list id followed by a comma, in brackets: for eight lists
        // "[list0,list1,…,list7,]".
        assertEquals((0 until 8).joinToString("", "[", "]") { "list$it," }, page.getTraceType())
        // Adding the play list views after the report shows the next page, which starts at Mix 8,
        // so the report did not move the page itself.
        page.addPlayListViews()
        assertEquals("Mix 8", page.mPlaylistTop.getChildAt(0)
            .requireViewById<TextView>(R.id.media_recommend_music_play_title).text.toString())
    }

    /** The online radio's recommend card: the page report names the lists shown, and the next refresh shows the page after them. */
    @Test
    fun aRadioPageReportNamesTheShownPlayListsAndLeavesThePage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = OnLineRadioRecommendView(host, false).apply { setHost(true) }
        host.setContentView(page)
        // The radio view takes the tab list directly, here one tab of ten lists of display type 4.
        page.updateRecommend(listOf(playLists(10, 4)))

        assertEquals((0 until 8).joinToString("", "[", "]") { "list$it," }, page.getTraceType())
        // After the report, showing the play list starts at Mix 8 on the top row.
        page.showPlayList()
        assertEquals("Mix 8", page.requireViewById<ViewGroup>(R.id.media_recommend_playlist_top).getChildAt(0)
            .requireViewById<TextView>(R.id.media_recommend_music_play_title).text.toString())
    }

    /** The music app's recommend page, six play lists four a page: the report names the four shown, and the refresh shows the next four. */
    @Test
    fun aMusicPageReportNamesTheShownPlayListsAndLeavesThePage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RecommendView(host, false)
        host.setContentView(page)
        // Runs the update task on the test thread with one tab of six lists of display type 3.
        CardUpdateTask(page, 1, IMediaPartTotal().apply { mediaPartTabList = listOf(playLists(6, 3)) }).run()

        // Four are shown, so the report is "[list0,list1,list2,list3,]".
        assertEquals((0 until 4).joinToString("", "[", "]") { "list$it," }, page.getTraceType())
        // The refresh after the report shows the next page, starting at Mix 4.
        page.refreshPlayList()
        assertEquals("Mix 4", page.requireViewById<ViewGroup>(R.id.media_recommend_playlist).getChildAt(0)
            .requireViewById<TextView>(R.id.media_recommend_music_play_title).text.toString())
    }

    /** One tab holding [count] play lists (data type 2) of the given display type, titled "Mix i", list ids "listi". */
    private fun playLists(count: Int, display: Int) = IMediaPartTab().apply {
        mediaPartList = listOf(IMediaPartListInfo().apply {
            mediaListDataType = 2
            mediaListDisplayType = display
            mediaPartList = (0 until count).map { i ->
                IMediaPartInfo().apply {
                    // playingMediaListId "listi" is the id the page reports name; uuid and title
                    // differ from it, so a report built from either would not match.
                    mediaPartGather = IMediaPartGather().apply { uuid = "mix$i"; title = "Mix $i"; playingMediaListId = "list$i" }
                }
            }
        })
    }

    /** A media part of one tab: a banner list (data type 3, banner display 0) and a play list (data type 2, display 3). */
    private fun recommendPage(pic: String) = object : MediaPartTabInfoGather() {
        override fun getMediaPartTabInfoList() = listOf(object : MediaPartTabInfo() {
            override fun getTabTitle() = "Recommend"
            override fun getMediaPartList() = listOf(object : MediaPartListInfo() {
                // Data type 3 with display type 0 marks this list as banners.
                override fun getMediaPartDataType() = 3
                override fun getMediaPartDisplayType() = 0
                override fun getMediaList() = listOf(object : MediaPartInfo() {
                    override fun getMediaPartBannerGather() = object : MediaPartBannerGather() {
                        // The picture comes from the argument, here app.png, so the test can tell
                        // the app's banner from the server's.
                        override fun getPic(): Uri = Uri.parse(pic)
                    }
                })
            }, object : MediaPartListInfo() {
                // Data type 2 with display type 3 marks this list as play lists.
                override fun getMediaPartDataType() = 2
                override fun getMediaPartDisplayType() = 3
                // Each title doubles as its uuid, and these titles are what the play list rows
                // must show.
                override fun getMediaList() = listOf("Road Mix One", "Road Mix Two").map { title ->
                    object : MediaPartInfo() {
                        override fun getMediaPartGather() = object : MediaPartGather() {
                            override fun getUuid() = title
                            override fun getTitle() = title
                        }
                    }
                }
            })
        })
    }
}
