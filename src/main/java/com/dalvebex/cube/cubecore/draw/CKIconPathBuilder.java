/*
 * Builds filled vector icons as Android Path objects. Each icon is drawn in a 130 by 130 design
 * box and then scaled to the requested size. Most icons are a circle with a symbol cut out of it.
 * The shapes rely on even-odd filling: a contour inside another becomes a hole, and a contour
 * inside that hole is filled again. Every call creates a new Path that the caller owns.
 * buildMarkerPath supplies the bare check mark that the kSuccessNoCircle case reuses, and
 * CKPathExt.arcMethod draws the rounded and circular parts.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Matrix;
import android.graphics.Path;

import com.dalvebex.cube.cubecore.util.CKPathExt;

public class CKIconPathBuilder {
    /**
     * Returns null for a type that has no case below. A null type throws NullPointerException at
     * the switch, as any Java enum switch does. Width and height scale the icon about the design
     * center (65, 65), and that point stays fixed rather than moving to the middle of the
     * requested size. For width 65, x from 0 to 130 maps to 32.5 to 97.5; for width 260 it maps to
     * -65 to 195.
     */
    public static Path buildIconPath(CKIconPathType type,float width, float height){
        Matrix m;
        switch (type){
            case kSuccess:
                Path successPath = new Path();
                // Outer disk of radius 65 centered at (65, 65), traced as four cubic quarter arcs.
                // The control offset 35.899 is 0.5523 of the radius, the usual Bezier
                // approximation of a circle. The same four curves open most of the cases below.
                successPath.moveTo(65,130);
                successPath.cubicTo(29.101f,130,0,100.899f,0,65);
                successPath.cubicTo(0,29.101f,29.101f,0,65,0);
                successPath.cubicTo(100.899f,0,130,29.101f,130,65);
                successPath.cubicTo(130,100.899f,100.899f,130,65,130);
                successPath.close();
                // Check mark outline inside the disk. Under even-odd filling it is cut out,
                // leaving a check-shaped hole.
                successPath.moveTo(93.749f,45.5f);

                successPath.lineTo(58.363f,80.654f);
                successPath.lineTo(44.613f,67.003f);
                successPath.lineTo(32.752f,67.003f);
                successPath.lineTo(58.362f,93.7f);
                successPath.lineTo(103.248f,45.499996f);
                successPath.lineTo(93.748f,45.499996f);
                successPath.close();

                // The order matters: move the design center to the origin, scale, then move it
                // back. This keeps (65, 65) in place and sends (130, 130) to (65 + 65 * width /
                // 130, 65 + 65 * height / 130).
                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130,height/130);
                m.postTranslate(65,65);
                successPath.transform(m);

                // Even-odd filling is what turns the check contour into a hole instead of painting
                // it over the disk.
                successPath.setFillType(Path.FillType.EVEN_ODD);
                return successPath;

            case kSuccessNoCircle:
                // The marker spans x 0 to 130 and y 0 to 88.884, so it is scaled about (65, 44.5),
                // near its own middle. It is then moved down 20.5 so that its middle sits near y
                // 65, like the circled icons. At width and height 130 it covers y 20.5 to 109.384.
                Path markerPath = buildMarkerPath();
                m = new Matrix();
                m.preTranslate(-65.f,-44.5f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,44.5f);
                m.postTranslate(0,20.5f);
                markerPath.transform(m);
                markerPath.setFillType(Path.FillType.EVEN_ODD);
                return markerPath;

            case kClear:
                // Disk with an X cut out whose arms end in rounded caps.
                Path clearPath = new Path();
                clearPath.moveTo(65f, 130f);
                clearPath.cubicTo(29.101f,130,0,100.899f,0,65);
                clearPath.cubicTo(0,29.101f,29.101f,0,65,0);
                clearPath.cubicTo(100.899f,0,130,29.101f,130,65);

                clearPath.cubicTo(130,100.899f,100.899f, 130,65, 130);
                clearPath.close();
                // Each arm is two straight sides joined at its tip by an arc of radius 6.846 from
                // CKPathExt.arcMethod, followed by a short cubic. Neighbouring arms meet at the
                // inner corners (74.692, 65), (65, 55.308), (55.308, 65) and (65, 74.692), each
                // 9.692 from the center.
                clearPath.moveTo(74.692f, 65f);
                clearPath.lineTo(90.83f, 48.863f);
                CKPathExt.arcMethod(clearPath,86.01185f,43.99955f,6.846f,0.79007715f,-0.7865756f,true);
                clearPath.cubicTo(88.151f,36.458f,83.823f,36.485f,81.137f,39.17f);
                clearPath.lineTo(65f,55.308f);
                clearPath.lineTo(48.863f,39.17f);

                CKPathExt.arcMethod(clearPath,43.99955f,43.98815f,6.846f,-0.78071916f,-2.357372f,true);
                clearPath.cubicTo(36.458f,41.849f, 36.485f,46.177f,39.17f,48.863f);
                clearPath.lineTo(55.308f,65f);
                clearPath.lineTo(39.17f,81.137f);

                CKPathExt.arcMethod(clearPath,43.98815f,86.00045f,6.846f,-2.3515155f,-3.9281683f,true);
                clearPath.cubicTo(41.849f,93.542f,46.177f,93.515f,48.863f,90.83f);
                clearPath.lineTo(65f,74.692f);
                clearPath.lineTo(81.137f,90.83f);

                CKPathExt.arcMethod(clearPath,86.00045f,86.01185f,6.846f,2.3608735f,0.7842207f,true);
                clearPath.cubicTo(93.542f, 88.151f, 93.515f,  83.823f, 90.83f, 81.137f);
                clearPath.lineTo(74.692f, 65f);
                clearPath.close();

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                clearPath.transform(m);
                clearPath.setFillType(Path.FillType.EVEN_ODD);
                return clearPath;
            case kInfo:
                Path infoPath = new Path();
                infoPath.moveTo(65f,130f);
                infoPath.cubicTo(29.101f,130,0,100.899f,0,65);
                infoPath.cubicTo(0,29.101f,29.101f,0,65,0);
                infoPath.cubicTo(100.899f,0,130,29.101f,130,65);

                infoPath.cubicTo(130,100.899f,100.899f,130,65,130);
                infoPath.close();
                // Letter body cut out of the disk: a stem from y 48.75 to 97.5 with a slanted
                // top-left edge, resting on a base bar that reaches y 101.563.
                infoPath.moveTo(52.812f,48.75f);
                infoPath.lineTo(60.938f,52.813f);
                infoPath.lineTo(60.938f,97.5f);
                infoPath.lineTo(52.812f,97.5f);
                infoPath.lineTo(52.812f,101.563f);
                infoPath.lineTo(81.25f,101.563f);
                infoPath.lineTo(81.25f,97.5f);
                infoPath.lineTo(73.125f,97.5f);
                infoPath.lineTo(73.125f,48.75f);
                infoPath.lineTo(52.812f,48.75f);
                infoPath.close();

                // Dot of radius 8.125 around (65, 24.375), swept a full turn from 0 to 2π. The
                // move goes to 24.375 + 8.125 = 40.625, the lowest point of that circle.
                infoPath.moveTo(65.0f,40.625f);
                CKPathExt.arcMethod(infoPath,65.0f,24.375f,8.125f,0.f,6.2831855f,false);
                infoPath.close();

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                infoPath.transform(m);
                infoPath.setFillType(Path.FillType.EVEN_ODD);
                return infoPath;
            case kWarn:
                Path warnPath = new Path();
                warnPath.moveTo(65f,130f);
                warnPath.cubicTo(29.101f,130,0,100.899f,0,65);
                warnPath.cubicTo(0,29.101f,29.101f,	0,65,0);
                warnPath.cubicTo(100.899f,0,130,29.101f,130,65);

                warnPath.cubicTo(130,100.899f,100.899f,130,65,130);
                warnPath.close();

                // Exclamation bar about 10 units wide at the top (x 60.521 to 70.542) and about 7
                // at y 81.25, then a dot of radius 5.958 at (65.541, 99.667). Both become holes in
                // the disk.
                warnPath.moveTo(60.521f,29.250f);
                warnPath.lineTo(61.509f,81.250f);
                warnPath.lineTo(68.575f,81.250f);
                warnPath.lineTo(70.542f,30.270f);
                warnPath.lineTo(60.522f,29.250f);
                warnPath.close();
                warnPath.moveTo(65.541f,99.667f);
                CKPathExt.arcMethod(warnPath,65.541f,99.667f,5.958f,0.0f,6.2831855f,false);
                warnPath.close();

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                warnPath.transform(m);
                warnPath.setFillType(Path.FillType.EVEN_ODD);
                return warnPath;
            case kWaiting:
                Path waitPath = new Path();
                // The clock hands are drawn before the disk here. Under even-odd filling the order
                // of contours does not change the result, so the hands still come out as a hole.
                waitPath.moveTo(67.684f,68.171f);
                waitPath.lineTo(67.766f,26.000f);
                waitPath.lineTo(61.406f,26.000f);
                waitPath.lineTo(59.518f,72.562f);
                waitPath.lineTo(59.426f,72.752f);
                waitPath.lineTo(59.509f,72.792f);
                waitPath.lineTo(59.498f,73.067f);
                waitPath.lineTo(60.084f,73.067f);
                waitPath.lineTo(91.024f,87.827f);
                waitPath.lineTo(93.568f,83.421f);
                waitPath.lineTo(67.684f,68.171f);
                waitPath.close();

                waitPath.moveTo(65f,130f);
                waitPath.cubicTo(29.101f,130,0,100.899f,0,65);
                waitPath.cubicTo(0,29.101f,29.101f,0,65,0);
                waitPath.cubicTo(100.899f,0,130,29.101f,130,65);

                waitPath.cubicTo(130,100.899f,100.899f,130,65,130);
                waitPath.close();

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                waitPath.transform(m);
                waitPath.setFillType(Path.FillType.EVEN_ODD);
                return waitPath;

            case kDownload:
                Path downPath = new Path();
                // Inner circle of radius 65 - 11.818 = 53.182 with the same center. It ends where
                // it began, and the next moveTo starts a new contour. Together with the outer disk
                // under even-odd filling, it leaves a ring 11.818 wide.
                downPath.moveTo(65,11.818f);
                downPath.cubicTo(	35.675f,	11.818f,	11.818f,	35.675f,	11.818f,	65);
                downPath.cubicTo(	11.818f, 94.325f,35.675f,118.182f,65f,118.182f);
                downPath.cubicTo(94.325f,118.182f,118.182f,94.325f,118.182f,65f);
                downPath.cubicTo(118.182f,35.675f,94.325f,	11.818f,65f,11.818f);

                downPath.moveTo(65f,130f);
                downPath.cubicTo(29.101f,130,0,100.899f,0,65);
                downPath.cubicTo(0,29.101f,29.101f, 0,65,0);
                downPath.cubicTo(100.899f, 0,130,29.101f,130,65);

                downPath.cubicTo(130,100.899f,100.899f,130,65,130);
                downPath.close();
                downPath.setFillType(Path.FillType.EVEN_ODD);

                // The arrow is built as a separate path and appended with addPath. It lies inside
                // the inner circle, so even-odd filling of the combined path fills it again inside
                // the hole. It is appended before the transform, so it is scaled with the rest.
                Path arrowPath = new Path();
                arrowPath.moveTo(59.728f,75.224f);
                arrowPath.lineTo(59.728f,35.909f);
                arrowPath.lineTo(71.547f,35.909f);
                arrowPath.lineTo(71.547f,75.224f);
                arrowPath.lineTo(84.759f,75.224f);
                arrowPath.lineTo(65.335f,94.649f);
                arrowPath.lineTo(45.909f,75.224f);
                arrowPath.close();
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
                downPath.addPath(arrowPath);

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                downPath.transform(m);
                // Set again on the combined path after addPath, so the whole icon, arrow included,
                // is filled even-odd.
                downPath.setFillType(Path.FillType.EVEN_ODD);
                return downPath;

            case kCancel:
                Path cancelPath = new Path();
                cancelPath.moveTo(65,130);
                cancelPath.cubicTo(29.101f,130,0,100.899f,0,65);
                cancelPath.cubicTo(0,29.101f,29.101f, 0,65,0);
                cancelPath.cubicTo(100.899f,0,130,29.101f,130,65);

                cancelPath.cubicTo(130,100.899f,100.899f, 130,65, 130);
                cancelPath.close();

                // The X is one 12-sided outline cut out of the disk. Its four arms are about 6.9
                // units wide, for example from (84.446, 40.23) to (89.343, 45.127), and they meet
                // near (64.76, 64.815).
                cancelPath.moveTo(84.446f,40.23f);
                cancelPath.lineTo(64.76f,59.919f);
                cancelPath.lineTo(45.328f,40.489f);
                cancelPath.lineTo(40.432f,45.385f);
                cancelPath.lineTo(59.863f,64.815f);
                cancelPath.lineTo(40.232f,84.447f);
                cancelPath.lineTo(45.128f,89.343f);
                cancelPath.lineTo(64.76f,69.711f);
                cancelPath.lineTo(84.647f,89.599f);
                cancelPath.lineTo(89.544f,84.703f);
                cancelPath.lineTo(69.656f,64.815f);
                cancelPath.lineTo(89.343f,45.127f);
                cancelPath.lineTo(84.447f,40.231f);
                cancelPath.close();

                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                cancelPath.transform(m);
                cancelPath.setFillType(Path.FillType.EVEN_ODD);
                return cancelPath;

            case kSearch:
                // No background disk here. The outline is the lens circle, centered near (54.493,
                // 54.993) with a radius of about 54.5, joined to a handle that runs to the corner
                // (130, 130).
                Path searchPath = new Path();
                searchPath.moveTo(130f,	118.53f);
                searchPath.lineTo(118.636f,129.998f);
                searchPath.lineTo(87.498f, 98.678f);
                searchPath.cubicTo(78.33f, 105.744f, 66.915f,	109.986f, 54.493f,	109.986f);
                searchPath.cubicTo(24.398f,	109.986f,	0.f, 85.364f,	0.f,	54.993f);
                searchPath.cubicTo(0.f,	24.623f,	24.398f,	0.f,	54.493f, 0.f);
                searchPath.cubicTo(84.587f,	0.f,	108.984f,	24.62f,	108.984f,	54.992f);
                searchPath.cubicTo(108.984f,	66.969f,	105.149f,	78.02f,	98.707f,	87.048f);
                searchPath.lineTo(130.0f,118.53f);

                // Inner lens circle of radius about 41.3 (54.493 - 13.208). Even-odd filling makes
                // it a hole, so the lens shows as a ring.
                searchPath.moveTo(54.493f,	13.334f);
                searchPath.cubicTo(31.692f,	13.334f,	13.208f,	31.984f,	13.208f,	54.992f);
                searchPath.cubicTo(13.208f,78.001f, 31.691f,	96.653f, 54.493f,	96.653f);
                searchPath.cubicTo(77.289f,96.653f,95.772f,78.001f,95.772f,54.993f);
                searchPath.cubicTo(95.772f,31.983f,77.289f,	13.333f,	54.493f,	13.333f);
                searchPath.close();
                m = new Matrix();
                m.preTranslate(-65.f,-65.f);
                m.postScale(width/130.f,height/130.f);
                m.postTranslate(65,65);
                searchPath.transform(m);
                searchPath.setFillType(Path.FillType.EVEN_ODD);
                return searchPath;
        }
        // Reached only when the type matches none of the cases, since every case above returns.
        return null;
    }

    /**
     * Builds a new, untransformed seven-point check-mark polygon in design units. It is 130 wide
     * and 88.884 tall, with its top-right tip at (130, 0). kSuccessNoCircle scales and positions
     * it; any other caller gets a fresh Path it may transform.
     */
    public static Path buildMarkerPath(){
        Path markerPath = new Path();
        markerPath.moveTo(112.132f,0f);
        markerPath.lineTo(130f,0f);
        markerPath.lineTo(47.227f,88.884f);
        markerPath.lineTo(0f,39.118f);
        markerPath.lineTo(20.92f,39.118f);
        markerPath.lineTo(46.523f,64.536f);
        markerPath.lineTo(111.423f,0.295f);
        markerPath.close();
        return markerPath;
    }
}
