package com.drake.interval;

public final class R {
}
