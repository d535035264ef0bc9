/*
 * addLinks runs up to three pattern passes in a fixed order (urls, then emails, then phones), and
 * every pass appends to one shared list through gather. gather drops any match that overlaps a
 * link already in the list, so an earlier pass wins: text already inside a URL match is not
 * reported again as an email or a phone. The list comes out in pass order, not text order.
 */
package com.dalvebex.cube.cubecore.layout;

import android.text.Spannable;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds links in text, as android.text.util.Linkify's masks choose them: 1 web urls, 2 email
 * addresses, 4 phone numbers. Each found link gives its type ("url", "email", "phone"), its text
 * and where it starts and ends; overlapping finds keep the first.
 */
class CKLinkify {
    static final int WEB_URLS = 0x01;
    static final int EMAIL_ADDRESSES = 0x02;
    static final int PHONE_NUMBERS = 0x04;

    static ArrayList<CKLinkSpec> addLinks(Spannable text, int mask) {
        ArrayList<CKLinkSpec> links = new ArrayList<>();
        if ((mask & WEB_URLS) != 0) {
            gather(links, text, Patterns.WEB_URL, "url");
        }
        if ((mask & EMAIL_ADDRESSES) != 0) {
            gather(links, text, Patterns.EMAIL_ADDRESS, "email");
        }
        if ((mask & PHONE_NUMBERS) != 0) {
            gather(links, text, Patterns.PHONE, "phone");
        }
        return links;
    }

    private static void gather(ArrayList<CKLinkSpec> links, Spannable text, Pattern pattern, String type) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            boolean overlaps = false;
            for (CKLinkSpec link : links) {
                // Ranges are half-open. [0,5) and [5,9) only touch, so both are kept. [0,5) and
                // [4,9) overlap, so the later one is dropped.
                if (start < link.end && end > link.start) {
                    overlaps = true;
                    break;
                }
            }
            if (overlaps) {
                continue;
            }
            CKLinkSpec spec = new CKLinkSpec();
            spec.type = type;
            // url is the matched text as it stands in the input, with no scheme added.
            spec.url = m.group(0);
            spec.start = start;
            spec.end = end;
            links.add(spec);
        }
    }
}
