package com.alipay.arome.ext_client_sdk;

public final class BuildConfig {
}
