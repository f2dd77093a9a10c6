package com.renvanex.datafunsdk;

/**
 * Called once the user has answered DataFun's permission request.
 */
public interface BFDatafunCallBack {
    void onDataFunCallback();
}
