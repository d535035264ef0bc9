/*
 * Declares the account methods the SDK offers apps. These cover reads of login state, token and
 * user data, and third-party account requests that mostly return strings. They also cover actions
 * that open account screens, and registration of login and third-party callbacks. Apps reach an
 * implementation through UserAPI.get.
 */
package com.zallezo.sdk.user.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.user.bean.ConcurrentlyLoginBean;
import com.zallezo.sdk.user.bean.ConcurrentlyLogoutBean;
import com.zallezo.sdk.user.bean.ErgonomicsBean;
import com.zallezo.sdk.user.bean.FetchUserLabelBean;
import com.zallezo.sdk.user.bean.HistoryAccountBean;
import com.zallezo.sdk.user.bean.ThirdAccountBean;
import com.zallezo.sdk.user.bean.ThirdInfoReqBean;
import com.zallezo.sdk.user.bean.ThirdStatusBean;
import com.zallezo.sdk.user.bean.TokenBean;
import com.zallezo.sdk.user.bean.UserInfoBean;
import com.zallezo.sdk.user.bean.UserThirdEventBean;
import com.zallezo.sdk.user.callback.ILoginCallback;
import com.zallezo.sdk.user.callback.IThirdCallback;

import java.util.Map;

/**
 * 账号中心SDK接口: login state, tokens, user info and third-party accounts
 */
@KeepSDK
public interface IUserAPI {

    /**
     * Returns the string stored under the given key.
     */
    String getData(String key);

    HistoryAccountBean getHistoryAccountList();

    TokenBean getTokenExtendInfo();

    String getToken();

    UserInfoBean getUserInfo();

    boolean hasLogin();

    ErgonomicsBean getErgonomicsData();

    boolean logout();

    /**
     * The third-party requests below take request beans and return strings whose format the
     * implementation defines.
     */
    String bindThirdParty(ThirdInfoReqBean thirdInfoReqBean);

    String unbindThirdParty(ThirdInfoReqBean thirdInfoReqBean);

    String modifyThirdPartyConcurrentlyLogout(ConcurrentlyLogoutBean concurrentlyLogoutBean);

    String modifyThirdPartyConcurrentlyLogin(ConcurrentlyLoginBean concurrentlyLoginBean);

    String registerThirdParty(ThirdInfoReqBean thirdInfoReqBean);

    /**
     * The status query returns a bean rather than a string.
     */
    ThirdStatusBean checkThirdStatus(ThirdAccountBean thirdAccountBean);

    void launchToLogin(boolean isBack);

    void jumpToProfile();

    void jumpToLoginQrDialog();

    void refreshUserInfo();

    String getUserLabel();

    /**
     * Returns labels as a map of names to values of any type, unlike getUserLabel's single string.
     */
    Map<String, Object> fetchUserLabel(FetchUserLabelBean fetchUserLabelBean);

    void sendEventToThird(UserThirdEventBean userThirdEventBean);

    /**
     * Takes third-party information as one string and returns a string result.
     */
    String login(String thirdInfo);

    void registerCallback(ILoginCallback loginCallback);

    void registerThirdCallback(IThirdCallback thirdCallback);

    /**
     * The reason string is passed through to the implementation, which returns a string result.
     */
    String refreshToken(String refreshReason);

}
