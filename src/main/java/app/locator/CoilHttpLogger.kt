/*
 * CoilHttpLogger passes each OkHttp logging line to LogHelper.printLog at level 2 under the tag
 * "CoilOkHttp". Its companion holds standalone static helpers that share no state: integer
 * arithmetic, filling a HashMap with four entries, building strings and writing log lines. Int
 * arithmetic wraps on overflow without any error. Each StringBuilder helper appends a null
 * argument as the text "null".
 */
package app.locator

import android.util.Log

import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModel

import com.google.protobuf.Descriptors
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.utils.CarConfigTools
import com.zallezo.sdk.base.utils.LogHelper
import com.zallezo.sdk.vehicle.base.utils.StringUtils

import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import okhttp3.logging.HttpLoggingInterceptor

class CoilHttpLogger: HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        com.zallezo.mediawidget.utils.LogHelper.printLog(2, message, "CoilOkHttp")
    }

    companion object {
        /**
         * Integer division truncates before the modulo; example: 125 / 10 = 12, 12 % 10 = 2, plus
         * offset 1 gives 3. A zero divisor or modulo throws ArithmeticException.
         */
        @JvmStatic
        fun divideModAdd(value: Int, divisor: Int, modulo: Int, offset: Int): Int =
            value / divisor % modulo + offset

        /**
         * Puts the entries in order, so a key repeated later overwrites the earlier value; HashMap
         * accepts null keys.
         */
        @JvmStatic
        fun putFourValues(
            value0: Int, map: HashMap<String?, Int>, key0: String?,
            value1: Int, key1: String?,
            value2: Int, key2: String?,
            value3: Int, key3: String?,
        ) {
            map.put(key0, value0)
            map.put(key1, value1)
            map.put(key2, value2)
            map.put(key3, value3)
        }

        /**
         * Example: (2 * 3 + 4) * 5 = 50.
         */
        @JvmStatic
        fun multiplyAddMultiply(value: Int, factor: Int, addend: Int, multiplier: Int): Int =
            (value * factor + addend) * multiplier

        /**
         * Integer.hashCode(value) is the value itself, so this equals (value + addend) *
         * multiplier; example: (7 + 3) * 2 = 20.
         */
        @JvmStatic
        fun hashAddMultiply(value: Int, addend: Int, multiplier: Int): Int =
            (Integer.hashCode(value) + addend) * multiplier

        /**
         * Example: (1 + 2) * 3 + 4 = 13.
         */
        @JvmStatic
        fun addMultiplyAdd(value: Int, addend: Int, multiplier: Int, offset: Int): Int =
            (value + addend) * multiplier + offset

        /**
         * Folds the descriptor's hash in three steps; example with hash 1, addend 2, multiplier 3,
         * offset 4 and final multiplier 5: ((1 + 2) * 3 + 4) * 5 = 65.
         */
        @JvmStatic
        fun descriptorHashCode(
            descriptor: Descriptors.Descriptor, addend: Int,
            multiplier: Int, offset: Int, finalMultiplier: Int,
        ): Int = ((descriptor.hashCode() + addend) * multiplier + offset) * finalMultiplier

        /**
         * toString on a null String? yields "null", so null text gives 4 + addend.
         */
        @JvmStatic
        fun lengthPlus(text: String?, addend: Int): Int = text.toString().length + addend

        @JvmStatic
        fun stringHashAddMultiply(text: String, addend: Int, multiplier: Int): Int =
            (text.hashCode() + addend) * multiplier

        /**
         * Looks the model up through the static AppModelProvider.getViewModelProvider(); the
         * unchecked cast accepts any Class, so the result is only known to be a ViewModel.
         */
        @JvmStatic
        fun getViewModel(provider: AppModelProvider, modelClass: Class<*>): ViewModel {
            @Suppress("UNCHECKED_CAST")
            return AppModelProvider.getViewModelProvider().get(modelClass as Class<ViewModel>)
        }

        /**
         * capacity only sizes the initial buffer; the result grows past it when the strings are
         * longer.
         */
        @JvmStatic
        fun concatWithCapacity(capacity: Int, s1: String?, s2: String?, s3: String?): String =
            StringBuilder(capacity)
                .append(s1)
                .append(s2)
                .append(s3)
                .toString()

        /**
         * The caller's builder keeps the appended digits after the call as well as returning the
         * full text.
         */
        @JvmStatic
        fun appendIntToString(value: Int, builder: StringBuilder): String {
            builder.append(value.toString())
            return builder.toString()
        }

        /**
         * Appends the Class object's toString form, for example "class java.lang.String".
         */
        @JvmStatic
        fun appendClassToString(obj: Any, builder: StringBuilder): String {
            builder.append(obj.javaClass)
            return builder.toString()
        }

        @JvmStatic
        fun concatLong(prefix: String, value: Long): String =
            StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun concatStringChar(prefix: String, text: String?, suffix: Char): String =
            StringBuilder(prefix).append(text).append(suffix).toString()

        @JvmStatic
        fun concatBoolean(prefix: String, value: Boolean): String =
            StringBuilder(prefix).append(value).toString()

        /**
         * A null list appends "null"; otherwise the list's own toString, such as "[1, 2]",
         * followed by suffix.
         */
        @JvmStatic
        fun appendListChar(builder: StringBuilder, list: List<*>?, suffix: Char): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Returns the builder itself so callers can keep appending.
         */
        @JvmStatic
        fun builderOf(prefix: String, text: String?): StringBuilder =
            StringBuilder(prefix).append(text)

        @JvmStatic
        fun builderOfFive(prefix: String, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder =
            StringBuilder(prefix).append(s1).append(s2).append(s3).append(s4)

        /**
         * Always throws, whatever the call site.
         */
        @JvmStatic
        fun throwNull() {
            throw NullPointerException()
        }

        /**
         * Same order and overwrite rule as putFourValues: a key repeated later keeps the later
         * value.
         */
        @JvmStatic
        fun putFourEntries(
            value0: Int, map: HashMap<String?, Int>, key0: String?,
            value1: Int, key1: String?,
            value2: Int, key2: String?,
            value3: Int, key3: String?,
        ) {
            map.put(key0, value0)
            map.put(key1, value1)
            map.put(key2, value2)
            map.put(key3, value3)
        }

        @JvmStatic
        fun setScaleAndAlpha(button: AppCompatImageButton, scaleX: Float, scaleY: Float, alpha: Float) {
            button.scaleX = scaleX
            button.scaleY = scaleY
            button.alpha = alpha
        }

        /**
         * Appends the text from StringUtils.exception2Str to the caller's builder, then logs the
         * whole builder at error level.
         */
        @JvmStatic
        fun logException(e: Exception?, builder: StringBuilder, tag: String?) {
            builder.append(StringUtils.exception2Str(e))
            LogHelper.e(tag, builder.toString())
        }

        /**
         * Info-level logs with prefix and value joined, for example "count=" and 3 gives
         * "count=3".
         */
        @JvmStatic
        fun logInt(prefix: String, value: Int, tag: String?) {
            LogHelper.i(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun logTwoInts(prefix: String, value0: Int, separator: String?, value1: Int, tag: String?) {
            LogHelper.i(tag, StringBuilder(prefix).append(value0).append(separator).append(value1).toString())
        }

        @JvmStatic
        fun logBoolean(prefix: String, value: Boolean, tag: String?) {
            LogHelper.i(tag, StringBuilder(prefix).append(value).toString())
        }

        /**
         * Only appends; nothing is logged or returned, so the caller reads the builder afterwards.
         */
        @JvmStatic
        fun appendFloatFloat(builder: StringBuilder, value0: Float, s1: String?, value1: Float, s2: String?) {
            builder.append(value0)
            builder.append(s1)
            builder.append(value1)
            builder.append(s2)
        }

        @JvmStatic
        fun appendFloatInt(builder: StringBuilder, value0: Float, s1: String?, value1: Int, s2: String?) {
            builder.append(value0)
            builder.append(s1)
            builder.append(value1)
            builder.append(s2)
        }

        /**
         * Uses android.util.Log at debug level instead of LogHelper.
         */
        @JvmStatic
        fun appendIntAndLog(builder: StringBuilder, value: Int, tag: String?) {
            builder.append(value)
            Log.d(tag, builder.toString())
        }

        /**
         * checkNotNullParameter throws NullPointerException naming paramName when app is null; the
         * vehicle type compared is read from configApp, and a null expected matches only a null
         * type.
         */
        @JvmStatic
        fun checkVehicleType(
            app: CarLauncherApp?, paramName: String,
            configApp: CarLauncherApp?, expected: String?,
        ): Boolean {
            Intrinsics.checkNotNullParameter(app, paramName)
            return expected == CarConfigTools.getVehicleType(configApp)
        }
    }
}
