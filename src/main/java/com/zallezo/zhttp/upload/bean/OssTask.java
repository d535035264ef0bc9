/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.zallezo.zhttp.upload.bean;

public class OssTask {
}
