package com.zallezo.taskviewcompatp;

public final class R {
}
