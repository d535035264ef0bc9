/*
 * Callbacks for login state: a switch between two accounts, login, logout, and changes to the user
 * info or the token.
 */
package com.zallezo.sdk.user.callback;

import com.zallezo.sdk.base.annotation.InternalAPI;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.user.bean.UserInfoBean;

@KeepSDK
public interface ILoginCallback {
	@InternalAPI
	void onAccountSwitch(String formAccount, String toAccount);

	@InternalAPI
	void onLogin();

	@InternalAPI
	void onLogout();

	@InternalAPI
	void onUserInfoChanged(UserInfoBean userInfoBean);

	@InternalAPI
	void onTokenChanged(String token);
}
