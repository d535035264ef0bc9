/*
 * Holds lane guidance for one position on the route: six integer lists for back, front, optimal
 * and extension lane sets, plus the map point and the segment and link indexes it belongs to.
 * Every field is a plain stored value with a matching getter and setter and no checks. No field is
 * initialised, so the lists and the point are null until set.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.ArrayList;

/**
 * 车道信息
 */
@ProtobufClass
@KeepSDK
public class RspLanesInfo extends NaviBaseModel {
    /**
     * The lanes are kept as Integer objects, so an element may be null, and reading one into an
     * int unboxes it. Each list is stored and returned by reference rather than copied.
     */
    private ArrayList<Integer> backLane;
    private ArrayList<Integer> frontLane;
    private ArrayList<Integer> optimalLane;
    private ArrayList<Integer> backExtenLane;
    private ArrayList<Integer> frontExtenLane;
    private ArrayList<Integer> extensionLane;
    /**
     * The position this lane data applies to; it is null until setPoint is called.
     */
    private LatLng point;
    /**
     * Both indexes default to 0 on a new object, so a value of 0 cannot be told apart from one
     * that was never set.
     */
    private int segmentIdx;
    private int linkIdx;

    public ArrayList<Integer> getBackExtenLane() {
        return backExtenLane;
    }

    public ArrayList<Integer> getBackLane() {
        return backLane;
    }

    public ArrayList<Integer> getExtensionLane() {
        return extensionLane;
    }

    public ArrayList<Integer> getFrontExtenLane() {
        return frontExtenLane;
    }

    public ArrayList<Integer> getFrontLane() {
        return frontLane;
    }

    public int getLinkIdx() {
        return linkIdx;
    }

    public ArrayList<Integer> getOptimalLane() {
        return optimalLane;
    }

    public LatLng getPoint() {
        return point;
    }

    public int getSegmentIdx() {
        return segmentIdx;
    }

    public void setBackExtenLane(ArrayList<Integer> backExtenLane) {
        this.backExtenLane = backExtenLane;
    }

    public void setBackLane(ArrayList<Integer> backLane) {
        this.backLane = backLane;
    }

    public void setExtensionLane(ArrayList<Integer> extensionLane) {
        this.extensionLane = extensionLane;
    }

    public void setFrontExtenLane(ArrayList<Integer> frontExtenLane) {
        this.frontExtenLane = frontExtenLane;
    }

    public void setFrontLane(ArrayList<Integer> frontLane) {
        this.frontLane = frontLane;
    }

    public void setLinkIdx(int linkIdx) {
        this.linkIdx = linkIdx;
    }

    public void setOptimalLane(ArrayList<Integer> optimalLane) {
        this.optimalLane = optimalLane;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public void setSegmentIdx(int segmentIdx) {
        this.segmentIdx = segmentIdx;
    }

    @Override
    public String toString() {
        // Prints each list in ArrayList's bracketed element format, or null for a list that was
        // never set.
        return "RspLanesInfo{" +
                "backLane=" + backLane +
                ", frontLane=" + frontLane +
                ", optimalLane=" + optimalLane +
                ", backExtenLane=" + backExtenLane +
                ", frontExtenLane=" + frontExtenLane +
                ", extensionLane=" + extensionLane +
                ", point=" + point +
                ", segmentIdx=" + segmentIdx +
                ", linkIdx=" + linkIdx +
                '}';
    }
}
