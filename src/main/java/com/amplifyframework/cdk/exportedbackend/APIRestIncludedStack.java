/*
 * Java proxy for a jsii object that wraps an included nested stack for a REST API identified by
 * resourceName. Methods forward through Kernel.call, and the includedTemplate, resourceName and
 * stack properties go through Kernel.get and Kernel.set. No Java field holds any of these values,
 * so each read returns the JavaScript object's current value.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.NestedStack;
import software.amazon.awscdk.cloudformation.include.CfnInclude;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.services.apigateway.CfnDeployment;
import software.amazon.awscdk.services.apigateway.CfnRestApi;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.APIRestIncludedStack")
public class APIRestIncludedStack extends JsiiObject {

    /**
     * Used for an object that already lives in the jsii runtime.
     */
    protected APIRestIncludedStack(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected APIRestIncludedStack(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Both arguments are required and are checked in order, so a call with both null reports
     * includedStack.
     */
    public APIRestIncludedStack(@NotNull final IncludedNestedStack includedStack, @NotNull final String resourceName) {
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(includedStack, "includedStack is required"), Objects.requireNonNull(resourceName, "resourceName is required") });
    }

    /**
     * Each call asks the runtime again; no result is stored on the Java side.
     */
    @NotNull
    public CfnDeployment apiDeployment() {
        return Kernel.call(this, "apiDeployment", NativeType.forClass(CfnDeployment.class), new Object[] {});
    }

    /**
     * Returns Object, leaving the cast to the caller.
     */
    @NotNull
    public Object getResourceConstruct(@NotNull final String logicalId) {
        return Kernel.call(this, "getResourceConstruct", NativeType.forClass(Object.class), new Object[] { Objects.requireNonNull(logicalId, "logicalId is required") });
    }

    @NotNull
    public CfnRestApi restAPI() {
        return Kernel.call(this, "restAPI", NativeType.forClass(CfnRestApi.class), new Object[] {});
    }

    @NotNull
    public CfnInclude getIncludedTemplate() {
        return Kernel.get(this, "includedTemplate", NativeType.forClass(CfnInclude.class));
    }

    /**
     * The setters reject null with a NullPointerException carrying the property name before the
     * runtime is reached.
     */
    public void setIncludedTemplate(@NotNull final CfnInclude value) {
        Kernel.set(this, "includedTemplate", Objects.requireNonNull(value, "includedTemplate is required"));
    }

    @NotNull
    public String getResourceName() {
        return Kernel.get(this, "resourceName", NativeType.forClass(String.class));
    }

    public void setResourceName(@NotNull final String value) {
        Kernel.set(this, "resourceName", Objects.requireNonNull(value, "resourceName is required"));
    }

    @NotNull
    public NestedStack getStack() {
        return Kernel.get(this, "stack", NativeType.forClass(NestedStack.class));
    }

    public void setStack(@NotNull final NestedStack value) {
        Kernel.set(this, "stack", Objects.requireNonNull(value, "stack is required"));
    }
}
