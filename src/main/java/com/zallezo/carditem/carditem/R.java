package com.zallezo.carditem.carditem;

public final class R {
}
