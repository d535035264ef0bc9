/*
 * Flattens the grouped results of a node query into one list of explore logs and hands it to the
 * wrapped NodeExploreCallback. Every list in the result map is walked and only nodes with positive
 * width and height are converted. A null result map or a null group adds nothing, so the callback
 * may receive an empty list but never null.
 */
package com.alipay.mobile.antcube.falcon;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class NodeQueryResultLogListener implements CKFalconInstance.CKNodeQueryResultListener {
    public final NodeExploreCallback callback;

    @Override
    public final void onQueryResult(HashMap<String, ArrayList<CKNode>> results) {
        ArrayList logs = new ArrayList();
        // A null result map skips the loop, and the callback still fires with the empty list.
        if (results != null) {
            Iterator iterator = results.entrySet().iterator();

            // Group keys are not kept; logs from all groups go into one list, in the map's
            // iteration order, which HashMap does not define.
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ArrayList nodes = (ArrayList) entry.getValue();
                if (nodes != null) {
                    Iterator nodeIterator = nodes.iterator();

                    while (nodeIterator.hasNext()) {
                        CKNode node = (CKNode) nodeIterator.next();
                        // Each log is keyed by the node's "ref" attribute, or by an empty string
                        // when the node has no attributes; a node of width 0 is left out.
                        if (!(node.getRect().width() <= 0.0F) && !(node.getRect().height() <= 0.0F)) {
                            logs.add(FalconExploreLog.fromNode(null, node.getAttributes() != null ? node.getAttributes().getStringAttr("ref") : "", node));
                        }
                    }
                }
            }
        }

        callback.onResult(logs);
    }

    public NodeQueryResultLogListener(NodeExploreCallback callback) {
        this.callback = callback;
    }
}
