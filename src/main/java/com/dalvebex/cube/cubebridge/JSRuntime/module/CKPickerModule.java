/*
 * Exposes three JS-callable pickers, each showing a native dialog on the UI thread and answering
 * through the JS callback: pick shows a single-choice list, pickTime a time dialog and pickDate a
 * date dialog. Results are maps whose "result" is "success", "cancel" or "error", together with a
 * "data" value; a null params object instead yields the plain string "no json params". The list
 * picker keeps its current choice in ItemAdapter.selectIndex, which item taps update and the
 * confirm button reads. pickTime and pickDate turn their input text into a Date through parseTime
 * or parseDate, which fall back to the current moment on bad input.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.car.StringConcat;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.util.ColorUtil;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CKPickerModule extends CKModule {

    /**
     * Fallback range for the date picker, applied as 1 January of the start year through 31
     * December of the end year whenever a min or max bound conflicts with the picker's other
     * current bound.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    /**
     * 显示列表弹窗
     */
    @JsMethod(uiThread = true)
    public void pick(JSONObject params, JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        JSONArray items = params.getJSONArray("items");
        // An absent or empty items array ends the call with an error map, and no dialog is shown.
        if (items == null || items.isEmpty()) {
            if (callback != null) {
                callback.invoke(Collections.singletonMap("result", "error"));
            }
            return;
        }
        // A missing index reads as 0 through fastjson's getIntValue, so the first row starts
        // checked; an index outside the list leaves every row unchecked, because getView only
        // compares positions against it.
        int index = params.getIntValue("index");

        String textColorStr = params.getString("textColor");
        // Colors that parse to 0 are treated below as unset: text and button colors then keep the
        // theme's, while a selection background of 0 draws transparent.
        final int textColor = ColorUtil.parseColor(textColorStr, ColorUtil.ColorMode.kARGB);
        String selectionColorStr = params.getString("selectionColor");
        final int selectionColor = ColorUtil.parseColor(selectionColorStr, ColorUtil.ColorMode.kARGB);


        String title = params.getString("title");
        String titleColor = params.getString("titleColor");
        String titleBgColor = params.getString("titleBackgroundColor");
        final int title_color = ColorUtil.parseColor(titleColor, ColorUtil.ColorMode.kARGB);
        final int title_bg_color = ColorUtil.parseColor(titleBgColor, ColorUtil.ColorMode.kARGB);


        String confirmTitle = params.getString("confirmTitle");
        String cancelTitle = params.getString("cancelTitle");
        String confirmTitleColor = params.getString("confirmTitleColor");
        String cancelTitleColor = params.getString("cancelTitleColor");

        final int confirm_title_color = ColorUtil.parseColor(confirmTitleColor, ColorUtil.ColorMode.kARGB);
        final int cancel_title_color = ColorUtil.parseColor(cancelTitleColor, ColorUtil.ColorMode.kARGB);

        // Empty or missing button labels fall back to the platform's localized OK and Cancel
        // strings.
        if (TextUtils.isEmpty(confirmTitle)) {
            confirmTitle = pageInstance.getContext().getString(android.R.string.ok);
        }
        if (TextUtils.isEmpty(cancelTitle)) {
            cancelTitle = pageInstance.getContext().getString(android.R.string.cancel);
        }

        // ArrayAdapter fills each row's text from the item's toString value, so each JSON item is
        // shown in that form.
        ItemAdapter itemAdapter = new ItemAdapter(pageInstance.getContext(), items);
        itemAdapter.selectIndex = index;
        itemAdapter.selectionColor = selectionColor;
        itemAdapter.textColor = textColor;


        // The list is attached with no click listener, and selection is handled by the item
        // listener installed in onShow. The positive button reports selectIndex as it stands at
        // the click, so it holds the last tapped row or, if none was tapped, the initial index.
        final AlertDialog dialog = new AlertDialog.Builder(pageInstance.getContext()).setAdapter(itemAdapter, null).setPositiveButton(confirmTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Object> result = new HashMap<>(2);
                result.put("result", "success");
                result.put("data", itemAdapter.selectIndex);
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        }).setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the Cancel button reaches this branch, and it always reports -1; no cancel
                // listener is set on this dialog.
                Map<String, Object> result = new HashMap<>(2);
                result.put("result", "cancel");
                result.put("data", -1);
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        }).setCustomTitle(makeTitleView(pageInstance.getContext(), title, title_color, title_bg_color)).create();

        // Buttons and the list view are looked up in onShow, because AlertDialog only builds them
        // once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (confirm_title_color != 0) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirm_title_color);
                }
                if (cancel_title_color != 0) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancel_title_color);
                }
                dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // A tap only moves the selection and redraws the rows through getView; it
                        // neither closes the dialog nor notifies JS.
                        itemAdapter.selectIndex = i;
                        itemAdapter.notifyDataSetChanged();
                    }
                });
            }
        });


        dialog.show();
    }

    /**
     * Single-choice list adapter whose three fields pick sets before the dialog shows; selectIndex
     * is the selection state shared between tap handling and the confirm button.
     */
    public class ItemAdapter extends ArrayAdapter<Object> {
        int textColor;
        int selectionColor;
        int selectIndex = 0;

        public ItemAdapter(@NonNull Context context, List<Object> data) {
            super(context, android.R.layout.simple_list_item_single_choice, data);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {

            // The simple_list_item_single_choice layout has a CheckedTextView as its root; any
            // other view type is returned untouched.
            View view = super.getView(position, convertView, parent);
            if (view == null) {
                return view;
            }
            if (!(view instanceof CheckedTextView)) {
                return view;
            }
            CheckedTextView checkedTextView = (CheckedTextView) view;
            // The checked state is recomputed on every bind instead of being kept on the recycled
            // view, so a reused row never keeps a stale check. For example, with selectIndex 2
            // only position 2 is checked and gets the selection background, and every other row
            // gets background 0.
            final boolean checked = position == selectIndex;
            checkedTextView.setChecked(checked);
            if (checked) {
                view.setBackgroundColor(selectionColor);
            } else {
                view.setBackgroundColor(0);
            }
            if (textColor != 0) {
                checkedTextView.setTextColor(textColor);
            }

            return view;
        }
    }

    /**
     * Builds the custom dialog title, or returns null when no title text is given, so the dialog
     * then gets no custom title view.
     */
    private TextView makeTitleView(Context context, String title, int title_color, int bg_color) {
        if (title == null) {
            return null;
        }
        TextView titleView = new TextView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 12 dp converted to pixels for the current screen density.
        int padding12 = DisplayUtil.dp2px(12);
        titleView.setPadding(padding12, padding12, padding12, padding12);
        titleView.getPaint().setFakeBoldText(true);
        // The background color is applied even when 0, which renders transparent; a text color
        // of 0 keeps the theme's text color.
        titleView.setBackgroundColor(bg_color);
        if (title_color != 0) {
            titleView.setTextColor(title_color);
        }
        titleView.setText(title);
        return titleView;
    }

    /**
     * 选择时间
     */
    @JsMethod(uiThread = true)
    public void pickTime(JSONObject params, JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        // The value is expected as HH:mm; for example "09:30" opens the dialog at hour 9, minute
        // 30.
        String time = params.getString("value");

        Calendar calendar = Calendar.getInstance();
        // A missing or unparsable value sends an error map to the callback and still opens the
        // dialog at the current time, so the same callback can later also receive the success or
        // cancel result.
        calendar.setTime(parseTime(time, callback));

        //时间选择器对话框
        TimePickerDialog dialog = new TimePickerDialog(
                pageInstance.getContext(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are zero-padded to two digits in 24-hour form, so hour 9 and
                // minute 5 give "09:05", even though the dialog shows 12-hour mode (the
                // constructor's last argument is false).
                String time = hourOfDay < 10 ? StringConcat.concatInt("0", hourOfDay) : String.valueOf(hourOfDay);
                time = StringConcat.concat3(time, ":",
                        (minute < 10 ? StringConcat.concatInt("0", minute) : String.valueOf(minute)));
                Map<String, Object> resp = new HashMap<>(2);
                resp.put("result", "success");
                resp.put("data", time);
                if (callback != null) {
                    callback.invoke(resp);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        // Cancel results carry null data, unlike pick, which reports -1.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Map<String, Object> resp = new HashMap<>(2);
                resp.put("result", "cancel");
                resp.put("data", null);
                if (callback != null) {
                    callback.invoke(resp);
                }
            }
        });
        dialog.show();
    }

    /**
     * Parses yyyy-MM-dd text in the default locale, catching a null input together with parse
     * errors. On either failure the callback gets an error map and the current date is returned,
     * so callers always receive a usable Date.
     */
    private Date parseDate(String date, final JSCallback callback) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return sdf.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(Collections.singletonMap("result", "error"));
            }
        }
        return new Date();
    }

    /**
     * Follows the same fallback rules as parseDate, for HH:mm text. A successfully parsed time
     * lands on the epoch day, and pickTime reads only its hour and minute.
     */
    private Date parseTime(String date, final JSCallback callback) {
        DateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return sdf.parse(date);
        } catch (ParseException | NullPointerException e) {
            if (callback != null) {
                callback.invoke(Collections.singletonMap("result", "error"));
            }
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 选择日期
     */
    @JsMethod(uiThread = true)
    public void pickDate(JSONObject params, JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        // The value, min and max all use the yyyy-MM-dd form that parseDate reads.
        String date = params.getString("value");
        String max = params.getString("max");
        String min = params.getString("min");

        Calendar calendar = Calendar.getInstance();
        Date dateObj = parseDate(date, callback);
        calendar.setTime(dateObj);

        //日期选择器对话框
        DatePickerDialog dialog = new DatePickerDialog(
                pageInstance.getContext(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so the month is shifted before formatting;
                // monthOfYear 2 with day 7 produces the suffix -03-07 after the year.
                monthOfYear++;
                String date = year + "-" + (monthOfYear < 10 ? StringConcat.concatInt("0", monthOfYear) : String.valueOf(monthOfYear)) +
                        '-' + (dayOfMonth < 10 ? StringConcat.concatInt("0", dayOfMonth) : String.valueOf(dayOfMonth));
                Map<String, Object> resp = new HashMap<>(2);
                resp.put("result", "success");
                resp.put("data", date);
                if (callback != null) {
                    callback.invoke(resp);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Min is applied first and checked against the picker's current max date; max is then
        // checked against the min date in force at that point. When a bound would invert the
        // range, both bounds are reset to the default span instead, so a max earlier than an
        // already applied min also discards that min.
        DatePicker datePicker = dialog.getDatePicker();
        Calendar startCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar endCalendar = Calendar.getInstance(Locale.getDefault());
        startCalendar.set(DEFAULT_START_YEAR, 0, 1);
        endCalendar.set(DEFAULT_END_YEAR, 11, 31);
        if (!TextUtils.isEmpty(min)) {
            // An unparsable min parses to the current moment, which makes today the earliest
            // selectable day; the callback also receives an error map.
            long minParse = parseDate(min, callback).getTime();
            if (datePicker.getMaxDate() >= minParse) {
                datePicker.setMinDate(parseDate(min, callback).getTime());//设置最小日期，单位：毫秒
            } else {
                datePicker.setMinDate(startCalendar.getTimeInMillis());
                datePicker.setMaxDate(endCalendar.getTimeInMillis());
            }
        }
        if (!TextUtils.isEmpty(max)) {
            long maxParse = parseDate(max, callback).getTime();
            if (datePicker.getMinDate() <= maxParse) {
                datePicker.setMaxDate(parseDate(max, callback).getTime());  //设置最大日期，单位 毫秒
            } else {
                datePicker.setMinDate(startCalendar.getTimeInMillis());
                datePicker.setMaxDate(endCalendar.getTimeInMillis());
            }
        }

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Map<String, Object> resp = new HashMap<>(2);
                resp.put("result", "cancel");
                resp.put("data", null);
                if (callback != null) {
                    callback.invoke(resp);
                }
            }
        });

        dialog.show();
    }
}
