/*
 * Callbacks for third-party accounts that report switches, logins and logouts by third-party user
 * id, plus numbered events that carry a remote id.
 */
package com.zallezo.sdk.user.callback;

import com.zallezo.sdk.base.annotation.InternalAPI;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IThirdCallback {
	void onAccountSwitch(String fromAccount, String toAccount);

	void onLogin(String thirdPartyUserId);

	void onLogout(String thirdPartyUserId);

	@InternalAPI
	void onThirdEvent(int event, String remoteId);
}
