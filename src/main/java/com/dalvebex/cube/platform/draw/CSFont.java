/*
 * Holds a font family name with a remote URL, a local path, a loaded Typeface and an integer load
 * state. The URL constructor starts in STATE_INIT, and callers move it forward with setState and
 * setTypeface. The Typeface constructor is usable at once, and it rejects null so that its
 * STATE_SUCCESS state always has a typeface behind it.
 */
package com.dalvebex.cube.platform.draw;

import android.graphics.Typeface;

public class CSFont {

  public static final int STATE_INIT = 0;
  public static final int STATE_LOADING = 1;
  public static final int STATE_SUCCESS = 2;
  public static final int STATE_FAILED = 3;

  private String familyName;
  private String url;
  private String path;
  private int state = STATE_INIT;
  private Typeface typeface;

  public CSFont(String familyName, String url) {
    this.familyName = familyName;
    this.url = url;
  }

  public CSFont(String familyName, Typeface typeface) {
    this.familyName = familyName;
    if (typeface == null) {
      throw new IllegalArgumentException("typeface can't be null");
    }
    this.typeface = typeface;
    state = STATE_SUCCESS;
  }

  public String getFamilyName() {
    return familyName;
  }

  public String getPath() {
    return path;
  }

  public Typeface getTypeface() {
    return typeface;
  }

  public String getUrl() {
    return url;
  }

  /**
   * True only when the state is STATE_SUCCESS and a typeface is also set, so calling
   * setState(STATE_SUCCESS) alone still returns false.
   */
  public boolean isAviable() {
    return state == STATE_SUCCESS && typeface != null;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
