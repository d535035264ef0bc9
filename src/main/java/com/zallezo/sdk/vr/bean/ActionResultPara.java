/*
 * Carries one action result as a domain id, a response string and an app name, readable through
 * the public fields or through the getters and setters.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class ActionResultPara {
    public int domainId;
    public String response;
    public String appname;

    public ActionResultPara() {
    }

    /**
     * Stores all three values as given, without checks, so null strings pass straight through.
     */
    public ActionResultPara(int domainId, String response, String appname) {
        this.domainId = domainId;
        this.response = response;
        this.appname = appname;
    }

    public String getAppname() {
        return appname;
    }

    public int getDomainId() {
        return domainId;
    }

    public String getResponse() {
        return response;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
