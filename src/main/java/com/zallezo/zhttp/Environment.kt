/*
 * The sealed class admits only these eight singletons, so a `when` over Environment can be
 * exhaustive without an `else` branch, and equality is identity.
 */
package com.zallezo.zhttp

/**
 * 环境定义的密封类
 * @property envName 环境名称
 */
internal sealed class Environment(val envName: String) {

    /**
     * Short and long names are separate objects, e.g. "prod" and "production", so they compare as
     * different environments.
     */
    object DevEnvironment : Environment("dev")

    object DevelopmentEnvironment : Environment("development")

    object TestingEnvironment : Environment("testing")

    object SitEnvironment : Environment("sit")

    object StagingEnvironment : Environment("staging")

    object UatEnvironment : Environment("uat")

    object ProductionEnvironment : Environment("production")

    object ProdEnvironment : Environment("prod")

}
