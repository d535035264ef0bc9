/*
 * Plain JUnit checks, without Robolectric, of ProtobufProxy codecs and MsgSerializationUtil. Each
 * builds a value, encodes it with one codec from ProtobufProxy.create, decodes with another, and
 * compares fields. They cover nested lists, an int array, list order, an unset string and a zero
 * value. Null or malformed bytes must raise ProtocolBufferException.
 */
package com.zallezo.sdk.base.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;
import com.zallezo.sdk.policy.bean.AppPolicyInfoList;
import com.zallezo.sdk.vr.bean.AppInfo;
import com.zallezo.sdk.vr.bean.vision.ClickHotWord;
import com.zallezo.sdk.vr.bean.vision.HotWordList;
import com.zallezo.sdk.vr.bean.vision.VisionParam;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The platform messages' data: data classes, lists and single values come back as they were sent.
 */
public class ProtobufProxyTest {

    @Test
    public void nestedListsAndSuperclassFieldsSurviveARoundTrip() throws Exception {
        HotWordList words = new HotWordList().addHotWord(new ClickHotWord("action_open_3d", "open the car"));
        VisionParam param = new VisionParam("app_vr", "scene", words);

        // Encoding and decoding use codecs from separate create calls.
        VisionParam back = ProtobufProxy.create(VisionParam.class).decode(ProtobufProxy.create(VisionParam.class).encode(param));

        assertEquals("app_vr", back.identification);
        assertEquals("scene", back.scene);
        assertEquals("action_open_3d", back.words.mHotWordList.get(0).getAction());
        assertEquals(List.of("open the car"), back.words.mHotWordList.get(0).getListSegment());

        // The int array {3, 7} comes back as a list of wrapped values, so index 1 holds 7.
        AppInfo app = new AppInfo("nav", "1.0", "com.example.nav", "maps", new int[]{3, 7});
        AppInfo appBack = ProtobufProxy.create(AppInfo.class).decode(ProtobufProxy.create(AppInfo.class).encode(app));
        assertEquals("com.example.nav", appBack.getPackageName());
        assertEquals(7, appBack.getCustomDomain().get(1).value);
    }

    @Test
    public void listElementsKeepTheirOrderAndZeroValuesAreKept() throws Exception {
        AppPolicyInfo first = new AppPolicyInfo();
        first.setPkgName("a");
        // A code of 0 is set explicitly, next to a non-zero 7 in the second element.
        first.setCode(0);
        AppPolicyInfo second = new AppPolicyInfo();
        second.setPkgName("b");
        second.setCode(7);
        AppPolicyInfoList list = new AppPolicyInfoList();
        list.setAppPolicyInfoList(Arrays.asList(first, second));

        AppPolicyInfoList back = ProtobufProxy.create(AppPolicyInfoList.class)
                .decode(ProtobufProxy.create(AppPolicyInfoList.class).encode(list));

        assertEquals("a", back.getAppPolicyInfoList().get(0).getPkgName());
        assertEquals(7, back.getAppPolicyInfoList().get(1).getCode());
        // A message that was never set decodes as null, not as an empty string.
        assertNull(back.getAppPolicyInfoList().get(0).getMsg());
        // a single zero still travels as data, so a reply of 0 is not taken for an empty one
        assertEquals(0, MsgSerializationUtil.byteArray2int(MsgSerializationUtil.int2ByteArray(0)));
        // Zero encodes to two bytes, so the reply is never empty.
        assertEquals(2, MsgSerializationUtil.int2ByteArray(0).length);
    }

    @Test
    public void malformedOrMissingBytesAreAProtocolBufferException() {
        // Null input, malformed int bytes and a truncated message each throw rather than yield a
        // default.
        assertThrows(ProtocolBufferException.class, () -> MsgSerializationUtil.byteArray2str(null));
        assertThrows(ProtocolBufferException.class, () -> MsgSerializationUtil.byteArray2int(new byte[]{(byte) 0x08, (byte) 0xff}));
        assertThrows(ProtocolBufferException.class,
                () -> ProtobufProxy.create(AppPolicyInfo.class).decode(new byte[]{0x0a, 0x05, 'a'}));
    }
}
