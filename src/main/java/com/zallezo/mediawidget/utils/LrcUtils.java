/*
 * Parses LRC lyrics from a URL download, a file or a string into LrcEntry lists sorted by
 * LrcEntry's natural ordering. parseLrcFile and parseLrcText reset the static offset, then feed
 * each line to parseLrcLine. parseLrcLine pairs every bracketed stamp with the text after it and
 * converts the stamp with parseTime. The merge methods parse two sources and copy the secondary
 * text onto primary entries with an equal time. offset is a single static field, so every parse
 * shares it.
 */
package com.zallezo.mediawidget.utils;

import static com.zallezo.mediawidget.utils.LogHelper.DEBUG;
import static com.zallezo.mediawidget.utils.LogHelper.WARN;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallezo.mediawidget.data.LrcEntry;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词解析工具
 */
public class LrcUtils {

  /**
   * Captures what lies inside each [...] pair, matching lazily, so "[00:01.00][ti:Song]" yields
   * "00:01.00" and then "ti:Song".
   */
  public static final Pattern timePattern = Pattern.compile("(?<=\\[).*?(?=\\])");
  /**
   * Global offset from an [offset:N] tag. It is only written while it is 0, so later tags are
   * ignored until parseLrcFile or parseLrcText resets it.
   */
  public static int offset = 0;

  /**
   * Sends a GET to src with 10-second timeouts and decodes the whole body with charset encode; a
   * non-200 status or any exception, including an unknown charset, returns null.
   */
  public static String fetchUrl(String src, String encode) {
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(src).openConnection();
      conn.setRequestMethod("GET");
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(10000);
      if (conn.getResponseCode() == 200) {
        InputStream inStream = conn.getInputStream();
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = inStream.read(buf)) != -1) {
          outStream.write(buf, 0, len);
        }
        inStream.close();
        outStream.close();
        return outStream.toString(encode);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 解析歌词的每一行
   */
  public static ArrayList<LrcEntry> parseLrcLine(String line) {

    ArrayList<LrcEntry> itemList = new ArrayList<>();
    if (line == null || "".equals(line)) {
      return itemList;
    }
    // Strips every <...> span, so "[00:01.00]<b>Hi</b>" parses as "[00:01.00]Hi".
    line = line.replaceAll("<[^>]*>", "");
    System.out.println(line);
    boolean isJsonLrc = false;
    try {
      // A line that Gson accepts as an LrcAnalysis counts as JSON; a JsonSyntaxException leaves
      // the line to be read as plain lyrics.
      isJsonLrc = new Gson().fromJson(line, LrcAnalysis.class) != null;
    } catch (JsonSyntaxException e) {
      // 不是 JSON 格式，按正常歌词解析
    }
    if (isJsonLrc) {
      // JSON 格式的歌词不支持解析
      throw new NullPointerException();
    } else {//对于正常歌词的解析
      final Matcher matcher = timePattern.matcher(line);
      ArrayList<String> stamps = new ArrayList<String>();
      long timeStamp;
      String text, allStamp = "";
      int lastTime = -1;

      while (matcher.find()) {
        String currentStamp = matcher.group();
        //startTime是左中括号index
        int startTime = line.indexOf("[" + currentStamp + "]");
        // lastTime + allStamp.length() + 2 is the index just past the previous ']', so this holds
        // only when text lies between two tags; adjacent tags accumulate in stamps. In
        // "[00:01.00]A[00:02.00]B" the second match has startTime 11, 11 > 0 + 8 + 2, and the
        // untrimmed "A" goes to 00:01.00.
        if (lastTime != -1 && startTime - lastTime > allStamp.length() + 2) {

          //获取上一个右中括号和当前左中括号中间的文本就是这个时间段需要展示的文本
          text = line.substring(lastTime + allStamp.length() + 2, startTime);

          for (String temp : stamps) {
            // 可能有[00:01.01][00:02.01][00:03.01] 类似这种时间戳
            timeStamp = parseTime(temp);// 将时间转换为毫秒
            if (timeStamp != -1) {
              itemList.add(new LrcEntry(timeStamp, text));
            }
          }
          stamps.clear();
        }
        //把当前时间戳存入数组
        stamps.add(currentStamp);
        allStamp = stamps.get(stamps.size() - 1);
        lastTime = startTime;
      }
      if (stamps.isEmpty()) {
        // 没有时间戳，不是有效的歌词行
        return itemList;
      }
      try {
        // 从最后一个中括号之后直到末尾都是该时间戳的文本
        int end = lastTime + allStamp.length() + 2;
        // The trailing text is trimmed, which drops a \r left by splitting CRLF input; in the
        // example above it is "B", emitted for 00:02.00.
        String lRIC = line.substring(end > line.length() ? line.length() : end).trim();
        // While offset is 0, a line with only tags sets offset from the first stamp that
        // parseOffset accepts, e.g. "[offset:500]" gives 500; other tag-only lines such as
        // "[00:05.00]" add nothing here.
        if (lRIC.equals("") && offset == 0) {
          for (String temp : stamps) {
            int val = parseOffset(temp);
            if (val != Integer.MAX_VALUE) { // 解析到了正确的offset
              offset = val;
              return itemList;
            }
          }
        } else {
          // Once offset is nonzero, "[00:05.00]" gives an entry with empty text, and a further
          // offset tag gives none because parseTime rejects "offset" as minutes.
          for (String temp : stamps) {
            timeStamp = parseTime(temp);
            if (timeStamp != -1) {
              itemList.add(new LrcEntry(timeStamp, lRIC));
            }
          }
        }
      } catch (Exception e) {
        // A NumberFormatException from parseOffset, e.g. for "[offset:abc]", is caught here, and
        // the entries gathered so far are still returned.
        e.printStackTrace();
      }
    }
    return itemList;
  }

