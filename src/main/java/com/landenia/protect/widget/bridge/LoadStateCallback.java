/*
 * Integer codes for the data load states normal, loading and started.
 */
package com.landenia.protect.widget.bridge;

/*
* 数据加载状态常量
* */
public interface LoadStateCallback {
   int NORMAL = 0;
   int LOADING = 1;
   int STARTED = 2;
}
