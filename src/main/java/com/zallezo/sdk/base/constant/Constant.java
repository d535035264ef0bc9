package com.zallezo.sdk.base.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface Constant {

    /**
     * 301 to 303 and 316 are the only values ZallezoConnectCoreService.ConnectStatus allows for the
     * core binding.
     */
    int CODE_CORE_SERVICE_CONNECTING = 301;
    int CODE_CORE_SERVICE_CONNECTED = 302;

    int CODE_CORE_SERVICE_DISCONNECT = 303;

    int CODE_SERVICE_DISCONNECTED = 304;


    //has connected coreService,but service is not in the available services
    int CODE_SERVICE_NOT_AVAILABLE = 305;

    //service is in the available services
    int CODE_SERVICE_AVAILABLE = 306;

    /**
     * onAPIReady reports ready only for CODE_SERVICE_CONNECTED (311), and every other code reports
     * not ready.
     */
    int CODE_CALL_EXCEPTION = 308;


    int CODE_SERVICE_NOT_FIND = 310;

    int CODE_SERVICE_CONNECTED = 311;

    //init error
    int CODE_SERVICE_INIT_ERROR = 312;

    //call params null
    int CODE_CALL_PARAMS_NULL = 313;

    //have no call service
    int CODE_CALL_SERVICE_NULL = 314;

    //call async callback is null
    int CODE_ASYNC_CALLBACK_NULL = 315;

    //init() not invoked for this service
    int CODE_SERVICE_NOT_INVOKE_INIT = 316;

    //remote service died
    int CODE_SERVICE_DIED = 317;

}
