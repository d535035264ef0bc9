/*
 * Callback through which CrystalTemplateLoader reports loads and clean-ups, called on the loader's
 * thread.
 */
package com.dalvebex.cube.antcrystal.template;

/**
 * Results of the template loader. onLoaded: the template's bytes (null on failure), the result
 * code (a CubeCardResultCode ordinal), the card type (a CCardType ordinal), the target the query
 * carried and the version loaded. onRemove: whether a cache clean-up succeeded.
 */
public interface CKTemplateCallback {
    /**
     * Called once per template in a batch, so one callback can get several calls.
     */
    void onLoaded(byte[] cardContent, int code, int type, Object target, String resourceVersion);

    void onRemove(boolean result);
}
