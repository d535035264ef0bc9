/*
 * Mutable holder for a function-value-changed reply: package name, id, version and a string
 * payload, each set through a chained setter that returns the same instance.
 */
package com.jallaza.pma.settings.remote.biz.interf

class FunctionValueChangedResponseCallback {

    var packageName: String = ""
        private set

    var functionValueChangedId: Int = 0
        private set

    private var version: Int = 0

    var data: String = ""
        private set

    /**
     * This is the only reader of the private version field, and setVersion is its only writer.
     */
    fun geVersion() = version

    fun setData(data: String) =
        apply {
            this.data = data
        }

    fun setFunctionValueChangedId(functionValueChangedId: Int) =
        apply {
            this.functionValueChangedId = functionValueChangedId
        }

    fun setPackageName(packageName: String) =
        apply {
            this.packageName = packageName
        }

    fun setVersion(version: Int) =
        apply {
            this.version = version
        }

    /**
     * Includes all four fields, version too, so logs show it even though no public property
     * exposes it.
     */
    override fun toString(): String {
        return "FunctionValueChangedResponseCallback(packageName='${packageName}', functionValueChangedId=$functionValueChangedId, version=$version, data='${data}')"
    }

    companion object {
        fun with() = FunctionValueChangedResponseCallback()
    }

}
