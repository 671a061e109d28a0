package com.amplifyframework.cdk.exportedbackend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.Environment;
import software.amazon.awscdk.IStackSynthesizer;
import software.amazon.awscdk.StackProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * The properties to create amplify backend.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.AmplifyExportedBackendProps")
@Jsii.Proxy(AmplifyExportedBackendProps.Jsii$Proxy.class)
public interface AmplifyExportedBackendProps extends JsiiSerializable, StackProps {

    /**
     * The name of Amplify environment.  (backend-config.json > providers > awscloudformation >
     * StackName).
     */
    @NotNull
    String getAmplifyEnvironment();

    /**
     * A path to the root of the exported CloudFormation stacks.
     */
    @NotNull
    String getPath();

    /**
     * Each call returns a fresh builder. Values set on one builder never leak into another.
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * This builder is mutable and does no validation while values are set. A later setter call
     * overwrites an earlier one, and passing null to an optional setter leaves that property
     * unset. The required fields are checked only in build().
     */
    final class Builder implements software.amazon.jsii.Builder<AmplifyExportedBackendProps> {

        String amplifyEnvironment;

        String path;

        Boolean analyticsReporting;

        String description;

        Environment env;

        String stackName;

        IStackSynthesizer synthesizer;

        Map<String, String> tags;

        Boolean terminationProtection;

        /**
         * Sets the value of {@link AmplifyExportedBackendProps#getAmplifyEnvironment}
         * @param amplifyEnvironment The name of Amplify environment.  (backend-config.json > providers >
         *                           awscloudformation > StackName). This parameter is required.
         * @return {@code this}
         */
        public Builder amplifyEnvironment(String amplifyEnvironment) {
            this.amplifyEnvironment = amplifyEnvironment;
            return this;
        }