  /**
   * 解析文本格式的歌词文件
   *
   * @param file 歌词文件
   */
  public static ArrayList<LrcEntry> parseLrcFile(File file) {
    // A null or missing file gives null, while read errors later still give the entries parsed so
    // far.
    if (file == null || !file.exists()) {
      return null;
    }
    offset = 0; // 解析新歌词前先重置偏移值
    ArrayList<LrcEntry> lrcEntryList = new ArrayList<>();

    BufferedReader br = null;
    try {
      String encoding = LrcEncoderUtils.detectEncoding(file.getPath());

      LogHelper.printLog(DEBUG, "Encoder is : " + encoding, "parseLrc");
      if (encoding == null) {
        encoding = "UTF-8";

      }
      FileInputStream inputStream = new FileInputStream(file);
      InputStreamReader inputReader;
      try {
        inputReader = new InputStreamReader(inputStream, encoding);
      } catch (Exception e) {
        LogHelper.printLog(DEBUG, "UnSupportedEncoding , so will use gbk to encode", "parseLrc");
        // The InputStreamReader constructor throws for an unsupported charset name before anything
        // is read, so the same stream is reused with GBK.
        inputReader = new InputStreamReader(inputStream, "gbk");

      }
      br = new BufferedReader(inputReader);
      String line;
      while ((line = br.readLine()) != null) {
        //按行解析每行歌词的时间
        ArrayList<LrcEntry> lrcEntries = parseLrcLine(line);
        if (!lrcEntries.isEmpty()) {
          lrcEntryList.addAll(lrcEntries);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    Collections.sort(lrcEntryList);
    return lrcEntryList;
  }

  /**
   * 解析文本格式的歌词文本
   *
   * @param source 歌词文本
   */
  public static ArrayList<LrcEntry> parseLrcText(String source) {
    if (TextUtils.isEmpty(source)) {
      return null;
    }
    // Removal happens only when the text starts with a BOM, and then every U+FEFF in the text is
    // removed.
    source = source.startsWith("\ufeff") ? source.replace("\ufeff", "") : source;
    offset = 0; // 解析新歌词前先重置偏移值

    ArrayList<LrcEntry> lrcEntryList = new ArrayList<>();
    // Splits on \n only; a \r left at a line end is removed by parseLrcLine's trim of the trailing
    // text.
    final String[] lrcLineArr = source.split("\\n");
    for (String itemLineStr : lrcLineArr) {
      ArrayList<LrcEntry> lrcEntries = parseLrcLine(itemLineStr);
      if (!lrcEntries.isEmpty()) {
        lrcEntryList.addAll(lrcEntries);
      }
    }

    Collections.sort(lrcEntryList);
    return lrcEntryList;
  }

  /**
   * 对于双语歌词的合并语言歌词文件
   * files[0]是主语言，files[1]是第二语言
   */
  public static ArrayList<LrcEntry> mergeLrcFiles(File[] files) {
    // A null or missing second file makes parseLrcFile return null, so the primary list comes back
    // without second texts.
    if (files == null || files.length != 2 || null == files[0]) {
      return null;
    }
    final File firstFile = files[0];
    final File secondFile = files[1];
    // For an existing second file this parse resets offset again, leaving it at the second file's
    // value.
    ArrayList<LrcEntry> lrcEntriesList = parseLrcFile(firstFile);
    ArrayList<LrcEntry> otherEntryList = parseLrcFile(secondFile);
    if (lrcEntriesList != null && otherEntryList != null) {
      for (LrcEntry firstLrc : lrcEntriesList) {
        for (LrcEntry secondLrc : otherEntryList) {
          // Every pair is compared; times must be equal to the millisecond, and when several
          // secondary entries share a time the last one's text wins.
          if (firstLrc.getTime() == secondLrc.getTime()) {
            firstLrc.setSecondText(secondLrc.getText());
          }
        }
      }
    }
    return lrcEntriesList;
  }

  /**
   * @param source source[0]是主语言歌词，source[1]是第二语言歌词
   */
  public static ArrayList<LrcEntry> mergeLrcTexts(String[] source) {
    // As in mergeLrcFiles, an empty or null source[1] leaves the primary entries unmerged;
    // otherwise offset ends at source[1]'s value.
    if (source == null || source.length != 2 || TextUtils.isEmpty(source[0])) {
      return null;
    }

    String firstLrc = source[0];
    String secondLrc = source[1];
    ArrayList<LrcEntry> lrcEntryList = parseLrcText(firstLrc);
    ArrayList<LrcEntry> secondLrcEntryList = parseLrcText(secondLrc);

    if (lrcEntryList != null && secondLrcEntryList != null) {
      for (LrcEntry lrcEntry : lrcEntryList) {
        for (LrcEntry secondEntry : secondLrcEntryList) {
          if (lrcEntry.getTime() == secondEntry.getTime()) {
            lrcEntry.setSecondText(secondEntry.getText());
          }
        }
      }
    }
    return lrcEntryList;
  }

  /**
   * 解析offset:***之类的偏移量信息
   */
  public static int parseOffset(String time) {
    // Splits on ':' only and matches "offset" in any case: "offset:-200" returns -200, other
    // stamps return Integer.MAX_VALUE, and a non-numeric value throws NumberFormatException.
    final String[] sArray = time.split("\\:");
    if (sArray.length == 2 && sArray[0].equalsIgnoreCase("offset")) {
      int val;
      val = Integer.parseInt(sArray[1]);
      System.err.println("整体的偏移量：" + val);
      return val;
    }
    return Integer.MAX_VALUE;
  }

  /**
   * 解析 [01:05] 或 [01:05.00] 格式的时间戳，返回毫秒，失败返回-1
   */
  public static long parseTime(String time) {
    // Splitting on ':' and '.' gives two parts for "01:05" and three for "01:05.50"; any other
    // count returns -1.
    final String[] sArray = time.split("\\:|\\.");
    if (sArray.length < 2) {
      return -1;
    }

    if (sArray.length == 2) {
      try { // 内容可能不是数字，转换会失败
        // [01:05]
        if (offset == 0 && sArray[0].equalsIgnoreCase("offset")) {
          offset = Integer.parseInt(sArray[1]);
          System.err.println("整体的偏移量：" + offset);
          return -1;
        }
        final int min = Integer.parseInt(sArray[0]),
            sec = Integer.parseInt(sArray[1]);
        // Seconds must be 0 to 59; this exception and any non-numeric part both end as -1.
        if (min < 0 || sec < 0 || sec >= 60) {
          throw new RuntimeException("数字不合法!");
        }

        return (min * 60 + sec) * 1000L;
      } catch (Exception e) {
        return -1;
      }
    } else if (sArray.length == 3) {
      try {
        // [01:05.00]
        final int min = Integer.parseInt(sArray[0]),
            sec = Integer.parseInt(sArray[1]),
            mil = Integer.parseInt(sArray[2]);
        if (min < 0 || sec < 0 || sec >= 60 || mil < 0 || mil > 999) {
          throw new RuntimeException("数字不合法!");
        }
        // One or two fraction digits count as hundredths and three count as milliseconds:
        // "01:05.5" gives 65050, "01:05.50" gives 65500 and "01:05.123" gives 65123.
        return (min * 60 + sec) * 1000L
            + (sArray[2].length() <= 2 ? mil * 10 : mil);
      } catch (Exception e) {
      }
    }

    return -1;
  }

  public static void logSubLyric(String tag, String lyric) {
    if (TextUtils.isEmpty(lyric)) {
      LogHelper.printLog(WARN, "printSubLyric isEmpty.", tag);
    } else {
      try {
        LogHelper.printLog(DEBUG, "printSubLyric>>" + lyric.substring(0, Math.min(lyric.length(), 15)), tag);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
