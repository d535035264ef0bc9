/*
 * Launches debug pages from native page descriptions by choosing an activity class per application
 * type, and reports hot-reload results back to native code. The host must register activity class
 * names through the setters before launching, because they are kept only in static fields; for
 * vue, appx and tpl pages a missing name is logged and nothing is started. Vue page content
 * travels out of band: showApplicationPage stores it in sContentMap under a key carried in the
 * intent, and the launched activity fetches it once through getContent. hotloadPage passes new
 * resources to the current activity and reports an error code through callbackHotloadPage.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.activities.RubikFalconListNotReuseActivity;
import com.dalvebex.cube.cubedebug.utils.HugeUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class RKWrapperDispatch {
  /**
   * These values are compared with the "_appType" string of the page JSON to pick the launch
   * branch.
   */
  private static String RK_APPLICATION_TYPE_APPX = "appx";
  private static String RK_APPLICATION_TYPE_CARD = "card";
  private static String RK_APPLICATION_TYPE_TPL = "tpl";
  private static String RK_APPLICATION_TYPE_VUE = "vue";
  /**
   * Intent extra keys carrying the int app and page ids on every launch from showApplicationPage.
   */
  public static String RUBIK_KEY_APP_ID = "RUBIK_KEY_APP_ID";
  public static String RUBIK_KEY_PAGE_ID = "RUBIK_KEY_PAGE_ID";
  /**
   * Class names stay null until the host calls the matching setter.
   */
  private static String appActivityClass;
  private static String captureActivityClass;

  /**
   * Error codes passed here: 0 with an empty message on success, -1 when there is no live
   * activity, -2 when the top activity is not an IRKWrapperFalcon, and -3 when its page id
   * differs.
   */
  private static native void callbackHotloadPage(long callback, int errorCode, String error);

  private static String falconActivityClass;
  private static String falconListActivityClass;
  /**
   * One-shot read: the entry is removed, so a second call with the same key returns null.
   */
  public static String getContent(String key) {
    String content;
    content = sContentMap.get(key);
    sContentMap.remove(key);
    return content;
  }

  /**
   * resJson is parsed and applied only when the current activity is an IRKWrapperFalcon whose
   * pageId equals pageId; the native callback is invoked exactly once on every path.
   */
  public static void hotloadPage(long pageId, String resJson, long callback) {
    if (CBBridgeSdkManager.getInstance().getActivityManager() == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity() == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity().get() == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity().get()
            .isFinishing()) {
      callbackHotloadPage(callback, -1, "hotload : current activity is null");
      return;
    }
    Activity activity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity()
        .get();
    if (activity instanceof IRKWrapperFalcon && !activity.isFinishing()) {
      IRKWrapperFalcon falcon = (IRKWrapperFalcon) activity;
      if (falcon.pageId() == pageId) {
        falcon.hotloadPage(JSON.parseObject(resJson));
        callbackHotloadPage(callback, 0, "");
      } else {
        callbackHotloadPage(callback, -3, "hotload : top activity page id is not matched");
      }
    } else {
      callbackHotloadPage(callback, -2,
          "hotload : top activity is not IRKWrapperFalcon or not finishing");
    }
  }

  private static String rootActivityClass;
  /**
   * Holds vue page content from showApplicationPage until getContent removes it; entries that are
   * never read stay in the map.
   */
  private static Map<String, String> sContentMap = new HashMap<>();

  private static String singleActivityClass;

  public static void setAppActivityClass(String appActivityClass) {
    RKWrapperDispatch.appActivityClass = appActivityClass;
  }

  public static void setCaptureActivityClass(String captureActivityClass) {
    RKWrapperDispatch.captureActivityClass = captureActivityClass;
  }

  public static void setFalconActivityClass(String falconActivityClass) {
    RKWrapperDispatch.falconActivityClass = falconActivityClass;
  }

  public static void setFalconListActivityClass(String falconListActivityClass) {
    RKWrapperDispatch.falconListActivityClass = falconListActivityClass;
  }

  public static void setRootActivityClass(String rootActivityClass) {
    RKWrapperDispatch.rootActivityClass = rootActivityClass;
  }

  public static void setSingleActivityClass(String singleActivityClass) {
    RKWrapperDispatch.singleActivityClass = singleActivityClass;
  }

  /**
   * A pageInfo starting with "_root=" skips JSON parsing and opens the root activity with only the
   * two ids; any other text is parsed as JSON and dispatched on "_appType".
   */
  public static void showApplicationPage(String pageInfo, int appID, int pageID) {
    Intent intent = new Intent();
    intent.putExtra(RUBIK_KEY_APP_ID, appID);
    intent.putExtra(RUBIK_KEY_PAGE_ID, pageID);
    // NEW_TASK is needed because every launch uses the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (pageInfo != null && pageInfo.startsWith("_root=")) {
      intent.setClassName(CubeDebug.getApplicationContext(), rootActivityClass);
      CubeDebug.getApplicationContext().startActivity(intent);
    } else {
      JSONObject jsonObject = JSON.parseObject(pageInfo);
      if (jsonObject == null) {
        CKLogUtil.e("RKWrapperDispatch jsonObject is null");
      } else {
        String appType = jsonObject.getString("_appType");
        if (RK_APPLICATION_TYPE_VUE.equals(appType)) {
          if (singleActivityClass == null) {
            CKLogUtil.e("RKWrapperDispatch singleActivityClass is null");
          } else {
            String content = jsonObject.getString("pageContent");
            // String concatenation, not addition: a time of 1000 and a hash of 42 give the key
            // "100042".
            String key = String.valueOf(System.currentTimeMillis()) + content.hashCode();
            intent.setClassName(CubeDebug.getApplicationContext(), singleActivityClass);
            intent.putExtra("fullPageMode", "1");
            intent.putExtra("fullPageUrl", "");
            intent.putExtra("fullPageSource_key", key);
            intent.putExtra("isMain", false);
            intent.putExtra("isAppPage", false);
            intent.putExtra("style", 0);
            // Stored before startActivity so the entry exists by the time the new activity calls
            // getContent.
            sContentMap.put(key, content);
            CubeDebug.getApplicationContext().startActivity(intent);
          }
        } else if (RK_APPLICATION_TYPE_APPX.equals(appType)) {
          if (appActivityClass == null) {
            CKLogUtil.e("RKWrapperDispatch appActivityClass is null");
          } else {
            intent.setClassName(CubeDebug.getApplicationContext(), appActivityClass);
            intent.putExtra("script", jsonObject.getString("pagePath"));
            intent.putExtra("homePage", jsonObject.getString("pageIndex"));
            intent.putExtra("isLocal", jsonObject.getBooleanValue("isLocal"));
            intent.putExtra("fullPath", jsonObject.getString("pageLocalPath"));
            // True only for the exact, case-sensitive text "YES"; a missing value gives false.
            intent.putExtra("styleSheetKey",
                TextUtils.equals("YES", jsonObject.getString("useCubeStyleSheet")));
            CubeDebug.getApplicationContext().startActivity(intent);
          }
        } else if (RK_APPLICATION_TYPE_TPL.equals(appType)) {
          // Both falcon class names must be set even though only one of them is used for a given
          // subtype.
          if (falconActivityClass == null || falconListActivityClass == null) {
            CKLogUtil.e("RKWrapperDispatch falconActivityClass/falconListActivityClass is null");
          } else {
            // "test" is matched case-sensitively and picks a fixed activity in this module, "list"
            // is matched case-insensitively, and anything else, including a missing subtype, uses
            // the falcon class.
            if ("test".equals(jsonObject.getString("subtype"))) {
              intent.setClassName(CubeDebug.getApplicationContext(),
                  RubikFalconListNotReuseActivity.class.getName());
            } else if ("list".equalsIgnoreCase(jsonObject.getString("subtype"))) {
              intent.setClassName(CubeDebug.getApplicationContext(), falconListActivityClass);
            } else {
              intent.setClassName(CubeDebug.getApplicationContext(), falconActivityClass);
            }
            // The extra holds whatever HugeUtil.put returns for the parsed object, not the object
            // itself.
            intent.putExtra("tplData", HugeUtil.put(jsonObject));
            CubeDebug.getApplicationContext().startActivity(intent);
          }
        } else if (RK_APPLICATION_TYPE_CARD.equals(appType)) {
          // Card pages need no registered class: the raw pageInfo text goes to a fixed activity
          // name, and any launch exception is printed instead of thrown.
          try {
            intent.putExtra("card", pageInfo);
            intent.setComponent(new ComponentName(CubeDebug.getApplicationContext(),
                "com.alipay.mobile.cardplayground.ui.PlayGroundPreViewLocalActivity"));
            CubeDebug.getApplicationContext().startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          CKLogUtil.e("RKWrapperDispatch unsupport application type " + appType);
        }
      }
    }
  }

  /**
   * Starts the registered capture activity in a new task.
   */
  public static void showScanPage(boolean isFullScreen) {
    Intent intent = new Intent();
    intent.setClassName(CubeDebug.getApplicationContext(), captureActivityClass);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    CubeDebug.getApplicationContext().startActivity(intent);
  }
}
