package com.alipay.arome.ext_client_api;

public final class BuildConfig {
}
