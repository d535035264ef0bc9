/*
 * Supplies template information by handing requests to an RPC handler that is injected from
 * outside. Until setRpcHandler has been called with a non-null handler, getTemplateInfoFromRpc
 * returns null instead of making a request, so callers must set the handler first or be ready for
 * null.
 */
package com.alipay.mobile.antcube;

import com.dalvebex.cube.antcrystal.api.CubeServiceProvider;
import com.dalvebex.cube.antcrystal.api.ICKRpcHandler;
import com.dalvebex.cube.antcrystal.template.CKTemplateInfo;

import java.util.List;

public class CubeServiceProviderImpl extends CubeServiceProvider {

    public ICKRpcHandler rpcHandler;

    @Override
    public final CKTemplateInfo.CKTemplateInfoResponse getTemplateInfoFromRpc(List<CKTemplateInfo.CKTemplateInfoRequestParam> params){
        // A null handler here means none has been set yet, or it was set to null on purpose, and
        // the lookup returns null.
        if (this.rpcHandler == null) {
            return null;
        } else {
           return this.rpcHandler.fetchTemplateInfo(params);
        }
    }

    @Override
    public final void setRpcHandler(ICKRpcHandler handler){
       this.rpcHandler = handler;
    }
}
