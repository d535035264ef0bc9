/*
 * Uploads a ten-byte file in two parts through the upload component of ZallezoHttp and checks the
 * bytes each part brings to a local server. The apply step's answer is supplied ready-made as an
 * Observable of an ApplyResponseMsg parsed from JSON, and its part URLs lead to that server. The
 * listener's onStart releases a latch, which the test reads as the sign that every part has
 * arrived and the merge is starting; only then are the stored parts compared.
 */
package com.zallezo.zhttp.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zallezo.zhttp.network.ZallezoHttp;
import com.zallezo.zhttp.upload.bean.ApplyResponseMsg;
import com.zallezo.zhttp.upload.interfaces.IUploadListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ZallezoUploadTest {
    /** The storage the apply reply points the parts at: a server on this machine. */
    private final HttpServer server;

    /**
     * A new instance is made for each test, so every test gets its own server on a free port.
     */
    public ZallezoUploadTest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    @After
    public void stop() {
        // stop(0) shuts the server without waiting for exchanges still open.
        server.stop(0);
    }

    @Test
    public void aFileGoesUpPartByPartAndTheMergeStartsWhenAllAreIn() throws Exception {
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        // One context serves every part URL; each body is stored under its request path, in a
        // concurrent map because requests may arrive on different threads.
        server.createContext("/part", exchange -> {
            parts.put(exchange.getRequestURI().getPath(), exchange.getRequestBody().readAllBytes());
            // Each part answers with an ETag, which the uploader may need for the merge.
            exchange.getResponseHeaders().add("ETag", "tag" + parts.size());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/part/";
        // Two parts of size 5 cover the ten bytes: part 1 takes bytes 0 to 4 ("01234") and part 2
        // bytes 5 to 9 ("56789"), as asserted below.
        ApplyResponseMsg reply = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"uploadFlag\":true,\"uploadId\":\"u1\","
                + "\"partUriInfos\":[{\"url\":\"" + base + "1\",\"partNum\":1,\"partSize\":5},"
                + "{\"url\":\"" + base + "2\",\"partNum\":2,\"partSize\":5}]}}", ApplyResponseMsg.class);
        CountDownLatch mergeReady = new CountDownLatch(1);
        // Only onStart matters here; pause and cancel are not expected.
        IUploadListener listener = new IUploadListener() {
            @Override
            public void onStart() {
                mergeReady.countDown();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCancel() {
            }
        };

        // applyFileUpload returns true when it accepts the upload; the parts arrive afterwards,
        // hence the latch.
        assertTrue(ZallezoHttp.get().getZallezoUpload().applyFileUpload(file, Observable.just(reply), listener));

        // Bounded at 10 s so a stalled upload fails the test instead of hanging it.
        assertTrue(mergeReady.await(10, TimeUnit.SECONDS));
        assertArrayEquals("01234".getBytes(StandardCharsets.UTF_8), parts.get("/part/1"));
        assertArrayEquals("56789".getBytes(StandardCharsets.UTF_8), parts.get("/part/2"));
    }
}
