package com.zallezo.taskviewcompat;

public final class R {
   private R() {
   }
}
