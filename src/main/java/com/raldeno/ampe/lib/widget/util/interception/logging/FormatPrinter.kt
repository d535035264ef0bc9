package com.raldeno.ampe.lib.widget.util.interception.logging

/**
 * 定义Log格式化打印输出的接口
 */
interface FormatPrinter
