/*
 * Mutable reply record carrying a request token and package name for matching, a success flag, an
 * object or JSON payload, and an optional error code and message. It is built only through with()
 * and chained setters, each of which returns the same instance.
 */
package com.jallaza.pma.settings.remote.biz.interf

class ResponseCallback private constructor() {

    var requestToken: String = ""
        private set

    var packageName: String = ""
        private set

    /**
     * Defaults to true, so a reply on which setSuccess is never called reads as successful.
     */
    var isSuccess: Boolean = true
        private set

    /**
     * Starts as a bare Any() rather than null, so data is never null even when no payload is set.
     */
    var data: Any = Any()
        private set

    var jsonData: String = ""
        private set

    var errorCode: String? = null
        private set

    var errorMessage: String? = null
        private set

    fun setData(data: Any) =
        apply {
            this.data = data
        }

    /**
     * Both arguments default to null, so calling setError() with no arguments clears any earlier
     * code and message.
     */
    fun setError(errorCode: String? = null, errorMessage: String? = null) =
        apply {
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }

    fun setJsonData(data: String) =
        apply {
            this.jsonData = data
        }

    fun setPackageName(packageName: String) =
        apply {
            this.packageName = packageName
        }

    fun setRequestToken(requestToken: String) =
        apply {
            this.requestToken = requestToken
        }

    fun setSuccess(isSuccess: Boolean) =
        apply {
            this.isSuccess = isSuccess
        }

    override fun toString(): String {
        return "ResponseCallback(requestToken='${requestToken}', packageName='${packageName}', isSuccess=$isSuccess, data=$data, jsonData='${jsonData}', errorCode=$errorCode, errorMessage=$errorMessage)"
    }

    companion object {
        fun with() = ResponseCallback()
    }

}
