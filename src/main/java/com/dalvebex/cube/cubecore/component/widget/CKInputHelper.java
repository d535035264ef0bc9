/*
 * Connects a supplied EditText to the component protocol: full attribute and style maps (via
 * createView) and incremental ones (via updateComponentData) are applied to the field, and edits,
 * focus changes and IME actions are sent back as events through CKComponentHelper.fireEvent. One
 * TextWatcher records the text and cursor before each change. In controlled mode it reports the
 * attempted text as "intentInput" and puts the old text back, so the script side decides the
 * value. Script-driven text updates set isInputFromJs so that the next change is reported as a
 * normal "input". Border properties build up in a CKDrawable that onDraw paints, and
 * onAttach/onDetach register and unregister the soft-keyboard listener.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.helper.SoftKeyboardDetector;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.ColorUtil;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Cube Input Component
 */
public class CKInputHelper implements ICKComponentProtocolInternal {

  public static final String ATTR_INPUT_TYPE = "type";


  private static final String ATTR_PASSWORD = "password";
  public static final String ATTR_CONTROLLED = "controlled";
  private static final String TAG = "CORE:Input";
  public static final String ATTR_DISABLED = "disabled";
  public static final String ATTR_TEXT = "value";
  public static final String ATTR_HINT = "placeholder";
  public static final String ATTR_HINT_COLOR = "placeholderColor";
  public static final String ATTR_MAX_LENGTH = "maxLength";

  public static final String ATTR_AUTO_FOCUS = "autofocus";
  public static final String ATTR_IME_ACTION_TYPE = "returnKeyType";
  public static final String ATTR_CONFIRM_HOLD = "confirmHold";
  public static final String ATTR_ROWS = "rows";
  /**
   * Worked out once, when the class loads, by DisplayUtil.dp2px(6.0F). The px string below is the
   * fallback font size handed to MFSystemInfo.getPixelValue.
   */
  public static final int DEFAULT_TEXT_SIZE_PIXEL = DisplayUtil.dp2px(6.0F);

  public static final String DEFAULT_TEXT_SIZE_CSS = DEFAULT_TEXT_SIZE_PIXEL + "px";
  /**
   * Used for every colour parse in this class. Changing it with setPageColorMode only affects
   * later updates.
   */
  private ColorUtil.ColorMode mPageColorMode = ColorUtil.ColorMode.kRGBA;
  private Context mContext;
  private EditText mEditText;
  /**
   * The text captured when focus is gained. On blur it is compared with the current text to decide
   * whether to fire "change".
   */
  private String mLastFinalText;
  /**
   * At most one extra watcher. It receives every callback of mTextWatcher before that watcher
   * fires its own events.
   */
  private TextWatcher mExtendTextWatcher = null;
  /**
   * Set in beforeTextChanged. Used to compute the reported cursor and to restore the selection
   * when controlled mode reverts an edit.
   */
  private int mPreviousCursor = 0;
  private String mReturnKeyType = "";
  private String mPreviousText = "";
  /**
   * When true, done/go/search/send fire "return" and leave the keyboard alone. When false, those
   * actions only hide the keyboard.
   */
  private boolean isConfirmHold;
  private String mTextAlign = "left";
  private CKDrawable mBorderDrawable;
  private SoftKeyboardDetector.Unregister mUnregister;
  private InputMethodManager mInputMethodManager;
  private boolean isControlled = false;
  /**
   * Set just before a script-driven setText so afterTextChanged treats that change as "input" and
   * does not revert it. Cleared after every change.
   */
  private boolean isInputFromJs = false;
  public static final String STYLE_TEXT_ALIGN = "textAlign";
  private View mHostView;

