package com.zallezo.zhttp

/**
 * 环境定义的密封类
 * @property envName 环境名称
 */
internal sealed class Environment2(val envName: String) {

    /**
     * Short and long names are separate objects, e.g. "prod" and "production", so they compare as
     * different environments.
     */
    object DevEnvironment : Environment2("dev")

    object DevelopmentEnvironment : Environment2("development")

    object TestingEnvironment : Environment2("testing")

    object SitEnvironment : Environment2("sit")

    object StagingEnvironment : Environment2("staging")

    object UatEnvironment : Environment2("uat")

    object ProductionEnvironment : Environment2("production")

    object ProdEnvironment : Environment2("prod")

}
