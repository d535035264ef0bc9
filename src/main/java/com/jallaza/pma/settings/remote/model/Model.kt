package com.jallaza.pma.settings.remote.model

/**
 * 模型基类
 *
 */
open class Model
