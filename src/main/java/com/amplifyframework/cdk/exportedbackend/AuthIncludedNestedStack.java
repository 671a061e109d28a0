/*
 * Wraps an object that lives in the jsii kernel. Every method forwards by name to that object
 * through Kernel.call, Kernel.get or Kernel.set, and the Java side keeps no state apart from the
 * reference. A new instance is built from an IncludedNestedStack, and the accessors then reach its
 * Cognito user pool, identity pool, included template and nested stack. Required arguments are
 * checked for null in Java, so a missing value fails with NullPointerException before any kernel
 * call.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.NestedStack;
import software.amazon.awscdk.cloudformation.include.CfnInclude;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.services.cognito.CfnIdentityPool;
import software.amazon.awscdk.services.cognito.CfnUserPool;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.NativeType;

/**
 * Representation of Amplify.Auth included nested stack.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.AuthIncludedNestedStack")
public class AuthIncludedNestedStack extends software.amazon.jsii.JsiiObject {

    /**
     * Binds to an object that already exists in the kernel, so no new kernel object is created.
     */
    protected AuthIncludedNestedStack(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected AuthIncludedNestedStack(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Creates the kernel-side instance from the included stack; a null includedStack throws before
     * the kernel is reached.
     */
    public AuthIncludedNestedStack(@NotNull final IncludedNestedStack includedStack) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] {
                Objects.requireNonNull(includedStack, "includedStack is required")});
    }

    @NotNull
    public Object getResourceConstruct(@NotNull final String logicalId) {
        // The kernel result comes back typed only as Object, so callers must cast it to the
        // construct they expect for that logicalId.
        return software.amazon.jsii.Kernel.call(this, "getResourceConstruct", NativeType.forClass(Object.class),
                new Object[] {Objects.requireNonNull(logicalId, "logicalId is required")});
    }

    /**
     * Only the list reference is checked for null; its ProviderCredential elements are passed to
     * the kernel unchecked.
     */
    public void hostedUiProviderCredentials(@NotNull final List<ProviderCredential> credentials) {
        software.amazon.jsii.Kernel.call(this, "hostedUiProviderCredentials", NativeType.VOID,
                new Object[] {Objects.requireNonNull(credentials, "credentials is required")});
    }

    @NotNull
    public CfnIdentityPool identityPool() {
        // Each call goes to the kernel again; the Java side keeps no cached pool.
        return software.amazon.jsii.Kernel.call(this, "identityPool", NativeType.forClass(CfnIdentityPool.class));
    }

    @NotNull
    public CfnUserPool userPool() {
        return software.amazon.jsii.Kernel.call(this, "userPool", NativeType.forClass(CfnUserPool.class));
    }

    @NotNull
    public CfnInclude getIncludedTemplate() {
        // Reads the live kernel property, so a value set through setIncludedTemplate, or by kernel
        // code, is seen here.
        return software.amazon.jsii.Kernel.get(this, "includedTemplate", NativeType.forClass(CfnInclude.class));
    }

    public void setIncludedTemplate(@NotNull final CfnInclude value) {
        software.amazon.jsii.Kernel.set(this, "includedTemplate", Objects.requireNonNull(value, "includedTemplate is required"));
    }

    @NotNull
    public NestedStack getStack() {
        return software.amazon.jsii.Kernel.get(this, "stack", NativeType.forClass(NestedStack.class));
    }

    /**
     * Replaces the kernel's stack property; null is rejected in Java before the write.
     */
    public void setStack(@NotNull final NestedStack value) {
        software.amazon.jsii.Kernel.set(this, "stack", Objects.requireNonNull(value, "stack is required"));
    }
}
