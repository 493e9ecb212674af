/*
 * Holds a process-wide build target, which stays DEVELOPMENT unless a caller reassigns sTarget.
 */
package org.cocos2dx.cpp;

public class LBuild {

    public static Target getTarget() {
        return sTarget;
    }

    public enum Target {
        DEVELOPMENT,
        QA,
        STAGING,
        PRODUCTION,
    }
    public static Target sTarget = Target.DEVELOPMENT;

}