  /**
   * The caller's detail values win: text and cursor are filled in only when missing. The exception
   * is "intentInput", whose cursor is always replaced with the live selection start. The value map
   * always gets an "attrs" sub-map holding the current value and line count ("rows"), but it is
   * forwarded only when extraAttrs is true. Focus and blur pass false, so they send detail alone.
   */
  public void fireEvent(String event, Map<String, Object> detail, Map<String, Object> value, boolean extraAttrs) {

    if (detail == null) {
      detail = new HashMap<>();
    }
    if (!detail.containsKey(ATTR_TEXT)) {
      detail.put(ATTR_TEXT, mEditText.getText().toString());
    }
    if (!detail.containsKey("cursor")) {
      detail.put("cursor", mEditText.getSelectionStart());
    }
    if (event.equals("return")) {
      detail.put(ATTR_IME_ACTION_TYPE, mReturnKeyType);
    }
    if (event.equals("intentInput")) {
      detail.put("cursor", mEditText.getSelectionStart());
    }
    if (value == null) {
      value = new HashMap<>();
    }
    if (value.get("attrs") == null) {
      value.put("attrs", new HashMap<>());
    }
    // Unchecked cast: an "attrs" entry supplied by the caller must already be a Map<String,
    // Object>.
    Map<String, Object> attrs = (Map<String, Object>) value.get("attrs");
    if (!attrs.containsKey(ATTR_TEXT)) {
      attrs.put(ATTR_TEXT, mEditText.getText().toString());
    }
    if (!attrs.containsKey(ATTR_ROWS)) {
      attrs.put(ATTR_ROWS, mEditText.getLineCount());
    }
    CKComponentHelper.fireEvent(mComponentData, event, detail, extraAttrs ? value : null);
  }

