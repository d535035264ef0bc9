/*
 * Defines the contract for a vehicle diagnostics manager, covering fault-code (DTC) queries,
 * data-identifier reads, subscriptions, report hooks, DTC-list watchers, and big-file download and
 * USB-mode callbacks. Requests such as IDtcReq, IDidClientReadReq and IDiagSubcrieber carry an
 * IDiagCallback, through which results come back as IDiagDtcData, IDiagReadResp and similar value
 * types. Only getDtcInfos, registerWatcher and unregisterWatcher are abstract. Every other method,
 * including all members of the nested value types, defaults to zero, false, null or an empty body,
 * so implementers override just what they support.
 */
package com.jallatec.xui.adaptapi.car.diagnostics;

import java.util.List;

public interface IDtcManager {

    /**
     * The request supplies a callback and a byte mask; this default ignores both and returns 0
     * without invoking the callback.
     */
    default int diagGetDTCData(IDtcReq req) {
        return 0;
    }

    default int diagGetDTCDataCancle(IDtcReq req) {
        return 0;
    }

    /**
     * Receives a DTC count and a result code (see IDtcData); the default discards them and returns
     * 0.
     */
    default int diagReportDTC(IDtcData dtcData){return 0;};

    default int diagReadInfoFromHal(IDidClientReadReq req){return 0;}

    default int diagReadInfoFromHalCancle(IDidClientReadReq req){return 0;}

    /**
     * A subscriber gives DID and RID arrays plus a callback, matching IDiagCallback's read, write
     * and routine-control entry points; both arrays default to null, so code reading them must
     * allow for that.
     */
    default int diagSubscribe(IDiagSubcrieber subcrieber){return 0;}

    default int diagUnsubscribe(IDiagSubcrieber subcrieber){return 0;}

    /**
     * These three report hooks are the counterparts of IDiagCallback's requests; by default each
     * does nothing.
     */
    default void diagReadClientsReport(IDiagReadResp resp){}

    default void diagRoutineControlReport(IDiagRoutineControlResp resp){}

    default void diagWriteClientsReport(IDiagWiteResp resp){}

    /**
     * One of the three abstract members, so every implementation must supply the current DTC list.
     */
    List<IDtcInfo> getDtcInfos();

    default void downloadDigitalEnvelopeNotify(int confirm_result){}

    default void downloadProgressNotify(double progress){}

    default void downloadStatusNotify(int i){}

    default boolean notifyDiagnosticsUsbModeResult(IDiagnosticsUsbModeInfo info){return false;}

    default boolean registerBigFileDownloadCallback(IBigFileDownLoadObserver observer){return false;}

    default boolean registerDiagnosticsUsbModeCallback(IDiagnosticsUsbModeObserver observer){return false;}

    /**
     * Watchers added here get onDtcInfosChanged with a full list; unregisterWatcher, also
     * abstract, is the counterpart.
     */
    boolean registerWatcher(IDtcInfoWatcher iDtcInfoWatcher);

    default boolean unRegisterBigFileDownloadCallback(IBigFileDownLoadObserver observer){return false;}

    default boolean unRegisterDiagnosticsUsbModeCallback(IDiagnosticsUsbModeObserver observer){return false;}

    void unregisterWatcher(IDtcInfoWatcher iDtcInfoWatcher);

    /**
     * All methods have empty defaults, so an observer overrides only the events it handles.
     */
    interface IBigFileDownLoadObserver {
        default void bigFileDownloadControl(IDownloadFileInfo iBigFileDownloadInfo){}

        default void bigFileDownloadDigitalEnvelopeControl(byte[] download_digital_envelope){}

        default void bigFileDownloadProgressControl(){}
    }

    interface IDiagCallback {
        void diagGetDTCDataReport(IDiagDtcData iDiagDtcData,int timeout);

        void diagReadInfoFromClients(int did);

        void diagReadInfoFromHalReport(IDiagReadResp resp);

        void diagRoutineControlRequest(IDiagRoutineControlReq req);

        void diagWriteInfoToClients(IDiagWriteReq req);

    }

    /**
     * The defaults give null data with length 0, so consumers must check for null before reading
     * the array.
     */
    interface IDiagDtcData {
        default byte[] getData() {
            return null;
        }
        default int getDataLength() {
            return 0;
        }

        default int getMask(){return 0;}
    }

    interface IDiagReadResp {
        default byte[] getData() {
            return null;
        }

        default int getDataLength() {
            return 0;
        }

        default int getDid(){return 0;}

        default int getRes(){return 0;}
    }

    interface IDiagRoutineControlReq{
        default int getControlType(){
            return 0;
        }

        default byte[] getOptionRecord(){
            return null;
        }

        default int getRid(){
            return 0;
        }
    }

    interface IDiagRoutineControlResp{

        default int getControlType(){
            return 0;
        }

        default int getRid(){
            return 0;
        }

        default byte[] getStatusRecord(){
            return null;
        }
    }

    interface IDiagWriteReq{
        default byte[] getData(){return null;}
        default int getDataLength(){return 0;}
        default int getDid(){return 0;}
    }

    interface IDiagWiteResp{
        default int getDid(){return 0;}
        default int getRes(){return 0;}
    }

    /**
     * Action and result are plain integer codes, both defaulting to 0.
     */
    interface IDiagnosticsUsbModeInfo {
        default int getAction(){
            return 0;
        }

        default int getResult(){
            return 0;
        }
    }

    interface IDiagnosticsUsbModeObserver {
        default void onDiagnosticsUsbModeEvent(int i){}
    }

    interface IDidClientReadReq {
        default int getDid(){return  0;}

        default IDiagCallback getIDiaCallback(){return null;}
    }

    interface IDownloadFileInfo {
        default int getFileRecordNumber(){return 0;}

        default String getUrlAddr(){return "";}

        default int getUrlLength(){return 0;}
    }

    interface IDtcData {
        default int getDtcNumber(){return 0;}

        default int getResult(){return 0;}
    }

    interface IDtcInfo {
        String getDtcCode();

        String getDtcId();

        int getEcuType();

        int getStatus();

        long getTicktime();
    }

    /**
     * Receives the whole DTC list on each change rather than a difference.
     */
    interface IDtcInfoWatcher {
        void onDtcInfosChanged(List<IDtcInfo> list);
    }

    interface IDiagSubcrieber {
        default int[] getDidList() { return null;}
        default IDiagCallback getIDiaCallback() { return null;}
        default int[] getRidList() { return null;}
    }

    /**
     * The mask here is a byte, while IDiagDtcData.getMask returns an int.
     */
    interface IDtcReq {
        default IDiagCallback getIDiaCallback() {
            return null;
        }
        default byte getMask() {
            return 0;
        }
    }

}
