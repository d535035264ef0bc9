/*
 * Holds the settings used to create an instance: size, template identity and source, data and
 * environment json, fonts, dark mode and thread options. Most setters return this so calls can be
 * chained, while a few return void. The data and environment getters fall back to "{}", and the
 * hash getters compute a hash of that json on first use and cache it.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建Instance时使用的参数定义
 */

public class CKInstanceConfig {

    private int height;
    private int width;
    private String jsSource;
    private String url;
    private String name;
    private String version;
    private String templateUniqeId;
    private String falconData;
    private String falconLocalEnv;
    /**
     * -1 means not computed yet; getDataHash and getEnvHash fill these on first use unless they
     * were set explicitly.
     */
    private int dataHash = -1;
    private int envHash = -1;
    private String pageId;
    private String meta;

    /**
     * databinding template
     */
    private byte[] falconTemplate;

    /**
     * Maps a font name to its url; addFontInfo replaces the url of a name already present.
     */
    private HashMap<String, String> fontInfos = new HashMap<>();
    private String bizType;
    @Deprecated
    private String options;
    private String outterCardUid;
    private JSONObject metaData;
    private Map<String, Object> extOption;

    private boolean lazyLoad;

    /**
     * 初始化时指定component创建的线程id
     */
    private long bridgeThreadId = -1;

    private Context mContext;

    private boolean supportDarkMode;//当前app是否可以主动调用暗黑模式

    private boolean hasSetSupportDarkMode;//是否设置过supportDarkMode这个字段

    private String sceneCode;

    public CKInstanceConfig addFontInfo(String fontName, String fontUrl) {
        fontInfos.put(fontName, fontUrl);
        return this;
    }

    public String getBizType() {
        return bizType;
    }

    public long getBridgeThreadId() {
        return bridgeThreadId;
    }

    /**
     * Hashes the json returned by getFalconData, so with no data set it hashes "{}". The value is
     * cached, so a later setFalconData does not change it; setDataHash replaces it directly.
     */
    public int getDataHash() {
        if (dataHash == -1) {
            // getFalconData never returns null here; only an empty string set through
            // setFalconData skips hashing and leaves -1.
            if (!TextUtils.isEmpty(getFalconData())) {
                dataHash = getFalconData().hashCode();
            }
        }

        return dataHash;
    }

    /**
     * Same caching as getDataHash, over getFalconLocalEnv, which falls back to "{}" for null or
     * empty, so the hash is computed on the first call unless setEnvHash set it.
     */
    public int getEnvHash() {
        if (envHash == -1) {
            if(!TextUtils.isEmpty(getFalconLocalEnv())) {
                envHash = getFalconLocalEnv().hashCode();
            }
        }
        return envHash;
    }

    public Map<String, Object> getExtOption() {
        return extOption;
    }

    public String getFalconData() {
        // A null value is replaced by "{}" and stored, so later calls return the same string.
        if (null == falconData) {
            falconData = "{}";
        }
        return falconData;
    }

    public String getFalconLocalEnv() {
        // Unlike getFalconData, the fallback is returned without being stored, and it also covers
        // an empty string.
        if (TextUtils.isEmpty(falconLocalEnv)) {
            return "{}";
        }
        return falconLocalEnv;
    }

    public byte[] getFalconTemplate() {
        return falconTemplate;
    }

    /**
     * Returns the live map, so changes the caller makes show up in this config.
     */
    public HashMap<String, String> getFontInfos() {
        return fontInfos;
    }

    public int getHeight() {
        return height;
    }

    public String getJsSource() {
        return jsSource;
    }

    public String getMeta() {
        return meta;
    }

    public String getOptions() {
        return options;
    }

    public String getOutterCardUid() {
        return outterCardUid;
    }

    public String getPageid() {
        return pageId;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getTemplateName() {
        return name;
    }

    public String getTemplateUniqeId() {
        return templateUniqeId;
    }

    public String getTemplateVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public Context getmContext() {
        return mContext;
    }

    public boolean hasSetSupportDarkMode() {
        return hasSetSupportDarkMode;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public boolean isSupportDarkMode() {
        return supportDarkMode;
    }

    public CKInstanceConfig setBizType(String biz) {
        bizType = biz;
        return this;
    }

    public void setBridgeThreadId(long bridgeThreadId) {
        this.bridgeThreadId = bridgeThreadId;
    }

    public CKInstanceConfig setDataHash(int dataHash) {
        this.dataHash = dataHash;
        return this;
    }

    public CKInstanceConfig setEnvHash(int hash) {
        this.envHash = hash;
        return this;
    }

    public CKInstanceConfig setExtOption(Map<String, Object> option) {
        extOption = option;
        return this;
    }

    public CKInstanceConfig setFalconData(String json) {
        falconData = json;
        return this;
    }

    public CKInstanceConfig setFalconLocalEnv(String json) {
        falconLocalEnv = json;
        return this;
    }

    public CKInstanceConfig setFalconTemplate(byte[] template) {
        falconTemplate = template;
        return this;
    }

    public CKInstanceConfig setHeight(int ht) {
        height = ht;
        return this;
    }

    public CKInstanceConfig setJsSource(String js) {
        jsSource = js;
        return this;
    }

    public CKInstanceConfig setLazyLoad(boolean lazyload) {
        lazyLoad = lazyload;
        return this;
    }

    public CKInstanceConfig setMeta(String metaIn) {
        meta = metaIn;
        return this;
    }

    @Deprecated
    public CKInstanceConfig setOptions(String json) {
        options = json;
        return this;
    }

    public void setOutterCardUid(String outterCardUid) {
        this.outterCardUid = outterCardUid;
    }

    public CKInstanceConfig setPageId(String id) {
        pageId = id;
        return this;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public CKInstanceConfig setSupportDarkMode(boolean supportDarkMode) {
        // Recorded so readers can tell an explicit false from the default.
        this.supportDarkMode = supportDarkMode;
        this.hasSetSupportDarkMode = true;
        return this;
    }

    public CKInstanceConfig setTemplateName(String templateName) {
        name = templateName;
        return this;
    }

    public CKInstanceConfig setTemplateUniqeId(String id) {
        templateUniqeId = id;
        return this;
    }

    public CKInstanceConfig setTemplateVersion(String templateVersion) {
        version = templateVersion;
        return this;
    }

    public CKInstanceConfig setUrl(String urlIn) {
        url = urlIn;
        return this;
    }

    public CKInstanceConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
