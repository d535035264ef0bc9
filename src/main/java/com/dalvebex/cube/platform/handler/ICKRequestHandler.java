package com.dalvebex.cube.platform.handler;

import java.util.List;
import java.util.Map;

public interface ICKRequestHandler {
    void sendRequest(ICKHttpRequest request, ICKOnHttpListener listener);

    interface ICKHttpRequest {
        String getUrl();

        int getTimeouts();

        String getMethod();

        Map<String, Object> getParameters();

        byte[] getBody();
    }

    interface ICKHttpResponse {
        int getStatusCode();

        byte[] getData();

        int getErrorCode();

        String getErrorMessage();

        Map<String, List<String>> getHeaders();
    }

    interface ICKOnHttpListener {
        void onHttpStart();

        void onHeadersReceived(int size, Map<String, List<String>> headers);

        void onHttpUploadProgress(int uploadProgress);

        void onHttpFinish(ICKHttpResponse response);
    }
}
