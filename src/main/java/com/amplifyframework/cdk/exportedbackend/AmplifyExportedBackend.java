/*
 * Java proxy for a construct that loads an exported backend from a directory and hands out its
 * included nested stacks by category, service, resource or function name. Every method forwards by
 * name to the JavaScript object through the jsii Kernel, and each list that comes back is wrapped
 * as unmodifiable. Public accessors serve callers. Protected ones, such as the category-stack
 * mappings, manifest, export path, tags, env and filtering helpers, serve subclasses. The Builder
 * collects stack options plus path and amplifyEnvironment into a props builder and creates the
 * construct only in build.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.Environment;
import software.amazon.awscdk.IStackSynthesizer;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.cloudformation.include.CfnInclude;
import software.amazon.awscdk.cloudformation.include.CfnIncludeProps;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.services.s3.deployment.BucketDeployment;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * Construct that includes an exported Amplify backend, configured with the export directory
 * and the Amplify environment.
 * 
 * *Example*
 * 
 * new AmplifyExportedBackend(this, 'ExportedBackend', {
 *      path: '../amplify-export',
 *      amplifyEnvironment: 'sandbox'
 * })
 *
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.AmplifyExportedBackend")
public class AmplifyExportedBackend extends Construct {

    /**
     * Wraps an object already held by the jsii runtime, as when the runtime returns an instance of
     * this construct.
     */
    protected AmplifyExportedBackend(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * For subclasses that control jsii initialization themselves.
     */
    protected AmplifyExportedBackend(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public AmplifyExportedBackend(@NotNull final Construct scope, @NotNull final String id, @NotNull final AmplifyExportedBackendProps props) {
        // The proxy starts uninitialized, and createNewObject then builds the JavaScript
        // construct. scope, id and props are checked in that order, so a null fails before
        // anything is created.
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public APIRestIncludedStack apiRestNestedStack(@NotNull final String resourceName) {
        return Kernel.call(this, "apiRestNestedStack", NativeType.forClass(APIRestIncludedStack.class), new Object[] { Objects.requireNonNull(resourceName, "resourceName is required") });
    }

    /**
     * Takes no argument and returns the runtime's result as an AuthIncludedNestedStack proxy.
     */
    @NotNull
    public AuthIncludedNestedStack authNestedStack() {
        return Kernel.call(this, "authNestedStack", NativeType.forClass(AuthIncludedNestedStack.class), new Object[] {});
    }

    /**
     * The three overloads send one, two or three arguments. The shorter ones leave the trailing
     * parameters out of the call entirely, while this one forwards service and resourceName even
     * when they are null.
     */
    @NotNull
    protected List<CategoryStackMapping> filterCategory(@NotNull final String category, @Nullable final String service, @Nullable final String resourceName) {
        return Collections.unmodifiableList(Kernel.call(this, "filterCategory", NativeType.listOf(NativeType.forClass(CategoryStackMapping.class)), new Object[] { Objects.requireNonNull(category, "category is required"), service, resourceName }));
    }

    @NotNull
    protected List<CategoryStackMapping> filterCategory(@NotNull final String category, @Nullable final String service) {
        return Collections.unmodifiableList(Kernel.call(this, "filterCategory", NativeType.listOf(NativeType.forClass(CategoryStackMapping.class)), new Object[] { Objects.requireNonNull(category, "category is required"), service }));
    }

    @NotNull
    protected List<CategoryStackMapping> filterCategory(@NotNull final String category) {
        return Collections.unmodifiableList(Kernel.call(this, "filterCategory", NativeType.listOf(NativeType.forClass(CategoryStackMapping.class)), new Object[] { Objects.requireNonNull(category, "category is required") }));
    }

    /**
     * service is required here while resourceName may be null. The two-argument overload leaves
     * resourceName out of the call.
     */
    @NotNull
    protected CategoryStackMapping findResourceForNestedStack(@NotNull final String category, @NotNull final String service, @Nullable final String resourceName) {
        return Kernel.call(this, "findResourceForNestedStack", NativeType.forClass(CategoryStackMapping.class), new Object[] { Objects.requireNonNull(category, "category is required"), Objects.requireNonNull(service, "service is required"), resourceName });
    }

    @NotNull
    protected CategoryStackMapping findResourceForNestedStack(@NotNull final String category, @NotNull final String service) {
        return Kernel.call(this, "findResourceForNestedStack", NativeType.forClass(CategoryStackMapping.class), new Object[] { Objects.requireNonNull(category, "category is required"), Objects.requireNonNull(service, "service is required") });
    }

    /**
     * Returns Object, so the caller must cast it to the shape it expects from the named file.
     */
    @NotNull
    protected Object getExportedDataFromFile(@NotNull final String fileName) {
        return Kernel.call(this, "getExportedDataFromFile", NativeType.forClass(Object.class), new Object[] { Objects.requireNonNull(fileName, "fileName is required") });
    }

    /**
     * Despite the plural name, this returns a single APIGraphQLIncludedNestedStack proxy.
     */
    @NotNull
    public APIGraphQLIncludedNestedStack graphqlNestedStacks() {
        return Kernel.call(this, "graphqlNestedStacks", NativeType.forClass(APIGraphQLIncludedNestedStack.class), new Object[] {});
    }

    /**
     * Forwards functionName as is and wraps the result in a LambdaFunctionIncludedNestedStack
     * proxy. To get every such stack, use lambdaFunctionNestedStacks.
     */
    @NotNull
    public LambdaFunctionIncludedNestedStack lambdaFunctionNestedStackByName(@NotNull final String functionName) {
        return Kernel.call(this, "lambdaFunctionNestedStackByName", NativeType.forClass(LambdaFunctionIncludedNestedStack.class), new Object[] { Objects.requireNonNull(functionName, "functionName is required") });
    }

    /**
     * The list is unmodifiable, so add or remove calls throw UnsupportedOperationException. It
     * reflects the runtime's answer at the time of the call.
     */
    @NotNull
    public List<LambdaFunctionIncludedNestedStack> lambdaFunctionNestedStacks() {
        return Collections.unmodifiableList(Kernel.call(this, "lambdaFunctionNestedStacks", NativeType.listOf(NativeType.forClass(LambdaFunctionIncludedNestedStack.class)), new Object[] {}));
    }

    /**
     * Requires both category and service. To filter on category with an optional resource name,
     * use nestedStacksByCategory.
     */
    @NotNull
    public List<IncludedNestedStack> nestedStackByCategortService(@NotNull final String category, @NotNull final String service) {
        return Collections.unmodifiableList(Kernel.call(this, "nestedStackByCategortService", NativeType.listOf(NativeType.forClass(IncludedNestedStack.class)), new Object[] { Objects.requireNonNull(category, "category is required"), Objects.requireNonNull(service, "service is required") }));
    }

    /**
     * A null resourceName still sends two arguments, whereas the one-argument overload sends only
     * category.
     */
    @NotNull
    public List<IncludedNestedStack> nestedStacksByCategory(@NotNull final String category, @Nullable final String resourceName) {
        return Collections.unmodifiableList(Kernel.call(this, "nestedStacksByCategory", NativeType.listOf(NativeType.forClass(IncludedNestedStack.class)), new Object[] { Objects.requireNonNull(category, "category is required"), resourceName }));
    }

    @NotNull
    public List<IncludedNestedStack> nestedStacksByCategory(@NotNull final String category) {
        return Collections.unmodifiableList(Kernel.call(this, "nestedStacksByCategory", NativeType.listOf(NativeType.forClass(IncludedNestedStack.class)), new Object[] { Objects.requireNonNull(category, "category is required") }));
    }

    /**
     * Returns whatever props the runtime produces for the given include props and export path.
     */
    @NotNull
    protected CfnIncludeProps transformTemplateFile(@NotNull final CfnIncludeProps cfnIncludeProps, @NotNull final String exportPath) {
        return Kernel.call(this, "transformTemplateFile", NativeType.forClass(CfnIncludeProps.class), new Object[] { Objects.requireNonNull(cfnIncludeProps, "cfnIncludeProps is required"), Objects.requireNonNull(exportPath, "exportPath is required") });
    }

    /**
     * This is an unmodifiable view. To change the mappings, build a new list and pass it to
     * setCategoryStackMappings.
     */
    @NotNull
    protected List<CategoryStackMapping> getCategoryStackMappings() {
        return Collections.unmodifiableList(Kernel.get(this, "categoryStackMappings", NativeType.listOf(NativeType.forClass(CategoryStackMapping.class))));
    }

    protected void setCategoryStackMappings(@NotNull final List<CategoryStackMapping> value) {
        Kernel.set(this, "categoryStackMappings", Objects.requireNonNull(value, "categoryStackMappings is required"));
    }

    @NotNull
    public CfnInclude getCfnInclude() {
        return Kernel.get(this, "cfnInclude", NativeType.forClass(CfnInclude.class));
    }

    public void setCfnInclude(@NotNull final CfnInclude value) {
        Kernel.set(this, "cfnInclude", Objects.requireNonNull(value, "cfnInclude is required"));
    }

    @NotNull
    protected ExportManifest getExportBackendManifest() {
        return Kernel.get(this, "exportBackendManifest", NativeType.forClass(ExportManifest.class));
    }

    protected void setExportBackendManifest(@NotNull final ExportManifest value) {
        Kernel.set(this, "exportBackendManifest", Objects.requireNonNull(value, "exportBackendManifest is required"));
    }

    @NotNull
    protected String getExportPath() {
        return Kernel.get(this, "exportPath", NativeType.forClass(String.class));
    }

    protected void setExportPath(@NotNull final String value) {
        Kernel.set(this, "exportPath", Objects.requireNonNull(value, "exportPath is required"));
    }

    /**
     * Unmodifiable like the other list getters; replace the tags through setExportTags.
     */
    @NotNull
    protected List<ExportTag> getExportTags() {
        return Collections.unmodifiableList(Kernel.get(this, "exportTags", NativeType.listOf(NativeType.forClass(ExportTag.class))));
    }

    protected void setExportTags(@NotNull final List<ExportTag> value) {
        Kernel.set(this, "exportTags", Objects.requireNonNull(value, "exportTags is required"));
    }

    /**
     * rootStack can be read and written by any caller, and setting it replaces the value held by
     * the JavaScript object.
     */
    @NotNull
    public Stack getRootStack() {
        return Kernel.get(this, "rootStack", NativeType.forClass(Stack.class));
    }

    public void setRootStack(@NotNull final Stack value) {
        Kernel.set(this, "rootStack", Objects.requireNonNull(value, "rootStack is required"));
    }

    /**
     * auxiliaryDeployment and env are the only properties here that may be null. Their setters
     * pass null through unchanged, while every other setter throws a NullPointerException naming
     * the property.
     */
    @Nullable
    protected BucketDeployment getAuxiliaryDeployment() {
        return Kernel.get(this, "auxiliaryDeployment", NativeType.forClass(BucketDeployment.class));
    }

    protected void setAuxiliaryDeployment(@Nullable final BucketDeployment value) {
        Kernel.set(this, "auxiliaryDeployment", value);
    }

    @Nullable
    protected String getEnv() {
        return Kernel.get(this, "env", NativeType.forClass(String.class));
    }

    protected void setEnv(@Nullable final String value) {
        Kernel.set(this, "env", value);
    }

    /**
     * Fluent builder: create captures scope and id, each option setter records a value on an
     * AmplifyExportedBackendProps builder and returns this, and build makes the construct.
     */
    public static final class Builder implements software.amazon.jsii.Builder<AmplifyExportedBackend> {
        private final Construct scope;
        private final String id;
        private final AmplifyExportedBackendProps.Builder props;

        /**
         * scope and id are not checked here. A null shows up only when build calls the
         * constructor.
         */
        public static Builder create(final Construct scope, final String id) {
            return new Builder(scope, id);
        }

        private Builder(final Construct scope, final String id) {
            this.scope = scope;
            this.id = id;
            // Each Builder gets its own props builder, so two Builders never share options.
            this.props = new AmplifyExportedBackendProps.Builder();
        }

        /**
         * These stack options, analyticsReporting through terminationProtection, go into the same
         * props object as path and amplifyEnvironment.
         */
        public Builder analyticsReporting(final Boolean analyticsReporting) {
            this.props.analyticsReporting(analyticsReporting);
            return this;
        }

        public Builder description(final String description) {
            this.props.description(description);
            return this;
        }

        public Builder env(final Environment env) {
            this.props.env(env);
            return this;
        }

        public Builder stackName(final String stackName) {
            this.props.stackName(stackName);
            return this;
        }

        public Builder synthesizer(final IStackSynthesizer synthesizer) {
            this.props.synthesizer(synthesizer);
            return this;
        }

        public Builder tags(final Map<String, String> tags) {
            this.props.tags(tags);
            return this;
        }

        public Builder terminationProtection(final Boolean terminationProtection) {
            this.props.terminationProtection(terminationProtection);
            return this;
        }

        public Builder amplifyEnvironment(final String amplifyEnvironment) {
            this.props.amplifyEnvironment(amplifyEnvironment);
            return this;
        }

        public Builder path(final String path) {
            this.props.path(path);
            return this;
        }

        @Override
        public AmplifyExportedBackend build() {
            return new AmplifyExportedBackend(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
