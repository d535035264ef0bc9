/*
 * Empty class with no fields, so it defines no binding property ids here.
 */
package jallatec.launcher3;

public class BR {
}
