/*
 * Mutable holder for an instance id, a node id and a message id, each changed only through its
 * setter.
 */
package com.dalvebex.cube.platform.component;

public class CKComponentInfo {
    private String mInstanceId;
    private String mNodeId;
    /**
     * The message id starts at -1, while both string ids stay null until they are set.
     */
    private long msgId = -1;

    public String getInstanceId() {
        return mInstanceId;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getNodeId() {
        return mNodeId;
    }

    public void setInstanceId(String instanceId) {
        mInstanceId = instanceId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setNodeId(String nodeId) {
        this.mNodeId = nodeId;
    }
}
