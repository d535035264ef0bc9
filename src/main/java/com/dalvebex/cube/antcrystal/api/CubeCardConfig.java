/*
 * Mutable settings bag for one card, read once by the CubeCard constructor: template bytes, id,
 * version, card uid, data, env data, size, ext option and layout listener. Setters return this for
 * chaining, except setLayoutChangeListener, which returns void and so must be called as its own
 * statement. Changes made after a card is built are not seen by that card.
 */
package com.dalvebex.cube.antcrystal.api;

import com.alibaba.fastjson.JSONObject;

public class CubeCardConfig {
    private String templateId;

    private String cardUid;

    private JSONObject data;

    private String version;

    private CCardEnvData envData;

    /**
     * Stays 0 if never set; passed to the instance config as given.
     */
    private int width;

    private int height;

    private CCardLayoutChangeListener layoutChangeListener;

    private JSONObject metaData;

    private JSONObject extOption;

    /**
     * Stored by reference; CubeCard hands these bytes both to the meta parser and to the instance
     * config.
     */
    private byte[] templateContent;

    private CTemplateInfo templateInfo;

    public String getCardUid() {
        return cardUid;
    }

    public JSONObject getData() {
        return data;
    }

    public CCardEnvData getEnvData() {
        return envData;
    }

    public JSONObject getExtOption() {
        return extOption;
    }

    public int getHeight() {
        return height;
    }

    public CCardLayoutChangeListener getLayoutChangeListener() {
        return layoutChangeListener;
    }

    public JSONObject getMetaData() {
        return metaData;
    }

    public byte[] getTemplateContent() {
        return templateContent;
    }

    public String getTemplateId() {
        return templateId;
    }

    public CTemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getVersion() {
        return version;
    }

    public int getWidth() {
        return width;
    }

    public CubeCardConfig setCardUid(String cardUid) {
        this.cardUid = cardUid;
        return this;
    }

    /**
     * CubeCard serializes this object when the card is built, so later changes to it do not reach
     * that card; use CubeCard.updateData instead.
     */
    public CubeCardConfig setData(JSONObject data) {
        this.data = data;
        return this;
    }

    public CubeCardConfig setEnvData(CCardEnvData envData) {
        this.envData = envData;
        return this;
    }

    /**
     * The inner map of this object is handed to the instance config, and null means the instance
     * gets no ext option.
     */
    public CubeCardConfig setExtOption(JSONObject extOption) {
        this.extOption = extOption;
        return this;
    }

    public CubeCardConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setLayoutChangeListener(CCardLayoutChangeListener listener) {
        this.layoutChangeListener = listener;
    }

    public CubeCardConfig setMetaData(JSONObject metaData) {
        this.metaData = metaData;
        return this;
    }

    public CubeCardConfig setTemplateContent(byte[] templateContent) {
        this.templateContent = templateContent;
        return this;
    }

    public CubeCardConfig setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public CubeCardConfig setTemplateInfo(CTemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        return this;
    }

    public CubeCardConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public CubeCardConfig setWidth(int width) {
        this.width = width;
        return this;
    }


}
