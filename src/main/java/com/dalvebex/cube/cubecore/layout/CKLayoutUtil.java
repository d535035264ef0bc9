/*
 * Turns label and rich-text content into Android Layout objects and reports their used size,
 * stacked layout parts and link hit frames. getLabelLayout and getRichLabelLayout drive the work:
 * they configure a TextPaint, add whole-text spans, let handleTextParseResult add per-component
 * spans, optionally re-break the text through charBreakStr, build a BoringLayout or, through
 * buildStaticLayout, a StaticLayout, cut it to the line limit and, for word-wrap overflow, split
 * it with partedStr into separately laid out parts. charBreakStr records each inserted newline in
 * a breaks list, and correctSpanBegin uses that list so span ranges and the frames from
 * caculateSpanFrames still hit the right characters. Smaller helpers resolve typefaces, font
 * metrics and colour strings, and sizeOfWidgetView measures widgets through their components.
 * Shared static state is limited to a cached reflective constructor and a config flag read once.
 */
package com.dalvebex.cube.cubecore.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.cubecore.common.emoji.CKEmojiSpan;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKComponentProxy;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.jni.CKTypeConvertJNI;
import com.dalvebex.cube.cubecore.layout.attribute.CKAttributeObject;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.cubecore.layout.style.CKStyleLabelObject;
import com.dalvebex.cube.cubecore.layout.style.CKStyleObject;
import com.dalvebex.cube.cubecore.util.CKThemeUtil;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.api.CKFontManager;
import com.dalvebex.cube.platform.common.CKJNIObjectAllocate;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and no call keeps state of its own; besides the log tag, the static
 * fields are the lazily filled StaticLayout constructor cache and the config flag pair, which
 * later calls reuse for the life of the process.
 */
public class CKLayoutUtil {
    private static final String TAG = "layoutUtil";
    /**
     * Filled by getStaticLayoutInstance on its first successful reflective lookup and returned
     * unchanged afterwards; it stays null while lookups fail.
     */
    private static Constructor staticLayoutConstructor;
    /**
     * Guard for disableRollBackEllipseWidth: false until the config key has been read once, after
     * which disableRollbackEllipseWidth holds the value read and the config is not consulted
     * again.
     */
    private static boolean hasRollbackEllipseWidth = false;
    private static boolean disableRollbackEllipseWidth = false;

    public static StaticLayout buildStaticLayout(CharSequence source, int start, int end,
                                                 TextPaint paint, int outerWidth,
                                                 Layout.Alignment align,
                                                 TextDirectionHeuristic textDir,
                                                 float lineSpacingMulti, float lineSpacingExtra,
                                                 boolean includePad,
                                                 TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLine, int firstLineIdent){
        if(firstLineIdent!=0) {

            return buildStaticLayoutwithBuilder(source, start, end, paint, outerWidth, align,
                     textDir,
                     lineSpacingMulti, lineSpacingExtra,
                     includePad,
                     ellipsize, ellipsizedWidth, maxLine, new int[]{firstLineIdent, 0});
        }else{
            return buildStaticLayoutwithBuilder(source, start, end, paint, outerWidth, align,
                    textDir,
                    lineSpacingMulti, lineSpacingExtra,
                    includePad,
                    ellipsize, ellipsizedWidth, maxLine, null);

        }

    }

    /**
     * Builds with StaticLayout.Builder; setLineSpacing takes the additive extra first and the
     * multiplier second, the reverse of this method's parameter order. The result is either the
     * first build or, when a line limit applies without ellipsis, a rebuild over the cut text.
     */
    private static StaticLayout buildStaticLayoutwithBuilder(CharSequence source, int start, int end,
                                                             TextPaint paint, int outerWidth,
                                                             Layout.Alignment align,
                                                             TextDirectionHeuristic textDir,
                                                             float lineSpacingMulti, float lineSpacingExtra,
                                                             boolean includePad,
                                                             TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLine,int[] firstLineIdent){
        StaticLayout staticLayout=null;

        staticLayout = StaticLayout.Builder.obtain(source,start,end,paint,outerWidth)
                .setLineSpacing(lineSpacingExtra,lineSpacingMulti)
                .setMaxLines(maxLine)
                .setAlignment(align)
                .setTextDirection(textDir)
                .setIncludePad(includePad)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(ellipsizedWidth)
                .setIndents(firstLineIdent,null)
                .build();
        if(maxLine>0 && staticLayout!=null && maxLine<staticLayout.getLineCount()&&ellipsize==null) {
            int maxChar = staticLayout.getLineEnd(maxLine-1);
            // A zero end offset would give an empty string, so the first layout is kept in that
            // case.
            if(maxChar>0){
                Spannable spannalblestring = new SpannableStringBuilder(source.subSequence(0,maxChar));
                staticLayout = StaticLayout.Builder.obtain(spannalblestring,0,spannalblestring.length(),paint,outerWidth)
                        .setLineSpacing(lineSpacingExtra,lineSpacingMulti)
                        .setMaxLines(maxLine)
                        .setAlignment(align)
                        .setTextDirection(textDir)
                        .setIncludePad(includePad)
                        .setEllipsize(ellipsize)
                        .setEllipsizedWidth(ellipsizedWidth)
                        .setIndents(firstLineIdent,null)
                        .build();
            }
        }

        return staticLayout;
    }


    /**
     * Produces one CKTextLayoutLink per component, in the same order, holding hit rectangles
     * measured on layout. Returns null when components or layout is null or the array is empty.
     * Entries whose text is empty, or whose attribute map lacks the key chosen by task ("linktype"
     * when true, "href" otherwise), stay as empty link objects without frames. Offsets are shifted
     * through correctSpanBegin so they match text that charBreakStr re-broke.
     */
    private static CKTextLayoutLink[] caculateSpanFrames(CKLabelComponent[] components, Layout layout, boolean task,List<Integer> breaks) {
        CKTextLayoutLink[] textLayoutLinks = null;
        if (components != null && layout != null && components.length > 0) {

            textLayoutLinks = new CKTextLayoutLink[components.length];


            for (int i = 0; i < components.length; i++) {
                CKLabelComponent component = components[i];

                CKTextLayoutLink textLayoutLink = new CKTextLayoutLink();
                textLayoutLinks[i] = textLayoutLink;

                // wcharPositon is the component's offset in the unbroken text; the end is derived
                // from the component's text length before both ends are shifted past inserted line
                // breaks.
                int start = component.wcharPositon;
                int[] spanIndex = correctSpanBegin(start, start + component.text.length(),breaks);

                start = spanIndex[0];
                int end = spanIndex[1];
                Rect rect1 = new Rect();
                Rect rect2 = new Rect();

                int firstLine = layout.getLineForOffset(start);
                int secondLine = layout.getLineForOffset(end);
                layout.getLineBounds(firstLine, rect1);
                layout.getLineBounds(secondLine, rect2);
                float[] panelRegions = new float[4 * (secondLine - firstLine + 1)];
                if (component.text.length() > 0) {
                    String href = null;
                    if(task) {
                        href = (String) component.attributes.get("linktype");
                    }else {
                        href = (String) component.attributes.get("href");
                    }

                    if (href != null) {


                        // Link on one line: top and bottom come from the line bounds, and the
                        // horizontal extent runs from the caret position of start to the caret
                        // position of the end offset, clamped to the line end.
                        if (secondLine - firstLine == 0) {
                            float top = 0 + rect1.top;
                            float bottom = 0 + rect2.bottom;

                            float left = 0 + layout.getPrimaryHorizontal(start);
                            // 满行时 right 取行尾位置
                            float right = layout.getSecondaryHorizontal(layout.getLineEnd(secondLine)<=end ?layout.getLineEnd(secondLine):end);

                            panelRegions[0] = 0 + left;
                            panelRegions[1] = 0 + top;

                            panelRegions[2] = right - left;
                            panelRegions[3] = bottom - top;
                        } else {
                            // Link across lines: the first box runs from start's caret to the
                            // line's right bound, every middle line contributes its full line
                            // bounds, and the last box runs from that line's left bound to end's
                            // caret.
                            float top = 0 + rect1.top;
                            float bottom = 0 + rect1.bottom;

                            float left = 0 + layout.getPrimaryHorizontal(start);
                            // rect1.right is the layout's line bound, so the first box reaches the
                            // full line width rather than stopping at the last glyph.
                            float right = rect1.right;

                            panelRegions[0] = 0 + left;
                            panelRegions[1] = 0 + top;

                            panelRegions[2] = right - left;
                            panelRegions[3] = bottom - top;

                            for (int index = firstLine + 1; index < secondLine; index++) {
                                Rect mid = new Rect();
                                layout.getLineBounds(index, mid);

                                panelRegions[4 * (index - firstLine) + 0] = 0 + mid.left;
                                panelRegions[4 * (index - firstLine) + 1] = 0 + mid.top;
                                panelRegions[4 * (index - firstLine) + 2] = mid.right - mid.left;
                                panelRegions[4 * (index - firstLine) + 3] = mid.bottom - mid.top;
                            }

                            top = 0 + rect2.top;
                            bottom = 0 + rect2.bottom;

                            left = 0 + rect2.left;
                            right = 0 + layout.getSecondaryHorizontal(end);


                            panelRegions[4 * (secondLine - firstLine) + 0] = 0 + left;
                            panelRegions[4 * (secondLine - firstLine) + 1] = 0 + top;
                            panelRegions[4 * (secondLine - firstLine) + 2] = right - left;
                            panelRegions[4 * (secondLine - firstLine) + 3] = bottom - top;
                        }

                        // linkData is read from "href" in both modes, while the whole attribute
                        // map travels with the link, so a caller can still reach "linktype" for
                        // autolinks.
                        textLayoutLink.linkData = (String) component.attributes.get("href");
                        textLayoutLink.frames = panelRegions;
                        textLayoutLink.attributes = component.attributes;
                    }
                }
            }
        }
        return textLayoutLinks;
    }

