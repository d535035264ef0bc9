/*
 * Fetches template info for a list of request parameters; supplied through the config builder or
 * CubeServiceProvider.
 */
package com.dalvebex.cube.antcrystal.api;

import com.dalvebex.cube.antcrystal.template.CKTemplateInfo;

import java.util.List;

public interface ICKRpcHandler {
    CKTemplateInfo.CKTemplateInfoResponse fetchTemplateInfo(List<CKTemplateInfo.CKTemplateInfoRequestParam> params);
}
