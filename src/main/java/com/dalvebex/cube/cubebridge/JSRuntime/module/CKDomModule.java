/*
 * Handles DOM-level calls from JS for one page: registering web fonts, measuring a component,
 * scrolling a list component and forwarding selector queries. All four run on the UI thread and
 * act through pageInstance, either directly or via CKJSBridge. Font loading is asynchronous:
 * addRule starts a download, and the page is redrawn when CKFontManager reports the font loaded.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKListActionInterface;
import com.dalvebex.cube.platform.api.CKFontManager;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CKDomModule extends CKModule {

  @JsMethod(uiThread = true)
  public void addRule(String ruleType, JSONObject rule) {
    CKLogUtil.i("CKDomModule", "addRule:" + ruleType);
    // Only fontFace rules with a non-empty fontFamily and src go further; everything else returns
    // silently.
    if (!"fontFace".equals(ruleType) || rule == null) {
      return;
    }

    String fontFamily = rule.getString("fontFamily");
    String src = rule.getString("src");
    if (TextUtils.isEmpty(fontFamily) || TextUtils.isEmpty(src)) {
      return;
    }

    // already downloaded.
    CSFont downloadedFont = CKFontManager.getFont(null, fontFamily);
    if (downloadedFont != null) {
      return;
    }

    final CSFont font = new CSFont(fontFamily, src);
    String url = font.getUrl();
    int URLIndex = url.indexOf("url(");
    if (URLIndex != -1) {
      url = url.substring(URLIndex + 4);
      if (url.length() >= 2 && (url.charAt(0) == '\'' || url.charAt(0) == '"')) {
        char limitChar = url.charAt(0);
        for (int i = 1; i < url.length(); i++) {
          char current = url.charAt(i);
          char prev = url.charAt(i - 1);
          // A backslash before the delimiter keeps an escaped quote inside the URL; with no
          // closing quote the string keeps its leading quote.
          if (limitChar == current && prev != '\\') {
            url = url.substring(1, i);
            break;
          }
        }
      } else {
        for (int i = 0; i < url.length(); ++i) {
          char current = url.charAt(i);
          if (current == ')') {
            url = url.substring(0, i);
            break;
          }
        }
      }
    }

    if (url.startsWith("//")) {
      url = "https:" + url;
    }

    Uri uri = Uri.parse(url);
    ICKUriRedirectHandler uriRedirectHandler = CKHandlerManager.getInstance().getUriRedirectHandler();
    // An optional redirect handler may rewrite the address, given the page's bundle URL and the
    // "font" type.
    if (null != uriRedirectHandler) {
      uri = uriRedirectHandler.redirect(pageInstance.getBundleUrl(), "font", uri);
      url = uri.toString();
    }
    font.setUrl(url);

    CKLogUtil.i("CKDomModule", "download Font:" + fontFamily + "->" + src);

    Map<String, Object> extra = new HashMap<>();
    extra.put("PARAM_KEY_APP_INSTANCE", pageInstance.getAppInstanceId());
    extra.put("PARAM_KEY_PAGE_INSTANCE", pageInstance.getInstanceId());
    CKFontManager.loadFont(
        pageInstance.getContext(),
        font,
        extra,
        new CKFontManager.LoadFontListener() {
          @Override
          public void onLoadFont(CSFont csFont) {
            // Registers the downloaded file under its family name, then invalidates so existing
            // text is drawn again with the new font.
            pageInstance.updateFontFace(csFont.getFamilyName(), csFont.getPath());
            pageInstance.invalidate();
            CKLogUtil.i("CKDomModule", "onLoadFont Font:" + csFont.getFamilyName());
          }
        });
  }


  /**
   * 获取componentId对应组件的位置信息
   */
  @JsMethod(uiThread = true)
  public void getComponentRect(String id, JSCallback callback) {
    // A null layout, for an unknown id, is answered with only result false.
    Map<String, Object> componentLayout = this.pageInstance.getComponentRect(id);
    if(null == componentLayout){
      if(callback != null){
        Map<String, Boolean> resultMap = Collections.singletonMap("result", false);
        callback.invoke(resultMap);
      }
    }else{
      Map<String, Object> resultMap = new HashMap<>();
      resultMap.put("result", true);
      Map<String, Float> jsSizeMap = new HashMap<>();
      // Each edge and size is read from the layout map, defaulting to 0 when absent, and converted
      // from native to JS pixels.
      float left = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("left", 0, componentLayout));
      float right = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("right", 0, componentLayout));
      float top = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("top", 0, componentLayout));
      float bottom = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("bottom", 0, componentLayout));
      float width = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("width", 0, componentLayout));
      float height = CKComponentUtils.nativePixelToJsPixel(
          CKComponentUtils.getFloatValue("height", 0, componentLayout));
      jsSizeMap.put("left", left);
      jsSizeMap.put("right", right);
      jsSizeMap.put("top", top);
      jsSizeMap.put("bottom", bottom);
      jsSizeMap.put("width", width);
      jsSizeMap.put("height", height);
      // The reply has the shape {result: true, size: {left, right, top, bottom, width, height}}.
      resultMap.put("size", JSON.toJSON(jsSizeMap));
      if(callback != null){
        callback.invoke(resultMap);
      }
    }
  }

  @JsMethod(uiThread = true)
  public void scrollToElement(String componentId,JSONObject scrollJson,JSCallback callback){
    // A missing section or row reads as 0. Position maps head to 0, middle to 1 and tail to 2;
    // anything else, including absent, falls back to 1.
    int section = scrollJson.getIntValue("section");
    int row = scrollJson.getIntValue("row");
    String strPosition = scrollJson.getString("position");
    int position = 1;
    if("head".equals(strPosition)){
      position = 0;
    }else if("middle".equals(strPosition)){
      position = 1;
    }else if("tail".equals(strPosition)){
      position = 2;
    }
    ICKComponentProtocol component = this.pageInstance.getComponent(componentId);
    // Only components implementing CKListActionInterface can scroll; any other or missing
    // component gets result false with no scroll.
    if(component instanceof CKListActionInterface){
      ((CKListActionInterface)component).smoothMoveToPosition(section,row,position);
      if(null != callback){
        JSONObject ret = new JSONObject();
        ret.fluentPut("result", true);
        callback.invoke(ret);
      }
    }else{
      if(null != callback){
        JSONObject ret = new JSONObject();
        ret.fluentPut("result", false);
        callback.invoke(ret);
      }
    }
  }

  @JsMethod(uiThread = true)
  public void selectorQuery(JSONArray pieces, JSCallback callback) {
    // A null pieces array does nothing, and the callback is never invoked.
    if(pieces!=null){
        CKJSBridge.selectorQuery(this.pageInstance.getInstanceId(),pieces,callback);
    }
  }

}