  private void fireEvent(String event) {
    fireEvent(event, null, null, true);
  }

  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      // A snapshot taken before the edit is applied. The revert below and getTargetCursor both
      // depend on it.
      mPreviousText = charSequence.toString();
      mPreviousCursor = mEditText.getSelectionStart();
      if (mExtendTextWatcher != null) {
        mExtendTextWatcher.beforeTextChanged(charSequence, start, count, after);
      }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (mExtendTextWatcher != null) {
        mExtendTextWatcher.onTextChanged(charSequence, start, before, count);
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (mExtendTextWatcher != null) {
        mExtendTextWatcher.afterTextChanged(editable);
      }
      Map<String, Object> value = new HashMap<>();
      // The reported cursor is the old cursor moved by the length difference, not the live
      // selection.
      value.put("cursor", getTargetCursor(mPreviousText, editable.toString(), mPreviousCursor));
      value.put("value", editable.toString());
      // Controlled mode and a user edit: report the attempt, then restore the snapshot. The
      // watcher is removed during the restore so that setText does not call back into this method
      // and fire a second event.
      if (isControlled && !isInputFromJs) {
        fireEvent("intentInput", value, null, false);
        mEditText.removeTextChangedListener(mTextWatcher);
        mEditText.setText(mPreviousText);
        mEditText.setSelection(mPreviousCursor);
        mEditText.addTextChangedListener(mTextWatcher);
      } else {
        fireEvent("input", value, null, true);
      }
      // The flag covers exactly one change, whichever branch ran.
      isInputFromJs = false;
    }
  };

  private void addKeyboardListener() {
    // 目前只适配Activity级别组件的失焦
    Context context = mEditText.getContext();
    // Only an Activity context gets a listener. For any other context, hiding the keyboard does
    // not blur the field.
    if (context instanceof Activity) {
      mUnregister = SoftKeyboardDetector.registerKeyboardEventListener((Activity) context,
          new SoftKeyboardDetector.OnKeyboardEventListener() {
            @Override
            public void onKeyboardEvent(boolean visible) {
              if (!visible) {
                blur();
              }
            }
          });
    }
  }

  /**
   * Shifts the cursor by the change in text length and clamps it to [0, length]. Example: "abc"
   * with cursor 3 becoming "abcd" gives 4. "abcde" with cursor 5 becoming "ab" gives 2. "abc" with
   * cursor 0 becoming "" gives -3, which is clamped to 0.
   */
  private int getTargetCursor(String previousText, String currentText, int cursor) {

    int change = currentText.length() - previousText.length();
    int targetCursor = cursor + change;
    if (targetCursor < 0) {
      targetCursor = 0;
    } else if (targetCursor > currentText.length()) {
      targetCursor = currentText.length();
    }
    return targetCursor;
  }

  private void hideSoftKeyboard() {
    // Runs 100 ms later on the view's queue and reads the window token only then. It depends on
    // init having set mInputMethodManager.
    mEditText.postDelayed(new Runnable() {
      @Override
      public void run() {
        CKLogUtil.i(TAG, "hideSoftKeyboard");
        mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(),
            0);
      }
    }, 100);
  }

  private void init() {

    mEditText.addTextChangedListener(mTextWatcher);

    // Gaining focus records the baseline text, shows the keyboard and fires "focus". Losing focus
    // fires "blur", then fires "change" only if the text differs from the baseline.
    mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public void onFocusChange(View view, boolean b) {
        if (b) {
          mLastFinalText = mEditText.getText().toString();
          showSoftKeyboard();
          fireEvent("focus", null, null, false);
        } else {
          fireEvent("blur", null, null, false);
          if (!TextUtils.equals(mLastFinalText, mEditText.getText().toString())) {
            fireEvent("change");
          }
        }
      }
    });

    mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action to the EditText's default handling. Returning true
        // consumes it. Without confirmHold, the done-like actions just hide the keyboard and
        // consume. With confirmHold they fire "return" and fall through. NEXT always fires
        // "return" and lets default handling run.
        switch (actionId) {

          case EditorInfo.IME_ACTION_GO:
          case EditorInfo.IME_ACTION_SEARCH:
          case EditorInfo.IME_ACTION_SEND:
          case EditorInfo.IME_ACTION_DONE:
            if (isConfirmHold) {
              fireEvent("return", null, null, true);

            } else {
              hideSoftKeyboard();
              return true;
            }
            return false;
          case EditorInfo.IME_ACTION_NEXT:
            fireEvent("return", null, null, true);
            break;
        }
        return false;
      }
    });
    // Obtained once here. Both delayed keyboard runnables read it.
    mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

  }

  /**
   * Styles are applied before attrs. Either key may be absent, in which case that half is skipped.
   */
  private void parseData(Map<String, Object> data) {

    Object attrs = data.get("attrs");
    Object styles = data.get("styles");

    if (styles != null) {
      updateStyle(styles);
    }
    if (attrs != null) {
      updateAttrs(attrs);
    }
  }

  /**
   * The incremental handlers touch only the keys present in each map, so missing keys keep their
   * current values.
   */
  private void parseIncrementData(Map<String, Object> data) {

    Object attrs = data.get("attrs");
    Object styles = data.get("styles");

    if (styles != null) {
      updateIncrementStyle(styles);
    }
    if (attrs != null) {
      updateIncrementAttrs(attrs);
    }
  }

  /**
   * Null or empty leaves the current IME options unchanged. Any unrecognised value falls back to
   * DONE, e.g. "foo" gives IME_ACTION_DONE.
   */
  private void setImeOptions(String actionType) {

    if (actionType == null || actionType.equals("")) {
      return;
    }
    int imeOptions;
    switch (actionType) {

      case "next":
        imeOptions = EditorInfo.IME_ACTION_NEXT;
        break;
      case "go":
        imeOptions = EditorInfo.IME_ACTION_GO;
        break;
      case "search":
        imeOptions = EditorInfo.IME_ACTION_SEARCH;
        break;
      case "send":
        imeOptions = EditorInfo.IME_ACTION_SEND;
        break;
      case "done":
      default:
        imeOptions = EditorInfo.IME_ACTION_DONE;
        break;
    }
    CKLogUtil.d(TAG, String.format("setImeOptions %s", imeOptions));
    mEditText.setImeOptions(imeOptions);
  }

  private void setInputType(String inputType) {

    if (inputType == null || inputType.equals("")) {
      return;
    }
    // Starts as the phone class so "tel" can simply break and keep it. Unknown strings become
    // TYPE_NULL. Empty input returns before anything is applied.
    int inputTypeResult = InputType.TYPE_CLASS_PHONE;
    switch (inputType) {

      case "text":
        inputTypeResult = InputType.TYPE_CLASS_TEXT;
        break;
      case "number":
        inputTypeResult = InputType.TYPE_CLASS_NUMBER;
        break;
      case "password":
        inputTypeResult = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        break;
      case "email":
        inputTypeResult = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        break;
      case "digit":
        inputTypeResult = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        break;
      case "url":
        inputTypeResult = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
        break;
      case "tel":
        break;
      default:
        inputTypeResult = InputType.TYPE_NULL;
        break;
    }
    CKLogUtil.d(TAG, String.format("setInputType %s ", inputTypeResult));
    mEditText.setInputType(inputTypeResult);
  }

  /**
   * Combined with the horizontal alignment in setTextAlign. A setVerticalGravity call takes effect
   * only at the next setTextAlign.
   */
  private int verticalGravity = Gravity.CENTER_VERTICAL;

  /**
   * Maps mTextAlign to gravity. Anything other than left/right/center, including the "" default
   * from updateStyle, ends up left. wail=true applies the gravity at once; false posts it to the
   * view's queue.
   */
  private void setTextAlign(boolean wail) {

    int gravity = Gravity.LEFT | verticalGravity;
    if (TextUtils.equals("left", mTextAlign)) {
      gravity = Gravity.LEFT | verticalGravity;
    } else if (TextUtils.equals("right", mTextAlign)) {
      gravity = Gravity.RIGHT | verticalGravity;
    } else if (TextUtils.equals("center", mTextAlign)) {
      gravity = Gravity.CENTER_HORIZONTAL | verticalGravity;
    }
    if (wail) {
      mEditText.setGravity(gravity);
    } else {
      final int postGravity = gravity;
      mEditText.post(new Runnable() {
        @Override
        public void run() {
          mEditText.setGravity(postGravity);
        }
      });
    }
  }

  private void setTextFromJs(String text) {
    // An unchanged value returns early, so no watcher callbacks or events occur.
    if (TextUtils.equals(text, mEditText.getText().toString())) {
      return;
    }
    isInputFromJs = true;
    int cursor = mEditText.getSelectionStart();
    String previous = mEditText.getText().toString();
    mEditText.setText(text);
    // Measured against the EditText's actual content after setText, which can differ from text if
    // a length filter trimmed it. Example: "hello" with cursor 2 set to "hello!" places the cursor
    // at 3.
    mEditText.setSelection(getTargetCursor(previous, mEditText.getText().toString(), cursor));
  }

  private void showSoftKeyboard() {
    // Delayed by 100 ms like hideSoftKeyboard. SHOW_IMPLICIT asks for the keyboard without forcing
    // it.
    mEditText.postDelayed(new Runnable() {
      @Override
      public void run() {
        CKLogUtil.i(TAG, "showSoftKeyboard");
        mInputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
      }

    }, 100);
  }

  /**
   * Does nothing unless the field has focus. Clearing focus triggers the focus listener, which
   * fires "blur" and possibly "change".
   */
  public void blur() {
    if (mEditText != null && mEditText.hasFocus()) {
      mEditText.clearFocus();
      hideSoftKeyboard();
    }
  }

  /**
   * Reuse depends on reset() clearing the per-instance state below.
   */
  @Override
  public boolean canReuse() {
    // support reuse
    return true;
  }

  /**
   * Stores the data as the event target and applies it in full. It returns null, and the passed
   * view is used only in the log.
   */
  @Override
  public View createView(Map<String, Object> data, View view, int w, int h) {
    CKLogUtil.d("CKInputHelper", "createView w: " + w + "h : " + h + " isReuse:" + (view != null));
    mComponentData = data;
    if (data != null) {
      parseData(data);
    }
    return null;
  }

  /**
   * The Activity lifecycle callbacks do nothing. The keyboard listener follows onAttach/onDetach
   * instead.
   */
  @Override
  public void onActivityCreate() {

  }

  @Override
  public void onActivityStart() {

  }

  @Override
  public void onActivityResume() {

  }

  @Override
  public void onActivityPause() {

  }

  @Override
  public void onActivityStop() {

  }

  @Override
  public void onActivityDestroy() {

  }

  @Override
  public boolean onActivityBack() {
    // Never consumes the back press.
    return false;
  }

  @Override
  public void didFrameUpdated() {

  }

  @Override
  public void destroy() {

  }

  /**
   * The parent is made non-focusable and cleared so it cannot hold onto focus. The EditText then
   * requests focus itself, and its focus listener shows the keyboard and fires "focus". The cursor
   * is moved to the end of the text.
   */
  public void focus() {
    CKLogUtil.i(TAG, "focus");
    if (mEditText.hasFocus()) {
      return;
    }
    if (mHostView.getParent() != null && mHostView.getParent() instanceof ViewGroup) {
      ((ViewGroup) (mHostView.getParent())).setFocusable(false);
      ((ViewGroup) (mHostView.getParent())).setFocusableInTouchMode(false);
      ((ViewGroup) (mHostView.getParent())).clearFocus();
    }
    mEditText.setFocusable(true);
    mEditText.setFocusableInTouchMode(true);
    mEditText.requestFocus();
    mEditText.setSelection(mEditText.getText() != null ? mEditText.getText().length() : 0);

  }

  /**
   * Delegates to the host view when it implements the internal protocol, otherwise returns null.
   */
  @Override
  public Object getAdapter(int i) {
    if (mHostView instanceof ICKComponentProtocolInternal) {
      return ((ICKComponentProtocolInternal) mHostView).getAdapter(i);
    }
    return null;
  }

  /**
   * The context and EditText must be set before init(), which registers listeners on the field and
   * looks up the input method service.
   */
  public CKInputHelper(Context context, View hostView, EditText editText) {
    this.mContext = context;
    this.mEditText = editText;
    this.mHostView = hostView;
    init();
  }

  /**
   * Clears state for reuse. The EditText's text, filters and listeners, verticalGravity and the
   * page colour mode are kept. The event target becomes null until the next createView.
   */
  @Override
  public void reset() {
    mBorderDrawable = null;
    mComponentData = null;
    mPreviousCursor = 0;
    mReturnKeyType = "";
    mPreviousText = "";
    mLastFinalText = "";
    mTextAlign = "left";
    isConfirmHold = false;
    isControlled = false;
    isInputFromJs = false;
  }



  /**
   * The component data passed to CKComponentHelper.fireEvent. createView and updateComponentData
   * replace it.
   */
  private Map<String, Object> mComponentData = new HashMap<>();


  /**
   * A full update: any key that is missing falls back to a default (no max length, grey hint
   * 0xffcccccc, enabled, not controlled, not confirm-hold).
   */
  public void updateAttrs(Object newAttrs) {
    CKLogUtil.d(TAG, String.format("updateData %s ", newAttrs));
    Map<String, Object> attrs = (Map<String, Object>) newAttrs;
    int maxLength = CKComponentUtils.getIntValue(ATTR_MAX_LENGTH, -1, attrs);
    String hint = CKComponentUtils.getStringValue(ATTR_HINT, attrs);
    int hintColor = CKComponentUtils.parseColor(ATTR_HINT_COLOR, 0xffcccccc, attrs, mPageColorMode);
    String returnKeyType = CKComponentUtils.getStringValue(ATTR_IME_ACTION_TYPE, attrs);
    String autoType = CKComponentUtils.getStringValue(ATTR_INPUT_TYPE, attrs);
    boolean disable = CKComponentUtils.parseBooleanValue(ATTR_DISABLED, false, attrs);
    boolean enabled = !disable;
    // Autofocus is ignored when the input is disabled.
    boolean focus = CKComponentUtils.parseBooleanValue(ATTR_AUTO_FOCUS, false, attrs) && enabled;
    isConfirmHold = CKComponentUtils.parseBooleanValue(ATTR_CONFIRM_HOLD, false, attrs);
    isControlled = CKComponentUtils.parseBooleanValue(ATTR_CONTROLLED, false, attrs);
    // setFilters replaces every existing filter. A maxLength of zero or less, including the -1
    // default, installs a Integer.MAX_VALUE limit.
    if (maxLength > 0) {
      mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    } else {
      mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
    }
    mEditText.setHintTextColor(hintColor);
    mEditText.setEnabled(enabled);
    setImeOptions(returnKeyType);
    // Kept so "return" events can report the configured key type.
    mReturnKeyType = returnKeyType;
    mEditText.setHint(hint);
    String text = CKComponentUtils.getStringValue(ATTR_TEXT, attrs);
    // Empty text bypasses setTextFromJs. The flag is set first so that a resulting watcher
    // callback fires "input" instead of reverting.
    if (TextUtils.isEmpty(text)) {
      isInputFromJs = true;
      mEditText.setText("");
    } else {
      setTextFromJs(text);
    }
    // Unlike the other attributes, input type is changed only when given, so an absent type keeps
    // the previous one.
    if (!TextUtils.isEmpty(autoType)) {
      setInputType(autoType);
    }
    if (focus) {
      focus();
    } else {
      hideSoftKeyboard();
    }
  }

  public void updateStyle(Object newStyle) {
    CKLogUtil.d(TAG, String.format("updateStyle %s ", newStyle));
    // Absent colour resets to black. The default font size is resolved against the host's instance
    // id when the host implements ICKComponentProtocol.
    Map<String, Object> styles = (Map<String, Object>) newStyle;
    if (styles.get("color") != null) {
      String color = (String) styles.get("color");
      int textColor = ColorUtil.parseColor(color, mPageColorMode);
      mEditText.setTextColor(textColor);
    } else {
      mEditText.setTextColor(Color.BLACK);
    }

    CKComponentInfo componentInfo = mHostView instanceof ICKComponentProtocol ?
        CKComponentHelper.getComponentInfo((ICKComponentProtocol) mHostView) : null;
    String instanceId = componentInfo != null ? componentInfo.getInstanceId() : null;

    float textSize = CKComponentUtils.parsePixelValue("fontSize",
        MFSystemInfo.getPixelValue(DEFAULT_TEXT_SIZE_CSS, instanceId), styles, instanceId);
    mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    mTextAlign = CKComponentUtils.getStringValue(STYLE_TEXT_ALIGN, "", styles);

    // A full style update applies the alignment at once instead of posting it.
    setTextAlign(true);
  }



  /**
   * Properties build up in one lazily created drawable. A null prop or value is ignored. The host
   * is invalidated so onDraw repaints the border.
   */
  @Override
  public void updateBaseProperty(String prop, Object value) {

    CKLogUtil.d(TAG, String.format("updateBaseProperty %s  %s", prop, value));
    if (prop == null) {
      return;
    }
    if (value == null) {
      return;
    }
    if (mBorderDrawable == null) {
      mBorderDrawable = new CKDrawable();
    }
    mBorderDrawable.parseProperty(prop, value);

    mHostView.invalidate();
  }

  public void onAttach() {
    addKeyboardListener();

  }

  /**
   * Errors from unregistering are logged and swallowed. mUnregister is cleared only when
   * unregistering succeeds.
   */
  public void onDetach() {
    if (mUnregister != null) {
      try {
        mUnregister.execute();
        mUnregister = null;
      } catch (Throwable t) {
        CKLogUtil.e("Unregister error " + t);
      }
    }
  }

  @Override
  public void updateComponentData(Map<String, Object> data) {
    CKLogUtil.d("CKInputHelper","updateComponentData ");

    mComponentData = data;
    if (data != null) {
      parseIncrementData(data);
    }
  }

  public void updateIncrementStyle(Object newStyle) {

    Map<String, Object> styles = (Map<String, Object>) newStyle;
    // A colour key that is present but null resets to black. An absent key leaves the colour
    // unchanged.
    if (styles.containsKey("color")) {
      if (styles.get("color") != null) {
        String color = (String) styles.get("color");
        int textColor = ColorUtil.parseColor(color, mPageColorMode);
        mEditText.setTextColor(textColor);
      } else {
        mEditText.setTextColor(Color.BLACK);

      }

    }
    if (styles.containsKey("fontSize")) {
      CKComponentInfo componentInfo = mHostView != null && mHostView instanceof ICKComponentProtocol ?
          CKComponentHelper.getComponentInfo((ICKComponentProtocol) mHostView) : null;
      String instanceId = componentInfo != null ? componentInfo.getInstanceId() : null;

      float textSize = CKComponentUtils.parsePixelValue("fontSize",
          MFSystemInfo.getPixelValue(DEFAULT_TEXT_SIZE_CSS, instanceId), styles, instanceId);
      mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    if (styles.containsKey(STYLE_TEXT_ALIGN)) {
      String textAlign = CKComponentUtils.getStringValue(STYLE_TEXT_ALIGN, "", styles);
      // Compares the old alignment with the new one while storing the new one. Gravity is
      // re-posted only when it changed, e.g. "left" to "center", but not "left" to "left".
      if (!mTextAlign.equals(mTextAlign = textAlign)) {
        setTextAlign(false);
      }
    }

    // In incremental updates the placeholder colour is read from styles as well as from attrs.
    if (styles.containsKey("placeholderColor")) {
      int hintColor = CKComponentUtils.parseColor(ATTR_HINT_COLOR, 0xffcccccc, styles,
          mPageColorMode);
      mEditText.setHintTextColor(hintColor);
    }
  }

  public void updateIncrementAttrs(Object newAttrs) {
    Map<String, Object> attrs = (Map<String, Object>) newAttrs;

    // The current value serves as the default, so an update without "controlled" keeps the mode.
    isControlled = CKComponentUtils.parseBooleanValue(ATTR_CONTROLLED, isControlled, attrs);

    if (attrs.containsKey(ATTR_MAX_LENGTH)) {
      int maxLength = CKComponentUtils.getIntValue(ATTR_MAX_LENGTH, -1, attrs);
      if (maxLength > 0) {
        mEditText.setFilters(
            new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
      } else {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
      }
    }
    if (attrs.containsKey(ATTR_HINT)) {
      String hint = CKComponentUtils.getStringValue(ATTR_HINT, attrs);
      mEditText.setHint(hint);
    }

    if (attrs.containsKey(ATTR_HINT_COLOR)) {
      int hintColor = CKComponentUtils.parseColor(ATTR_HINT_COLOR, 0xffcccccc, attrs, mPageColorMode);
      mEditText.setHintTextColor(hintColor);
    }

    // Here every text value, empty included, goes through setTextFromJs.
    if (attrs.containsKey(ATTR_TEXT)) {
      String text = CKComponentUtils.getStringValue(ATTR_TEXT, attrs);
      setTextFromJs(text);
    }

    if (attrs.containsKey(ATTR_INPUT_TYPE)) {
      String autoType = CKComponentUtils.getStringValue(ATTR_INPUT_TYPE, attrs);
      setInputType(autoType);

    }

    if (attrs.containsKey(ATTR_IME_ACTION_TYPE)) {
      String returnKeyType = CKComponentUtils.getStringValue(ATTR_IME_ACTION_TYPE, attrs);
      setImeOptions(returnKeyType);
      mReturnKeyType = returnKeyType;
    }

    if (attrs.containsKey(ATTR_DISABLED)) {
      boolean disable = CKComponentUtils.parseBooleanValue(ATTR_DISABLED, false, attrs);
      boolean enabled = !disable;
      mEditText.setEnabled(enabled);
    }

    if (attrs.containsKey(ATTR_CONFIRM_HOLD)) {
      isConfirmHold = CKComponentUtils.parseBooleanValue(ATTR_CONFIRM_HOLD, false, attrs);
    }
    // Runs after any input-type change in the same update, so a false or missing flag leaves the
    // type as set. True ORs the password variation onto whatever type is current.
    if (attrs.containsKey(ATTR_PASSWORD) && CKComponentUtils.parseBooleanValue(ATTR_PASSWORD, false, attrs)) {
      mEditText.setInputType(mEditText.getInputType() | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    if (attrs.containsKey(ATTR_AUTO_FOCUS)) {
      // "disabled" is read only from this update's map and defaults to false. A disabled input
      // neither gains focus nor hides the keyboard here.
      boolean disable = CKComponentUtils.parseBooleanValue(ATTR_DISABLED, false, attrs);
      boolean enabled = !disable;

      boolean autoFocus = CKComponentUtils.parseBooleanValue(ATTR_AUTO_FOCUS, false, attrs)
          && enabled;
      if (enabled) {
        if (autoFocus) {
          focus();
        } else {
          hideSoftKeyboard();
        }
      }
    }
  }

  /**
   * Replaces any earlier watcher; null detaches it.
   */
  public void registerTextWatcher(TextWatcher textWatcher) {
    mExtendTextWatcher = textWatcher;
  }

  public void onDraw(Canvas canvas) {
    if (mBorderDrawable != null) {
      int x = mHostView.getScrollX();
      int y = mHostView.getScrollY();
      // The border is sized from the layout params on each draw.
      mBorderDrawable.setDrawableWidth(mHostView.getLayoutParams().width);
      mBorderDrawable.setDrawableHeight(mHostView.getLayoutParams().height);
      // Both scroll offsets are zero. Otherwise the canvas is shifted by the scroll so the border
      // stays on the view's bounds while content scrolls, and the shift is undone afterwards.
      if ((x | y) == 0) {
        mBorderDrawable.draw(canvas);
      } else {
        canvas.translate(x, y);
        mBorderDrawable.draw(canvas);
        canvas.translate(-x, -y);
      }
    }
  }

  @Override
  public float[] sizeOfView(Object data, Map<String, String> props, Map<String, Object> extProps,
      int reqWidth, int reqHeight) {
    // No measurement is done here.
    return null;
  }

  public void setVerticalGravity(int verticalGravity) {
    this.verticalGravity = verticalGravity;
  }

  public void setSelectionRange(int start, int end) {
    boolean hasFocus = mEditText.hasFocus();
    CKLogUtil.i(TAG, "setSelectionRange start " + start + " end " + end);
    // A range past the text length is ignored entirely.
    if (start > mEditText.length() || end > mEditText.length()) {
      return;
    }
    mEditText.setSelection(start, end);
    // Unlike focus(), the requested range is set before focusing and is not moved to the end. The
    // keyboard is shown explicitly.
    if (!hasFocus) {
      if (mHostView.getParent() != null && mHostView.getParent() instanceof ViewGroup) {
        ((ViewGroup) (mHostView.getParent())).setFocusable(false);
        ((ViewGroup) (mHostView.getParent())).setFocusableInTouchMode(false);
        ((ViewGroup) (mHostView.getParent())).clearFocus();
      }
      mEditText.setFocusable(true);
      mEditText.setFocusableInTouchMode(true);
      mEditText.requestFocus();
      showSoftKeyboard();
    }
  }

  public void setPageColorMode(ColorUtil.ColorMode pageColorMode) {
    mPageColorMode = pageColorMode;
  }
}
