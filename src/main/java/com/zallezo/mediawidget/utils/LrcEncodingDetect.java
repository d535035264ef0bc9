/*
 * The whole file is read into memory once and checked against three byte order marks in a fixed
 * order before any trial decoding. Each candidate is then tried with a decoder that reports
 * malformed or unmappable input, and the first that gets through every byte is returned. An
 * IOException from reading the file reaches the caller.
 */
package com.zallezo.mediawidget.utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Tells the charset of a lyric file from its bytes: a byte order mark names UTF-8 or UTF-16, else
 * the first of UTF-8 and GBK that decodes every byte without error. Returns "OTHER" when none fits.
 */
public class LrcEncodingDetect {

    private static final String[] CANDIDATES = {"UTF-8", "GBK"};

    public static String detect(String fileName) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(fileName));
        if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
            return "UTF-8";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
            return "UTF-16LE";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return "UTF-16BE";
        }
        // UTF-8 is tried first, so a file valid in both, such as plain ASCII, is reported as
        // UTF-8. An empty file has no mark and decodes as UTF-8.
        for (String name : CANDIDATES) {
            try {
                Charset.forName(name).newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(bytes));
                return name;
            } catch (CharacterCodingException e) {
                // not this charset, try the next
            }
        }
        return "OTHER";
    }
}
