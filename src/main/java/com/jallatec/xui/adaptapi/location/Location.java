/*
 * Offers a static ILocation factory; as written, create returns null for every context.
 */
package com.jallatec.xui.adaptapi.location;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public class Location extends AdaptAPI {

    public static ILocation create(Context context) {
        return null;
    }

}
