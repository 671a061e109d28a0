package com.amplifyframework.cdk.exportedbackend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.cloudformation.include.CfnIncludeProps;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Data class for mapping CFN stacks that are included.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.ExportManifest")
@Jsii.Proxy(ExportManifest.Jsii$Proxy.class)
public interface ExportManifest extends JsiiSerializable {

    /**
     * Both props and stackName are required. build() rejects a manifest that is missing either of
     * them.
     */
    @NotNull
    CfnIncludeProps getProps();

    @NotNull
    String getStackName();


    /**
     * @return a {@link Builder} of {@link ExportManifest}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link ExportManifest}
     */
    final class Builder implements software.amazon.jsii.Builder<ExportManifest> {
        /**
         * These fields are package-private so that Jsii$Proxy can read them directly. Nothing is
         * checked until build().
         */
        CfnIncludeProps props;

        String stackName;

        /**
         * Sets the value of {@link ExportManifest#getProps}
         * @param props This parameter is required.
         * @return {@code this}
         */
        public Builder props(final CfnIncludeProps props) {
            this.props = props;
            return this;
        }

        /**
         * Sets the value of {@link ExportManifest#getStackName}
         * @param stackName This parameter is required.
         * @return {@code this}
         */
        public Builder stackName(final String stackName) {
            this.stackName = stackName;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link ExportManifest}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public ExportManifest build() {
            // This throws NullPointerException when props or stackName was never set.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link ExportManifest}
     */
    final class Jsii$Proxy extends JsiiObject implements ExportManifest {

        private final CfnIncludeProps props;

        private final String stackName;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef reference
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Values are read from the kernel without null checks. Only the builder path enforces
            // that they are non-null.
            this.props = Kernel.get(this, "props", NativeType.forClass(CfnIncludeProps.class));
            this.stackName = Kernel.get(this, "stackName", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         * @param builder builder
         */
        protected Jsii$Proxy(final ExportManifest.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The props reference is stored as given, without copying.
            this.props = Objects.requireNonNull(builder.props, "props is required");
            this.stackName = Objects.requireNonNull(builder.stackName, "stackName is required");
        }

        @Override
        public final CfnIncludeProps getProps() {
            return this.props;
        }

        @Override
        public final String getStackName() {
            return this.stackName;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            // props is serialized through JsiiObjectMapper, so its JSON form depends on how that
            // mapper handles CfnIncludeProps.
            data.set("props", om.valueToTree(this.getProps()));
            data.set("stackName", om.valueToTree(this.getStackName()));

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-amplify/cdk-exported-backend.ExportManifest"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ExportManifest.Jsii$Proxy that = (ExportManifest.Jsii$Proxy) o;

            // Equality of props relies on the equals() of the CfnIncludeProps implementation.
            if (!props.equals(that.props)) return false;
            return stackName.equals(that.stackName);
        }

        @Override
        public final int hashCode() {
            // The hash is props' hash times 31 plus the stackName hash, matching the order used in
            // equals().
            int result = this.props.hashCode();
            result = 31 * result + (this.stackName.hashCode());
            return result;
        }
    }
}
