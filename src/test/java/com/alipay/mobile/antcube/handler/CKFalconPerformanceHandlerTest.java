package com.alipay.mobile.antcube.handler;

import static org.junit.Assert.assertEquals;

import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Falcon PV events gathered into a batch and sent to the listener. The engine's native calls do nothing
 * here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class CKFalconPerformanceHandlerTest {

    /** A flushed batch carries each template's own count, not only the batch total. */
    @Test
    public void aFlushedBatchCarriesEachTemplatesCount() {
        CKPageInstance page = new CKPageInstance(RuntimeEnvironment.getApplication(), "page-1");
        page.setTemplateId("card@1");
        CKPageInstanceManger.getInstance().registerInstance(page);
        final Map<String, String>[] sent = new Map[1];
        CKFalconPerformanceHandler handler = new CKFalconPerformanceHandler((type, key, args) -> sent[0] = args);

        handler.commit(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, new CKPerformance("app", "page-1", 5, 0), null);
        handler.commit(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, new CKPerformance("app", "page-1", -1, 0), null);

        assertEquals("templateId:card;supportJs:false;name:unknown;version:unknown;count:1", sent[0].get("template_counts"));
    }
}
