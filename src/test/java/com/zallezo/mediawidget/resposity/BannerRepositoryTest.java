/*
 * Starts an in-process HTTP server whose banner handler answers with one cloud banner built from
 * the package name in the request. It then points RetrofitHelper's base URL setting at that server
 * and calls the suspending getAllBanner from Java through runBlocking. Finally it checks the
 * single CommonBanner it yields. The server must be running and the property set before the call,
 * and finally stops the server even when an assertion fails.
 */
package com.zallezo.mediawidget.resposity;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zallezo.mediawidget.data.CommonBanner;
import com.zallezo.mediawidget.data.ResponseData;
import com.zallezo.mediawidget.resposity.retrofit.RetrofitHelper;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The media card's banners: the cloud banners of the playing app come from the banner server,
 * here a server on this machine named by the setting, and reach the card as CommonBanners.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerRepositoryTest {

    @Test
    public void theCloudBannersOfTheAppReachTheCard() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // base URL is built, so the test needs no fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/media/banner", exchange -> {
            String pkg = exchange.getRequestURI().getQuery().replace("pkgName=", "");
            byte[] body = ("{\"code\":0,\"errorMsg\":\"\",\"data\":{\"items\":[{\"pointCode\":\"p1\",\"advertisementCode\":\"a1\","
                    + "\"resourceList\":[{\"androidPic\":\"http://localhost/" + pkg + ".png\",\"packageName\":\"" + pkg + "\"}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is declared, so the client gets a fixed-length reply rather
            // than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(RetrofitHelper.BASE_URL_KEY, "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            // From Java, the suspend lambda is a function of scope and continuation, and the
            // continuation is handed straight to getAllBanner; runBlocking returns the result
            // untyped, hence the casts that follow.
            ResponseData<?> result = (ResponseData<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> BannerRepository.INSTANCE.getAllBanner(
                            "com.example.music", new IMediaPartTotal(), false, continuation));
            List<?> banners = (List<?>) result.getData();
            assertEquals(1, banners.size());
            CommonBanner banner = (CommonBanner) banners.get(0);
            assertEquals("http://localhost/com.example.music.png", banner.getBanner().getAndroidPic());
            assertEquals("a1", banner.getAdvertisementCode());
        } finally {
            server.stop(0);
        }
    }
}
