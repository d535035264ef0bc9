/*
 * Runs HTTP requests for the JS runtime on a small thread pool using HttpURLConnection.
 * sendRequest queues a task that builds the connection with generateConnection, which also writes
 * any body, then connects and passes to readResponse to fill a DefaultMFHttpResponse. The listener
 * sees onHttpUploadProgress (only when a body is written), then onHttpStart, onHeadersReceived and
 * onHttpFinish. Any exception skips the remaining steps and ends in onHttpFinish with status -1.
 * Every callback runs on a pool thread.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.handler;

import android.text.TextUtils;

import com.dalvebex.cube.platform.handler.ICKRequestHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CKHttpHandler implements ICKRequestHandler {


  /**
   * Three fixed threads and an unbounded queue: at most three requests are in flight, and later
   * ones wait in submission order rather than being rejected.
   */
  private ExecutorService executorService =
      new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

  private HttpURLConnection generateConnection(
      ICKHttpRequest request, ICKOnHttpListener listener) throws Exception {

    URL url = new URL(request.getUrl());
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // One timeout value serves both connect and read, in milliseconds as HttpURLConnection
    // expects.
    connection.setConnectTimeout(request.getTimeouts());
    connection.setReadTimeout(request.getTimeouts());
    connection.setUseCaches(false);
    connection.setDoInput(true);

    // Entries of getParameters become request headers, not query or body fields; a non-String key
    // fails the cast and ends the request with status -1.
    if (request.getParameters() != null) {
      for (Map.Entry entry : request.getParameters().entrySet()) {
        Object value = entry.getValue();
        connection.addRequestProperty((String) entry.getKey(), value == null ? null : value.toString());
      }
    }

    // The match is case-sensitive: only these exact names send a body. Any other non-empty method,
    // such as "post" or "DELETE", is set as given with no body, and an empty method falls back to
    // GET.
    if ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod()) || "PATCH".equals(request.getMethod())) {
      connection.setRequestMethod(request.getMethod());

      byte[] body = request.getBody();
      if (body != null) {
        // Progress is reported only as 0 and 100 around a single write of the whole body, and both
        // fire before onHttpStart.
        if (listener != null) {
          listener.onHttpUploadProgress(0);
        }

        connection.setDoOutput(true);
        DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
        writer.write(body);
        writer.close();

        if (listener != null) {
          listener.onHttpUploadProgress(100);
        }
      }
    } else {
      if (!TextUtils.isEmpty(request.getMethod())) {
        connection.setRequestMethod(request.getMethod());
      } else {
        connection.setRequestMethod("GET");
      }
    }

    return connection;
  }

  /**
   * Used for error bodies: reads the whole stream as text in 2048-char chunks with the platform
   * default charset; a null stream, as when there is no error body, gives null.
   */
  private String readInputStream(InputStream stream) throws IOException {
    if (stream == null) {
      return null;
    }

    StringBuilder sb = new StringBuilder();
    BufferedReader br = new BufferedReader(new InputStreamReader(stream));
    char[] dataBuffer = new char[2048];
    int count = 0;
    while ((count = br.read(dataBuffer)) != -1) {
      sb.append(dataBuffer, 0, count);
    }

    br.close();
    return sb.toString();
  }

  /**
   * Used for success bodies: copies the whole stream into memory in 2048-byte chunks until read
   * returns -1.
   */
  private byte[] readInputStreamAsBytes(InputStream stream) throws IOException {
    if (stream == null) {
      return null;
    }

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    int bufferSize = 2048;
    byte[] dataBuffer = new byte[bufferSize];
    int bytesCount = 0;
    while (true) {
      bytesCount = stream.read(dataBuffer, 0, bufferSize);
      if (bytesCount == -1) {
        break;
      }
      bos.write(dataBuffer, 0, bytesCount);
    }

    bos.flush();
    return bos.toByteArray();
  }

  private void readResponse(
      HttpURLConnection connection, DefaultMFHttpResponse response, ICKOnHttpListener listener)
      throws Exception {

    Map<String, List<String>> headerFields = connection.getHeaderFields();
    int responseCode = connection.getResponseCode();
    if (listener != null) {
      listener.onHeadersReceived(responseCode, headerFields);
    }

    response.statusCode = responseCode;
    // Only 2xx fills data; any other code, e.g. 404, leaves data null and puts the error-stream
    // text in errorMessage, with errorCode left null.
    if (responseCode >= 200 && responseCode <= 299) {
      InputStream is = connection.getInputStream();
      response.data = readInputStreamAsBytes(is);
    } else {
      response.errorMessage = readInputStream(connection.getErrorStream());
    }

    if (listener != null) {
      listener.onHttpFinish(response);
    }
  }

  @Override
  public void sendRequest(ICKHttpRequest request,ICKOnHttpListener listener) {

    Runnable requestRunnable = new Runnable() {
      @Override
      public void run() {
        DefaultMFHttpResponse response = new DefaultMFHttpResponse();
        try {
          HttpURLConnection connection = generateConnection(request, listener);
          if (listener != null) {
            listener.onHttpStart();
          }
          connection.connect();
          readResponse(connection, response, listener);
        } catch (Exception e) {
          e.printStackTrace();
          response.statusCode = -1;
          response.errorCode = "-1";
          response.errorMessage = e.getMessage();
          if (listener != null) {
            listener.onHttpFinish(response);
          }
        }
      }
    };

    executorService.execute(requestRunnable);
  }

  /**
   * Mutable result filled either by readResponse or by the failure path in sendRequest.
   */
  public class DefaultMFHttpResponse implements ICKHttpResponse {

    public int statusCode;
    public byte[] data;
    public String errorCode;
    public String errorMessage;

    @Override
    public byte[] getData() {
      return data;
    }

    @Override
    public String getErrorCode() {
      return errorCode;
    }

    @Override
    public String getErrorMessage() {
      return errorMessage;
    }

    @Override
    public int getStatusCode() {
      return statusCode;
    }
  }
}
