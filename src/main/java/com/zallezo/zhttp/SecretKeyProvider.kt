/*
 * Returns the secret key for the current system environment from the given security config,
 * checking the develop, testing and staging flags in that order and falling back to production.
 */
package com.zallezo.zhttp

import com.zallezo.zhttp.network.config.IHttpSecurityConfig
import com.zallezo.zhttp.network.provider.SystemEnvProvider

object SecretKeyProvider {
    fun getSecretKey(config: IHttpSecurityConfig): String {
        return when {
            SystemEnvProvider.get().isDevelopEnv -> {/*开发*/
                config.developmentSecretKey
            }

            SystemEnvProvider.get().isTestingEnv -> {/*测试*/
                config.testingSecretKey
            }

            SystemEnvProvider.get().isStagingEnv -> {/*预发布*/
                config.stagingSecretKey
            }

            else -> {/*生产*/
                config.productionSecretKey
            }
        }
    }
}
