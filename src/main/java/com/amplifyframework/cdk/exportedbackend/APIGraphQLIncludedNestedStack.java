/*
 * Java proxy for a jsii object that wraps an included nested stack holding a GraphQL API. Every
 * method forwards by name to the JavaScript object: Kernel.call handles methods, and Kernel.get or
 * Kernel.set handle the includedTemplate and stack properties. Arguments are null-checked in Java
 * first, so a null fails with a NullPointerException naming the parameter before anything reaches
 * the runtime.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.NestedStack;
import software.amazon.awscdk.cloudformation.include.CfnInclude;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.services.appsync.CfnApiKey;
import software.amazon.awscdk.services.appsync.CfnGraphQLApi;
import software.amazon.awscdk.services.appsync.CfnGraphQLSchema;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.APIGraphQLIncludedNestedStack")
public class APIGraphQLIncludedNestedStack extends JsiiObject {

    /**
     * Wraps an object that already exists in the jsii runtime and is referenced by objRef.
     */
    protected APIGraphQLIncludedNestedStack(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses choose how the jsii side is initialized without creating the object here.
     */
    protected APIGraphQLIncludedNestedStack(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public APIGraphQLIncludedNestedStack(@NotNull final IncludedNestedStack includedStack) {
        // Only an uninitialized proxy exists at this point. createNewObject then builds the
        // JavaScript object from includedStack and binds it to this proxy.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(includedStack, "includedStack is required") });
    }

    @NotNull
    public CfnApiKey appSyncAPIKey() {
        return Kernel.call(this, "appSyncAPIKey", NativeType.forClass(CfnApiKey.class), new Object[] {});
    }

    /**
     * The result is typed Object, so callers must cast it to the construct type they expect for
     * the given logical ID.
     */
    @NotNull
    public Object getResourceConstruct(@NotNull final String logicalId) {
        return Kernel.call(this, "getResourceConstruct", NativeType.forClass(Object.class), new Object[] { Objects.requireNonNull(logicalId, "logicalId is required") });
    }

    @NotNull
    public CfnGraphQLApi graphQLAPI() {
        return Kernel.call(this, "graphQLAPI", NativeType.forClass(CfnGraphQLApi.class), new Object[] {});
    }

    @NotNull
    public CfnGraphQLSchema graphQLSchema() {
        return Kernel.call(this, "graphQLSchema", NativeType.forClass(CfnGraphQLSchema.class), new Object[] {});
    }

    /**
     * tableName is passed unchanged to the runtime, and the result comes back as an
     * IncludedNestedStack proxy.
     */
    @NotNull
    public IncludedNestedStack modelNestedStack(@NotNull final String tableName) {
        return Kernel.call(this, "modelNestedStack", NativeType.forClass(IncludedNestedStack.class), new Object[] { Objects.requireNonNull(tableName, "tableName is required") });
    }

    @NotNull
    public CfnInclude getIncludedTemplate() {
        return Kernel.get(this, "includedTemplate", NativeType.forClass(CfnInclude.class));
    }

    public void setIncludedTemplate(@NotNull final CfnInclude value) {
        Kernel.set(this, "includedTemplate", Objects.requireNonNull(value, "includedTemplate is required"));
    }

    @NotNull
    public NestedStack getStack() {
        return Kernel.get(this, "stack", NativeType.forClass(NestedStack.class));
    }

    public void setStack(@NotNull final NestedStack value) {
        Kernel.set(this, "stack", Objects.requireNonNull(value, "stack is required"));
    }
}
