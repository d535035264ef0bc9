/*
 * Sends a cross-display request from the multidisplay module into this app's comm callback and
 * answers it later through the async reply handle. registerCommCallback binds the "lyric" domain
 * to a callback; requestData from sender 3 reaches onDataEventRequireResultAsync, which keeps the
 * handle instead of answering. A reply through that handle must then come back to the
 * IInnerCommDataReply passed with the request, carrying the request's identifiers. The @After step
 * resets AppManager, whose ready state is shared between tests.
 */
package com.zallezo.sdk.multidisplay.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.MultidisplayModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataCallback;
import com.zallezo.sdk.multidisplay.contract.ICommDataReplyAsync;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply;
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Cross-display communication: another display asks this app, which answers later; the answer goes
 * back as the reply to that request.
 */
@RunWith(RobolectricTestRunner.class)
public class CommImplTest {

    @After
    public void serviceGone() {
        // onAPIReady(false) undoes the ready state that PlatformReady.init left, so later tests
        // start with AppManager serving the screens itself.
        AppManager.INSTANCE.onAPIReady(false);
    }

    @Test
    public void anAsyncAnswerGoesBackAsTheReplyToItsRequest() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(MultidisplayAPI.get()));
        List<ICommDataReplyAsync> pending = new ArrayList<>();
        MultidisplayAPI.get().getCommAPI().registerCommCallback("lyric", 2, new ICommDataCallback() {
            @Override
            public void onDataEvent(String event, int sender, CommBean recBean) {
            }

            @Override
            public CommBean onDataEventRequireResult(String event, int sender, CommBean recBean) {
                return null;
            }

            @Override
            public void onDataEventRequireResultAsync(String event, int sender, CommBean recBean, ICommDataReplyAsync callback) {
                // Keeps the reply handle without answering, so requestData must return before any
                // reply exists.
                pending.add(callback);
            }
        });
        List<CommBean> replies = new ArrayList<>();
        IInnerCommDataReply reply = new IInnerCommDataReply.Stub() {
            @Override
            public void onDataReply(String event, int sender, CommBean recBean) {
                replies.add(recBean);
            }
        };
        CommBean request = new CommBean("lyric", "line", new byte[]{1});
        MultidisplayModule service = CoreService.get().module("multidisplay");
        // Sender 3 asks in the "lyric" domain; the reply stub collects whatever comes back.
        assertTrue(service.requestData("lyric", 3, request, reply));
        assertEquals("the app answered at once", 0, replies.size());

        // the answer leaves domain and id to the request, and names a uuid of its own
        CommBean answer = new CommBean();
        answer.uuid = "answer's own";
        answer.data = new byte[]{7};
        // Answers through the handle kept by the async callback.
        pending.get(0).onDataReply("lyric", 2, answer);

        assertEquals(1, replies.size());
        CommBean got = replies.get(0);
        assertEquals("lyric", got.domainName);
        assertEquals("line", got.dataId);
        // Domain, id and uuid come from the request, not from the answer: "lyric", "line" and
        // request.uuid, while "answer's own" is dropped; only the data byte 7 is the answer's.
        assertEquals(request.uuid, got.uuid);
        // The reply delivered to the requester is marked one-way.
        assertTrue(got.isOneWay());
        assertEquals(7, got.data[0]);
    }
}
