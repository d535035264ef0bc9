/*
 * Empty nested bean classes; LrcUtils.parseLrcLine hands this class to Gson only to test whether a
 * lyric line is JSON.
 */
package com.zallezo.mediawidget.utils;

public class LrcAnalysis {

    public static class DataBean {
        public static class SonginfoBean {
        }

        public static class SimplBean {
            public static class MusiclistBean {
            }

            public static class PlaylistBean {
            }
        }

        public static class LrclistBean {
        }
    }
}
