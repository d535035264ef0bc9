/*
 * Holds one node's id, frame and offsets, together with its attribute, event and style maps, each
 * map wrapped in its own accessor type.
 */
package com.dalvebex.cube.cubecore.api;

import android.graphics.RectF;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;

import java.util.Collections;
import java.util.Map;

/**
 * node structure
 */
public class CKNode {

    private String nodeId = "";

    private RectF rect = new RectF();
    /**
     * Starts as a wrapper over an empty map, so getAttributes is non-null before setAttributes;
     * events and styles stay null until set.
     */
    private CKNodeAttributes attributes = new CKNodeAttributes(Collections.<String, Object>emptyMap());
    private CKNodeEvent events;
    private CKNodeStyle styles;


    /**
     * Null until set.
     */
    private Float offsetX;
    private Float offsetY;

    /**
     * Writes into the RectF held now, passing 0 as the default for each side.
     */
    public void setRect(Map<String, Object> rectMap){
        rect.left = CKComponentUtils.getFloatValue("left", 0, rectMap);
        rect.right = CKComponentUtils.getFloatValue("right", 0, rectMap);
        rect.top = CKComponentUtils.getFloatValue("top", 0, rectMap);
        rect.bottom = CKComponentUtils.getFloatValue("bottom", 0, rectMap);
    }

    /**
     * Replaces the held RectF, so a later map-based setRect writes into the object passed here.
     */
    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public CKNodeAttributes getAttributes() {
        return attributes;
    }

    public CKNodeEvent getEvents() {
        return events;
    }

    public String getNodeId() {
        return nodeId;
    }

    public Float getOffsetX() {
        return offsetX;
    }

    public Float getOffsetY() {
        return offsetY;
    }

    public RectF getRect() {
        return rect;
    }

    public CKNodeStyle getStyles() {
        return styles;
    }

    public void setAttributes(Map<String, Object> attMap) {
        this.attributes = new CKNodeAttributes(attMap);
    }

    public void setEvents(Map<String, Object> eventsMap) {
        this.events = new CKNodeEvent(eventsMap);
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setOffsetX(Float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(Float offsetY) {
        this.offsetY = offsetY;
    }

    public void setStyles(Map<String, Object> stylesMap) {
        this.styles = new CKNodeStyle(stylesMap);
    }
}
