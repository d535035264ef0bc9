/*
 * A bean whose field names (file_bin, datas) follow the server's listing. tplContent is transient,
 * so serializers that honour that keyword leave it out.
 */
package com.dalvebex.cube.cubedebug.activities.item;

import java.util.List;

/**
 * One template of a debug case as the debug server lists it: the URL of its compiled file and the
 * data sets to render it with. tplContent holds the downloaded template once it is fetched.
 */
public class TplRenderItem {
    private String file_bin;
    private List<DatasBean> datas;

    public transient byte[] tplContent;

    public String getFile_bin() {
        return file_bin;
    }

    public void setFile_bin(String file_bin) {
        this.file_bin = file_bin;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One data set, kept as a raw string.
     */
    public static class DatasBean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
