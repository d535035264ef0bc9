/*
 * Constants class that declares no members, so nothing here can be referenced.
 */
package com.alipay.arome.ext_client_api;

public class AromeExtConstants {
}
