/*
 * Marks the SDK builders so nested DSL blocks cannot implicitly reach outer receivers.
 */
package com.pelnelor.core.init

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@DslMarker
public annotation class SdkDsl
