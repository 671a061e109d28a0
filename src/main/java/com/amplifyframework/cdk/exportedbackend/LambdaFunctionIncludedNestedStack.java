/*
 * Wraps an object held by the jsii kernel that exposes a Lambda CfnFunction from an included
 * nested stack. Every member forwards by name to Kernel.call, Kernel.get or Kernel.set, and the
 * Java object holds only the kernel reference. Required arguments are null-checked before any
 * kernel call, so a missing value fails with NullPointerException.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.NestedStack;
import software.amazon.awscdk.cloudformation.include.CfnInclude;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.services.lambda.CfnFunction;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.NativeType;

/**
 * Representation of LambdaFunction included nested stack.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.LambdaFunctionIncludedNestedStack")
public class LambdaFunctionIncludedNestedStack extends software.amazon.jsii.JsiiObject {

    protected LambdaFunctionIncludedNestedStack(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected LambdaFunctionIncludedNestedStack(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Builds the kernel-side instance from the given included stack; a null includedStack throws
     * before the kernel is reached.
     */
    public LambdaFunctionIncludedNestedStack(@NotNull final IncludedNestedStack includedStack) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] {
                Objects.requireNonNull(includedStack, "includedStack is required")});
    }

    @NotNull
    public Object getResourceConstruct(@NotNull final String logicalId) {
        // The kernel returns an untyped Object, so callers must cast it to the construct type
        // expected for that logicalId.
        return software.amazon.jsii.Kernel.call(this, "getResourceConstruct", NativeType.forClass(Object.class),
                new Object[] {Objects.requireNonNull(logicalId, "logicalId is required")});
    }

    @NotNull
    public CfnFunction lambdaFunction() {
        // Each call asks the kernel again instead of reusing a Java-side copy.
        return software.amazon.jsii.Kernel.call(this, "lambdaFunction", NativeType.forClass(CfnFunction.class));
    }

    @NotNull
    public CfnInclude getIncludedTemplate() {
        return software.amazon.jsii.Kernel.get(this, "includedTemplate", NativeType.forClass(CfnInclude.class));
    }

    public void setIncludedTemplate(@NotNull final CfnInclude value) {
        // Writes through to the kernel property, so later getIncludedTemplate calls return this
        // value.
        software.amazon.jsii.Kernel.set(this, "includedTemplate", Objects.requireNonNull(value, "includedTemplate is required"));
    }

    @NotNull
    public NestedStack getStack() {
        return software.amazon.jsii.Kernel.get(this, "stack", NativeType.forClass(NestedStack.class));
    }

    /**
     * Replaces the kernel's stack property; a null value is rejected in Java.
     */
    public void setStack(@NotNull final NestedStack value) {
        software.amazon.jsii.Kernel.set(this, "stack", Objects.requireNonNull(value, "stack is required"));
    }
}