    /**
     * Forces character wrapping: a '\n' goes in wherever the next character would overflow the
     * available width, and the styled text is then rebuilt from the plain result. Each inserted
     * break is recorded in breaks so handleTextParseResult and caculateSpanFrames can shift
     * component offsets via correctSpanBegin. The first placed row gets containerWidth minus
     * firstLineIndent, later rows the full containerWidth. Middle weights set fake bold on
     * textPaint, so the caller's paint is changed. Returns a new SpannableStringBuilder; spans on
     * value are not carried over and are applied again here.
     */
    private static Spannable charBreakStr(Spannable value, CKTextParseResult result, float firstLineIndent, float containerWidth,
                                          int textDecoration,
                                          int lineHeight,
                                          int fontWeight, float fontSize,
                                          TextPaint textPaint,
                                          String sceneId, CKStyleLabelObject.MFFontStyle fontStyle, int textColor, int linkColor,List<Integer> breaks,String fontFamiliy,boolean hasTheme) {
        String body = value.toString();

        // Carriage returns are dropped and the text is handled one hard line at a time; each hard
        // line is joined back with a single '\n'.
        String[] lines = body.replaceAll("\r", "").split("\n");

        // A null list is replaced by a local one, so the recorded breaks are then visible only
        // inside this call.
        if(breaks==null) breaks = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        textPaint.measureText("\n");
        // Fast path: a single hard line that already fits the first-row width is copied unchanged
        // and no breaks are recorded.
        if(lines.length==1 && Layout.getDesiredWidth(value, textPaint)<=containerWidth-firstLineIndent){
            stringBuilder.append(lines[0]);
            stringBuilder.append("\n");
        }else{

            float firstLineWidth = containerWidth-firstLineIndent;
            // wcorrect counts content characters consumed so far, newlines excluded, and lineCnt
            // counts hard lines started, so wcorrect + lineCnt is where the next hard line begins
            // in value, given one '\n' between hard lines.
            int wcorrect = 0;
            int lineCnt = 0;
            // 已输出的行数，首行宽度需扣除首行缩进
            int placedLines = 0;
            for (String s : lines) {
                int lineStart = wcorrect + lineCnt;
                CharSequence charAt = (Spannable) value.subSequence(lineStart, lineStart + s.length());

                lineCnt++;
                float contentWidth = Layout.getDesiredWidth(charAt, textPaint);
                // A whole hard line that fits is appended in one piece; the limit is the first-row
                // width until something has been placed, then the full container width.
                if (contentWidth <= (placedLines == 0 ? firstLineWidth : containerWidth)) {
                    stringBuilder.append(s);
                    wcorrect += s.length();
                    placedLines++;
                } else {
                    float currentCharWidth = 0;
                    // Greedy per-character fill, with currentCharWidth as the width of the row
                    // being built. A character at least as wide as the limit starts a new row and
                    // resets the run to 0, which also pushes the next character onto a fresh row.
                    // A character after a reset starts a row; otherwise widths accumulate, and a
                    // character that would exceed the limit starts a new row holding its own
                    // width. No break goes before the first character of a hard line.
                    for (int k = 0; k != s.length(); ) {

                        int k1 = k+1;
                        CharSequence child = (Spannable) charAt.subSequence(k,k1);
                        char lastChar = s.charAt(k);

                        boolean itemIslarger;
                        float limitWidth = placedLines == 0 ? firstLineWidth : containerWidth;

                        float charWidth = Layout.getDesiredWidth(child,textPaint);

                        if (charWidth >= limitWidth) {
                            itemIslarger =true;
                            currentCharWidth = 0;
                        }else if(currentCharWidth==0){
                            currentCharWidth+=charWidth;
                            itemIslarger =true;
                        }else{
                            currentCharWidth+=charWidth;
                            if(currentCharWidth<=limitWidth){
                                itemIslarger =false;
                            }else {
                                currentCharWidth=charWidth;
                                itemIslarger =true;
                            }
                        }

                        // Example: container 100, indent 20, every character 30 wide, line
                        // "abcdef". The limit is 80 until the first break, so "ab" fits at 60 and
                        // "c" would make 90, breaking before it; the limit becomes 100, "cde"
                        // reaches 90 and "f" would make 120, breaking again. The result is
                        // "ab\ncde\nf" with breaks [2, 5].
                        if (itemIslarger&&k!=0 ) {
                            stringBuilder.append("\n");
                            breaks.add(wcorrect);
                            placedLines++;
                        }
                        wcorrect++;
                        stringBuilder.append(lastChar);
                        k = k1;
                    }
                }
                // Every hard line, broken or not, is closed with '\n'; the last one is deleted
                // below unless the source text itself ended with a newline.
                stringBuilder.append("\n");
            }
        }

        if (!body.endsWith("\n")) {
            // 删除补充的'\n',最后一行不要
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }


        // The rebuilt builder starts without spans, so decoration, weight and line height are
        // applied again over the whole new length, in the same way the layout methods set them up.
        SpannableStringBuilder newValue = new SpannableStringBuilder(stringBuilder);

        // 文本修饰
        if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value()) {
            UnderlineSpan dashed = new UnderlineSpan();
            newValue.setSpan(dashed, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value()) {
            StrikethroughSpan strike = new StrikethroughSpan();
            newValue.setSpan(strike, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Overline.value()) {
            OverlineSpan overline = new OverlineSpan();
            newValue.setSpan(overline, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 字体权重
        if (fontWeight > CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()) {
            // Weight is compared by enum ordinal: above the 400 entry and below the 700 entry only
            // the paint draws fake bold; at the 700 entry or above a bold StyleSpan is added
            // instead.
            if (fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
                textPaint.setFakeBoldText(true);
            } else {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                newValue.setSpan(boldSpan, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (lineHeight > 0) {
            CKLineHeightSpan spacing = new CKLineHeightSpan(lineHeight);
            newValue.setSpan(spacing, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 获取html里面样式
        String body_ = stringBuilder.toString();
        // Component offsets are shifted by breaks here, so each span lands on the same characters
        // after the inserted newlines.
        handleTextParseResult(newValue, result, body_, fontSize, sceneId,fontStyle, textColor, linkColor,breaks,textPaint,fontWeight,fontFamiliy,hasTheme);

        return newValue;
    }

    /**
     * Maps a [start, end) range from unbroken text onto text with inserted newlines. For each
     * recorded break, a range starting after it moves both ends right by one, and a range that
     * only crosses it grows its end by one. Example with breaks [5]: 7..10 becomes 8..11, 3..8
     * becomes 3..9, and 2..5 stays as is because its end is not past 5. A null list leaves the
     * range untouched. charBreakStr adds breaks in ascending order, and each comparison uses the
     * already shifted start.
     */
    private static int[] correctSpanBegin(int start, int end, List<Integer> breaks){

        if(breaks!=null) {
            for (Integer breakIndex : breaks) {
                if(start>breakIndex) {
                    start++;
                    end++;
                }
                else if(end>breakIndex) end++;
            }
        }

        return new int[]{start,end};
    }

    /**
     * Truncates sb to one line of containerWidth and trims result to match. In clipping mode
     * TextUtils.ellipsize decides how much fits, then that many characters of sb minus one are
     * kept, dropping the slot taken by the ellipsis character, so no ellipsis shows and sb's spans
     * survive. Example: 20 characters ellipsized to 12 keep the first 11. Other modes keep the
     * ellipsized text. result.data and result.textComponents are then rewritten in place.
     */
    private static Spannable cutTextSelf(Spannable sb, int lineTruncateMode, TextPaint textPaint,
                                         int containerWidth, CKTextParseResult result) {

        // values()[lineTruncateMode] throws ArrayIndexOutOfBoundsException for an index outside
        // the enum; the same indexing is used for every mode, break mode and alignment argument in
        // this class.
        if (CKStyle.CKLineTruncateMode.values()[lineTruncateMode] == CKStyle.CKLineTruncateMode.MFLINE_TRUNCATE_MODE_CLIPPING) {
            // 不要'...'
            int oldLength = sb.length();
            CharSequence oldSb = TextUtils.ellipsize(sb, textPaint, containerWidth, TextUtils.TruncateAt.END);
            int newLength = new SpannableStringBuilder(oldSb).length();
            if (newLength < oldLength) {
                sb = new SpannableStringBuilder(sb.subSequence(0, newLength-1));
            }
        } else {
            // 使用'...'
            sb = new SpannableStringBuilder(TextUtils.ellipsize(sb, textPaint, containerWidth, TextUtils.TruncateAt.END));
        }

        result.data = sb.toString();
        CKLabelComponent[] labelComps = result.textComponents;
        // Components must be ordered by offset: the loop stops at the first one starting at or
        // past the new end, and the one reaching the end has its text cut to what remains, e.g. a
        // component at 8 with 6 characters against a 10-character result keeps 2. i ends as the
        // index of the last kept component, or -1 when the first already starts past the end,
        // which leaves an empty array.
        if (labelComps != null && labelComps.length != 0) {
            int i = -1;
            for (int j = 0; j < result.textComponents.length; j++) {
                CKLabelComponent comp = result.textComponents[j];
                if (comp.wcharPositon >= sb.length()) {
                    break;
                } else {

                    int compLength = comp.getText().length();
                    if (comp.wcharPositon + compLength >= sb.length()) {

                        comp.text = sb.toString().substring(comp.wcharPositon);
                        i = j;
                        break;
                    } else {
                        i = j;
                    }
                }
            }

            if (i < 0) {
                result.textComponents = new CKLabelComponent[0];
            } else {

                CKLabelComponent[] newComps = new CKLabelComponent[i+1];
                System.arraycopy(result.textComponents, 0, newComps, 0, i+1);
                result.textComponents = newComps;
            }
        }

        return sb;
    }

    /**
     * Reads the boolean config key once per process with default false, logs it and caches it.
     * When it returns true, line-break strategy 0 uses the measured text width as the ellipsize
     * width; otherwise the container width is used.
     */
    private static boolean disableRollBackEllipseWidth(){
        if(!hasRollbackEllipseWidth){
            disableRollbackEllipseWidth = CKConfigUtil.getSingleBooleanConfig("ck_layout_rollback_ew",false);
            CKLogUtil.i("CKLayoutUtil","ck_layout_ellipseWidth_rollback "+disableRollbackEllipseWidth);
            hasRollbackEllipseWidth = true;
        }
        return disableRollbackEllipseWidth;

    }

    /**
     * Measures the ascent or descent magnitude of a font at fontSize, resolving the typeface as
     * the label layouts do but without a scene id. Font metrics report ascent as a negative
     * distance above the baseline, so both results are returned as absolute values, e.g. an ascent
     * of -18.5 gives 18.5. fontStyle indexes the style enum and must be in range.
     */
    public static float getFontAscentOrDescent(float fontSize,int fontStyle,int includeFontPadding,boolean ascent,String fontFamily) {
        Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        CKStyleLabelObject.MFFontStyle fontStyleValue = CKStyleLabelObject.MFFontStyle.values()[fontStyle];

        // A named font wins; otherwise italic falls back to the default family's italic and any
        // other style keeps the paint's default typeface.
        Typeface typeFace = getTypeFace(fontFamily,fontStyleValue,null);
        if(typeFace!=null){
            textPaint.setTypeface(typeFace);
        }else {
            if(fontStyleValue== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                Typeface typeface = Typeface.create(Typeface.DEFAULT,Typeface.ITALIC);
                textPaint.setTypeface(typeface);
            }
        }

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint.setTextSize(fontSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        if(ascent){
            return Math.abs(fontMetrics.ascent);
        }else{
            return Math.abs(fontMetrics.descent);
        }

    }
    /**
     * Returns the ascent magnitude minus the descent magnitude from the font metrics of the
     * resolved typeface and size. Example: ascent -20 and descent 5 give 15.
     */
    public static float getFontXHeight(float fontSize,int fontStyle,int includeFontPadding,String fontFamily) {
        Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        CKStyleLabelObject.MFFontStyle fontStyleValue = CKStyleLabelObject.MFFontStyle.values()[fontStyle];

        Typeface typeFace = getTypeFace(fontFamily,fontStyleValue,null);
        if(typeFace!=null){
            textPaint.setTypeface(typeFace);
        }else {
            if(fontStyleValue== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                Typeface typeface = Typeface.create(Typeface.DEFAULT,Typeface.ITALIC);
                textPaint.setTypeface(typeface);
            }
        }

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint.setTextSize(fontSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        return Math.abs(fontMetrics.ascent)-Math.abs(fontMetrics.descent);
    }

    /**
     * Lays out label text for an available width of left (0 meaning unbounded) and, when
     * fixLayoutHeight is set, a box top high, returning the layout or layout parts, the used size
     * and a vertical offset. The flow: configure a TextPaint, apply whole-text and component
     * spans, optionally re-break for character wrap, pick BoringLayout or StaticLayout, cut to the
     * line limit, split into parts for word-wrap overflow, then compute bounds and link frames.
     * Any exception yields an empty result with bounds {0, 0}.
     */
    public static CKTextLayout getLabelLayout(
            int left,
            int top,
            boolean calcUsedLayoutWidth,
            boolean fixLayoutHeight,
            String data,
            int textColor,
            float fontSize,
            int fontStyle,
            int textAlignment,
            int verticalAlignment,
            int lineTruncateMode,
            int lineBreakMode,
            int lineBreakStrategy,
            int lineSpacing,
            float firstLineIndent,
            int textDecoration,
            int numberOfLines,
            int lineHeight,
            int fontWeight,
            int shadowColor,
            float shadowOffsetW,
            float shadowOffsetH,
            float shadowRadius,
            float characterSpacing,
            boolean enableShadow,
            boolean autoShrink,
            String fontFamily,
            CKTextParseResult result,
            String sceneId,boolean hasTextTheme) {
        try{
            // A parse result's text replaces data, so the component offsets used below line up
            // with the text being styled.
            if(result!=null){
                data = result.data;
            }
            // Empty text short-circuits to an empty layout: no layout array, zero width and
            // height, no vertical offset.
            if (data == null || data.length() <= 0) {
                float[] panelBounds = new float[] {0, 0};
                return new CKTextLayout(null, panelBounds, 0);
            }

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            CKStyleLabelObject.MFFontStyle fontStyleValue = CKStyleLabelObject.MFFontStyle.values()[fontStyle];

            Typeface typeFace = getTypeFace(fontFamily,fontStyleValue,sceneId);
            if(typeFace!=null){
                textPaint.setTypeface(typeFace);
            }else {
                if(fontStyleValue== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                    Typeface typeface = Typeface.create(Typeface.DEFAULT,Typeface.ITALIC);
                    textPaint.setTypeface(typeface);
                }
            }


            if (enableShadow) {
                float radius = shadowRadius;

                // nexus 设备上阴影半径最大取25
                boolean isNexus=false;
                String deviceName = MFSystemInfo.getDeviceName();
                if(deviceName!=null && deviceName.toLowerCase().contains("nexus")){
                    isNexus=true;
                }
                if(isNexus && radius>25){
                    radius=25;
                }

                //setShadowLayer - radius在0时，shadow不显示,所以把0修改为1
                if ((shadowOffsetW > 0 || shadowOffsetH >0)&&radius==0){
                    radius = 1;
                }
                textPaint.setShadowLayer(radius, shadowOffsetW, shadowOffsetH, shadowColor);

            }


            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

            // Alignment is only read from textAlignment when left is not negative; right alignment
            // maps to ALIGN_OPPOSITE, the right edge for left-to-right text.
            if (left >= 0  ) {
                CKStyle.CKTextAlignment textAlign = CKStyle.CKTextAlignment.values()[textAlignment];
                if (textAlign == CKStyle.CKTextAlignment.MFTEXT_ALIGNMENT_Center) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                } else if (textAlign == CKStyle.CKTextAlignment.MFTEXT_ALIGNMENT_Right) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                }
            }

            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(textColor);
            textPaint.setTextSize(fontSize);

            // Paint letter spacing is measured in ems. Example: a converted spacing of 8 gives the
            // paint 0.5 em.
            float letterSpace = MFSystemInfo.nativePixelToJsPixel(characterSpacing) / 16.0f;
            textPaint.setLetterSpacing(letterSpace);

            int maxLine = 0;
            // numberOfLines 0 means no line limit. Word-wrap overflow with strategy 1 also lifts
            // the limit here because the part loop below enforces numberOfLines itself through
            // partMaxLine.
            if (numberOfLines != 0) {
                maxLine = numberOfLines;
            } else {
                maxLine = Integer.MAX_VALUE;
            }
            if(CKStyle.CKLineBreakMode.values()[lineBreakMode]== CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW && lineBreakStrategy==1){
                maxLine= Integer.MAX_VALUE;
            }

            // A zero width means unbounded, so every later min(..., left) keeps the measured
            // width.
            if (left == 0) {
                left = Integer.MAX_VALUE;
            }

            Spannable value = new SpannableStringBuilder(data);

            // 文本修饰
            if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value()) {
                // Decoration options are exclusive: underline, line-through or overline, compared
                // with their enum values; any other value adds no decoration span.
                UnderlineSpan dashed = new UnderlineSpan();
                value.setSpan(dashed, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value()) {
                StrikethroughSpan strike = new StrikethroughSpan();
                value.setSpan(strike, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Overline.value()) {
                OverlineSpan overline = new OverlineSpan();
                value.setSpan(overline, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // 字体权重
            if (fontWeight > CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()) {
                // Same ordinal rule as charBreakStr, except that at the 700 entry or above devices
                // reported by CKSDKUtils.checkVivo also get fake bold on the paint alongside the
                // bold StyleSpan.
                if (fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
                    textPaint.setFakeBoldText(true);
                } else {

                    if(CKSDKUtils.checkVivo()) {
                        textPaint.setFakeBoldText(true);
                    }

                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    value.setSpan(boldSpan, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            if(lineHeight>0){
                CKLineHeightSpan spacing = new CKLineHeightSpan(lineHeight);
                value.setSpan(spacing, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Component spans use unshifted offsets here (no breaks list) because value has not
            // been re-broken yet; a link colour of 0 is passed for anchor and autolink spans.
            handleTextParseResult(value, result, data, fontSize, sceneId,fontStyleValue, textColor,0,null,textPaint,fontWeight,fontFamily,hasTextTheme);

            // Clipping lays out without an ellipsis; every other truncate mode ellipsizes at the
            // end.
            TextUtils.TruncateAt where = null;
            if (CKStyle.CKLineTruncateMode.values()[lineTruncateMode] == CKStyle.CKLineTruncateMode.MFLINE_TRUNCATE_MODE_CLIPPING) {
                where = null;
            } else {
                where = TextUtils.TruncateAt.END;
            }

            int measureWidth;
            int ellipseWidth;
            // Strategy 0 measures the whole text as one line. With autoShrink, text wider than
            // left, or any text when calcUsedLayoutWidth is set, is capped to left, and alignment
            // is reset to start unless calcUsedLayoutWidth is set. Example: desired 300, left 200
            // with autoShrink gives 200; without autoShrink it stays 300 and the layout is built
            // 300 wide. Other strategies skip measuring and lay out at finalWidth.
            if (lineBreakStrategy == 0) {
                measureWidth = (int) Layout.getDesiredWidth(value, textPaint);
                if ((measureWidth > left || calcUsedLayoutWidth) && autoShrink) {
                    if (!calcUsedLayoutWidth) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                    measureWidth = left;
                }
                if (disableRollBackEllipseWidth()) {
                    ellipseWidth = measureWidth;
                } else {
                    ellipseWidth = left;
                }
            } else {
                ellipseWidth = left;
                measureWidth = 0;
            }
            // Decides which width the first layout uses: the strategy-0 measurement or finalWidth.
            boolean useMeasureWidth = lineBreakStrategy == 0;

            List<Integer> breaks = new ArrayList<>();
            Spannable realStr = value;
            // With the char-break option on, character wrap with more than one allowed line is
            // re-broken before layout against the full left width, and breaks records where the
            // newlines went.
            if(CKComponentFactory.isCharBreakOpt() && lineBreakMode ==CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_CHAR_WRAP.ordinal() && maxLine>1) {
                realStr = charBreakStr(value,result,firstLineIndent,left,textDecoration,lineHeight,fontWeight,fontSize,textPaint,sceneId,fontStyleValue,textColor,0,breaks,fontFamily,hasTextTheme);
            }

            BoringLayout.Metrics boringMetrics;
            Layout layout;
            int finalWidth;
            // Single-line text that BoringLayout accepts uses BoringLayout; isBoring returns null
            // otherwise and the StaticLayout branch runs. finalWidth is left when the caller wants
            // the full box, else the text width capped at left.
            if (maxLine == 1 && (boringMetrics = BoringLayout.isBoring(realStr, textPaint)) != null) {
                if (calcUsedLayoutWidth) {
                    finalWidth = left;
                } else {
                    finalWidth = Math.min(boringMetrics.width, left);
                }
                layout = BoringLayout.make(realStr, textPaint,
                        useMeasureWidth ? measureWidth : finalWidth,
                        alignment,
                        1.0f, 1.0f, boringMetrics, true,
                        where,
                        ellipseWidth);
            } else {
                if (calcUsedLayoutWidth) {
                    finalWidth = left;
                } else {
                    // Example: a desired width of 143.2 with left 200 gives 144; with left 120 it
                    // gives 120.
                    finalWidth = (int) Math.min(Math.ceil(Layout.getDesiredWidth(realStr, textPaint)), left);
                }
                layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, useMeasureWidth ? measureWidth : finalWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
            }

            // A layout still longer than the limit is cut after the last allowed line and laid out
            // again at finalWidth. With END truncation one extra character is kept past that line;
            // clipping cuts exactly at the line end.
            if (layout.getLineCount() > maxLine) {
                int maxChar = layout.getLineEnd(maxLine - 1);
                if (where == TextUtils.TruncateAt.END) {//如果是带尾部的
                    maxChar += 1;
                }

                realStr = ((Spannable) realStr.subSequence(0, maxChar));
                layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, finalWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        1.0f, lineSpacing, true, where, ellipseWidth, maxLine, (int) firstLineIndent);
            }

            // Reported width: several lines take the layout width; a single line takes its drawn
            // width, capped at left under strategy 0.
            float width = 0;
            if(layout.getLineCount()>1){
                width = layout.getWidth();
            }else if (lineBreakStrategy == 0) {
                width = (layout.getLineWidth(0) >= left) ? left : layout.getLineWidth(0);
            } else {
                width = layout.getLineWidth(0);
            }

            float[] panelBounds = new float[] {calcUsedLayoutWidth ? left : width+1, 0};

            int needHeight = 0;

            Layout[] components;
            // Word-wrap overflow with strategy 1: the wrapped StaticLayout is split by partedStr
            // into normal parts and overflow parts, each laid out on its own and stacked, with
            // needHeight as the sum of part heights.
            if (CKStyle.CKLineBreakMode.values()[lineBreakMode] == CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW && lineBreakStrategy == 1) {

                if (layout instanceof StaticLayout) {
                    ArrayList<CKPartedText> partedStr = partedStr(layout, value);
                    if (partedStr.size() > 0) {
                        components = new Layout[partedStr.size()];

                        int partMaxLine = Integer.MAX_VALUE;
                        if (numberOfLines != 0) {
                            partMaxLine = numberOfLines;
                        }

                        for (int i = 0; i < partedStr.size(); i++) {
                            CKPartedText partedText = partedStr.get(i);
                            Layout partLayout;

                            // Overflow parts get unbounded width so the letter run stays on one
                            // line; normal parts wrap at their own desired width capped at
                            // finalWidth, or at finalWidth when calcUsedLayoutWidth is set. Only
                            // the first part receives the first-line indent.
                            if (partedText.overflowFlag) {
                                BoringLayout.Metrics partMetrics = BoringLayout.isBoring(partedText.partedString, textPaint);
                                if (partMetrics != null) {
                                    partLayout = BoringLayout.make(partedText.partedString, textPaint, Integer.MAX_VALUE, alignment, 1.0f, 1.0f, partMetrics, true, null,
                                            ellipseWidth);
                                } else {
                                    partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, Integer.MAX_VALUE, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                            1.0f, lineSpacing, true, null, ellipseWidth, partMaxLine,i==0?(int)firstLineIndent:0);
                                }
                            } else {
                                int partWidth;
                                if (calcUsedLayoutWidth) {
                                    partWidth = finalWidth;
                                } else {
                                    partWidth = (int) Math.min(Math.ceil(Layout.getDesiredWidth(partedText.partedString, textPaint)), finalWidth);
                                }
                                partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, partWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                        1.0f, lineSpacing, true, null, ellipseWidth, partMaxLine,i==0?(int)firstLineIndent:0);
                            }
                            components[i] = partLayout;

                            // partMaxLine is the remaining line budget. A part that uses it up is
                            // rebuilt with the truncate mode where and becomes the last part, and
                            // later array slots stay null. Example: numberOfLines 3 with parts of
                            // 2 and 2 lines leaves a budget of 1 after the first, so the second is
                            // rebuilt with a 1-line limit and the loop stops.
                            needHeight += partLayout.getHeight();
                            if (partMaxLine - partLayout.getLineCount() > 0) {
                                partMaxLine -= partLayout.getLineCount();
                            } else {
                                if (partedText.overflowFlag) {
                                    BoringLayout.Metrics partMetrics = BoringLayout.isBoring(partedText.partedString, textPaint);
                                    if (partMetrics != null) {
                                        partLayout = BoringLayout.make(partedText.partedString, textPaint, Integer.MAX_VALUE, alignment, 1.0f, 1.0f, partMetrics, true, where,
                                                ellipseWidth);
                                    } else {
                                        partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, Integer.MAX_VALUE, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                                1.0f, lineSpacing, true, where, ellipseWidth, partMaxLine,i==0?(int)firstLineIndent:0);
                                    }
                                } else {
                                    int partWidth = !calcUsedLayoutWidth
                                            ? (int) Math.min(Math.ceil(Layout.getDesiredWidth(partedText.partedString, textPaint)), finalWidth)
                                            : finalWidth;
                                    partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, partWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                            1.0f, lineSpacing, true, where, ellipseWidth, partMaxLine,i==0?(int)firstLineIndent:0);
                                }

                                components[i] = partLayout;
                                break;
                            }
                        }
                    } else {
                        // partedStr found no parts, so no layouts are returned and the height is
                        // 0.
                        needHeight = 0;
                        components = null;
                    }

                } else {
                    // A BoringLayout is not split and is returned whole.
                    components = new Layout[]{layout};
                    needHeight = layout.getHeight();
                }
            } else {

                // With the char-break option off, character wrap is applied only after the first
                // layout shows the text wraps; the re-break width is panelBounds[0], the used
                // width already computed.
                if(!CKComponentFactory.isCharBreakOpt() && lineBreakMode ==CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_CHAR_WRAP.ordinal() && maxLine>1
                        && layout.getLineCount() > 1) {
                    realStr = charBreakStr(value, result, firstLineIndent, panelBounds[0],textDecoration,lineHeight,fontWeight,fontSize,textPaint,sceneId,fontStyleValue,textColor,0,breaks,fontFamily,hasTextTheme);
                    int breakWidth;
                    if (calcUsedLayoutWidth) {
                        breakWidth = finalWidth;
                    } else {
                        breakWidth = (int) Math.min(Math.ceil(Layout.getDesiredWidth(realStr, textPaint)), finalWidth);
                    }

                    layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, breakWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                            1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);

                    // Same cut-and-rebuild as the first pass, applied to the re-broken text.
                    if (layout.getLineCount() > maxLine) {
                        int maxChar = layout.getLineEnd(maxLine - 1);
                        if (where == TextUtils.TruncateAt.END) {//如果是带尾部的
                            maxChar += 1;
                        }

                        realStr = ((Spannable)realStr .subSequence(0, maxChar));
                        layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, finalWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
                    }
                }
                components = new Layout[]{layout};
                needHeight = layout.getHeight();
            }

            int verticalAdjust = 0;
            // With a fixed height the box is top tall and the content offset comes from the spare
            // space: verticalAlignment 1 takes half of it, 2 takes all of it, any other value 0.
            // Example: top 100 and needHeight 60 give 20 or 40; content taller than the box gives
            // a negative offset. Without a fixed height the box is exactly needHeight tall.
            if (fixLayoutHeight) {
                panelBounds[1] = top;

                if(verticalAlignment==1) {
                    verticalAdjust = (top-needHeight)/2;
                }else if(verticalAlignment==2)  {
                    verticalAdjust = top-needHeight;
                }
            }else {
                panelBounds[1] = needHeight;
            }


            CKTextLayout textLayout = new CKTextLayout(CKJNIObjectAllocate.alloc(components), panelBounds, verticalAdjust);

            // Frames for parsed components and autolinks are measured on layout and shifted by any
            // breaks charBreakStr recorded; in the part-split path layout is still the whole-text
            // layout.
            if (result!=null) {
                textLayout.spanLinks = caculateSpanFrames(result.textComponents,layout,false,breaks);
                textLayout.autoLinks = caculateSpanFrames(result.autoLinks,layout,true,breaks);
            }

            return textLayout;
        }catch(Exception e) {
            CKLogUtil.e("getLayout fail!",e);
            float[] panelBounds = new float[] {0, 0};
            return new CKTextLayout(null, panelBounds, 0);
        }

    }


    /**
     * Reads back the text of a Layout array obtained through CKSDKUtils.getPlatformObject.
     * Multiple parts are concatenated in order; a null or empty array gives an empty string.
     */
    public static String getLabelLayoutTextValue(Object textLayout, int index){
        Layout[] layoutArray = (Layout[]) CKSDKUtils.getPlatformObject(textLayout,index);
        if(layoutArray != null && layoutArray.length > 0){
            if(layoutArray.length == 1){
                return layoutArray[0].getText().toString();
            }else{
                StringBuilder stringBuilder = new StringBuilder();
                for(Layout layout : layoutArray){
                    stringBuilder.append(layout.getText().toString());
                }
                return stringBuilder.toString();
            }
        }
        return "";
    }

    /**
     * Detects links in plain text with CKLinkify under mask and turns each one into a label
     * component whose attribute map holds only "linktype", the key caculateSpanFrames reads in
     * task mode. Returns null when nothing is found or when detection throws.
     */
    public static CKLabelComponent[] getLocalLink(String value,int mask) {
        try {

            ArrayList<CKLinkSpec> localLinks = CKLinkify.addLinks(new SpannableStringBuilder(value), mask);

            if(localLinks==null || localLinks.size()==0) {
                return null;
            }

            CKLabelComponent[] comps = new CKLabelComponent[localLinks.size()];

            int i = 0;

            for (CKLinkSpec linkSpec:
                    localLinks) {

                Map map = new HashMap();
                map.put("linktype", linkSpec.type);

                comps[i] = new CKLabelComponent(linkSpec.url, "", "html",map,linkSpec.start,linkSpec.start);
                i++;
            }

            return comps;

        }catch (Exception e){

        }
        return null;
    }


    /**
     * Example: a portrait width of 1080 gives 1.44.
     */
    public static float getPxFactor() {
        // 按750宽度的设计稿换算
        float pixW = MFSystemInfo.getPortraitScreenWidth();
        float factor = pixW / 750.0f;

        return factor;
    }



    /**
     * Rich-text counterpart of getLabelLayout with a preferred width left and a maximum width
     * maxLeft (0 meaning unbounded). It follows the same styling, re-breaking, truncation and
     * part-splitting steps, but passes linkColor to component spans, applies no device shadow cap,
     * has no fixed height or vertical offset, and reports height as the larger of the final layout
     * and the summed part heights. Any exception yields an empty result.
     */
    public static CKTextLayout getRichLabelLayout(int left, int top, int maxLeft, int maxTop,
                                                  String data,
                                                  int textColor, float fontSize, int fontStyle,
                                                  int textAlignment, int lineTruncateMode, int lineBreakMode,
                                                  int lineBreakStrategy,
                                                  int lineSpacing, float firstLineIndent, int textDecoration, int numberOfLines,
                                                  int lineHeight,
                                                  int fontWeight, int shadowColor, float shadowOffsetX, float shadowOffsetY,
                                                  float shadowRadius, float characterSpacing, boolean enableShadow,
                                                  boolean autoShrink,
                                                  String fontFamily,
                                                  CKTextParseResult result, int linkColor, String sceneId,boolean hasTextTheme) {
        try {

            if (CKEnvironment.isShowDebugLog && data!=null) {
                if (data.length() > 4) {
                    data.substring(0, 3);
                } else if (data.length() > 1) {
                    data.substring(0, 1);
                }
            }

            if(result!=null){
                data = result.data;
            }
            if (data == null || data.length() <= 0) {
                float[] panelBounds = new float[] {0, 0};
                return new CKTextLayout(null, panelBounds, 0);
            }

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            CKStyleLabelObject.MFFontStyle fontStyleValue = CKStyleLabelObject.MFFontStyle.values()[fontStyle];
            Typeface typeFace = getTypeFace(fontFamily,fontStyleValue,sceneId);
            if(typeFace!=null){
                textPaint.setTypeface(typeFace);
            }else {
                if(fontStyleValue== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                    Typeface typeface = Typeface.create(Typeface.DEFAULT,Typeface.ITALIC);
                    textPaint.setTypeface(typeface);
                }
            }


            // Unlike getLabelLayout the radius is not capped by device; only the zero-radius case
            // with a positive offset is raised to 1.
            if (enableShadow) {
                float radius = shadowRadius;

                if ((shadowOffsetX > 0 || shadowOffsetY >0)&&radius==0){
                    radius = 1;
                }
                textPaint.setShadowLayer(radius, shadowOffsetX, shadowOffsetY, shadowColor);

            }


            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

            // Alignment is taken from the caller's left, so a negative left keeps start alignment
            // even though it is replaced by maxLeft further down.
            if (left >= 0  ) {
                CKStyle.CKTextAlignment textAlign = CKStyle.CKTextAlignment.values()[textAlignment];
                if (textAlign == CKStyle.CKTextAlignment.MFTEXT_ALIGNMENT_Center) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                } else if (textAlign == CKStyle.CKTextAlignment.MFTEXT_ALIGNMENT_Right) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                }
            }

            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            textPaint.setColor(textColor);
            textPaint.setTextSize(fontSize);
            float letterSpace = MFSystemInfo.nativePixelToJsPixel(characterSpacing) / 16.0f;
            textPaint.setLetterSpacing(letterSpace);

            int maxLine = 0;
            if (numberOfLines != 0) {
                maxLine = numberOfLines;
            } else {
                maxLine = Integer.MAX_VALUE;
            }
            if(CKStyle.CKLineBreakMode.values()[lineBreakMode]== CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW && lineBreakStrategy==1){
                maxLine= Integer.MAX_VALUE;
            }

            // maxLeft 0 means unbounded, so width caps against it keep the measured value.
            if (maxLeft == 0) {
                maxLeft = Integer.MAX_VALUE;
            }

            Spannable value = new SpannableStringBuilder(data);

            // 文本修饰
            if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value()) {
                UnderlineSpan dashed = new UnderlineSpan();
                value.setSpan(dashed, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value()) {
                StrikethroughSpan strike = new StrikethroughSpan();
                value.setSpan(strike, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (textDecoration == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Overline.value()) {
                OverlineSpan overline = new OverlineSpan();
                value.setSpan(overline, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // 字体权重
            if (fontWeight > CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()) {
                // Same ordinal weight rule as getLabelLayout, including fake bold on devices
                // reported by checkVivo.
                if (fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
                    textPaint.setFakeBoldText(true);
                } else {

                    if(CKSDKUtils.checkVivo()) {
                        textPaint.setFakeBoldText(true);
                    }

                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    value.setSpan(boldSpan, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            if(lineHeight>0){
                CKLineHeightSpan spacing = new CKLineHeightSpan(lineHeight);
                value.setSpan(spacing, 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Component spans use unshifted offsets and the caller's linkColor; breaks only matter
            // if charBreakStr styles the text again later.
            handleTextParseResult(value, result, data, fontSize, sceneId,fontStyleValue, textColor,linkColor,null,textPaint,fontWeight,fontFamily,hasTextTheme);

            // A negative preferred width falls back to the maximum width.
            if(left<0){
                left = maxLeft;
            }

            int measureWidth;
            int ellipseWidth;
            // Strategy 0 widens text that fits to the full preferred width and caps overflowing
            // text at left only with autoShrink. Example with left 200: desired 150 gives 200;
            // desired 300 gives 200 with autoShrink, else 300. ellipseWidth is the measured width
            // when the rollback config is set, else maxLeft.
            if (lineBreakStrategy == 0) {
                measureWidth = (int) Layout.getDesiredWidth(value, textPaint);
                if(measureWidth>left){
                    if(autoShrink) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                        measureWidth = left;
                    }
                }else{
                    measureWidth = left;
                }
                if(disableRollBackEllipseWidth()){
                    ellipseWidth=measureWidth;
                }else {
                    ellipseWidth=maxLeft;
                }
            } else {
                ellipseWidth = maxLeft;
                measureWidth = 0;
            }
            boolean useMeasureWidth = lineBreakStrategy == 0;


            TextUtils.TruncateAt where = null;
            if (CKStyle.CKLineTruncateMode.values()[lineTruncateMode] == CKStyle.CKLineTruncateMode.MFLINE_TRUNCATE_MODE_CLIPPING) {
                where = null;
            } else {
                where = TextUtils.TruncateAt.END;
            }

            // Boringness is tested on the text before any re-break, and these metrics are reused
            // for the single-line BoringLayout.
            BoringLayout.Metrics boring = BoringLayout.isBoring(value,textPaint);

            List<Integer> breaks = new ArrayList<>();

            Spannable realStr = value;
            if(CKComponentFactory.isCharBreakOpt() && lineBreakMode ==CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_CHAR_WRAP.ordinal() && maxLine>1) {
                realStr = charBreakStr(value,result,firstLineIndent,left,textDecoration,lineHeight,fontWeight,fontSize,textPaint,sceneId,fontStyleValue,textColor,linkColor,breaks,fontFamily,hasTextTheme);
            }

            Layout layout;
            // Each truncate mode chooses the same way: single-line boring text gets BoringLayout,
            // everything else StaticLayout, at the measured width under strategy 0 or at left
            // otherwise.
            if (CKStyle.CKLineTruncateMode.values()[lineTruncateMode] == CKStyle.CKLineTruncateMode.MFLINE_TRUNCATE_MODE_CLIPPING) {

                if (boring != null&&maxLine==1) {
                    layout = BoringLayout.make(realStr, textPaint,
                            useMeasureWidth ? measureWidth : left,
                            alignment,
                            1.0f, 1.0f, boring, true,
                            where,
                            ellipseWidth);
                }else{
                    layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, useMeasureWidth ? measureWidth : left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                            1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
                }

            } else if (CKStyle.CKLineTruncateMode.values()[lineTruncateMode] == CKStyle.CKLineTruncateMode.MFLINE_TRUNCATE_MODE_TAIL) {

                 if (boring != null&&maxLine==1) {
                     layout = BoringLayout.make(realStr, textPaint,
                             useMeasureWidth ? measureWidth : left,
                             alignment,
                             1.0f, 1.0f, boring, true,
                             where,
                             ellipseWidth);
                 }else {
                     layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, useMeasureWidth ? measureWidth : left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                             1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
                 }
            } else if (boring != null&&maxLine==1) {
                layout = BoringLayout.make(realStr, textPaint,
                        useMeasureWidth ? measureWidth : left,
                        alignment,
                        1.0f, 1.0f, boring, true,
                        where,
                        ellipseWidth);
            } else {
                layout = buildStaticLayout(realStr, 0, realStr.length(), textPaint, useMeasureWidth ? measureWidth : left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
            }

            // An over-limit layout is cut after the last allowed line, keeping one extra character
            // with END truncation, and rebuilt at left.
            if(layout.getLineCount()>maxLine){
               int maxChar = layout.getLineEnd(maxLine-1);
               if(where==TextUtils.TruncateAt.END){//如果是带尾部的
                 maxChar+=1;
               }

                CharSequence truncated = (Spannable) realStr.subSequence(0,maxChar);

                layout =  buildStaticLayout(truncated, 0, truncated.length(), textPaint, left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        1.0f, lineSpacing, true, where, ellipseWidth, maxLine,(int)firstLineIndent);
            }

            float width = 0;

            if(layout.getLineCount()>1){
                width = layout.getWidth();
            }else if (lineBreakStrategy == 0) {
                // A single line under strategy 0 is capped at maxLeft rather than left.
                width = (layout.getLineWidth(0) >= maxLeft) ? maxLeft : layout.getLineWidth(0);
            } else {
                width = layout.getLineWidth(0);
            }

            float[] panelBounds = new float[] {width + 1, layout.getHeight()};
            // Starts with one empty slot; it is replaced in every path except when partedStr
            // returns no parts, where it stays a one-element array holding null.
            Layout[] components = new Layout[1];

            int needHeight;
            if (CKStyle.CKLineBreakMode.values()[lineBreakMode] == CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW && lineBreakStrategy == 1) {
                if (layout instanceof StaticLayout) {
                    ArrayList<CKPartedText> partedStr = partedStr(layout, value);
                    if (partedStr.size() > 0) {
                        components = new Layout[partedStr.size()];

                        int partMaxLine = Integer.MAX_VALUE;
                        if (numberOfLines != 0) {
                            partMaxLine = numberOfLines;
                        }
                        needHeight = 0;
                        for (int i = 0; i < partedStr.size(); i++) {
                            CKPartedText partedText = partedStr.get(i);
                            Layout partLayout;
                            // Every part here gets the first-line indent, and normal parts wrap at
                            // left. When an overflow part is boring its BoringLayout also replaces
                            // layout, so the final height and link frames are measured on that
                            // part.
                            if (partedText.overflowFlag) {
                                if (BoringLayout.isBoring(partedText.partedString,textPaint)!=null) {
                                    partLayout = BoringLayout.make(partedText.partedString, textPaint, Integer.MAX_VALUE, alignment, 1.0f, 1.0f, BoringLayout.isBoring(partedText.partedString,textPaint), true, null,
                                            ellipseWidth);
                                    layout = partLayout;
                                } else {
                                    partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, Integer.MAX_VALUE, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                            1.0f, lineSpacing, true, null, ellipseWidth, partMaxLine,(int)firstLineIndent);
                                }
                            } else {
                                partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                        1.0f, lineSpacing, true, null, ellipseWidth, partMaxLine,(int)firstLineIndent);
                            }
                            components[i] = partLayout;

                            needHeight += partLayout.getHeight();
                            // The budget check comes before the subtraction: a part that reaches
                            // or exceeds the remaining lines is rebuilt with the truncate mode and
                            // ends the loop.
                            if (partMaxLine - partLayout.getLineCount() <= 0) {
                                if (partedText.overflowFlag) {
                                    if (BoringLayout.isBoring(partedText.partedString,textPaint)!=null) {
                                        partLayout = BoringLayout.make(partedText.partedString, textPaint, Integer.MAX_VALUE, alignment, 1.0f, 1.0f, BoringLayout.isBoring(partedText.partedString,textPaint), true, where,
                                                ellipseWidth);
                                        layout = partLayout;
                                    } else {
                                        partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, Integer.MAX_VALUE, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                                1.0f, lineSpacing, true, where, ellipseWidth, partMaxLine,(int)firstLineIndent);
                                    }
                                } else {
                                    partLayout = buildStaticLayout(partedText.partedString, 0, partedText.partedString.length(), textPaint, left, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                            1.0f, lineSpacing, true, where, ellipseWidth, partMaxLine,(int)firstLineIndent);
                                }

                                components[i] = partLayout;
                                break;
                            }
                            partMaxLine -= partLayout.getLineCount();
                        }
                    } else {
                        needHeight = 0;
                    }

                } else {
                    components = new Layout[]{layout};
                    needHeight = layout.getHeight();
                }
            } else {

                // Late character-break path as in getLabelLayout, re-breaking against
                // panelBounds[0] and rebuilding at left.
                if(!CKComponentFactory.isCharBreakOpt() && lineBreakMode ==CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_CHAR_WRAP.ordinal() && maxLine>1
                        && layout.getLineCount()>1) {

                    realStr = charBreakStr(value,result,firstLineIndent,panelBounds[0],textDecoration,lineHeight,fontWeight,fontSize,textPaint,sceneId,fontStyleValue,textColor,linkColor,breaks,fontFamily,hasTextTheme);

                    layout = buildStaticLayout(realStr,0,realStr.length(),textPaint,left,alignment,TextDirectionHeuristics.FIRSTSTRONG_LTR,1.0f,lineSpacing,true,where,ellipseWidth,maxLine,(int)firstLineIndent);
                    if (layout.getLineCount() > maxLine) {
                        int maxChar = layout.getLineEnd(maxLine - 1);
                        if (where == TextUtils.TruncateAt.END) {//如果是带尾部的
                            maxChar += 1;
                        }

                        realStr = ((Spannable) realStr.subSequence(0, maxChar));
                        layout = buildStaticLayout(realStr,0,realStr.length(),textPaint,left,alignment,TextDirectionHeuristics.FIRSTSTRONG_LTR,1.0f,lineSpacing,true,where,ellipseWidth,maxLine,(int)firstLineIndent);
                    }
                }
                components = new Layout[]{layout};
                needHeight = layout.getHeight();
            }

            // Height is the larger of the final layout and the summed part heights, so a split
            // result is never shorter than its final layout.
            panelBounds[1] = Math.max(layout.getHeight(), needHeight);

            CKTextLayout textLayout = new CKTextLayout(CKJNIObjectAllocate.alloc(components), panelBounds, 0);

            if (result!=null) {
                textLayout.spanLinks = caculateSpanFrames(result.textComponents,layout,false,breaks);
                textLayout.autoLinks = caculateSpanFrames(result.autoLinks,layout,true,breaks);
            }

            return textLayout;

        }catch (Exception e){
            CKLogUtil.e(TAG,"getRichLabelLayout error ",e);
            float[] panelBounds = new float[] {0, 0};
            return new CKTextLayout(null, panelBounds, 0);
        }

    }



    /**
     * Looks up, once, the public StaticLayout constructor taking text, range, paint, width,
     * alignment, direction heuristic, spacing multiplier and extra, include-pad flag, ellipsize
     * mode, ellipsize width and max lines, and caches it. A failed lookup is logged and the cached
     * value, null if none was found, is returned.
     */
    private static Constructor getStaticLayoutInstance(){
        try{
            if(staticLayoutConstructor==null){
                Class cls = Class.forName("android.text.StaticLayout");
                staticLayoutConstructor = cls.getConstructor(new Class[]{CharSequence.class, int.class, int.class,TextPaint.class,int.class,Layout.Alignment.class,TextDirectionHeuristic.class, float.class,float.class,boolean.class,TextUtils.TruncateAt.class,int.class,int.class});
            }
        }catch (Exception e){
            CKLogUtil.e(TAG,"getStaticLayoutClass error",e);
        }
        return staticLayoutConstructor;
    }


    /**
     * Resolves a comma-separated family list in order and returns the first font CKFontManager
     * knows for sceneId, derived to italic when fontStyle asks for it. Each name that does not
     * resolve, empty ones included, is logged. Example: "A,B" with only B registered logs A and
     * returns B's typeface. Empty input or no match returns null, and callers in this class then
     * fall back to the default typeface.
     */
    public static Typeface getTypeFace(String fnt, CKStyleLabelObject.MFFontStyle fontStyle, String sceneId) {
        if(TextUtils.isEmpty(fnt)) return null;

        String[] splits = fnt.split(",");
        if(splits!=null){
            for(String fontName:splits){
                if(!TextUtils.isEmpty(fontName)) {
                    CSFont csFont = CKFontManager.getFont(sceneId,fontName);
                    if(csFont!=null) {
                        Typeface tf = csFont.getTypeface();

                        if(fontStyle== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                            Typeface typeface = Typeface.create(csFont.getTypeface(),Typeface.ITALIC);
                            tf = typeface;
                        }

                        return tf;
                    }
                }
                CKLogUtil.e(TAG,"getTypeFace warning:"+fontName);
            }
        }


        return null;
    }
    /**
     * Same lookup without a scene id or style: empty names are skipped silently and the first
     * registered font's typeface is returned as is.
     */
    public static Typeface getTypeFaceWithoutStyle(String fnt) {
        if(TextUtils.isEmpty(fnt)) return null;

        String[] splits = fnt.split(",");
        if(splits!=null){
            for(String fontName:splits){

                if(TextUtils.isEmpty(fontName))continue;
                CSFont bf = CKFontManager.getFont(null,fontName);
                if(bf!=null){
                    return bf.getTypeface();
                }
            }
        }

        return null;
    }

    /**
     * Equals half of the screen density value. Example: a getScreenDp() of 3 gives 1.5.
     */
    public static float getWxFactor() {
        float factor = 375.0f * MFSystemInfo.getScreenDp() / 750.0f;

        return factor;
    }



    /**
     * Applies the parse result's per-component styling to value in three passes. The first adds
     * spans for html tags; the second adds image and border spans, which read the size, colour and
     * font spans the first pass placed, so the passes must stay in this order; the third colours
     * autolinks with linkColor. Every range goes through correctSpanBegin with breaks, so the same
     * components can style re-broken text. A null result does nothing.
     */
    private static void handleTextParseResult(Spannable value, CKTextParseResult result, String data,float fontSize,String sceneId,
                                              CKStyleLabelObject.MFFontStyle fontStyle,int textColor,int linkColor,List<Integer> breaks,TextPaint textPaint,int finalWeight,String fontFamiliy,boolean hasTextTheme){
        if (result == null) {
            return;
        }

        CKLabelComponent[] labelComps = result.textComponents;
        if (labelComps != null && labelComps.length > 0) {
            for (int j = 0; j < labelComps.length; j++) {
                CKLabelComponent comp = labelComps[j];

                int start = comp.wcharPositon;

                int[] spanIndex = correctSpanBegin(start, start+comp.text.length(),breaks);

                start = spanIndex[0];
                int end = spanIndex[1];

                // Only components with text and the "html" identifier are styled here; tag names
                // are matched case-insensitively.
                if (comp.text.length() > 0 && TextUtils.equals(comp.indentifer, "html")) {
                    if (comp.tagLabel.toLowerCase().equals("span") || comp.tagLabel.toLowerCase().equals("div")) {
                        parseInlineStyle(value, comp.attributes, start, end,sceneId,fontStyle,hasTextTheme);

                    } else if (comp.tagLabel.toLowerCase().equals("b")) {
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (comp.tagLabel.toLowerCase().equals("del")) {
                        StrikethroughSpan strike = new StrikethroughSpan();
                        value.setSpan(strike, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h1")) {
                        // Headings scale fontSize and add bold, with sizes truncated to int.
                        // Example: fontSize 30 gives 60 for h1, 45 for h2, 35 for h3, 30 for h4,
                        // 24 for h5 and 20 for h6.
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 2.0f));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h2")) {
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 1.5f));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h3")) {
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 1.17f));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h4")) {
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 1.0f));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h5")) {
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 0.83f));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("h6")) {
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) (fontSize * 0.67));
                        value.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        value.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("i")) {
                        StyleSpan span1 = new StyleSpan(Typeface.ITALIC);
                        value.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (comp.tagLabel.toLowerCase().equals("a")) {
                        // Anchors only get a foreground colour here; their hit frames come from
                        // caculateSpanFrames.
                        ForegroundColorSpan linkSpan = new ForegroundColorSpan(linkColor);
                        value.setSpan(linkSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    } else if (comp.tagLabel.toLowerCase().equals("font")) {
                        parseInlineFont(value, comp.attributes, start, end,sceneId);
                        parseInlineColor(value, comp.attributes, start, end,hasTextTheme);
                    }
                }
            }

            // Counts the emoji and img components handled so far, including an img skipped for
            // lacking src; border and other tags do not advance it.
            int index = 0;
            for (int j = 0; j < labelComps.length; j++) {
                CKLabelComponent comp = labelComps[j];

                int start = comp.wcharPositon;

                int[] spanIndex = correctSpanBegin(start, start+comp.text.length(),breaks);

                start = spanIndex[0];
                int end = spanIndex[1];

                if (comp.text.length() <= 0) {
                    continue;
                }


                // Emoji components are matched by identifier, img components by tag name
                // regardless of identifier.
                if (TextUtils.equals(comp.indentifer, "emoji")) {
                    String widthStr = (String)comp.attributes.get("width");
                    String heightStr = (String)comp.attributes.get("height");

                    float emojiWidth = CKComponentUtils.getPixelValue(widthStr,sceneId);
                    float emojiHeight = CKComponentUtils.getPixelValue(heightStr,sceneId);
                    // An absent or zero width or height replaces both dimensions with the first
                    // size span over the range, else with fontSize. Example: an emoji inside an h1
                    // at fontSize 30 becomes 60 by 60.
                    if (emojiWidth == 0 || emojiHeight == 0) {
                        AbsoluteSizeSpan[] absoluteSpans = value.getSpans(start, end, AbsoluteSizeSpan.class);
                        if (absoluteSpans.length > 0) {
                            AbsoluteSizeSpan absoluteSizeSpan = absoluteSpans[0];
                            int size = absoluteSizeSpan.getSize();
                            emojiWidth = size;
                            emojiHeight = size;
                        } else {
                            emojiWidth = fontSize;
                            emojiHeight = fontSize;
                        }
                    }

                    StrikethroughSpan[] strikethroughSpans = value.getSpans(start, end, StrikethroughSpan.class);
                    UnderlineSpan[] underlineSpans = value.getSpans(start, end, UnderlineSpan.class);

                    // Decoration is read from spans over the emoji range, with underline winning
                    // when both are present. Only when some decoration is found is the colour
                    // taken from the last foreground span, and that colour is passed to
                    // parseInlineImg as the line colour.
                    int textDecoration = -1;
                    if (strikethroughSpans.length > 0) {
                        textDecoration = CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value();
                    }
                    if (underlineSpans.length > 0) {
                        textDecoration = CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value();
                    }

                    if (textDecoration != -1) {
                        ForegroundColorSpan[] foregroundColorSpans = value.getSpans(start, end, ForegroundColorSpan.class);
                        if (foregroundColorSpans.length > 0) {
                            ForegroundColorSpan colorSpan = foregroundColorSpans[foregroundColorSpans.length - 1];
                            textColor = colorSpan.getForegroundColor();
                        }
                    }

                    parseInlineImg(value, index, emojiWidth, emojiHeight, start, end, textDecoration, textColor);

                } else if (comp.tagLabel.toLowerCase().equals("img")) {

                    String src = (String)comp.attributes.get("src");
                    String widthStr = (String)comp.attributes.get("width");
                    String heightStr = (String)comp.attributes.get("height");

                    float imgWidth = CKComponentUtils.getPixelValue(widthStr,sceneId);
                    float imgHeight = CKComponentUtils.getPixelValue(heightStr,sceneId);
                    // img sizes follow the same fallback as emoji but are never given a
                    // decoration.
                    if (imgWidth == 0 || imgHeight == 0) {
                        AbsoluteSizeSpan[] absoluteSpans = value.getSpans(start, end, AbsoluteSizeSpan.class);
                        if (absoluteSpans.length > 0) {
                            AbsoluteSizeSpan absoluteSizeSpan = absoluteSpans[0];
                            int size = absoluteSizeSpan.getSize();
                            imgWidth = size;
                            imgHeight = size;
                        } else {
                            imgWidth = fontSize;
                            imgHeight = fontSize;
                        }
                    }

                    // An img without src gets no placeholder span.
                    if (src != null && src.length() > 0) {
                        parseInlineImg(value, index, imgWidth, imgHeight, start, end, -1, 0);
                    }

                } else {
                    if (comp.tagLabel.toLowerCase().equals("border")) {
                        parseInlineBorderStyle(value, comp.text, comp.attributes, start, end,sceneId,fontStyle,textPaint,finalWeight,fontFamiliy,hasTextTheme);
                    }
                    // Components that are neither emoji nor img skip the index increment.
                    continue;
                }

                index++;
            }
        }

        CKLabelComponent[] autoLinks = result.autoLinks;

        // Autolinks only get linkColor here; their frames are computed by caculateSpanFrames with
        // task set.
        if (autoLinks != null && autoLinks.length > 0) {
            for (int j = 0; j < autoLinks.length; j++) {
                CKLabelComponent comp = autoLinks[j];

                int start = comp.wcharPositon;

                int[] spanIndex = correctSpanBegin(start, start+comp.text.length(),breaks);

                start = spanIndex[0];
                int end = spanIndex[1];


                ForegroundColorSpan heighColorSpan = new ForegroundColorSpan(linkColor);

                value.setSpan(heighColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

    }



    /**
     * Turns a colour string into an ARGB int, returning 0 for anything unrecognised. '#' forms of
     * length 7 or 9 go to Color.parseColor; 3- or 4-character forms double each digit, e.g. "#abc"
     * becomes "#aabbcc". "cube-theme(token)" resolves the text between the first '(' and ')'
     * through CKThemeUtil. Other strings are matched case-insensitively against a fixed name
     * table. With hasTextTheme, hex and named results pass through CKThemeUtil.replaceColor.
     */
    private static int parseColor(String color,boolean hasTextTheme){
        int result = 0;
        if (color != null && color.length() > 0) {
            if (color.startsWith("#")) {
                if (color.length() == 7 || color.length() == 9) { // #ffffff
                    // Color.parseColor throws IllegalArgumentException for invalid hex digits; the
                    // layout methods catch it and return an empty layout.
                    result = Color.parseColor(color);
                    if(hasTextTheme) {
                        result = CKThemeUtil.replaceColor(result);
                    }
                } else if (color.length() == 3 || color.length() == 4) {// #fff
                    StringBuilder sb = new StringBuilder();
                    sb.append("#");
                    for(int i = 1; i < color.length(); i++) {
                        sb.append(color.charAt(i));
                        sb.append(color.charAt(i));
                    }
                    result = Color.parseColor(sb.toString());
                    if(hasTextTheme) {
                        result = CKThemeUtil.replaceColor(result);
                    }
                }
            }else if(color.startsWith("cube-theme")){
                //eg: cube-theme(t1) ,t1是颜色变量名称
                int tokenStart = color.indexOf('(');
                int tokenEnd=  color.indexOf(')');
                // The token must be non-empty and follow a '(' that is not the first character; a
                // lookup that throws is logged and the method returns 0.
                if (tokenStart > 0 && tokenEnd > tokenStart + 1){
                    String token =  color.substring(tokenStart + 1, tokenEnd);
                    try{

                        return CKThemeUtil.getColorByToken(token,hasTextTheme);
                    }catch(Exception e){
                        CKLogUtil.e(TAG,"token parsed failed. token="+color,e);
                    }

                }

            }else {
                String lowerStr = color.toLowerCase();
                if (lowerStr.equals("black")) {
                    result = 0xFF000000;
                } else if (lowerStr.equals("darkgray")) {
                    result = 0xFF444444;
                } else if (lowerStr.equals("lightgray")) {
                    result = 0xFFCCCCCC;
                } else if (lowerStr.equals("white")) {
                    result = 0xFFFFFFFF;
                } else if (lowerStr.equals("gray")) {
                    result = 0xFF888888;
                } else if (lowerStr.equals("red")) {
                    result = 0xFFFF0000;
                } else if (lowerStr.equals("green")) {
                    result = 0xFF00FF00;
                } else if (lowerStr.equals("blue")) {
                    result = 0xFF0000FF;
                } else if (lowerStr.equals("cyan")) {
                    result = 0xFF00FFFF;
                } else if (lowerStr.equals("yellow")) {
                    result = 0xFFFFFF00;
                } else if (lowerStr.equals("magenta")) {
                    result = 0xFFFF00FF;
                } else if (lowerStr.equals("orange")) {
                    result = Color.parseColor("#ffa500");
                } else if (lowerStr.equals("purple")) {
                    result = Color.parseColor("#a020f0");
                } else if (lowerStr.equals("clear")) {
                    result = 0xFFFFFFFF;
                }
                // Unrecognised names stay 0 but still pass through theme replacement.
                if(hasTextTheme){
                    result = CKThemeUtil.replaceColor(result);
                }

            }
        }
        return result;
    }


        /**
         * Sets a foreground colour span over [start, end); an unrecognised colour string sets
         * colour 0.
         */
        private static void parseColorSpan(Spannable value, String color, int start, int end,boolean hasTextTheme) {
            int colorInt = parseColor(color,hasTextTheme);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
            value.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Attaches one CKBorderSpan for a "border" component, configured from its "style" attribute.
     * Declarations are split on ';' and then ':' and must have exactly two parts; keys are matched
     * exactly and unknown keys are ignored. Base text colour and size come from the paint,
     * overridden by the last size, colour and CKCustomFontSpan over the range, which the first
     * pass of handleTextParseResult placed. The span covers only the first character of the range
     * and carries the whole text in contentStr.
     */
    private static void parseInlineBorderStyle(Spannable value,String contentStr, Map attributes, int start, int end,String sceneId, CKStyleLabelObject.MFFontStyle fontStyle,TextPaint textPaint , int finalWeight,String finalFontFamiy,boolean hasTextTheme) {
        String style = (String)attributes.get("style");
        if (style != null && style.length() > 0) {
            String[] styleArray = style.split(";");
            if (styleArray.length > 0) {
                CKBorderSpan borderSpan = new CKBorderSpan();
                borderSpan.sceneId = sceneId;

                int textColor = textPaint.getColor();
                float fontSize = textPaint.getTextSize();

                AbsoluteSizeSpan[] absoluteSpans = value.getSpans(start, end, AbsoluteSizeSpan.class);
                if (absoluteSpans.length > 0) {
                    AbsoluteSizeSpan absoluteSizeSpan = absoluteSpans[absoluteSpans.length - 1];
                    int size = absoluteSizeSpan.getSize();
                    fontSize = size;
                }

                ForegroundColorSpan[] foregroundColorSpans = value.getSpans(start, end, ForegroundColorSpan.class);
                if (foregroundColorSpans.length > 0) {
                    ForegroundColorSpan foregroundColorSpan = foregroundColorSpans[foregroundColorSpans.length - 1];
                    int color = foregroundColorSpan.getForegroundColor();
                    textColor = color;
                }

                String fontFamiliName=finalFontFamiy;
                int fontWeight = finalWeight;

                CKCustomFontSpan[] customFontSpans = value.getSpans(start, end, CKCustomFontSpan.class);
                if (customFontSpans.length > 0) {
                    CKCustomFontSpan customFontSpan = customFontSpans[customFontSpans.length - 1];
                    fontFamiliName = customFontSpan.fontFamily;
                    fontWeight = customFontSpan.fontWeight;
                }


                borderSpan.textColor = textColor;
                borderSpan.textSize = fontSize;
                borderSpan.fontFamily=fontFamiliName;
                borderSpan.fontWeight=fontWeight;
                borderSpan.contentStr = contentStr;

                for (int j = 0; j < styleArray.length; j++) {
                    String substyle = styleArray[j];
                    if (substyle.length() > 0) {
                        String[] subsubstyle = substyle.split(":");
                        if (subsubstyle.length == 2) {
                            String tag = subsubstyle[0];
                            String value_ = subsubstyle[1];
                            if (tag.equals("border-width")) {
                                borderSpan.borderWidth = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("border-color")) {
                                borderSpan.borderColor = parseColor(value_,hasTextTheme);
                            } else if (tag.equals("border-style")) {
                                borderSpan.parseBorderStyle(value_);
                            } else if (tag.equals("border-radius")) {
                                borderSpan.borderRadius = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("padding-left")) {
                                borderSpan.paddingLeft = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("padding-right")) {
                                borderSpan.paddingRight = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("padding-top")) {
                                borderSpan.paddingTop = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("padding-bottom")) {
                                borderSpan.paddingBottom = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("margin-left")) {
                                borderSpan.marginLeft = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("margin-right")) {
                                borderSpan.marginRight = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("margin-top")) {
                                borderSpan.marginTop = CKComponentUtils.getPixelValue(value_,sceneId);
                            } else if (tag.equals("margin-bottom")) {
                                borderSpan.marginBottom = CKComponentUtils.getPixelValue(value_,sceneId);
                            }
                        }
                    }
                }

                 // compute runs after every style field is set and before decoration and line
                 // colour are assigned.
                 borderSpan.compute(hasTextTheme);

                 // Decoration is checked on the first character only; underline overrides
                 // line-through.
                 StrikethroughSpan[] strikethroughSpans = value.getSpans(start, start + 1, StrikethroughSpan.class);
                 UnderlineSpan[] underlineSpans = value.getSpans(start, start + 1, UnderlineSpan.class);

                 if (strikethroughSpans.length > 0) {
                     borderSpan.textDecrotation = CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value();
                 }
                 if (underlineSpans.length > 0) {
                     borderSpan.textDecrotation = CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value();
                 }

                borderSpan.lineColor = textColor;

                 value.setSpan(borderSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }


    }


    private static void parseInlineColor(Spannable value, Map attributes, int start, int end,boolean hasTextTheme) {
        String color = (String)attributes.get("color");
        if (color != null && color.length() > 0) {
            CKLayoutUtil.parseColorSpan(value, color, start, end,hasTextTheme);
        }

    }

    /**
     * Acts only when "size" is present: it then adds a TypefaceSpan for "face" if given and an
     * absolute size span truncated to int. A face without a size adds nothing.
     */
    private static void parseInlineFont(Spannable value, Map attributes, int start, int end,String sceneId) {
        String face = (String)attributes.get("face");
        String size = (String)attributes.get("size");

        if (size != null && size.length() > 0) {
            float fontSize = CKComponentUtils.getPixelValue(size,sceneId);
            if (face != null && face.length() > 0) {
                TypefaceSpan cSpan = new TypefaceSpan(face);
                value.setSpan(cSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (fontSize));
            value.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Places a CKEmojiSpan over [start, end) sized width by height and backed by a fully
     * transparent ARGB_8888 bitmap of that size, truncated to int. Bitmap.createBitmap throws for
     * a dimension that truncates to 0 or below, e.g. 0.6; the layout methods catch it.
     */
    private static void parseInlineImg(Spannable value, int index, float width, float height, int start, int end, int textDecoration, int lineColor) {
        Bitmap bitmap = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(ContextHolder.getApplicationContext().getResources(), bitmap);
        CKEmojiSpan imgSpan = new CKEmojiSpan(drawable, width, height, textDecoration, lineColor);
        value.setSpan(imgSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Parses the "style" attribute of span or div components into spans over [start, end), using
     * the same ';' and ':' splitting as the border parser. font-size becomes an absolute size and
     * color a foreground span, while font-weight and font-family become CKCustomFontSpan entries
     * that parseInlineBorderStyle later reads.
     */
    private static void parseInlineStyle(Spannable value, Map attributes, int start, int end,String sceneId, CKStyleLabelObject.MFFontStyle fontStyleValue,boolean hasTextTheme) {
        String style = (String)attributes.get("style");
        if (style != null && style.length() > 0) {
            String[] styleArray = style.split(";");
            if (styleArray.length > 0) {
                for (int j = 0; j < styleArray.length; j++) {
                    String substyle = styleArray[j];
                    if (substyle.length() > 0) {
                        String[] subsubstyle = substyle.split(":");
                        if (subsubstyle.length == 2) {
                            String tag = subsubstyle[0];
                            String value_ = subsubstyle[1];
                            if (tag.equals("font-size")) {
                                float fontSize = CKComponentUtils.getPixelValue(value_,sceneId);
                                AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (fontSize));
                                value.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else if (tag.equals("font-weight")) {
                                // Weight strings are converted to enum ordinals: up to the 400
                                // entry the range is forced to normal style, between the 400 and
                                // 700 entries only the weight is recorded, and at 700 or above
                                // bold is added.
                                int fontWeight = CKTypeConvertJNI.fontWeightWithString(value_);
                                if (fontWeight <= CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()) {
                                    StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
                                    value.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    CKCustomFontSpan fontSpan = new CKCustomFontSpan(Typeface.NORMAL,fontWeight,null,"");
                                    value.setSpan(fontSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                } else if (fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
                                    CKCustomFontSpan fontSpan = new CKCustomFontSpan(Typeface.NORMAL,fontWeight,null,"");
                                    value.setSpan(fontSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                } else {
                                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                                    value.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    CKCustomFontSpan fontSpan = new CKCustomFontSpan(Typeface.BOLD,fontWeight,null,"");
                                    value.setSpan(fontSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            } else if (tag.equals("font-family")) {

                                // A resolved family records its typeface and style; an unresolved
                                // one is recorded with the default italic only for italic text and
                                // otherwise adds nothing.
                                Typeface tf = CKLayoutUtil.getTypeFace(value_,fontStyleValue,sceneId);
                                if(tf!=null){
                                    CKCustomFontSpan fontSpan = new CKCustomFontSpan(tf.getStyle(),-1,tf,value_);
                                    value.setSpan(fontSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }else {
                                    if(fontStyleValue== CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC){
                                        Typeface typeface = Typeface.create(Typeface.DEFAULT,Typeface.ITALIC);
                                        CKCustomFontSpan fontSpan = new CKCustomFontSpan(typeface.getStyle(),-1,typeface,value_);
                                        value.setSpan(fontSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }

                                }

                            } else if (tag.equals("color")) {
                                CKLayoutUtil.parseColorSpan(value, value_, start, end,hasTextTheme);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Splits a wrapped StaticLayout into CKPartedText pieces for the word-wrap-overflow path. A
     * line with no space that ends in an ASCII letter is treated as part of a letter run that
     * wrapped mid-word; such runs become overflow pieces (overflowFlag true, one line), while runs
     * of ordinary lines are merged into normal pieces with their line count. Any other Layout type
     * returns an empty list.
     */
    private static ArrayList<CKPartedText> partedStr(Layout layout, CharSequence value) {
        ArrayList<CKPartedText> partedTexts = new ArrayList<CKPartedText>();

        if (layout instanceof StaticLayout) {

            StaticLayout staticLayout = (StaticLayout) layout;
            int count = staticLayout.getLineCount();

            // 当前行起始处需跳过的字符数
            int overflowStartPos = 0;
            // State across lines: overflowStartPos skips a letter tail already taken into the
            // previous overflow piece, hasResidueStr marks an open letter run, and partStart,
            // partLength and lineCnt describe the piece being accumulated, with partStart -1 when
            // none is open.
            boolean hasResidueStr = false;
            int lineCnt = 0;
            int partStart = -1;
            int partLength = 0;
            for (int i = 0; i < count; i++) {
                CKPartedText cktext = new CKPartedText();

                // 每一行的span
                CharSequence sub = value.subSequence(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));
                int lineStartPos = staticLayout.getLineStart(i) + overflowStartPos;
                int subLineLength = sub.length() - overflowStartPos;
                sub = value.subSequence(lineStartPos, lineStartPos + subLineLength);
                if (sub == null) {
                    overflowStartPos = 0;
                    continue;
                }

                char lastChar = sub.charAt(sub.length() - 1);

                // A line with no space that ends in an ASCII letter opens or continues a letter
                // run.
                if (!sub.toString().contains(" ")
                        && ((lastChar <= 'z' && lastChar >= 'a')
                                || (lastChar <= 'Z' && lastChar >= 'A'))) {
                    // Opening a run emits the accumulated piece as a normal piece, then restarts
                    // the accumulator at this line.
                    if (!hasResidueStr) {
                        if (partStart == -1) {
                            partLength = subLineLength;
                            partStart = lineStartPos;
                        }
                        cktext.partedString = value.subSequence(partStart, partStart + partLength);
                        cktext.lineCnt = lineCnt;
                        cktext.overflowFlag = false;

                        partedTexts.add(cktext);

                        // reset
                        partLength = subLineLength;
                        partStart = lineStartPos;
                        lineCnt = 0;
                    } else if (i == count - 1) {
                        // A run that reaches the last line is emitted as an overflow piece.
                        cktext.partedString = value.subSequence(partStart, partStart + partLength);
                        cktext.lineCnt = 1;
                        cktext.overflowFlag = true;

                        partedTexts.add(cktext);
                    } else {
                        // 不是最后一行，继续累加
                        partLength += subLineLength;
                    }

                    hasResidueStr = true;
                    overflowStartPos = 0;
                } else {

                    // For the line after a run, the scan looks for the first character outside a-z
                    // whose preceding character is an ASCII letter (at position 0 the character is
                    // compared with itself) and adds that many characters to the run as its tail;
                    // with no such position it adds none.
                    if (hasResidueStr) {
                        int index = 0;
                        char headChar = sub.charAt(0);
                        for (; index < sub.length(); index++) {
                            char ch = sub.charAt(index);
                            if ((ch < 'a' || ch > 'z' || ch < 'A' && ch > 'Z')
                                    && ((headChar <= 'z' && headChar >= 'a')
                                            || (headChar <= 'Z' && headChar >= 'A'))) {
                                break;
                            }
                            headChar = ch;
                        }
                        if (index >= sub.length()) {
                            index = 0;
                        }

                        if (index < 0) {
                            index = 0;
                        }

                        partLength += index;

                        char residueChar = sub.charAt(0);

                        // If this line starts with a letter, the run including that tail is
                        // emitted as an overflow piece and the same line is processed again with
                        // overflowStartPos skipping the tail; hasResidueStr is cleared first so
                        // the repeat does not treat the line as a tail again.
                        if ((residueChar <= 'z' && residueChar >= 'a')
                                || (residueChar <= 'Z' && residueChar >= 'A')) {
                            cktext.partedString = value.subSequence(partStart, partStart + partLength);
                            cktext.lineCnt = 1;
                            cktext.overflowFlag = true;

                            partedTexts.add(cktext);

                            if (index != sub.length()) {
                                i--;
                            }

                            partStart = -1;
                            partLength = 0;
                            overflowStartPos = index;
                        } else {
                            overflowStartPos = 0;
                        }
                        hasResidueStr = false;
                    } else {
                        // Ordinary lines accumulate into the current normal piece, which is
                        // emitted when the last line is reached.
                        if (partStart == -1) {
                            partLength = subLineLength;
                            partStart = lineStartPos;
                        } else {
                            partLength += subLineLength;
                        }
                        lineCnt ++;

                        if (i == count - 1) {
                            // reach end
                            cktext.partedString = value.subSequence(partStart, partStart + partLength);
                            cktext.lineCnt = lineCnt;
                            cktext.overflowFlag = false;

                            partedTexts.add(cktext);
                        }
                        overflowStartPos = 0;
                    }
                }
            }
        }

        return partedTexts;
    }


    /**
     * Returns {-1, -1} for every input; sizeOfWidgetView returns the same pair when measuring
     * fails.
     */
    public static float[] sizeOfMFView(String viewType,Object containerLayout,CKStyleObject style, CKTextParseResult result,CKAttributeObject attr,float containerWidth,float containerHeight) {

        if(!viewType.equals("text")){
            viewType.equals("richText");
        }

        return new float[]{-1,-1};
    }


    /**
     * Measures a widget by creating the component registered for viewType and asking it for its
     * size. The Context comes from the page instance named by attr's "instanceId", else from the
     * application context with an error log; that instance's extension options are also written
     * into attr under "ExtInfo", changing the caller's map. style and subViews must be Maps. Any
     * Throwable, a failed cast or component creation included, is logged and yields {-1, -1}.
     */
    public static float[] sizeOfWidgetView(String viewType, Object attr, Object style, Object subViews,int widthMode,int heightMode) {
        try {
            long start = SystemClock.elapsedRealtime();
            Context ctx = null;
            if (attr instanceof Map) {
                Map map = (Map) attr;

                String pageInstId = (String)map.get("instanceId");
                if(!TextUtils.isEmpty(pageInstId)){
                    CKPageInstance inst = CKPageInstanceManger.getInstance().getPageInstance(pageInstId);

                    if(inst!=null){
                        ctx = inst.getContext();

                        if(inst.getExtOption()!=null){
                            ((Map) attr).put("ExtInfo",inst.getExtOption());
                        }
                    }
                }
            }

            if(ctx==null){
                ctx = ContextHolder.getApplicationContext();

                CKLogUtil.e("sizeOfWidgetView","ApplicationContext,"+viewType);
            }

            CKComponentProxy componentProxy = CKComponentProxy.getInstance();
            ICKComponentProtocol component = (ICKComponentProtocol) componentProxy.createComponent(viewType,ctx);

            float[] result = component.sizeOfView(attr, (Map) style, (Map) subViews,widthMode,heightMode);

            // elapsedRealtime gives milliseconds unaffected by wall-clock changes, so the logged
            // cost is the measuring time in milliseconds.
            CKLogUtil.i("sizeOfWidgetView "+viewType+" cost "+(SystemClock.elapsedRealtime()-start));

            return result;
        } catch (Throwable e) {
            CKLogUtil.e(TAG,"sizeOfWidgetView"+viewType,e);
        }
        return new float[]{-1,-1};
    }

}
