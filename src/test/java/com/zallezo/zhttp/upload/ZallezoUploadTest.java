/*
 * Checks a two-part file upload end to end. A local HttpServer receives each part at the URL the
 * apply reply names. It records the bytes by path and answers with an ETag built from that path.
 * Given that reply as an Observable, the upload splits the file, sends the parts, and calls
 * onStart with the merge body. The test waits on a latch for onStart, then checks each part's
 * bytes and that the merge body pairs the upload id with each part number's ETag.
 */
package com.zallezo.zhttp.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ZallezoUploadTest {
    /** The storage the apply reply points the parts at: a server on this machine. */
    private final HttpServer server;

    public ZallezoUploadTest() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    @After
    public void stop() {
        // stop(0) shuts down without waiting for open exchanges, freeing the port after each test.
        server.stop(0);
    }

    @Test
    public void aFileGoesUpPartByPartAndTheMergeStartsWhenAllAreIn() throws Exception {
        // A concurrent map, because the server's threads write while the test thread reads.
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        server.createContext("/part", exchange -> {
            parts.put(exchange.getRequestURI().getPath(), exchange.getRequestBody().readAllBytes());
            // Each tag names its path, so the merge check can tell which part got which tag.
            exchange.getResponseHeaders().add("ETag", "tag-of" + exchange.getRequestURI().getPath());
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/part/";
        // Worked case: a ten-byte file with two parts of size 5, so part 1 should get "01234" and
        // part 2 "56789".
        ApplyResponseMsg reply = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"uploadFlag\":true,\"uploadId\":\"u1\","
                + "\"partUriInfos\":[{\"url\":\"" + base + "1\",\"partNum\":1,\"partSize\":5},"
                + "{\"url\":\"" + base + "2\",\"partNum\":2,\"partSize\":5}]}}", ApplyResponseMsg.class);
        AtomicReference<RequestBody> merge = new AtomicReference<>();
        // The latch lets the test block, for up to ten seconds, until onStart delivers the merge
        // body.
        CountDownLatch mergeReady = new CountDownLatch(1);
        IUploadListener listener = new IUploadListener() {
            @Override
            public void onStart(RequestBody mergeBody) {
                merge.set(mergeBody);
                mergeReady.countDown();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCancel() {
            }
        };

        // True only says the upload was taken on; the parts are checked after the latch.
        assertTrue(ZallezoHttp.get().getZallezoUpload().applyFileUpload(file, Observable.just(reply), listener));

        assertTrue(mergeReady.await(10, TimeUnit.SECONDS));
        assertArrayEquals("01234".getBytes(StandardCharsets.UTF_8), parts.get("/part/1"));
        assertArrayEquals("56789".getBytes(StandardCharsets.UTF_8), parts.get("/part/2"));
        // the body the caller sends to merge: the upload's id and each part's eTag
        Buffer sent = new Buffer();
        // Writing the RequestBody into an okio Buffer gives its bytes without sending it.
        merge.get().writeTo(sent);
        JsonObject body = JsonParser.parseString(sent.readUtf8()).getAsJsonObject();
        assertEquals("u1", body.get("uploadId").getAsString());
        // Keyed by part number, so the order of the array does not matter.
        Map<Integer, String> eTags = new HashMap<>();
        for (JsonElement part : body.getAsJsonArray("partETags")) {
            eTags.put(part.getAsJsonObject().get("partNumber").getAsInt(), part.getAsJsonObject().get("eTag").getAsString());
        }
        assertEquals(Map.of(1, "tag-of/part/1", 2, "tag-of/part/2"), eTags);
    }
}
