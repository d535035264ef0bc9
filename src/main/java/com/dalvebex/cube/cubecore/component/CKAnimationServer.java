/*
 * Turns JSON animation descriptions into Android animators for a single view, or into commands on
 * a 3D transformer when the view's tag carries a transformer in 3D style. parseAnimation is the
 * core path: it reads timing, fill mode and style, builds one or more ObjectAnimators per
 * animation type through parseFloatAnimator, and finally applies duration, start delay and,
 * outside group style, an interpolator from getTimeInterpolator. Fill mode and style together
 * decide whether start values are written at once and whether final values are rolled back when an
 * animator ends. getReverseJsonArray rewrites an animation array so it plays backwards in time.
 * The transition-name helpers keep a comma-separated list of marker names on a view, and the reset
 * helpers clear or undo animated properties on container views.
 */
package com.dalvebex.cube.cubecore.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.component.animation.HeightProperty;
import com.dalvebex.cube.cubecore.component.animation.WidthProperty;
import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformCommands;
import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformer;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.widget.CKViewTag;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class CKAnimationServer {


    public static final int ANIMATION_MODE_TRANSFORM = -1;
    public static final int ANIMATION_MODE_ANIMATION = 0;
    /**
     * Values of the "type" field under "config" that parseAnimation switches on. NONE and SKEW
     * produce no animators, and PERSPECTIVE produces one only when the view is in 3D mode.
     */
    public static final int ANIMATION_TYPE_NONE = -1;
    public static final int ANIMATION_TYPE_TRANSLATE = 0;
    public static final int ANIMATION_TYPE_SIZE = 1;
    public static final int ANIMATION_TYPE_SCALE = 2;
    public static final int ANIMATION_TYPE_ALPHA = 3;
    public static final int ANIMATION_TYPE_COLOR = 4;
    public static final int ANIMATION_TYPE_ROTATION = 5;
    public static final int ANIMATION_TYPE_MATRIX = 6;
    public static final int ANIMATION_TYPE_SKEW = 7;
    public static final int ANIMATION_TYPE_PERSPECTIVE = 8;


    /**
     * Values of the "direction" field. DEFAULE means every axis the type supports: X and Y for a
     * 2D translate, all three rotation axes in 2D, and only Z for a rotation sent to 3D commands.
     * Z on a translate has an effect only in 3D.
     */
    public static final int ANIMATION_DRIECTION_DEFAULE = 0;
    public static final int ANIMATION_DRIECTION_X = 1;
    public static final int ANIMATION_DRIECTION_Y = 2;
    public static final int ANIMATION_DRIECTION_Z = 3;


    /**
     * Values of the "option" field, which getTimeInterpolator maps to cubic curve control points.
     * Only BEZIER reads its control points from the animation data, and any value outside 0..5
     * falls back to the EASE curve.
     */
    public static final int ANIMATION_TIMEINGFUN_EASE = 0;
    public static final int ANIMATION_TIMEINGFUN_EASEIN = 1;
    public static final int ANIMATION_TIMEINGFUN_EASEOUT = 2;
    public static final int ANIMATION_TIMEINGFUN_EASEINOUT = 3;
    public static final int ANIMATION_TIMEINGFUN_LINEAR = 4;
    public static final int ANIMATION_TIMEINGFUN_BEZIER = 5;


    /**
     * Compared against the mode argument of parseAnimation, where only GROUP (0) is ever tested,
     * so ATOM, DEFAULT and any other value all take the non-group path.
     */
    public static final int ANIMATION_STYLE_DEFAULT = -1;
    public static final int ANIMATION_STYLE_ATOM = 1;
    public static final int ANIMATION_STYLE_GROUP = 0;

    /**
     * START (4) and END (2) are distinct single bits, so they can be combined with bitwise OR and
     * tested with AND.
     */
    public static final int ANIMATION_CB_TYPE_DEFAULT = 0;
    /**
     * Choices for sMatrixParser. CANVAS always animates a matrix on the component adapter. AUTO
     * does so only when either matrix has a non-zero x2 or y1 entry. The ANIMATOR value matches
     * neither branch, so it always decomposes the matrix into view properties.
     */
    private static final int MATRIX_PARSER_AUTO = 0;
    private static final int MATIRX_PARSER_ANIMATOR = 2;
    private static final int MATRIX_PARSER_CANVAS = 1;
    public static final int ANIMATION_CB_TYPE_START = 1 << 2;
    public static final int ANIMATION_CB_TYPE_END = 1 << 1;

    /**
     * Fill modes arrive as the baseAnimation argument of parseAnimation. BACKWARDS and BOTH can
     * cause start values to be written before the animator runs, and FORWARDS and BOTH keep the
     * end values instead of rolling them back.
     */
    public static final int ANIMATION_FILL_MODE_DEFAULT = 0;
    public static final int ANIMATION_FILL_MODE_FORWARDS = 1;
    public static final int ANIMATION_FILL_MODE_BACKWARDS = 2;
    public static final int ANIMATION_FILL_MODE_BOTH = 3;

    /**
     * Marker names that setTransitionName appends to a view's transition name while an alpha or
     * background-colour animation is in use.
     */
    public static final String ANIMATION_TRANSITIONNAME_ALPHA="CK_ANIM_ALPHA";
    public static final String ANIMATION_TRANSITIONNAME_BACKGROUNDCOLOR="CK_ANIM_BACKGROUNDCOLOR";


    /**
     * Shared by all calls. It starts as AUTO and this class never reassigns it, so the matrix
     * branch in parseAnimation decides by the entries of the matrices.
     */
    private static int sMatrixParser = MATRIX_PARSER_AUTO;

    /**
     * Same mapping as the public overload, but the case labels are the literal values of the
     * TIMEINGFUN constants and custom control points come from a JSON object. bezierJson is read
     * only for option 5, so it may be null for every other option. With option 5, missing keys
     * read as 0 through getFloatValue.
     */
    private static Interpolator getTimeInterpolator(int option,
                                                    JSONObject bezierJson) {
        Interpolator interpolator;
        switch (option) {
            case 0:
                interpolator = PathInterpolatorCompat.create(
                        0.25F, 0.1F, 0.25F, 1
                );
                break;
            case 1:
                interpolator = PathInterpolatorCompat.create(
                        0.42F, 0, 1, 1
                );
                break;
            case 2:
                interpolator = PathInterpolatorCompat.create(
                        0, 0, 0.58F, 1
                );
                break;
            case 3:
                interpolator = PathInterpolatorCompat.create(
                        0.42F, 0, 0.58F, 1
                );
                break;
            case 4:
                interpolator = PathInterpolatorCompat.create(
                        0, 0, 1, 1
                );
                break;
            case 5:
                interpolator = PathInterpolatorCompat.create(
                        bezierJson.getFloatValue("x1"),
                        bezierJson.getFloatValue("y1"),
                        bezierJson.getFloatValue("x2"),
                        bezierJson.getFloatValue("y2")
                );
                break;
            default:
                interpolator = PathInterpolatorCompat.create(
                        0.25f, 0.1f, 0.25F, 1
                );
        }
        return interpolator;
    }

    /**
     * Gives a readable name for a fill mode, for logging. Values outside 0..3 come back as their
     * decimal text, so 7 yields "7".
     */
    public static String getFillMode(int animationFillMode) {
        if (animationFillMode == ANIMATION_FILL_MODE_DEFAULT) {
            return "ANIMATION_FILL_MODE_DEFAULT";
        } else if (animationFillMode == ANIMATION_FILL_MODE_FORWARDS) {
            return "ANIMATION_FILL_MODE_FORWARDS";
        } else if (animationFillMode == ANIMATION_FILL_MODE_BACKWARDS) {
            return "ANIMATION_FILL_MODE_BACKWARDS";
        } else if (animationFillMode == ANIMATION_FILL_MODE_BOTH){
            return "ANIMATION_FILL_MODE_BOTH";
        } else {
            return String.valueOf(animationFillMode);
        }
    }

    /**
     * Interpolates linearly between the arctangents of the start and end values and returns that
     * angle in radians, not its tangent. For start 0, end 1 and fraction 0.5: atan(0) = 0 and
     * atan(1) ≈ 0.785, so the result is ≈ 0.393. At fraction 1 the value set is atan(end), about
     * 0.785 for an end of 1.
     */
    private static FloatEvaluator tanEvaluator = new FloatEvaluator() {

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            double tanStart = Math.atan(startValue.floatValue());
            double tanEnd = Math.atan(endValue.floatValue());

            return (float) (tanStart + (tanEnd - tanStart) * fraction);
        }

    };


    /**
     * Reads the start and end numbers under fieldName from the two point objects and delegates to
     * the value-based overload. A missing key reads as 0 through getFloatValue. simpleAnimaton and
     * isEnd are passed straight through as applyStartValue and keepFinalValue.
     */
    private static Animator parseFloatAnimator(final View target, final Property property,
                                                     String fieldName, boolean ignoreBegin,
                                                     JSONObject dataForm, JSONObject dataTo, boolean simpleAnimaton, boolean isEnd) {
        float fromValue;
        float toValue;
        fromValue = dataForm.getFloatValue(fieldName);
        toValue = dataTo.getFloatValue(fieldName);
        return parseFloatAnimator(target, property, ignoreBegin, fromValue, toValue, simpleAnimaton, isEnd);
    }

    /**
     * Builds one float ObjectAnimator and applies the fill-mode side effects. With
     * applyStartValue, fromValue is written to the target at once, before the animator starts.
     * Without keepFinalValue, a listener puts the property back to a captured value when the
     * animator ends, so the animated end state does not persist. target can be any object the
     * Property accepts, including the 3D transformer.
     */
    private static Animator parseFloatAnimator(final Object target, final Property property,
                                                     boolean ignoreBegin, float fromValue, float toValue, boolean applyStartValue, boolean keepFinalValue) {
        ObjectAnimator objectAnimator;
        // With a single value, ObjectAnimator takes the starting value from the property when the
        // animation starts, so fromValue is not used as the start.
        if (ignoreBegin) {
            objectAnimator = ObjectAnimator.ofFloat(target, property,
                    toValue);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(target, property,
                    fromValue, toValue);
        }

        if (applyStartValue) {
            // Alpha gets its transition marker before the start value is written, so the view is
            // tagged even if the animator never starts.
            if (property == View.ALPHA){
                setTransitionName((View)target,ANIMATION_TRANSITIONNAME_ALPHA);
            }
            // This write also happens when ignoreBegin is set, in which case the animator will
            // then start from fromValue read back from the property.
            property.set(target,fromValue);
        }
        if (!keepFinalValue) {
            // The value restored on end is read here, after the optional write above, so with
            // applyStartValue set it is fromValue rather than what the view showed before this call.
            final Object initValue = property.get(target);
            // The listener holds the target only weakly, so a pending animator does not keep the
            // view alive; if it has been collected, the restore is skipped.
            final WeakReference targetRef = new WeakReference(target);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Object targetObj = targetRef.get();
                    if (targetObj != null) {
                        property.set(targetObj, initValue);
                    }
                }
            });
        }
        return objectAnimator;
    }

    /**
     * Maps a timing option to a cubic path interpolator. The four floats are used only for
     * ANIMATION_TIMEINGFUN_BEZIER and ignored otherwise. Unknown options get the same curve as
     * EASE.
     */
    public static Interpolator getTimeInterpolator(
            int option, float bezierX1, float bezierY1, float bezierX2, float bezierY2
    ) {
        Interpolator interpolator;
        switch (option) {
            case ANIMATION_TIMEINGFUN_EASE:
                interpolator = PathInterpolatorCompat.create(
                        0.25F, 0.1F, 0.25F, 1
                );
                break;
            case ANIMATION_TIMEINGFUN_EASEIN:
                interpolator = PathInterpolatorCompat.create(
                        0.42F, 0, 1, 1
                );
                break;
            case ANIMATION_TIMEINGFUN_EASEOUT:
                interpolator = PathInterpolatorCompat.create(
                        0, 0, 0.58F, 1
                );
                break;
            case ANIMATION_TIMEINGFUN_EASEINOUT:
                interpolator = PathInterpolatorCompat.create(
                        0.42F, 0, 0.58F, 1
                );
                break;
            case ANIMATION_TIMEINGFUN_LINEAR:
                interpolator = PathInterpolatorCompat.create(
                        0, 0, 1, 1
                );
                break;
            case ANIMATION_TIMEINGFUN_BEZIER:
                interpolator = PathInterpolatorCompat.create(
                        bezierX1, bezierY1, bezierX2, bezierY2
                );
                break;
            default:
                interpolator = PathInterpolatorCompat.create(
                        0.25f, 0.1f, 0.25F, 1
                );
        }
        return interpolator;
    }

    /**
     * 转换定义，如反转等
     *
     * @param animationJsons 动画数组
     */
    public static JSONArray getReverseJsonArray(JSONArray animationJsons) {
        JSONArray results = new JSONArray();
        // A deep copy through JSON text, so fluentPut below edits the copies and not the caller's
        // objects.
        JSONArray reverseAnimations = JSON.parseArray(animationJsons.toJSONString());
        ArrayList<JSONObject> reverseList = new ArrayList<>();
        ArrayList<JSONObject> resultList = new ArrayList<>();
        for (int i = 0; i < reverseAnimations.size(); i++) {
            JSONObject jsonObject = reverseAnimations.getJSONObject(i);
            reverseList.add(jsonObject);
        }
        Collections.reverse(reverseList);
        // The originals are reversed too, so an index in resultList names the same element as that
        // index in reverseList, and the look-ahead can read untouched values.
        for (int i = 0; i < animationJsons.size(); i++) {
            JSONObject jsonObject = animationJsons.getJSONObject(i);
            resultList.add(jsonObject);
        }
        Collections.reverse(resultList);
        // Total length of the forward sequence. It is taken from the first element in reversed
        // order, which is the last one in forward order, not from the largest end time in the
        // array.
        float maxtime = -1;
        ListIterator li = reverseList.listIterator();
        while (li.hasNext()) {
            JSONObject jsonObject = (JSONObject) li.next();
            JSONObject animationJson = jsonObject.getJSONObject("config");
            int animationType = animationJson.getIntValue("type");
            JSONObject animationValue = animationJson.getJSONObject("data");
            JSONObject data = animationValue.getJSONObject("config");
            int direction = data.getIntValue("direction");
            String durationS = data.getString("duration");
            float duration = Float.parseFloat(durationS);
            String startTimeS = data.getString("delay");
            float delayTime = Float.parseFloat(startTimeS);

            // Set only once. For example, if the last forward element has delay 1.0 and duration
            // 0.5, maxtime becomes 1.5 for the whole loop.
            if (maxtime < 0) {
                maxtime = delayTime + duration;
            }

            // A reversed translate should end where the next earlier one (in forward order) with
            // the same direction ends. When no such translate exists but other elements follow,
            // its end becomes its own start point. When it is the last element in reversed order
            // the loop does not run and pointTo stays as it was.
            if (animationType == ANIMATION_TYPE_TRANSLATE) {
                JSONObject pointFrom = animationValue
                        .getJSONObject("pointFrom");
                JSONObject pointTo = animationValue
                        .getJSONObject("pointTo");
                // look ahead in the original order for the next translate in the same direction
                for (int nextIndex = li.nextIndex(); nextIndex < resultList.size(); nextIndex++) {
                    JSONObject jsonObject2 = resultList.get(nextIndex);
                    JSONObject animationJson2 = jsonObject2.getJSONObject("config");
                    int animationType2 = animationJson2.getIntValue("type");
                    JSONObject animationValue2 = animationJson2.getJSONObject("data");

                    JSONObject data2 = animationValue2.getJSONObject("config");
                    int direction2 = data2.getIntValue("direction");
                    if (animationType2 == ANIMATION_TYPE_TRANSLATE && direction == direction2) {
                        animationValue
                                .fluentPut("pointTo", animationValue2.getJSONObject("pointTo"));
                        break;
                    }
                    // Written on every non-matching step and overwritten if a later match breaks
                    // out of the loop, so only the final outcome matters.
                    animationValue
                            .fluentPut("pointTo", pointFrom);
                }
                // Mirrors the start time. With maxtime 1.5, an element that ran from 0.0 to 0.5
                // gets delay 1.5 - 0.5 = 1.0, so it now plays during the last half second.
                data.fluentPut("delay", (maxtime - (delayTime + duration)));

            } else if (animationType == ANIMATION_TYPE_ROTATION) {
                JSONObject rotationFrom = animationValue
                        .getJSONObject("rotationFrom");
                JSONObject rotationTo = animationValue
                        .getJSONObject("rotationTo");
                for (int nextIndex = li.nextIndex(); nextIndex < resultList.size(); nextIndex++) {
                    JSONObject jsonObject2 = resultList.get(nextIndex);
                    JSONObject animationJson2 = jsonObject2.getJSONObject("config");
                    int animationType2 = animationJson2.getIntValue("type");
                    JSONObject animationValue2 = animationJson2.getJSONObject("data");
                    if (animationType2 == ANIMATION_TYPE_ROTATION) {
                        animationValue
                                .fluentPut("rotationTo", animationValue2.getJSONObject("rotationTo"));
                        break;
                    }
                    animationValue
                            .fluentPut("rotationTo", rotationFrom);
                }
                data.fluentPut("delay", (maxtime - (delayTime + duration)));
            }
            results.add(jsonObject);
        }
        return results;
    }


    /**
     * Returns null for a null view instead of passing it to ViewCompat.
     */
    public static String getTransitionName(View view){
        if (view == null){
            return null;
        }
        return ViewCompat.getTransitionName(view);
    }

    /**
     * Builds the animators for one animation entry on target. The returned list is empty when the
     * type produces none or when the work went into transformCommands. Times in the JSON are
     * seconds held as strings and become whole milliseconds. Outside group style, the container
     * views' adapter records end values for translate, scale and alpha. Views whose tag is a
     * CKViewTag are marked for frame animation for translate, size, scale, rotation and matrix
     * types.
     */
    public static ArrayList<Animator> parseAnimation(JSONObject animationJson, View target,
                                                              int baseAnimation, double pivotxPercentage, double pivotyPercentage,
                                                              CK3DTransformCommands transformCommands, int mode, boolean isFinalAnimation) {
        CKLogUtil.d("CKAnimationServer", "View: " + target.hashCode() + " " + animationJson.toString());
        CKLogUtil.d("CKAnimationServer", "TranslationX：" + target.getTranslationX() + " TranslationY: "
                + target.getTranslationY() + " scaleX : " + target.getScaleX()
                + " scaleY: " + target.getScaleY() + " rotation: " + target.getRotation()
                + " rotationX: " + target.getRotationX() + " rotationY: " + target.getRotationY());
        String startTime = animationJson.getString("startTime");
        // Seconds to milliseconds, truncated: "0.25" becomes 250. A missing startTime makes
        // parseFloat throw.
        long startTimeLong = (long) (Float.parseFloat(startTime) * 1000);
        JSONObject animationConfigJson = animationJson.getJSONObject("config");
        int animationConfigTypeInt = animationConfigJson.getIntValue("type");

        JSONObject animationConfigDataJson = animationConfigJson.getJSONObject("data");
        JSONObject animationConfigDataConfigJson = animationConfigDataJson.getJSONObject("config");
        boolean ignoreBegin = animationConfigDataConfigJson.getBooleanValue("ignoreBegin");
        ArrayList<Animator> animators = new ArrayList<>();
        int direction = animationConfigDataConfigJson.getIntValue("direction");

        JSONObject bezierJson = animationConfigDataConfigJson.getJSONObject("bezier");

        // groupStep must be present, since parseFloat of a null string throws. It affects only the
        // two fill-mode flags below.
        String groupStepStr = animationConfigDataConfigJson.getString("groupStep");
        float groupStep = Float.parseFloat(groupStepStr);

        // Pivot in pixels, used only to centre the 2D matrix on the view's pivot.
        float pvingx = target.getPivotX();
        float pvingy = target.getPivotY();
        CK3DTransformer transform3D = null;
        // The transform origin is reset from the percentages on every call, before any 3D command
        // is added.
        if (target.getTag() instanceof CKViewTag) {
            transform3D = ((CKViewTag) target.getTag()).get3DTransformer();
            if (transform3D != null){
                transform3D.setTransformOriginPercent((float) pivotxPercentage,(float) pivotyPercentage);
            }
        }
        // In 3D mode, translate and rotation are added to transformCommands and produce no Android
        // animators. Perspective produces an animator only in this mode.
        boolean is3D = false;
        if (transform3D != null && transform3D.is3DStyle() && transformCommands != null) {
            is3D = true;
        }
        String duration = animationConfigDataConfigJson.getString("duration");
        long durationLong = (long) (Float.parseFloat(duration) * 1000);
        String delay = animationConfigDataConfigJson.getString("delay");
        long delayLong = (long) (Float.parseFloat(delay) * 1000);
        // Start delay adds the entry's start time and its own delay. For example, startTime "0.2"
        // and delay "0.3" give 500 ms.
        long timeDelay = startTimeLong + delayLong;
        boolean applyStartValue = false;
        // Start values are written immediately only for the final entry of a group with groupStep
        // 0 under BACKWARDS or BOTH. For example, group style, isFinalAnimation true, groupStep 0
        // and fill 2 set the flag, while the same entry with fill 1 does not.
        if (mode == ANIMATION_STYLE_GROUP && isFinalAnimation && groupStep == 0 && (baseAnimation == ANIMATION_FILL_MODE_BACKWARDS || baseAnimation == ANIMATION_FILL_MODE_BOTH)) {
            applyStartValue = true;
        }
        boolean keepFinalValue = false;
        // End values are rolled back only in group style with groupStep of at least 1 under
        // DEFAULT or BACKWARDS. For example, group style, groupStep 1 and fill 0 leave the flag
        // false, so every animator built here restores its property when it ends.
        if (mode != ANIMATION_STYLE_GROUP || groupStep < 1 || baseAnimation == ANIMATION_FILL_MODE_FORWARDS || baseAnimation == ANIMATION_FILL_MODE_BOTH) {
            keepFinalValue = true;
        }
        switch (animationConfigTypeInt) {
            case ANIMATION_TYPE_TRANSLATE:
                if (target.getTag() instanceof CKViewTag) {
                    ((CKViewTag) target.getTag()).setFrameAnimation(target, true);
                }
                JSONObject pointFromJson = animationConfigDataJson.getJSONObject("pointFrom");
                JSONObject pointToJson = animationConfigDataJson.getJSONObject("pointTo");
                CKComponentAdapter adapter = null;
                // record the target translation as the last animator frame
                if (!(target instanceof CKContainerView) || mode == ANIMATION_STYLE_GROUP) {
                } else {
                    // Only non-group container views take this branch. The adapter at index 0 must
                    // be a CKComponentAdapter, and its last frame receives the target x and y
                    // before any animator runs.
                    adapter = (CKComponentAdapter) (((CKContainerView) target).getAdapter(0));
                    adapter.getLastAnimatorFrame().translationX = pointToJson.getFloatValue("x");
                    adapter.getLastAnimatorFrame().translationY = pointToJson.getFloatValue("y");
                }

                // Default direction moves both axes. In 3D each axis becomes a separate command
                // whose second argument matches the direction constant (X 1, Y 2, Z 3).
                if (direction == ANIMATION_DRIECTION_DEFAULE) {
                    if (is3D) {
                        float translateFromX = pointFromJson.getFloatValue("x");
                        float translateToX = pointToJson.getFloatValue("x");
                        transformCommands.addCommand(
                                2,
                                1,
                                translateFromX, translateToX, ignoreBegin
                        );

                        float translateFromY = pointFromJson.getFloatValue("y");
                        float translateToY = pointToJson.getFloatValue("y");
                        transformCommands.addCommand(
                                2,
                                2,
                                translateFromY, translateToY, ignoreBegin
                        );
                    } else {
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_X, "x",
                                ignoreBegin, pointFromJson, pointToJson, applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_Y, "y",
                                ignoreBegin, pointFromJson, pointToJson, applyStartValue, keepFinalValue
                        ));
                    }

                } else if (direction == ANIMATION_DRIECTION_X) {
                    if (is3D) {
                        float translateFromX = pointFromJson.getFloatValue("x");
                        float translateToX = pointToJson.getFloatValue("x");
                        transformCommands.addCommand(
                                2,
                                1,
                                translateFromX, translateToX, ignoreBegin
                        );
                    } else {
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_X, "x",
                                ignoreBegin, pointFromJson, pointToJson, applyStartValue, keepFinalValue
                        ));
                    }
                } else if (direction == ANIMATION_DRIECTION_Y) {
                    if (is3D) {
                        float translateFromY = pointFromJson.getFloatValue("y");
                        float translateToY = pointToJson.getFloatValue("y");
                        transformCommands.addCommand(
                                2,
                                2,
                                translateFromY, translateToY, ignoreBegin
                        );
                    } else {
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_Y, "y",
                                ignoreBegin, pointFromJson, pointToJson, applyStartValue, keepFinalValue
                        ));
                    }
                } else if (direction == ANIMATION_DRIECTION_Z) {
                    if (is3D) {
                        float translateFromZ = pointFromJson.getFloatValue("z");
                        float translateToZ = pointToJson.getFloatValue("z");
                        transformCommands.addCommand(
                                2,
                                3,
                                translateFromZ, translateToZ, ignoreBegin
                        );
                    }
                }
                break;
            case ANIMATION_TYPE_SIZE:
                if (target.getTag() instanceof CKViewTag) {
                    ((CKViewTag) target.getTag()).setFrameAnimation(target, true);
                }
                JSONObject sizeFromJson = animationConfigDataJson.getJSONObject("sizeFrom");
                JSONObject sizeToJson = animationConfigDataJson.getJSONObject("sizeTo");
                // A width or height of 0 or less, or missing, falls back to the current layout
                // parameter. So sizeFrom {w: 0, h: 80} on a view laid out at width 120 starts from
                // 120 x 80.
                int sizeFromW = sizeFromJson.getIntValue("w") > 0 ? sizeFromJson.getIntValue("w") :
                        target.getLayoutParams().width;
                int sizeFromH = sizeFromJson.getIntValue("h") > 0 ? sizeFromJson.getIntValue("h") :
                        target.getLayoutParams().height;
                int sizeToW = sizeToJson.getIntValue("w") > 0 ? sizeToJson.getIntValue("w") :
                        target.getLayoutParams().width;
                int sizeToH = sizeToJson.getIntValue("h") > 0 ? sizeToJson.getIntValue("h") :
                        target.getLayoutParams().height;

                // Width and height animate in one ObjectAnimator through two int property holders.
                // With ignoreBegin the start is the current layout size, not sizeFrom.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofInt(new WidthProperty(target),
                                ignoreBegin ? target.getLayoutParams().width : sizeFromW, sizeToW),
                        PropertyValuesHolder.ofInt(new HeightProperty(target),
                                ignoreBegin ? target.getLayoutParams().height : sizeFromH, sizeToH)
                );
                animators.add(animator);

                // setLayoutParams is called again after editing the fields so the new size is
                // applied to the view.
                if (applyStartValue) {
                    target.getLayoutParams().width = sizeFromW;
                    target.getLayoutParams().height = sizeFromH;
                    target.setLayoutParams(target.getLayoutParams());
                }
                // The rollback uses the from size resolved above, not the size the view had before
                // this call.
                if (!keepFinalValue) {
                    final WeakReference targetRef = new WeakReference(target);

                    final int initW = sizeFromW;
                    final int initH = sizeFromH;
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            View targetView = (View) targetRef.get();
                            if (targetView != null) {
                                targetView.getLayoutParams().width = initW;
                                targetView.getLayoutParams().height = initH;
                                targetView.setLayoutParams(targetView.getLayoutParams());
                            }
                        }
                    });
                }
                break;
            // The same scaleFrom and scaleTo values drive both axes. The adapter records scaleTo
            // for both X and Y even when the direction is X or Y alone.
            case ANIMATION_TYPE_SCALE:
                if (target.getTag() instanceof CKViewTag) {
                    ((CKViewTag) target.getTag()).setFrameAnimation(target, true);
                }
                float scaleFrom = animationConfigDataJson.getFloatValue("scaleFrom");
                float scaleTo = animationConfigDataJson.getFloatValue("scaleTo");

                if (!(target instanceof CKContainerView) || mode == ANIMATION_STYLE_GROUP) {

                } else {
                    CKComponentAdapter adapter2 = (CKComponentAdapter) (((CKContainerView) target).getAdapter(0));
                    adapter2.getLastAnimatorFrame().scaleX = scaleTo;
                    adapter2.getLastAnimatorFrame().scaleY = scaleTo;
                }

                if (direction == ANIMATION_DRIECTION_DEFAULE) {
                    animators.add(parseFloatAnimator(target, View.SCALE_X,
                            ignoreBegin, scaleFrom, scaleTo, applyStartValue, keepFinalValue
                    ));
                    animators.add(parseFloatAnimator(target, View.SCALE_Y,
                            ignoreBegin, scaleFrom, scaleTo, applyStartValue, keepFinalValue
                    ));
                } else if (direction == ANIMATION_DRIECTION_X) {
                    animators.add(parseFloatAnimator(target, View.SCALE_X,
                            ignoreBegin, scaleFrom, scaleTo, applyStartValue, keepFinalValue
                    ));
                } else if (direction == ANIMATION_DRIECTION_Y) {
                    animators.add(parseFloatAnimator(target, View.SCALE_Y,
                            ignoreBegin, scaleFrom, scaleTo, applyStartValue, keepFinalValue
                    ));
                }

                break;
            // Alpha does not mark the CKViewTag for frame animation, unlike the size, scale and
            // rotation cases.
            case ANIMATION_TYPE_ALPHA:
                float alphaFrom = animationConfigDataJson.getFloatValue("alphaFrom");
                float alphaTo = animationConfigDataJson.getFloatValue("alphaTo");

                if (!(target instanceof CKContainerView) || mode == ANIMATION_STYLE_GROUP) {

                } else {
                    CKComponentAdapter adapter3 = (CKComponentAdapter) (((CKContainerView) target).getAdapter(0));
                    adapter3.getLastAnimatorFrame().alpha = alphaTo;
                }
                final View view = target;
                Animator alphaAnimator = parseFloatAnimator(target, View.ALPHA,
                        ignoreBegin, alphaFrom, alphaTo, applyStartValue, keepFinalValue
                );
                // Tags the view with the alpha marker when the animator actually starts.
                // parseFloatAnimator tags it earlier only when applyStartValue is set.
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        setTransitionName(view,ANIMATION_TRANSITIONNAME_ALPHA);
                    }
                });
                animators.add(alphaAnimator);
                break;
            case ANIMATION_TYPE_COLOR:
                // colorFrom and colorTo are packed ARGB ints from the JSON, and missing keys read
                // as 0.
                setTransitionName(target,ANIMATION_TRANSITIONNAME_BACKGROUNDCOLOR);
                int colorFrom = animationConfigDataJson.getIntValue("colorFrom");
                int colorTo = animationConfigDataJson.getIntValue("colorTo");
                ObjectAnimator colorPropertyAnimator;
                if (ignoreBegin) {
                    colorPropertyAnimator = ObjectAnimator.ofInt(target,
                            BACKGROUND_COLOR_PROPERTY,
                            colorTo
                    );
                } else {
                    colorPropertyAnimator = ObjectAnimator.ofInt(target,
                            BACKGROUND_COLOR_PROPERTY,
                            colorFrom, colorTo
                    );
                }
                // The background is set to colorFrom while the animator is built, even with
                // ignoreBegin. With applyStartValue it is set to colorFrom again, and initColor
                // below is read after both writes.
                target.setBackgroundColor(colorFrom);
                // Without ArgbEvaluator the ints would be interpolated as plain numbers, mixing
                // the channels; this evaluator blends each of alpha, red, green and blue
                // separately.
                colorPropertyAnimator.setEvaluator(new ArgbEvaluator());
                animators.add(colorPropertyAnimator);
                if (applyStartValue) {
                    target.setBackgroundColor(colorFrom);
                }
                if (!keepFinalValue) {
                    Drawable drawable = target.getBackground();
                    // A background that is not a ColorDrawable restores to 0 when the animator
                    // ends.
                    final int initColor = drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : 0;
                    final WeakReference targetRef = new WeakReference(target);

                    colorPropertyAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            View targetView = (View) targetRef.get();
                            if (targetView != null) {
                                targetView.setBackgroundColor(initColor);
                            }
                        }
                    });
                }
                break;
            case ANIMATION_TYPE_ROTATION:
                if (target.getTag() instanceof CKViewTag) {
                    ((CKViewTag) target.getTag()).setFrameAnimation(target, true);
                }
                JSONObject rotationFromJson = animationConfigDataJson.getJSONObject("rotationFrom");
                JSONObject rotationToJson = animationConfigDataJson.getJSONObject("rotationTo");

                // Each rotation is an axis weighted by an angle. {x: 0, y: 0, z: 1, angle: 90}
                // gives Z 90 and X and Y 0, while {x: 1, y: 0.5, z: 0, angle: 40} gives X 40, Y 20
                // and Z 0.
                float fromPointZ = rotationFromJson.getFloatValue("z");
                float fromPointX = rotationFromJson.getFloatValue("x");
                float fromPointY = rotationFromJson.getFloatValue("y");
                float fromAngle = rotationFromJson.getFloatValue("angle");

                float toPointZ = rotationToJson.getFloatValue("z");
                float toPointX = rotationToJson.getFloatValue("x");
                float toPointY = rotationToJson.getFloatValue("y");
                float toAngle = rotationToJson.getFloatValue("angle");

                float fromRotateX = fromPointX * fromAngle;
                float fromRotateY = fromPointY * fromAngle;
                float fromRotateZ = fromPointZ * fromAngle;
                float toRotateX = toPointX * toAngle;
                float toRotateY = toPointY * toAngle;
                float toRotateZ = toPointZ * toAngle;

                // Rotation commands use 1 as their first argument where translation uses 2. Here
                // DEFAULE is sent as a Z rotation only.
                if (is3D) {
                    if (direction == ANIMATION_DRIECTION_X) {
                        transformCommands.addCommand(
                                1,
                                1,
                                fromRotateX, toRotateX, ignoreBegin
                        );
                    }
                    if (direction == ANIMATION_DRIECTION_Y) {
                        transformCommands.addCommand(
                                1,
                                2,
                                fromRotateY, toRotateY, ignoreBegin
                        );
                    }
                    if (direction == ANIMATION_DRIECTION_Z || direction == ANIMATION_DRIECTION_DEFAULE) {
                        transformCommands.addCommand(
                                1,
                                3,
                                fromRotateZ, toRotateZ, ignoreBegin
                        );
                    }
                } else {

                    // The adapter records the view's current rotation angles, read before any
                    // animator here runs, not the target angles.
                    if (!(target instanceof CKContainerView) || mode == ANIMATION_STYLE_GROUP) {

                    } else {
                        CKComponentAdapter adapter4 = (CKComponentAdapter) (((CKContainerView) target).getAdapter(0));
                        adapter4.getLastAnimatorFrame().rotation = target.getRotation();
                        adapter4.getLastAnimatorFrame().rotationX = target.getRotationX();
                        adapter4.getLastAnimatorFrame().rotationY = target.getRotationY();
                    }

                    // In 2D, DEFAULE animates X, Y and Z together. A view with only a Z weight
                    // therefore still gets X and Y animators running from 0 to 0.
                    if (direction == ANIMATION_DRIECTION_X || direction == ANIMATION_DRIECTION_DEFAULE) {
                        animators.add(parseFloatAnimator(target, View.ROTATION_X,
                                ignoreBegin, fromRotateX, toRotateX, applyStartValue, keepFinalValue
                        ));
                    }
                    if (direction == ANIMATION_DRIECTION_Y || direction == ANIMATION_DRIECTION_DEFAULE) {
                        animators.add(parseFloatAnimator(target, View.ROTATION_Y,
                                ignoreBegin, fromRotateY, toRotateY, applyStartValue, keepFinalValue
                        ));
                    }
                    if (direction == ANIMATION_DRIECTION_Z || direction == ANIMATION_DRIECTION_DEFAULE) {
                        animators.add(parseFloatAnimator(target, View.ROTATION,
                                ignoreBegin, fromRotateZ, toRotateZ, applyStartValue, keepFinalValue
                        ));
                    }
                }
                break;
            case ANIMATION_TYPE_MATRIX:
                if (target.getTag() instanceof CKViewTag) {
                    ((CKViewTag) target.getTag()).setFrameAnimation(target, true);
                }
                JSONObject matrixFromJson = animationConfigDataJson.getJSONObject("matrixFrom");
                JSONObject matrixToJson = animationConfigDataJson.getJSONObject("matrixTo");
                // decide whether the 2D matrix is animated on the adapter or decomposed into view properties
                CKComponentAdapter adapter5 = null;
                boolean useAnimatorMatrix = false;
                // Only component views expose an adapter. For any other view, useAnimatorMatrix
                // stays false and the matrix is decomposed into view properties.
                if (target instanceof ICKComponentProtocolInternal) {

                    adapter5 = (CKComponentAdapter) ((ICKComponentProtocolInternal) target).getAdapter(0);

                    if (sMatrixParser == MATRIX_PARSER_CANVAS) {
                        useAnimatorMatrix = true;
                    } else if (sMatrixParser == MATRIX_PARSER_AUTO) {
                        // x2 and y1 are the off-diagonal entries that the property path cannot
                        // express as plain scale and rotation, so AUTO switches to matrix
                        // animation when either matrix has one.
                        if ((matrixFromJson != null &&
                                (matrixFromJson.getDoubleValue("x2") != 0 || matrixFromJson.getDoubleValue("y1") != 0)) ||
                                (matrixToJson != null &&
                                        (matrixToJson.getDoubleValue("x2") != 0 || matrixToJson.getDoubleValue("y1") != 0))) {
                            useAnimatorMatrix = true;
                        }
                    }

                }

                // With both matrices absent the case adds nothing.
                if (matrixFromJson != null || matrixToJson != null) {

                    if (useAnimatorMatrix && adapter5 != null) {

                        // With ignoreBegin the start stays the identity matrix, not the adapter's
                        // current matrix.
                        Matrix startMatrix = new Matrix();
                        if (!ignoreBegin) {
                            startMatrix = new Matrix();
                            // The six JSON entries fill an affine 3x3 matrix in the row order
                            // Matrix.setValues expects: first row x1, x2, x4, second row y1, y2,
                            // y4, then 0, 0, 1.
                            startMatrix.setValues(new float[]{(float) matrixFromJson.getDoubleValue("x1"),
                                    (float) matrixFromJson.getDoubleValue("x2"), (float) matrixFromJson.getDoubleValue("x4"),
                                    (float) matrixFromJson.getDoubleValue("y1"), (float) matrixFromJson.getDoubleValue("y2"),
                                    (float) matrixFromJson.getDoubleValue("y4"),
                                    0, 0, 1});
                            // Moving the pivot to the origin before the matrix and back after
                            // makes the transform act around the pivot. For pivot (50, 50) and a
                            // scale of 2, the point (50, 50) maps to (0, 0), stays (0, 0), then
                            // maps back to (50, 50), so it stays fixed.
                            startMatrix.preTranslate(-pvingx, -pvingy);
                            startMatrix.postTranslate(pvingx, pvingy);
                        }
                        float[] targetMatrixValue = new float[]{(float) matrixToJson.getDoubleValue("x1"),
                                (float) matrixToJson.getDoubleValue("x2"), (float) matrixToJson.getDoubleValue("x4"),
                                (float) matrixToJson.getDoubleValue("y1"), (float) matrixToJson.getDoubleValue("y2"),
                                (float) matrixToJson.getDoubleValue("y4"),
                                0, 0, 1};


                        Matrix endMatrix = new Matrix();
                        endMatrix.setValues(targetMatrixValue);
                        endMatrix.preTranslate(-pvingx, -pvingy);
                        endMatrix.postTranslate(pvingx, pvingy);

                        // ObjectAnimator resolves the property name "ckAnimationMatrix" to a
                        // setter on the adapter by reflection and feeds it each intermediate
                        // Matrix.
                        ObjectAnimator matrixAnimator = ObjectAnimator.ofObject(adapter5,
                                "ckAnimationMatrix", new TypeEvaluator() {
                                    @Override
                                    public Object evaluate(float fraction, Object startValue,
                                                           Object endValue) {
                                        // A null start or end counts as the identity matrix, so a
                                        // one-sided value still interpolates.
                                        Matrix startMatrix = (Matrix) startValue;
                                        if (startValue == null) {
                                            startMatrix = new Matrix();
                                        }
                                        float[] startMatrixValues = new float[9];
                                        startMatrix.getValues(startMatrixValues);

                                        Matrix endMatrix = (Matrix) endValue;
                                        if (endMatrix == null) {
                                            endMatrix = new Matrix();
                                        }
                                        float[] endMatrixValues = new float[9];
                                        endMatrix.getValues(endMatrixValues);
                                        float[] midMatrixValues = new float[9];
                                        // Each of the nine entries is blended linearly on its own.
                                        // A scale entry going from 1 to 2 is 1.5 at fraction 0.5.
                                        midMatrixValues[0] = (endMatrixValues[0] - startMatrixValues[0])
                                                * fraction + startMatrixValues[0];
                                        midMatrixValues[1] = (endMatrixValues[1] - startMatrixValues[1])
                                                * fraction + startMatrixValues[1];
                                        midMatrixValues[2] = (endMatrixValues[2] - startMatrixValues[2])
                                                * fraction + startMatrixValues[2];
                                        midMatrixValues[3] = (endMatrixValues[3] - startMatrixValues[3])
                                                * fraction + startMatrixValues[3];
                                        midMatrixValues[4] = (endMatrixValues[4] - startMatrixValues[4])
                                                * fraction + startMatrixValues[4];
                                        midMatrixValues[5] = (endMatrixValues[5] - startMatrixValues[5])
                                                * fraction + startMatrixValues[5];
                                        midMatrixValues[6] = (endMatrixValues[6] - startMatrixValues[6])
                                                * fraction + startMatrixValues[6];
                                        midMatrixValues[7] = (endMatrixValues[7] - startMatrixValues[7])
                                                * fraction + startMatrixValues[7];
                                        midMatrixValues[8] = (endMatrixValues[8] - startMatrixValues[8])
                                                * fraction + startMatrixValues[8];

                                        Matrix midMatrix = new Matrix();
                                        midMatrix.setValues(midMatrixValues);
                                        return midMatrix;
                                    }
                                }, startMatrix, endMatrix);

                        animators.add(matrixAnimator);
                    } else {

                        // Both arrays default to all zeros, so a missing matrix decomposes from a
                        // zero matrix. Entries are stored four per numeric suffix: x1, y1, z1 and
                        // a1 at indices 0-3, up to x4, y4, z4 and a4 at indices 12-15.
                        double[] matrixForm = new double[16];
                        double[] matrixTo = new double[16];
                        if (matrixFromJson != null) {
                            matrixForm[0] = matrixFromJson.getDoubleValue("x1");
                            matrixForm[1] = matrixFromJson.getDoubleValue("y1");
                            matrixForm[2] = matrixFromJson.getDoubleValue("z1");
                            matrixForm[3] = matrixFromJson.getDoubleValue("a1");
                            matrixForm[4] = matrixFromJson.getDoubleValue("x2");
                            matrixForm[5] = matrixFromJson.getDoubleValue("y2");
                            matrixForm[6] = matrixFromJson.getDoubleValue("z2");
                            matrixForm[7] = matrixFromJson.getDoubleValue("a2");
                            matrixForm[8] = matrixFromJson.getDoubleValue("x3");
                            matrixForm[9] = matrixFromJson.getDoubleValue("y3");
                            matrixForm[10] = matrixFromJson.getDoubleValue("z3");
                            matrixForm[11] = matrixFromJson.getDoubleValue("a3");
                            matrixForm[12] = matrixFromJson.getDoubleValue("x4");
                            matrixForm[13] = matrixFromJson.getDoubleValue("y4");
                            matrixForm[14] = matrixFromJson.getDoubleValue("z4");
                            matrixForm[15] = matrixFromJson.getDoubleValue("a4");
                        }
                        if (matrixToJson != null) {
                            matrixTo[0] = matrixToJson.getDoubleValue("x1");
                            matrixTo[1] = matrixToJson.getDoubleValue("y1");
                            matrixTo[2] = matrixToJson.getDoubleValue("z1");
                            matrixTo[3] = matrixToJson.getDoubleValue("a1");
                            matrixTo[4] = matrixToJson.getDoubleValue("x2");
                            matrixTo[5] = matrixToJson.getDoubleValue("y2");
                            matrixTo[6] = matrixToJson.getDoubleValue("z2");
                            matrixTo[7] = matrixToJson.getDoubleValue("a2");
                            matrixTo[8] = matrixToJson.getDoubleValue("x3");
                            matrixTo[9] = matrixToJson.getDoubleValue("y3");
                            matrixTo[10] = matrixToJson.getDoubleValue("z3");
                            matrixTo[11] = matrixToJson.getDoubleValue("a3");
                            matrixTo[12] = matrixToJson.getDoubleValue("x4");
                            matrixTo[13] = matrixToJson.getDoubleValue("y4");
                            matrixTo[14] = matrixToJson.getDoubleValue("z4");
                            matrixTo[15] = matrixToJson.getDoubleValue("a4");
                        }
                        MatrixMathHelper.MatrixDecompositionContext decompFrom = new MatrixMathHelper.MatrixDecompositionContext();
                        MatrixMathHelper.MatrixDecompositionContext decompTo = new MatrixMathHelper.MatrixDecompositionContext();
                        MatrixMathHelper.decomposeMatrix(matrixTo, decompTo);
                        // The from matrix is decomposed only when the start is used. With
                        // ignoreBegin, decompFrom keeps its initial contents, which the rotation
                        // animators then receive as unused from values.
                        if (!ignoreBegin) {
                            MatrixMathHelper.decomposeMatrix(matrixForm, decompFrom);
                        }

                        // Translation and scale pass the target value as both from and to, so they
                        // hold the target for the whole run instead of moving from the from
                        // matrix. Only the three rotations change between decompositions.
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_X,
                                ignoreBegin, (float) decompTo.translation[0],
                                (float) decompTo.translation[0],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_Y,
                                ignoreBegin, (float) decompTo.translation[1],
                                (float) decompTo.translation[1],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.TRANSLATION_Z,
                                ignoreBegin, (float) decompTo.translation[2],
                                (float) decompTo.translation[2],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.ROTATION_X,
                                ignoreBegin, (float) decompFrom.rotationDegrees[0],
                                (float) decompTo.rotationDegrees[0],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.ROTATION_Y,
                                ignoreBegin, (float) decompFrom.rotationDegrees[1],
                                (float) decompTo.rotationDegrees[1],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.ROTATION,
                                ignoreBegin, (float) decompFrom.rotationDegrees[2],
                                (float) decompTo.rotationDegrees[2],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.SCALE_X,
                                ignoreBegin, (float) decompTo.scale[0],
                                (float) decompTo.scale[0],
                                applyStartValue, keepFinalValue
                        ));
                        animators.add(parseFloatAnimator(target, View.SCALE_Y,
                                ignoreBegin, (float) decompTo.scale[1],
                                (float) decompTo.scale[1],
                                applyStartValue, keepFinalValue
                        ));
                        // Skew applies only to container views. With ignoreBegin the animators
                        // start from the current skew, and tanEvaluator blends in arctangent
                        // space.
                        if (ignoreBegin && target instanceof CKContainerView) {
                            ObjectAnimator skewXAnimator = ObjectAnimator.ofFloat((CKContainerView) target,
                                    CKContainerView.SKEW_X, (float) decompTo.skew[0]
                            );
                            skewXAnimator.setEvaluator(tanEvaluator);
                            animators.add(skewXAnimator);
                            ObjectAnimator skewYAnimator = ObjectAnimator.ofFloat((CKContainerView) target,
                                    CKContainerView.SKEW_Y, (float) decompTo.skew[1]
                            );
                            skewYAnimator.setEvaluator(tanEvaluator);
                            animators.add(skewYAnimator);
                        } else if (target instanceof CKContainerView) {
                            // ignoreBegin is false here, so the start is fixed. SKEW_X runs from
                            // the target's y1 (index 1) to its x2 (index 4), and SKEW_Y runs the
                            // other way.
                            animators.add(parseFloatAnimator(target, CKContainerView.SKEW_X,
                                    false, (float) matrixTo[1], (float) matrixTo[4],
                                    applyStartValue, keepFinalValue
                            ));
                            animators.add(parseFloatAnimator(target, CKContainerView.SKEW_Y,
                                    false, (float) matrixTo[4], (float) matrixTo[1],
                                    applyStartValue, keepFinalValue
                            ));
                        }
                    }
                }
                break;
            // No animators are built for a skew entry.
            case ANIMATION_TYPE_SKEW:

                break;
            case ANIMATION_TYPE_PERSPECTIVE:
                if (is3D) {
                    int fromPerspective = animationConfigDataJson.getIntValue("perspectiveFrom");
                    int toPerspective = animationConfigDataJson.getIntValue("perspectiveTo");

                    // With ignoreBegin the start is the last perspective recorded on the
                    // transformer's own commands. A from value of 0 instead means the
                    // transformer's perspective start, which a zero-length animation first sets to
                    // the target so the jump is immediate.
                    if (ignoreBegin) {
                        fromPerspective = transform3D.getTransformCommands().getLastPerspective();
                    } else if (fromPerspective == 0) {
                        if (durationLong < 1) {
                            transform3D.setPerspectiveStart(toPerspective);
                        }
                        fromPerspective = (int) transform3D.getPerspectiveStart();
                    }

                    // Group style records the target so a later entry with ignoreBegin can
                    // continue from it.
                    if (mode == ANIMATION_STYLE_GROUP) {
                        transform3D.getTransformCommands().setLastPerspective(toPerspective);
                    }

                    // Animates the transformer object itself through its PERSPECTIVE property
                    // rather than a view property. This case has no break and falls through into
                    // default, which only breaks.
                    animators.add(parseFloatAnimator(
                            transform3D, CK3DTransformer.PERSPECTIVE,
                            ignoreBegin, fromPerspective, toPerspective, applyStartValue, keepFinalValue
                    ));
                }

            default:

                break;
        }

        // Commands get timing even when no command was added by this entry, and a later call
        // overwrites these values.
        if (transformCommands != null) {
            transformCommands.setDuration(durationLong);
            transformCommands.setDelay(timeDelay);
        }
        if (animators.size() > 0) {
            // Group style sets no interpolator here, so each animator keeps its own default. Other
            // styles build one from "option" and the bezier object, which must be present when
            // option is 5.
            if (mode == ANIMATION_STYLE_GROUP) {
                for (Animator anim : animators) {
                    anim.setDuration(durationLong);
                    anim.setStartDelay(timeDelay);
                }
            } else {
                for (Animator anim : animators) {
                    anim.setDuration(durationLong);
                    anim.setStartDelay(timeDelay);
                    anim.setInterpolator(getTimeInterpolator(animationConfigDataConfigJson.getIntValue("option"), bezierJson));
                }
            }
        }

        return animators;
    }

    /**
     * Exposes the background colour as an int property for ObjectAnimator. get returns 0 when the
     * background is not a ColorDrawable, and that becomes the start value for a single-value
     * colour animator.
     */
    private static final Property<View, Integer> BACKGROUND_COLOR_PROPERTY =
            new Property<View, Integer>(Integer.class, "backgroundColor") {
                @Override
                public Integer get(View object) {
                    if (object.getBackground() instanceof  ColorDrawable) {
                        return ((ColorDrawable) object.getBackground()).getColor();
                    }
                    return 0;
                }

                @Override
                public void set(View object, Integer value) {
                    object.setBackgroundColor(value);
                }
            };

    /**
     * Removes every occurrence of "," + name from the view's transition name. replaceAll treats
     * the argument as a regular expression, and the leading hash-code part stays. For example
     * "42,CK_ANIM_ALPHA,CK_ANIM_BACKGROUNDCOLOR" with the alpha name removed becomes
     * "42,CK_ANIM_BACKGROUNDCOLOR".
     */
    public static void removeTransitionName(View view, String name){
        if (view == null){
            return;
        }
        String oriName = getTransitionName(view);
        if (oriName == null){
            return;
        }
        oriName = oriName.replaceAll("," + name,"");
        ViewCompat.setTransitionName(view,oriName);
    }

    /**
     * Lets a container undo its own animation state, then clears the transition name (a null name
     * sets null), then undoes the last animation's properties through resetPropertys.
     */
    public static void resetAnimation(View target) {
        if (target instanceof CKContainerView) {
            ((CKContainerView) target).resetAnimation();
        }
        setTransitionName(target,null);
        resetPropertys(target,false);
    }

    /**
     * Only container views are changed. resetAll sets translation 0, rotations 0, scale 1, camera
     * distance 0 and alpha 1, and otherwise the container undoes only its last animation. For any
     * other view the method just logs.
     */
    public static void resetPropertys(View target, boolean resetAll){
        CKLogUtil.d("resetPropertys", "startAnimation view:" + target.hashCode() + " TranslationX: " + target.getTranslationX() +
                " TranslationY: " + target.getTranslationY() + " Rotation: " + target.getRotation() +
                " RotationX: " + target.getRotationX() + " RotationY: " + target.getRotationY() + " ScaleX: " + target.getScaleX() +
                " ScaleY: " + target.getScaleY() + " Alpha: " + target.getAlpha());

        if (target instanceof CKContainerView) {
            if (resetAll) {
                target.setTranslationX(0);
                target.setTranslationY(0);
                target.setRotation(0);
                target.setRotationX(0);
                target.setRotationY(0);
                target.setScaleX(1);
                target.setScaleY(1);
                target.setCameraDistance(0);
                target.setAlpha(1);
            } else {
                ((CKContainerView) target).resetLastAnimation();
            }
        }
    }

    /**
     * The name is a comma list headed by the view's hash code, and each marker is appended at most
     * once. A view with hash 42 becomes "42,CK_ANIM_ALPHA", stays unchanged on a repeat, then
     * becomes "42,CK_ANIM_ALPHA,CK_ANIM_BACKGROUNDCOLOR" after the colour marker. A null
     * transitionName clears the whole name.
     */
    public static void setTransitionName(View view, String transitionName){
        if (view == null){
            return;
        }
        String oriName = getTransitionName(view);
        if (oriName == null){
            oriName = view.hashCode() + "," + transitionName;
        }else if (!oriName.contains("," + transitionName)){
            oriName = oriName + "," + transitionName;
        }
        ViewCompat.setTransitionName(view, transitionName == null?null:oriName);
    }

    /**
     * target must be a CKContainerView, since it is cast without a check. Each child that is
     * itself a container has the three amounts subtracted from its adapter's last-frame rotations,
     * and the method then recurses into it. Children that are not containers are skipped along
     * with anything beneath them. For example, a last-frame rotation of 30 with specialHackY 10
     * becomes 20 on every nested container reached.
     */
    public static void setLastFrameRotationChildren(View target, float specialHackY, float xInc,
                                                    float yInc){
        for (int x = 0; x < ((CKContainerView) target).getChildCount(); x++){
            if (((CKContainerView) target).getChildAt(x) instanceof CKContainerView) {
                ((CKComponentAdapter)(((CKContainerView) ((CKContainerView) target).getChildAt(x)).
                        getAdapter(0))).getLastAnimatorFrame().rotation
                        -= specialHackY;
                ((CKComponentAdapter)(((CKContainerView) ((CKContainerView) target).getChildAt(x)).
                        getAdapter(0))).getLastAnimatorFrame().rotationX -= xInc;
                ((CKComponentAdapter)(((CKContainerView) ((CKContainerView) target).getChildAt(x)).
                        getAdapter(0))).getLastAnimatorFrame().rotationY -= yInc;

                setLastFrameRotationChildren(((CKContainerView) target).getChildAt(x), specialHackY, xInc, yInc);
            }
        }
    }
}