        /**
         * Sets the value of {@link AmplifyExportedBackendProps#getPath}
         * @param path A path to the root of the exported CloudFormation stacks. This parameter is required.
         * @return {@code this}
         */
        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getAnalyticsReporting}
         * @param analyticsReporting Include runtime information (module metadata) in the synthesized template
         *                           metadata manifest. This parameter is optional.
         */
        public Builder analyticsReporting(Boolean analyticsReporting) {
            this.analyticsReporting = analyticsReporting;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getDescription}
         * @param description A description of the stack. This parameter is optional.
         */
        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getEnv}
         * @param env The AWS environment (account/region) where this stack will be deployed.  Set the
         *            {@code region}/{@code account} fields of {@code env} to either a concrete value to
         *            select the indicated environment, or to the values of environment
         *            variables {@code CDK_DEFAULT_REGION}/{@code CDK_DEFAULT_ACCOUNT} to let the target environment
         *            depend on the AWS credentials/configuration that the CDK CLI is executed under.
         *            This parameter is optional.
         */
        public Builder env(Environment env) {
            this.env = env;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getStackName}
         * @param stackName Name to deploy the stack with. This parameter is optional.
         */
        public Builder stackName(String stackName) {
            this.stackName = stackName;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getSynthesizer}
         * @param synthesizer Synthesis method to use while deploying this stack. This parameter is optional.
         */
        public Builder synthesizer(IStackSynthesizer synthesizer) {
            this.synthesizer = synthesizer;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getTags}
         * @param tags Stack tags that will be applied to all the taggable resources and the stack
         *             itself. This parameter is optional.
         */
        public Builder tags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Sets the value of {@link StackProps#getTerminationProtection}
         * @param terminationProtection Whether to enable termination protection for this stack. This parameter is
         *                              optional.
         */
        public Builder terminationProtection(Boolean terminationProtection) {
            this.terminationProtection = terminationProtection;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link AmplifyExportedBackendProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public AmplifyExportedBackendProps build() {
            // This throws NullPointerException when amplifyEnvironment or path was never set.
            // Setters called on the builder after this returns do not change the built instance.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link AmplifyExportedBackendProps}
     */
    final class Jsii$Proxy extends JsiiObject implements AmplifyExportedBackendProps {

        private final String amplifyEnvironment;

        private final String path;

        private final Boolean analyticsReporting;

        private final String description;

        private final Environment env;

        private final String stackName;

        private final IStackSynthesizer synthesizer;

        private final Map<String, String> tags;

        private final Boolean terminationProtection;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // Each property is read once from the jsii kernel and cached in a final field. There
            // is no null check on this path, so every value is kept exactly as the kernel returns
            // it.
            super(objRef);
            this.amplifyEnvironment = Kernel.get(this, "amplifyEnvironment", NativeType.forClass(String.class));
            this.path = Kernel.get(this, "path", NativeType.forClass(String.class));
            this.analyticsReporting = Kernel.get(this, "analyticsReporting", NativeType.forClass(Boolean.class));
            this.description = Kernel.get(this, "description", NativeType.forClass(String.class));
            this.env = Kernel.get(this, "env", NativeType.forClass(Environment.class));
            this.stackName = Kernel.get(this, "stackName", NativeType.forClass(String.class));
            this.synthesizer = Kernel.get(this, "synthesizer", NativeType.forClass(IStackSynthesizer.class));
            this.tags = Kernel.get(this, "tags", NativeType.mapOf(NativeType.forClass(String.class)));
            this.terminationProtection = Kernel.get(this, "terminationProtection", NativeType.forClass(Boolean.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link
         * Builder}.
         */
        protected Jsii$Proxy(final AmplifyExportedBackendProps.Builder builder) {
            // This path never calls Kernel.get. All values come from the builder and are held on
            // the Java side.
            super(JsiiObject.InitializationMode.JSII);
            // The required values are checked before any optional field is assigned. With both
            // missing, the exception names amplifyEnvironment first.
            this.amplifyEnvironment = Objects.requireNonNull(builder.amplifyEnvironment,
                    "amplifyEnvironment is required");
            this.path = Objects.requireNonNull(builder.path, "path is required");
            this.analyticsReporting = builder.analyticsReporting;
            this.description = builder.description;
            this.env = builder.env;
            this.stackName = builder.stackName;
            this.synthesizer = builder.synthesizer;
            // The builder's map reference is stored without copying. Later changes to that map
            // show through getTags(), equals() and hashCode().
            this.tags = builder.tags;
            this.terminationProtection = builder.terminationProtection;
        }

        @Override
        public final String getAmplifyEnvironment() {
            return this.amplifyEnvironment;
        }

        @Override
        public final String getPath() {
            return this.path;
        }

        @Override
        public final Boolean getAnalyticsReporting() {
            return this.analyticsReporting;
        }

        @Override
        public final String getDescription() {
            return this.description;
        }

        @Override
        public final Environment getEnv() {
            return this.env;
        }

        @Override
        public final String getStackName() {
            return this.stackName;
        }

        @Override
        public final IStackSynthesizer getSynthesizer() {
            return this.synthesizer;
        }

        @Override
        public final Map<String, String> getTags() {
            return this.tags;
        }

        @Override
        public final Boolean getTerminationProtection() {
            return this.terminationProtection;
        }

        /**
         * The output shape is {"$jsii.struct": {"fqn": ..., "data": {...}}}. The two required keys
         * are always written.
         */
        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("amplifyEnvironment", om.valueToTree(this.getAmplifyEnvironment()));
            data.set("path", om.valueToTree(this.getPath()));
            // A null optional property is left out of "data" entirely rather than written as a
            // JSON null.
            if (this.getAnalyticsReporting() != null) {
                data.set("analyticsReporting", om.valueToTree(this.getAnalyticsReporting()));
            }
            if (this.getDescription() != null) {
                data.set("description", om.valueToTree(this.getDescription()));
            }
            if (this.getEnv() != null) {
                data.set("env", om.valueToTree(this.getEnv()));
            }
            if (this.getStackName() != null) {
                data.set("stackName", om.valueToTree(this.getStackName()));
            }
            if (this.getSynthesizer() != null) {
                data.set("synthesizer", om.valueToTree(this.getSynthesizer()));
            }
            if (this.getTags() != null) {
                data.set("tags", om.valueToTree(this.getTags()));
            }
            if (this.getTerminationProtection() != null) {
                data.set("terminationProtection", om.valueToTree(this.getTerminationProtection()));
            }

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // This fqn must match the one in the @Jsii annotation on this interface. Otherwise the
            // struct is not mapped back to the same type.
            struct.set("fqn", om.valueToTree("@aws-amplify/cdk-exported-backend.AmplifyExportedBackendProps"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            // Matching is by exact class, so an instance is never equal to another implementation
            // of AmplifyExportedBackendProps.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AmplifyExportedBackendProps.Jsii$Proxy that = (AmplifyExportedBackendProps.Jsii$Proxy) o;

            // amplifyEnvironment and path are dereferenced without null checks. The builder
            // constructor guarantees both are non-null.
            if (!amplifyEnvironment.equals(that.amplifyEnvironment)) {
                return false;
            }
            if (!path.equals(that.path)) {
                return false;
            }
            // Each optional field is compared null-safely: two nulls count as equal, and null
            // never equals a non-null value.
            if (this.analyticsReporting != null ? !this.analyticsReporting.equals(that.analyticsReporting) : that.analyticsReporting != null) {
                return false;
            }
            if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
                return false;
            }
            if (this.env != null ? !this.env.equals(that.env) : that.env != null) {
                return false;
            }
            if (this.stackName != null ? !this.stackName.equals(that.stackName) : that.stackName != null) {
                return false;
            }
            if (this.synthesizer != null ? !this.synthesizer.equals(that.synthesizer) : that.synthesizer != null) {
                return false;
            }
            if (this.tags != null ? !this.tags.equals(that.tags) : that.tags != null) {
                return false;
            }
            return this.terminationProtection != null ? this.terminationProtection.equals(that.terminationProtection) : that.terminationProtection == null;
        }

        @Override
        public final int hashCode() {
            // The fields are combined in the same order that equals() compares them, using
            // multiplier 31. An unset optional field contributes 0. If a field is added or
            // removed, equals() and hashCode() must change together.
            int result = this.amplifyEnvironment.hashCode();
            result = 31 * result + (this.path.hashCode());
            result = 31 * result + (this.analyticsReporting != null ? this.analyticsReporting.hashCode() : 0);
            result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
            result = 31 * result + (this.env != null ? this.env.hashCode() : 0);
            result = 31 * result + (this.stackName != null ? this.stackName.hashCode() : 0);
            result = 31 * result + (this.synthesizer != null ? this.synthesizer.hashCode() : 0);
            result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
            result = 31 * result + (this.terminationProtection != null ? this.terminationProtection.hashCode() : 0);
            return result;
        }
    }
}
