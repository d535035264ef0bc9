/*
 * A plain record built by fromNode and printed by toString. Its fields are public and may be
 * changed after it is built.
 */
package com.alipay.mobile.antcube.falcon;

import android.graphics.RectF;

import com.dalvebex.cube.cubecore.api.CKNode;

/** One node of a card seen on screen, as the exposure log reports it: its ref and its rect. */
public class FalconExploreLog {
    public String templateId;
    public String ref;
    public String nodeId;
    public RectF rect;

    public static FalconExploreLog fromNode(String templateId, String ref, CKNode node) {
        FalconExploreLog log = new FalconExploreLog();
        log.templateId = templateId;
        log.ref = ref;
        // With a null node, nodeId and rect stay null and only templateId and ref are set.
        if (node != null) {
            log.nodeId = node.getNodeId();
            // The rect is copied, so later changes to the node's rect leave this log unchanged.
            log.rect = node.getRect() == null ? null : new RectF(node.getRect());
        }
        return log;
    }

    @Override
    public String toString() {
        return "FalconExploreLog{templateId=" + templateId + ", ref=" + ref + ", nodeId=" + nodeId + ", rect=" + rect + "}";
    }
}
