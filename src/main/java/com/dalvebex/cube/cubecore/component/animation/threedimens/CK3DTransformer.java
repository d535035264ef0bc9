/*
 * Applies 3D rotate and translate commands to a tree of views, each view owning one transformer
 * that is linked to its parent's transformer. An animator calls evaluate each frame, which runs
 * update, then transform, then proceedCommands (ancestor commands first), then setLayerInfo, then
 * starts an Animation whose only job is to post-concatenate the resulting camera matrix. A
 * parallel Matrix4f chain tracks where each leaf ends up in depth, and the closest leaf distance
 * is pushed into every ancestor's childDistance. Leaf and parent roles are recomputed from the
 * root by checkIsParentView, and positions are kept in units of 72 px. Touch events can be mapped
 * back through the inverted camera matrix.
 */
package com.dalvebex.cube.cubecore.component.animation.threedimens;

import android.animation.TypeEvaluator;
import android.car.StringConcat;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.renderscript.Matrix4f;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.cubecore.component.widget.CKViewTag;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CK3DTransformer implements TypeEvaluator<CK3DTransformCommands> {
    /**
     * The lowest Z this code uses; a locationZ at this value means no perspective of its own has
     * been set.
     */
    private static final float LOCATION_Z_MIN_VALUE = -400;
    private static final String TAG = "CK3DTransformer";
    /**
     * Works out to -(-400 × 72) = 28800 px, the perspective that matches the minimum Z.
     */
    public static final float PERSPECTIVE_MAX_VALUE = -location2Px(LOCATION_Z_MIN_VALUE);
    /**
     * Reads the effective Z, including the parent's, as a positive pixel perspective: a Z of -10
     * gives 720. Writing goes through setPerspective, which changes only this node's own
     * locationZ.
     */
    public static final Property<CK3DTransformer, Float> PERSPECTIVE = new Property<CK3DTransformer, Float>(Float.class, "perspective") {
        @Override
        public Float get(CK3DTransformer object) {
            return -location2Px(object.getLocationZ());
        }

        @Override
        public void set(CK3DTransformer object, Float value) {
            object.setPerspective(value);
        }
    };
    /**
     * Reused each frame and bracketed by save/restore in transform, so no state carries over
     * between frames.
     */
    private Camera camera = new Camera();
    private Animation anim;
    /**
     * Result of transform, applied to the view by anim and inverted to map touch points.
     */
    private Matrix cameraMatrix = new Matrix();
    private Matrix invertMatrix = new Matrix();
    /**
     * Raw coordinates of the last ACTION_DOWN, used to measure movement against the touch slop.
     */
    private float lastX = 0, lastY = 0;
    private float[] point = new float[2];
    /**
     * Mapped position of the last ACTION_DOWN, reported again for moves that stay within the slop.
     */
    private float lastInvertX = 0;
    private float lastInvertY = 0;
    private boolean isParentView;
    private boolean isLeaf;
    private CK3DTransformer parentTransformer;
    private View view;
    private boolean canDraw;
    /**
     * Offsets in 72-px units, derived from the location percents in initCoordinate.
     */
    private float locationX = 0, locationY = 0;
    private float locationZ = LOCATION_Z_MIN_VALUE;
    private float locationXPercent = 0.5f;
    private float locationYPercent = 0.5f;
    /**
     * Zero means unset, so getPerspectiveStart derives the value from locationZ instead.
     */
    private float perspectiveStart = 0;
    private float centerX = 0, centerY = 0;
    private float transformOriginXPercent = .5f, transformOriginYPercent = .5f;
    private boolean is3DStyle = false;
    /**
     * Accumulates the leaf's 4×4 transform, and its translation entries are read in setLayerInfo;
     * transformMatrix is scratch space for each single step.
     */
    private Matrix4f matrix4f = new Matrix4f();
    private Matrix4f transformMatrix = new Matrix4f();
    /**
     * Closest-descendant distance, filled by descendants through setDistanceToCamera; distance is
     * this node's own value.
     */
    private Distance childDistance = new Distance();
    private Distance distance = new Distance();
    /**
     * Set by resetNodeLevel, so that roles are recomputed once the view can draw or the next frame
     * is evaluated.
     */
    private boolean isNeedResetLevel;

    /**
     * Stays false until evaluate first runs, and until then proceedCommands skips the regular
     * commands.
     */
    private boolean animationStarted;
    /**
     * True only for a leaf that is not a parent and whose parent has more than two children; the
     * animation listener then uses a hardware layer.
     */
    boolean isHardware = false;
    /**
     * Recurses through child transformers bottom-up and returns whether this subtree counts as a
     * leaf branch. isChildrenLeaf is overwritten on each loop pass, so only the last child that
     * has a transformer decides it. If any child is marked leaf, every child with a transformer is
     * marked leaf too. When this node has commands, a subtree with a leaf makes it a parent, and
     * otherwise a CKContainerView becomes a leaf itself.
     */
    private boolean checkIsParentView() {
        boolean nodeIsLeaf = false;
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            boolean isLeaf = false;
            boolean isChildrenLeaf = false;
            for (int i = 0; i < childCount; i++) {
                CK3DTransformer childTransformer = CK3DTransformer.get3DTransformer(((ViewGroup) view).getChildAt(i));
                if (childTransformer != null) {
                    isChildrenLeaf = childTransformer.checkIsParentView();
                    isLeaf = isLeaf || childTransformer.isLeaf;
                }
            }
            if (isLeaf) {
                for (int i = 0; i < childCount; i++) {
                    CK3DTransformer childTransformer = CK3DTransformer.get3DTransformer(((ViewGroup) view).getChildAt(i));
                    if (childTransformer != null) {
                        childTransformer.isLeaf = true;
                    }
                }
            }
            nodeIsLeaf = isChildrenLeaf;
        }
        isParentView = nodeIsLeaf;
        if (!transformCommands.isEmpty()) {
            if (nodeIsLeaf) {
                isParentView = true;
                isLeaf = false;
            } else {
                if (view instanceof CKContainerView) {
                    isLeaf = true;
                    isParentView = false;
                    nodeIsLeaf = true;
                }
            }
        }

        // 为首个CKPView子视图绑定transformer
        if (!isLeaf && !transformCommands.isEmpty() && view instanceof CKContainerView
                && view.getWidth() > 0 && ((CKContainerView) view).getChildCount() > 0
                && ((CKContainerView) view).getChildAt(0) instanceof CKPView) {
            CK3DTransformer transformer = CK3DTransformer.get3DTransformer(((CKContainerView) view).getChildAt(0));
            if (transformer == null) {
                transformer = CKComponentFactory.bind3DTransformer(((CKContainerView) view).getChildAt(0), this);
                transformer.isLeaf = true;
                transformer.isParentView = false;
                transformer.locationX = locationX;
                transformer.locationY = locationY;
                transformer.locationZ = locationZ;
            }
        }
        // Once the view can draw, roles are current, so no further reset is needed.
        if (canDraw) {
            isNeedResetLevel = false;
        }
        isHardware = !isParentView && isLeaf && view.getParent() != null && ((ViewGroup) view.getParent()).getChildCount() > 2;

        return nodeIsLeaf;
    }

    /**
     * Sums over all ancestors the distance from this view's centre to its parent's centre, in
     * location units. For example, with a parent 288 px wide, a view 144 px wide and left 0: 144 −
     * 72 − 0 = 72 px, which is 1 unit.
     */
    private float centerLocationOffsetX() {
        if (parentTransformer != null) {
            return px2Location(parentTransformer.view.getWidth() / 2.0f - view.getWidth() / 2.0f - view.getLeft())
                    + parentTransformer.centerLocationOffsetX();
        } else {
            return 0;
        }
    }

    private float centerLocationOffsetY() {
        if (parentTransformer != null) {
            return px2Location(parentTransformer.view.getHeight() / 2.0f - view.getHeight() / 2.0f - view.getTop())
                    + parentTransformer.centerLocationOffsetY();
        } else {
            return 0;
        }
    }

    /**
     * Roles are refreshed before update(true), which makes proceedCommands use these commands at
     * full value instead of the animated fraction.
     */
    public void fillStart(CK3DTransformCommands transformCommands) {
        updateNodeLevel();
        fillStartCommands = transformCommands;
        update(true);
    }

    /**
     * Moves odd multiples of 90 by one degree, so 90 becomes 89 and 270 becomes 269, while 0 and
     * 180 stay unchanged. Only the Matrix4f rotation uses this; the Camera rotation gets the exact
     * degree.
     */
    private float fixRotate(float rotate) {
        if (rotate % 90 == 0 && rotate % 180 != 0) {
            return rotate - 1;
        }
        return rotate;
    }

    @Nullable
    public static CK3DTransformer get3DTransformer(View view) {
        Object obj =view.getTag();
        if (obj instanceof CKViewTag) {
            return ((CKViewTag) obj).get3DTransformer();
        }
        return null;
    }

    /**
     * Adds only the direct parent's own locationX, not the parent's inherited value.
     */
    private float getLocationX() {
        if (parentTransformer != null) {
            return parentTransformer.locationX + locationX;
        }
        return locationX;
    }

    private float getLocationY() {
        if (parentTransformer != null) {
            return parentTransformer.locationY + locationY;
        }
        return locationY;
    }

    /**
     * When the parent's effective Z is above the minimum, a child with its own Z adds to it, and a
     * child at the minimum takes the parent's. For example, parent −10 and child −5 give −15,
     * while parent −10 and child −400 give −10. A parent at the minimum leaves the child's own
     * value in place.
     */
    private float getLocationZ() {
        if (parentTransformer != null) {
            float parentLocationZ = parentTransformer.getLocationZ();
            if (parentLocationZ > LOCATION_Z_MIN_VALUE) {
                if (locationZ > LOCATION_Z_MIN_VALUE
                        && parentLocationZ > LOCATION_Z_MIN_VALUE) {
                    return parentLocationZ + locationZ;
                } else {
                    return parentLocationZ;
                }
            }
        }
        return locationZ;
    }

    private String getPropertyString() {
        return "isParentView=" + isParentView + ", " +
                "isLeaf=" + isLeaf + ", " +
                "centerX" + centerX + ", " +
                "centerY" + centerY + ", " +
                "locationX=" + locationX + ", " +
                "locationY=" + locationY + ", " +
                "locationZ=" + getLocationZ() + ", " +
                "transformOriginXPercent=" + getTransformOriginXPercent() + ", " +
                "transformOriginYPercent=" + getTransformOriginYPercent() + ", " +
                "is3DStyle=" + is3DStyle() + ", " +
                "distanceToZ=" + distance.distanceZ + ", " +
                "distanceToCamera=" + distance.distanceToCamera + ", " +
                "index=" + ((ViewGroup)view.getParent()).indexOfChild(view) + ", " +
                "command=" + transformCommands.getCommands().toString();
    }

    /**
     * Inherits the parent's origin only when both of this node's own percents are still the 0.5
     * default.
     */
    private float getTransformOriginXPercent() {
        float value = transformOriginXPercent;
        if (transformOriginXPercent == 0.5f && transformOriginYPercent == 0.5f) {
            if (parentTransformer != null) {
                value = parentTransformer.getTransformOriginXPercent();
            }
        }

        return value;
    }

    private float getTransformOriginYPercent() {
        float value = transformOriginYPercent;
        if (transformOriginXPercent == 0.5f && transformOriginYPercent == 0.5f) {
            if (parentTransformer != null) {
                value = parentTransformer.getTransformOriginYPercent();
            }
        }
        return value;
    }

    private void initCoordinate() {
        // The pivot in pixels; with a width of 200 and an origin of 0.25, centerX is 50.
        centerX = view.getMeasuredWidth() * transformOriginXPercent;
        centerY = view.getMeasuredHeight() * transformOriginYPercent;
        // With a width of 144 and a percent of 0.75: 144 × 0.25 = 36 px, which is 0.5 units. Y is
        // negated, matching the −location2Px(translateY) in transform.
        locationX = px2Location(view.getMeasuredWidth() * (locationXPercent - 0.5f));
        locationY = -px2Location((view.getMeasuredHeight()) * (locationYPercent - 0.5f));
        // Until this point update returns early, so nothing is drawn before sizes are known.
        canDraw = true;
        if (isNeedResetLevel) {
            isNeedResetLevel = false;
            updateNodeLevel();
        }
        update();
    }

    private void initData() {
        // An unmeasured view defers the setup to the view's message queue, where it runs after the
        // current layout pass.
        if (view.getMeasuredWidth() > 0) {
            initCoordinate();
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    initCoordinate();
                }
            });
        }
    }

    /**
     * Recurses up to the first ancestor that is a leaf, so that outer commands reach the camera
     * and Matrix4f before this node's own. Each command moves the Camera and the Matrix4f in step,
     * with Y and Z signs flipped for the Camera.
     */
    private void proceedCommands(Camera camera, Matrix4f m, Matrix4f transform4f, boolean fillStart) {
        if (parentTransformer != null) {
            if (!parentTransformer.isLeaf) {
                parentTransformer.proceedCommands(camera, m, transform4f, fillStart);
            }
        }

        CK3DTransformCommands transformCommands;
        if (fillStart) {
            transformCommands = fillStartCommands;
        } else {
            transformCommands = this.transformCommands;
        }
        if (transformCommands == null || transformCommands.isEmpty()) {
            return;
        }
        if (animationStarted || fillStart) {
            float dx = 0;
            float dy = 0;
            // Only parents shift the pivot: an origin of 0.25 on a width of 200 gives dx = 50, and
            // the rotation then happens about that point instead of the centre.
            if (isParentView) {
                dx = (.5f - getTransformOriginXPercent()) * view.getWidth();
                dy = (.5f - getTransformOriginYPercent()) * view.getHeight();
            }
            float value = 1;
            if (!fillStart) {
                value = transformCommands.getFraction();
            }
            for (CK3DTransformCommands.Command command : transformCommands.getCommands()) {
                // The fill-start path passes a value of 1; animated frames pass the fraction
                // stored by evaluate.
                float degree = StringConcat.interpolate(command.toValue, command.fromValue, value, command.fromValue);
                if (command.transformType == 1) {
                    // rotate
                    float x = 0;
                    float y = 0;
                    float z = 0;
                    // The Camera and the Matrix4f are both moved to the pivot, rotated and moved
                    // back, so both turn about the same origin.
                    camera.translate(-dx, dy, 0);
                    translateMatrix4f(-dx, -dy, 0, m, transform4f);
                    // Axes 0 and 3 both rotate about Z. The Camera's Z rotation is negated, while
                    // the Matrix4f receives the positive degree around a unit axis.
                    switch (command.axis) {
                        case 0:
                            z = degree;
                            break;
                        case 1:
                            x = degree;
                            break;
                        case 2:
                            y = degree;
                            break;
                        case 3:
                            z = degree;
                            break;
                    }
                    camera.rotate(x, y, -z);
                    camera.translate(dx, -dy, 0);
                    rotateMatrix4f(degree, x == 0 ? 0 : 1, y == 0 ? 0 : 1, z == 0 ? 0 : 1, m, transform4f);
                    translateMatrix4f(dx, dy, 0, m, transform4f);
                    // Any rotation makes depth comparisons use the full 3D distance instead of the
                    // Z difference alone.
                    distance.useDistanceToCamera = true;
                } else if (command.transformType == 2) {
                    // translate
                    float x = 0;
                    float y = 0;
                    float z = 0;
                    switch (command.axis) {
                        case 0:
                            // Axis 0 moves X and Y by the same amount.
                            x = y = degree;
                            camera.translate(x, -y, 0);
                            break;
                        case 1:
                            x = degree;
                            camera.translate(x, 0, 0);
                            break;
                        case 2:
                            y = degree;
                            camera.translate(0, -y, 0);
                            break;
                        case 3:
                            z = degree;
                            camera.translate(0, 0, -z);
                            break;
                    }
                    translateMatrix4f(x, y, z, m, transform4f);
                }
            }

        }
    }

    /**
     * 72 px per location unit: 144 px is 2 units.
     */
    private static float px2Location(float px) {
        return px / 72.0f;
    }

    private static float location2Px(float px) {
        return px * 72.0f;
    }

    /**
     * Multiplies a rotation onto transform4f; matrix4f is overwritten as scratch space.
     */
    private void rotateMatrix4f(float fromDegree, float x, float y, float z, Matrix4f matrix4f, Matrix4f transform4f) {
        matrix4f.loadIdentity();
        matrix4f.loadRotate(fixRotate(fromDegree), x, y, z);
        transform4f.multiply(matrix4f);
    }

    /**
     * Walks up every ancestor, and each ancestor's childDistance keeps the closest descendant
     * together with its view. An ancestor also takes the value when it comes from the view it
     * already holds or when it has nothing stored yet, so the holder's own distance stays current
     * as it moves.
     */
    private void setDistanceToCamera(Distance distance, View view) {
        if (parentTransformer == null) {
            return;
        }
        if (distance.isCloserThan(parentTransformer.childDistance) > 0) {
            parentTransformer.childDistance.setDistance(distance);
            parentTransformer.distanceView = view;
        } else if (view == parentTransformer.distanceView || !parentTransformer.childDistance.isInitialed){
            parentTransformer.childDistance.setDistance(distance);
            parentTransformer.distanceView = view;
        }

        parentTransformer.setDistanceToCamera(distance, view);
    }

    private void setLayerInfo() {
        // Entries 12 to 14 are the translation column of the accumulated Matrix4f. They are
        // compared with where the view's centre sits before any command is applied, in pixels.
        float[] data = matrix4f.getArray();
        float x = data[12];
        float y = data[13];
        float z = -data[14];
        float left = getLocationX() + px2Location(view.getWidth() / 2.0f - centerX) + centerLocationOffsetX();
        float top = getLocationY() - px2Location(view.getHeight() / 2.0f - centerY) - centerLocationOffsetY();
        float pz = getLocationZ();
        left = location2Px(left);
        top = -location2Px(top);
        pz = location2Px(pz);
        float distanceToZ = x - left;
        float distanceToY = y - top;
        float distanceToX = z - pz;
        // A Euclidean length: offsets of 3, 4 and 0 give 5.
        float distanceToCamera = (float) Math.sqrt(distanceToZ * distanceToZ + distanceToY * distanceToY + distanceToX * distanceToX);
        // Full 3D distance is used only after a rotation and when the last Z offset is more than
        // 50 px.
        distance.setDistance(distanceToX, distanceToCamera, distance.useDistanceToCamera && Math.abs(getDistanceToCamera().distanceZ) > 50);
        if (!(view instanceof CKPView)) { //非leaf节点view---区别于纯3D模型的PView
            setDistanceToCamera(distance, view);
        }
    }

    /**
     * Skips the redraw when the value is unchanged.
     */
    private void setLocationZ(float value) {
        if (locationZ != value) {
            locationZ = value;
            update();
        }
    }

    /**
     * The Camera is placed at the leaf's position, commands are applied, and the matrix is taken
     * out before restore. The pre- and post-translations make the Camera act around the pivot and
     * then shift the result by the leaf's offset in pixels. Non-leaves apply no commands and no
     * offset.
     */
    private void transform(boolean fillStart) {
        camera.save();
        float translateX = 0, translateY = 0;
        if (isLeaf) {
            translateX = getLocationX() + px2Location(view.getWidth() / 2.0f - centerX) + centerLocationOffsetX();
            translateY = getLocationY() - px2Location(view.getHeight() / 2.0f - centerY) - centerLocationOffsetY();
            camera.setLocation(translateX, translateY, getLocationZ());
        }

        if(isLeaf){
            matrix4f.loadIdentity();
            proceedCommands(this.camera, this.transformMatrix, matrix4f, fillStart);
        }
        camera.getMatrix(this.cameraMatrix);
        camera.restore();
        this.cameraMatrix.preTranslate(-centerX, -centerY);
        this.cameraMatrix.postTranslate(centerX + location2Px(translateX), centerY - location2Px(translateY));
    }

    /**
     * Multiplies a translation onto transform4f; matrix4f is overwritten as scratch space.
     */
    private void translateMatrix4f(float orginTranslateX, float orginTranslateY, float orginTranslateZ, Matrix4f matrix4f, Matrix4f transform4f) {
        matrix4f.loadIdentity();
        matrix4f.loadTranslate(orginTranslateX, orginTranslateY, orginTranslateZ);
        transform4f.multiply(matrix4f);
    }

    private void update() {
        update(false);
    }

    private void update(boolean fillStart) {
        // Hidden or unmeasured views are skipped, and so are their children, because updateChild
        // is never reached.
        if (!canDraw || view.getVisibility() != View.VISIBLE) {
            return;
        }
        transform(fillStart);
        if(isLeaf){
            if (view.getParent() instanceof ViewGroup) {
                // Pushes each leaf back by its child index in Z, so siblings that would otherwise
                // tie get distinct depths.
                translateMatrix4f(0, 0, ((ViewGroup) view.getParent()).indexOfChild(view), transformMatrix, matrix4f);
            }
            setLayerInfo();
        }
        // Restarting the fill-after animation makes applyTransformation pick up the new
        // cameraMatrix.
        view.startAnimation(anim);
        updateChild();
        if(CKEnvironment.isShowDebugLog){
            CKLogUtil.v(TAG, "update():  " + getPropertyString());
        }
    }

    private void updateChild() {
        if (!isParentView) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CK3DTransformer transformer = CK3DTransformer.get3DTransformer(viewGroup.getChildAt(i));
            if (transformer != null) {
                transformer.update();
            }
        }
    }

    /**
     * Roles are always computed from the root, because a node's role depends on its whole subtree.
     */
    private void updateNodeLevel() {
        CK3DTransformer tmp = this;
        while (tmp.parentTransformer != null) {
            tmp = tmp.parentTransformer;
        }
        tmp.checkIsParentView();
    }

    private CK3DTransformCommands fillStartCommands = null;

    /**
     * Leaves report their own distance; other nodes report the closest descendant.
     */
    public Distance getDistanceToCamera() {
        if (isLeaf) {
            return distance;
        } else {
            return childDistance;
        }
    }

    public float getPerspectiveStart() {
        // With locationZ at −400 and no start value set, this returns 28800.
        return perspectiveStart == 0 ? location2Px(-locationZ) : perspectiveStart;
    }

    public CK3DTransformCommands getTransformCommands() {
        return transformCommands;
    }

    public View getView() {
        return view;
    }

    public boolean is3DStyle() {
        if (parentTransformer != null) {
            return parentTransformer.is3DStyle() || is3DStyle;
        }
        return is3DStyle;
    }

    /**
     * True for any node that is not a leaf, and for leaves that also act as parents.
     */
    public boolean isParent() {
        return !isLeaf || isParentView;
    }

    public void resetNodeLevel() {
        isNeedResetLevel = true;
    }

    public void setIs3DStyle(boolean value) {
        if (is3DStyle != value) {
            is3DStyle = value;
            update();
        }
    }

    /**
     * x and y are location percents, while z is a perspective in pixels. Changing both x and y
     * runs initData twice.
     */
    public void setLocation(float x, float y, float z) {
        if (locationXPercent != x) {
            locationXPercent = x;
            initData();
        }
        if (locationYPercent != y) {
            locationYPercent = y;
            initData();
        }
        setPerspective(z);
    }

    /**
     * A null parent is ignored, so an existing parent link stays in place. A CKPView shares its
     * cameraMatrix object with the parent, so the parent's touch mapping follows the child's live
     * matrix.
     */
    public void setParentTransformer(CK3DTransformer transformer) {
        if(transformer == null){
            return;
        }
        this.parentTransformer = transformer;
        if (view instanceof CKPView) {
            transformer.childCameraMatrix = this.cameraMatrix;
        }
    }

    /**
     * A perspective of 720 px sets Z to −10, and any value of zero or below resets Z to the
     * minimum.
     */
    public void setPerspective(float fieldOfViewPx) {
        if (fieldOfViewPx > 0) {
            setLocationZ(-px2Location(fieldOfViewPx));
        } else {
            setLocationZ(LOCATION_Z_MIN_VALUE);
        }
    }

    public void setPerspectiveStart(float perspectiveStart) {
        this.perspectiveStart = perspectiveStart;
        setPerspective(perspectiveStart);
    }

    /**
     * The commands the animator drives; evaluate replaces this with its end value each frame.
     */
    private CK3DTransformCommands transformCommands = new CK3DTransformCommands();

    /**
     * Does not redraw; the new commands take effect on the next update.
     */
    public void setTransformCommands(CK3DTransformCommands transformCommands) {
        this.transformCommands = transformCommands;
    }

    public void setTransformOriginPercent(float percentX, float percentY) {
        if (transformOriginXPercent != percentX || transformOriginYPercent != percentY) {
            transformOriginXPercent = percentX;
            transformOriginYPercent = percentY;
            initData();
        }
    }

    private View distanceView;

    /**
     * Shared with a CKPView child in setParentTransformer and inverted on touch-down when this
     * node is not a leaf.
     */
    private Matrix childCameraMatrix;

    /**
     * Checks only this node's own 3D flag, not the inherited one, and returns the original event
     * when it is unset. The inverse is computed only on ACTION_DOWN, and later events reuse it. A
     * move within the slop reports the down point again: with a slop of 8 (square 64), a delta of
     * (5, 5) gives 50, so the point stays pinned.
     */
    public MotionEvent transformMotionEvent(MotionEvent event) {
        if (!is3DStyle) {
            return event;
        }
        MotionEvent transformMotionEvent = MotionEvent.obtain(event);

        if (transformMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.isLeaf) {
                this.cameraMatrix.invert(this.invertMatrix);
            } else if (this.childCameraMatrix != null) {
                this.childCameraMatrix.invert(this.invertMatrix);
            }
            lastX = transformMotionEvent.getX();
            lastY = transformMotionEvent.getY();
        }
        point[0] = transformMotionEvent.getX();
        point[1] = transformMotionEvent.getY();
        this.invertMatrix.mapPoints(point);

        if(transformMotionEvent.getAction() == MotionEvent.ACTION_DOWN){
            lastInvertX = point[0];
            lastInvertY = point[1];
        } else if(transformMotionEvent.getAction() == MotionEvent.ACTION_MOVE){
            float currentX = transformMotionEvent.getX();
            float currentY = transformMotionEvent.getY();
            int deltaX = (int) (currentX - lastX);
            int deltaY = (int) (currentY - lastY);
            int distance = deltaX * deltaX + deltaY * deltaY;
            if (distance < touchSlopSquare) {
                point[0] = lastInvertX;
                point[1] = lastInvertY;
            }
        }

        transformMotionEvent.setLocation(point[0], point[1]);

        return transformMotionEvent;
    }
    /**
     * Compared against the squared integer movement, which avoids taking a square root.
     */
    private int touchSlopSquare;

    /**
     * Recomputes roles from this node down, not from the root, and then redraws.
     */
    public void updateState() {
        checkIsParentView();
        update();
    }

    @Override
    public CK3DTransformCommands evaluate(float fraction, CK3DTransformCommands startValue, CK3DTransformCommands endValue) {
        this.transformCommands = endValue;
        animationStarted = true;
        if (fraction == 1f && !endValue.isFillEnd()) {
            transformCommands.restore();
        }
        if (isNeedResetLevel) {
            if (canDraw) {
                isNeedResetLevel = false;
            }
            updateNodeLevel();
        }
        endValue.setFraction(fraction);
        update();
        return endValue;
    }

    /**
     * An initial guess at the parent role that checkIsParentView later replaces. The parent link
     * must be set before initData, because the first update reads the parent's location and
     * origin.
     */
    public CK3DTransformer(@NonNull View view, @Nullable CK3DTransformer parentTransformer) {
        this.view = view;
        anim = new Animation(){
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Adds cameraMatrix to whatever transform the view already has; fill-after keeps
                // it in place once the animation ends.
                t.getMatrix().postConcat(cameraMatrix);
            }
        };
        anim.setFillAfter(true);
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 1) {
            isParentView = true;
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1) {
            View child = ((ViewGroup) view).getChildAt(0);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                isParentView = true;
            }
        }
        setParentTransformer(parentTransformer);

        if (view instanceof CKContainerView) {
            ((CKContainerView) view).setCanChangeDrawingOrder(true);
        }
        initData();

        anim.setAnimationListener(new Animation.AnimationListener() {
            // The layer type from before the animation, restored when it ends.
            int defaultLayerType = 0;

            @Override
            public void onAnimationStart(Animation animation) {
                if(isHardware){
                    defaultLayerType = view.getLayerType();
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(isHardware){
                    view.setLayerType(defaultLayerType, null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        final int slop = vc.getScaledTouchSlop();
        // Stored as a square, to match the squared movement computed in transformMotionEvent.
        touchSlopSquare = slop * slop;
    }

    /**
     * A depth record for one view: the Z offset, the 3D distance, and which of the two comparisons
     * should use.
     */
    public static class Distance {
        boolean isInitialed = false;
        private float distanceZ;
        private float distanceToCamera;
        boolean useDistanceToCamera;

        public void setDistance(Distance distance) {
            setDistance(distance.distanceZ, distance.distanceToCamera, distance.useDistanceToCamera);
        }

        public void setDistance(float distanceZ, float distanceToCamera, boolean useDistanceToCamera) {
            this.distanceZ = distanceZ;
            this.distanceToCamera = distanceToCamera;
            this.useDistanceToCamera = useDistanceToCamera;
            isInitialed = true;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            // Compares only the two distances and ignores the flags.
            Distance o = (Distance)obj;
            return Float.compare(o.distanceZ, distanceZ) == 0 && Float.compare(o.distanceToCamera, distanceToCamera) == 0;
        }

        /**
         * Returns 1 when this is closer, −1 when it is farther and 0 on a tie. If neither side
         * uses the 3D distance, the smaller Z offset wins and the 3D distance breaks ties.
         * Otherwise only the 3D distance counts: 5 against 8 gives Float.compare(8, 5) = 1.
         */
        public int isCloserThan(Distance distance) {
            if (!useDistanceToCamera && !distance.useDistanceToCamera) {
                if (distanceZ > distance.distanceZ) {
                    return -1;
                } else if (distanceZ < distance.distanceZ) {
                    return 1;
                } else {
                    if (distanceToCamera > distance.distanceToCamera) {
                        return -1;
                    } else if (distanceToCamera < distance.distanceToCamera) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            } else {
                return Float.compare(distance.distanceToCamera, distanceToCamera);
            }
        }
    }
}
