/*
 * Gives callers the current Falcon page: hot reload from a JSON parameter, the live instance, and
 * its app and page ids.
 */
package com.dalvebex.cube.cubedebug.rubik;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;

public interface IRKWrapperFalcon {

    public void hotloadPage(JSONObject param);

    public CKFalconInstance currentFalconInstance();

    public long appId();

    public long pageId();
}
