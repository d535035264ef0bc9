/*
 * Shows a Toast on the screen behind a device port rather than on the default display. The
 * constructor picks a layout and resolves the port to a logical display id and a Display. On
 * Android R and later it wraps a display context into a toast window context, then inflates the
 * layout and binds the text into it. Later calls reconfigure the same Toast, and the setters
 * return this for chaining.
 */
package com.zallezo.sdk.multidisplay.window.component.view;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.view.ViewFrameworkCalls;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.R;
import com.zallezo.sdk.multidisplay.displayidform.DeviceInfoManager;
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
@Deprecated
public class ZallezoPreToast {
	private final String TAG = "ZallezoPreToast";

	private Context mAppContext;
	/**
	 * Context that the Toast and every inflater here are built from. It is display-bound only on R
	 * and later.
	 */
	private Context mToastContext;
	private Toast mToast;
	/**
	 * Set only by bindText from the constructor's layout, and setText does nothing while it is
	 * null.
	 */
	private TextView defaultToastTextView;
	private DisplayManager mDisplayManager;

	/**
	 * Source-only marker on setDuration's argument that declares no allowed values itself.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Duration {}


	public interface OnViewCallback {

		/**
		 * 回调返回的view是已经从布局资源加载生成的。
		 * @param view 生成的view
		 */
		void onInflated(View view);

	}

	/**
	 * The view must contain R.id.toast_content, otherwise findViewById gives null and setText
	 * throws NullPointerException.
	 */
	public static void bindText(ZallezoPreToast dialog, String text, View view) {
		dialog.defaultToastTextView = view.findViewById(R.id.toast_content);
		dialog.defaultToastTextView.setText(text);
	}

	/**
	 * Both arguments must be non-null. From Android R on, the display context is wrapped by ViewFrameworkCalls.createToastWindowContext;
	 * earlier versions return outerContext unchanged.
	 */
	private static Context createDialogContext(Context outerContext,
			Display display) {
		if (outerContext == null) {
			throw new IllegalArgumentException("outerContext must not be null");
		}
		if (display == null) {
			throw new IllegalArgumentException("display must not be null");
		}

		final Context windowContext;
		// Below R the display is checked for null but otherwise unused, so the returned context is
		// outerContext itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			windowContext = ViewFrameworkCalls.createToastWindowContext(
					outerContext.createDisplayContext(display));
		} else {
			windowContext = outerContext;
		}
		return windowContext;
	}

	/**
	 * 初始化toast。
	 * @param context 实例化的context
	 * @param text toast上的文案
	 * @param mode toast显示的屏幕（设备端口）
	 */
	public ZallezoPreToast(final Context context, final String text, int mode) {
		// Default layout. Port 128 switches to the black layout only when the vehicle type
		// contains either of the listed codes.
		int layout = R.layout.layout_toast;
		if (mode == 128) {
			if (DeviceInfoManager.getInstance().getVehicleType().contains("EF1E")||DeviceInfoManager.getInstance().getVehicleType().contains("CM2E")) {
				layout = R.layout.layout_toast_black;
			}
		}
		// The text is bound inside the inflate callback, so defaultToastTextView is set before
		// init returns.
		this.init(context, layout, mode, view -> ZallezoPreToast.bindText(ZallezoPreToast.this, text, view));
	}

	private void init(final Context context, @LayoutRes int resId, int mode, final OnViewCallback vc) {
		this.mAppContext = context;
		mDisplayManager = (DisplayManager) mAppContext.getSystemService(Context.DISPLAY_SERVICE);
		// A port with no matching display gives null here, and createDialogContext then throws
		// IllegalArgumentException.
		Display display = getDisplay(mode);
		mToastContext = ZallezoPreToast.createDialogContext(mAppContext,display);
		mToast = new Toast(mToastContext);
		LayoutInflater inflater = (LayoutInflater) mToastContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//加载布局
		View layout = inflater.inflate(resId, null);

		// vc runs before setView, so bindText's changes are in place when the view is attached.
		if (null != vc) {
			vc.onInflated(layout);
		}
		// Default placement is top, no x offset and 24 down, the same offsets that setGravity(int)
		// reuses.
		mToast.setGravity(Gravity.TOP, 0, 24);
		mToast.setView(layout);
	}

	/**
	 * The same port-to-display lookup as ZallezoPresenter.getDisplay, but without the emulator
	 * fallback.
	 */
	private Display getDisplay(int mode) {
		MDLogUtil.logDebug(TAG,"getDisplay:devicePort:"+mode);
		int displayId = MultidisplayAPI.get().getSettingAPI().getLogicalDisplayId(mode);
		MDLogUtil.logDebug(TAG,"getDisplay:displayId:"+displayId);
		return mDisplayManager.getDisplay(displayId);
	}

	/**
	 * 显示toast
	 */
	public void show() {
		MDLogUtil.logDebug(TAG,"show");
		this.mToast.show();
	}

	/**
	 * 取消toast显示
	 */
	public void cancel() {
		MDLogUtil.logDebug(TAG,"cancel");
		this.mToast.cancel();
	}

	/**
	 * 设定toast的位置。
	 * @param gravity toast的位置
	 * @param xOffset x方向的偏移量
	 * @param yOffset y方向的偏移量
	 * @return {@link ZallezoPreToast}Toast的实用工具类
	 */
	public ZallezoPreToast setGravity(int gravity, int xOffset, int yOffset) {
		MDLogUtil.logDebug(TAG,"setGravity:"+gravity +",xOffset"+xOffset+",yOffset"+yOffset);
		mToast.setGravity(gravity, xOffset, yOffset);
		return ZallezoPreToast.this;
	}

	/**
	 * 设置toast的时长。
	 * @param duration 时长
	 * @return {@link ZallezoPreToast}Toast的实用工具类
	 */
	public ZallezoPreToast setDuration(@Duration int duration) {
		MDLogUtil.logDebug(TAG,"setDuration:"+duration);
		mToast.setDuration(duration);
		return ZallezoPreToast.this;
	}

	/**
	 * 在当前的构造中设置一个自定义布局的view。
	 * @param layoutId R.layout.XXX,自定义的layout资源
	 * @param onViewCallback view加载后的回调
	 * @return {@link ZallezoPreToast}Toast的实用工具类
	 */
	public ZallezoPreToast setView(@LayoutRes int layoutId, final OnViewCallback onViewCallback){
		final LayoutInflater inflater = (LayoutInflater) mToastContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(layoutId, null);
		// The new view replaces the old one, but defaultToastTextView still points into the
		// constructor's layout, so a later setText changes a view that is no longer shown.
		mToast.setView(view);
		if(onViewCallback != null) {
			onViewCallback.onInflated(view);
		}
		return ZallezoPreToast.this;
	}

	/**
	 * 设置toast的文案
	 * @param message 文案
	 * @return {@link ZallezoPreToast}Toast的实用工具类
	 */
	public ZallezoPreToast setText(String message) {
		MDLogUtil.logDebug(TAG,"setText:"+message);
		if (defaultToastTextView != null) {
			defaultToastTextView.setText(message);
		}
		return ZallezoPreToast.this;
	}

	/**
	 * 设置toast的文案
	 * @param mResId 文案资源
	 * @return {@link ZallezoPreToast}Toast的实用工具类
	 */
	public ZallezoPreToast setText(@StringRes int mResId) {
		// Resolved through mToastContext, so on R and later the resources follow the target
		// display's configuration.
		return setText(mToastContext.getString(mResId));
	}

	public ZallezoPreToast setGravity(int layoutGravity) {
		MDLogUtil.logDebug(TAG,"setGravity:"+layoutGravity);
		return setGravity(layoutGravity, 0, 24);
	}

	public Toast getToast(){
		return mToast;
	}
}
