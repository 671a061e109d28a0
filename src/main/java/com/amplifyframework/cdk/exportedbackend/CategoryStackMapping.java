package com.amplifyframework.cdk.exportedbackend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Data class for containing CFN resources details for the outputs.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.CategoryStackMapping")
@Jsii.Proxy(CategoryStackMapping.Jsii$Proxy.class)
public interface CategoryStackMapping extends JsiiSerializable {

    /**
     * category, resourceName and service are all required. build() rejects a mapping that is
     * missing any of them.
     */
    @NotNull
    String getCategory();

    @NotNull
    String getResourceName();

    @NotNull
    String getService();


    /**
     * @return a {@link Builder} of {@link CategoryStackMapping}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link CategoryStackMapping}
     */
    final class Builder implements software.amazon.jsii.Builder<CategoryStackMapping> {
        /**
         * These fields are package-private so that Jsii$Proxy can read them directly. Nothing is
         * checked until build().
         */
        String category;

        String resourceName;

        String service;

        /**
         * Sets the value of {@link CategoryStackMapping#getCategory}
         * @param category This parameter is required.
         * @return {@code this}
         */
        public Builder category(final String category) {
            this.category = category;
            return this;
        }

        /**
         * Sets the value of {@link CategoryStackMapping#getResourceName}
         * @param resourceName This parameter is required.
         * @return {@code this}
         */
        public Builder resourceName(final String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        /**
         * Sets the value of {@link CategoryStackMapping#getService}
         * @param service This parameter is required.
         * @return {@code this}
         */
        public Builder service(final String service) {
            this.service = service;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CategoryStackMapping}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public CategoryStackMapping build() {
            // This throws NullPointerException when category, resourceName or service was never
            // set.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link CategoryStackMapping}
     */
    final class Jsii$Proxy extends JsiiObject implements CategoryStackMapping {

        private final String category;

        private final String resourceName;

        private final String service;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef reference
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Values are read from the kernel without null checks. The non-null guarantee holds
            // only for instances built through the Builder.
            this.category = Kernel.get(this, "category", NativeType.forClass(String.class));
            this.resourceName = Kernel.get(this, "resourceName", NativeType.forClass(String.class));
            this.service = Kernel.get(this, "service", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         * @param builder builder
         */
        protected Jsii$Proxy(final CategoryStackMapping.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The checks run in field order. When several values are missing, the exception names
            // category first.
            this.category = Objects.requireNonNull(builder.category, "category is required");
            this.resourceName = Objects.requireNonNull(builder.resourceName, "resourceName is required");
            this.service = Objects.requireNonNull(builder.service, "service is required");
        }

        @Override
        public final String getCategory() {
            return this.category;
        }

        @Override
        public final String getResourceName() {
            return this.resourceName;
        }

        @Override
        public final String getService() {
            return this.service;
        }

        /**
         * All three keys are always written, since none of them is optional.
         */
        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("category", om.valueToTree(this.getCategory()));
            data.set("resourceName", om.valueToTree(this.getResourceName()));
            data.set("service", om.valueToTree(this.getService()));

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // This fqn must match the one in the @Jsii annotation on this interface.
            struct.set("fqn", om.valueToTree("@aws-amplify/cdk-exported-backend.CategoryStackMapping"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Matching is by exact class, so only another Jsii$Proxy of this type can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            CategoryStackMapping.Jsii$Proxy that = (CategoryStackMapping.Jsii$Proxy) o;

            if (!category.equals(that.category)) return false;
            if (!resourceName.equals(that.resourceName)) return false;
            return service.equals(that.service);
        }

        @Override
        public final int hashCode() {
            // The fields are combined in equals() order. For example, with category "a",
            // resourceName "b" and service "c", the result is (97*31+98)*31+99 = 96354.
            int result = this.category.hashCode();
            result = 31 * result + (this.resourceName.hashCode());
            result = 31 * result + (this.service.hashCode());
            return result;
        }
    }
}
