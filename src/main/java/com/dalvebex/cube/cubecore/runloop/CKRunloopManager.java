/*
 * Holds two static main-thread run loops, one fed render ids and one fed numeric ids, and sets
 * each loop's per-pass batch size lazily on its first commit. Both loops are built with callbacks
 * that take no action on the items they drain.
 */
package com.dalvebex.cube.cubecore.runloop;

import com.dalvebex.cube.platform.util.CKConfigUtil;

public class CKRunloopManager {
    static CRMainRunloop loop = new CRMainRunloop(new CRMainRunloop.Callback(){

        @Override
        public void onDone(Object object) {

        }
    });
    static CRMainRunloop displayLoop = new CRMainRunloop(new CRMainRunloop.Callback(){

        @Override
        public void onDone(Object object) {

        }
    });
    static boolean isSet = false;
    static boolean loopIsSet = false;

    /**
     * The first call fixes the display loop's batch at 100000 items per drain pass.
     */
    public static void commitDisplayRender(long pid){
        if(!isSet){
            displayLoop.batch = 100000;
            isSet = true;
        }
        displayLoop.sendMsg(pid);

    }

    /**
     * The batch size is read from config only on the first commit; later config changes do not
     * reach the loop.
     */
    public static void commitRender(String renderId){
        if(!loopIsSet){
            loop.batch = runloopBatchSize();
            loopIsSet = true;
        }
        loop.sendMsg(renderId);
    }

    /**
     * A configured value is clamped to at least 1, so "0" or "-3" gives 1 and "8" gives 8. A
     * missing or empty value gives 5, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    private static int runloopBatchSize(){
        String size = CKConfigUtil.getConfig("CR_Runloop_Batch_Size");
        if (null != size && size.length() > 0) {
            int intSize = Integer.parseInt(size);
            return Math.max(1, intSize);
        }
        return 5;
    }


}
