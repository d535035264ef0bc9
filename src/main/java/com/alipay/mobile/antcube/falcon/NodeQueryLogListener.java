/*
 * Turns the map of nodes from a node query into a map of explore logs with the same keys and
 * passes it to the wrapped NodeExploreQueryListener. Only nodes whose rectangle has positive width
 * and height are kept, so the forwarded map can be smaller than the input or empty. The listener
 * is always called exactly once per query, even when every node was dropped.
 */
package com.alipay.mobile.antcube.falcon;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class NodeQueryLogListener implements CKFalconInstance.CKNodeQueryListener {
    public final NodeExploreQueryListener listener;

    @Override
    public final void onQueryFinish(HashMap<String, CKNode> nodes) {
        HashMap logs = new HashMap();
        // The incoming map must not be null, because entrySet is called on it without a check.
        Iterator iterator = nodes.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CKNode node = (CKNode) entry.getValue();
            // A node with width 0 or a negative height is skipped; a node of width 10 and height 5
            // is kept under its original key.
            if (!(node.getRect().width() <= 0.0F) && !(node.getRect().height() <= 0.0F)) {
                logs.put((String) entry.getKey(), FalconExploreLog.fromNode(null, (String) entry.getKey(), node));
            }
        }

        listener.onQueryFinish(logs);
    }

    public NodeQueryLogListener(NodeExploreQueryListener listener) {
        this.listener = listener;
    }
}
