/*
 * decomposeMatrix writes into a context the caller supplies and returns nothing. It divides by
 * m[3][3], solves for perspective through invert, copies translation, runs Gram-Schmidt on the
 * upper 3x3 for scale and skew, flips signs on a negative determinant, then reads Euler angles
 * from the rows left.
 */
package com.dalvebex.cube.cubecore.component;

/**
 * Splits a 4x4 transform (16 values, column by column, translation in 12..14, as CSS matrix3d
 * gives it) into translation, scale, skew, perspective and rotation in degrees, following the
 * decomposition that CSS transforms describe.
 */
public class MatrixMathHelper {

    /**
     * Arrays are allocated once and only overwritten, so a reused context keeps old values
     * wherever a call skips writing: everything after the early return, or perspective when the
     * inverse fails.
     */
    public static class MatrixDecompositionContext {
        public double[] perspective = new double[4];
        public double[] scale = new double[3];
        public double[] skew = new double[3];
        public double[] translation = new double[3];
        public double[] rotationDegrees = new double[3];
    }

    private static boolean isZero(double d) {
        return Math.abs(d) < 1e-9;
    }

    public static void decomposeMatrix(double[] transformMatrix, MatrixDecompositionContext ctx) {
        // Row i takes input values 4i..4i+3, so with column-major input each row of m is one
        // column of the transform and m[3] holds the translation.
        double[][] m = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = transformMatrix[i * 4 + j];
            }
        }
        if (isZero(m[3][3])) {
            return;
        }
        // m[3][3] is visited last, so every other entry is divided by its original value before it
        // becomes 1; with m[3][3] = 2, a translation of 10 becomes 5.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] /= m[3][3];
            }
        }

        // perspective
        if (!isZero(m[0][3]) || !isZero(m[1][3]) || !isZero(m[2][3])) {
            // rhs is the transform's bottom row (input 3, 7, 11, 15) and p is the matrix with that
            // row set to 0, 0, 0, 1; since p stores columns as rows, multiplying by inv applies
            // the transposed inverse.
            double[] rhs = {m[0][3], m[1][3], m[2][3], m[3][3]};
            double[][] p = new double[4][4];
            for (int i = 0; i < 4; i++) {
                System.arraycopy(m[i], 0, p[i], 0, 4);
                p[i][3] = i == 3 ? 1 : 0;
            }
            double[][] inv = invert(p);
            if (inv != null) {
                for (int j = 0; j < 4; j++) {
                    double v = 0;
                    for (int i = 0; i < 4; i++) {
                        v += rhs[i] * inv[j][i];
                    }
                    ctx.perspective[j] = v;
                }
            }
        } else {
            ctx.perspective[0] = ctx.perspective[1] = ctx.perspective[2] = 0;
            ctx.perspective[3] = 1;
        }

        // translation
        for (int i = 0; i < 3; i++) {
            ctx.translation[i] = m[3][i];
        }

        // scale and skew from the upper 3x3
        double[][] row = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                row[i][j] = m[i][j];
            }
        }
        ctx.scale[0] = length(row[0]);
        normalize(row[0]);
        ctx.skew[0] = dot(row[0], row[1]);
        combine(row[1], row[0], -ctx.skew[0]);
        ctx.scale[1] = length(row[1]);
        normalize(row[1]);
        ctx.skew[0] /= ctx.scale[1];
        ctx.skew[1] = dot(row[0], row[2]);
        combine(row[2], row[0], -ctx.skew[1]);
        ctx.skew[2] = dot(row[1], row[2]);
        combine(row[2], row[1], -ctx.skew[2]);
        ctx.scale[2] = length(row[2]);
        normalize(row[2]);
        ctx.skew[1] /= ctx.scale[2];
        ctx.skew[2] /= ctx.scale[2];

        // a negative determinant flips the coordinate system
        double[] cross = {
            row[1][1] * row[2][2] - row[1][2] * row[2][1],
            row[1][2] * row[2][0] - row[1][0] * row[2][2],
            row[1][0] * row[2][1] - row[1][1] * row[2][0]};
        // row[0] · (row[1] × row[2]) is the determinant of the orthonormal rows; mirroring x alone
        // yields scale (-1, -1, -1) with every row negated.
        if (dot(row[0], cross) < 0) {
            for (int i = 0; i < 3; i++) {
                ctx.scale[i] *= -1;
                row[i][0] *= -1;
                row[i][1] *= -1;
                row[i][2] *= -1;
            }
        }

        // rotation (x, y, z) in degrees
        double rx = Math.atan2(row[1][2], row[2][2]);
        double ry = Math.atan2(-row[0][2], Math.sqrt(row[1][2] * row[1][2] + row[2][2] * row[2][2]));
        double rz = Math.atan2(row[0][1], row[0][0]);
        ctx.rotationDegrees[0] = roundTo3(-Math.toDegrees(rx));
        ctx.rotationDegrees[1] = roundTo3(-Math.toDegrees(ry));
        ctx.rotationDegrees[2] = roundTo3(-Math.toDegrees(rz));
    }

    /**
     * When v * 1000 is exactly a half, Math.round goes up: 2.5 becomes 3 and -2.5 becomes -2.
     */
    private static double roundTo3(double v) {
        return Math.round(v * 1000d) / 1000d;
    }

    private static double length(double[] v) {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    private static void normalize(double[] v) {
        double len = length(v);
        if (isZero(len)) {
            return;
        }
        v[0] /= len;
        v[1] /= len;
        v[2] /= len;
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static void combine(double[] a, double[] b, double bScale) {
        a[0] += b[0] * bScale;
        a[1] += b[1] * bScale;
        a[2] += b[2] * bScale;
    }

    /**
     * Gauss-Jordan on [a | I]: for each column the row with the largest absolute value is swapped
     * up, scaled to a pivot of 1 and cleared from all other rows. Returns null when that pivot is
     * within 1e-9 of zero; a itself is not changed.
     */
    private static double[][] invert(double[][] a) {
        int n = 4;
        double[][] aug = new double[n][2 * n];
        for (int i = 0; i < n; i++) {
            System.arraycopy(a[i], 0, aug[i], 0, n);
            aug[i][n + i] = 1;
        }
        for (int c = 0; c < n; c++) {
            int pivot = c;
            for (int r = c + 1; r < n; r++) {
                if (Math.abs(aug[r][c]) > Math.abs(aug[pivot][c])) {
                    pivot = r;
                }
            }
            if (isZero(aug[pivot][c])) {
                return null;
            }
            double[] t = aug[c];
            aug[c] = aug[pivot];
            aug[pivot] = t;
            double d = aug[c][c];
            for (int k = 0; k < 2 * n; k++) {
                aug[c][k] /= d;
            }
            for (int r = 0; r < n; r++) {
                if (r != c) {
                    double f = aug[r][c];
                    for (int k = 0; k < 2 * n; k++) {
                        aug[r][k] -= f * aug[c][k];
                    }
                }
            }
        }
        double[][] inv = new double[n][n];
        for (int i = 0; i < n; i++) {
            System.arraycopy(aug[i], n, inv[i], 0, n);
        }
        return inv;
    }
}
