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
 * A tag that the export applies to the root stack.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.ExportTag")
@Jsii.Proxy(ExportTag.Jsii$Proxy.class)
public interface ExportTag extends JsiiSerializable {

    /**
     * key and value are both required. build() rejects a tag that is missing either of them.
     */
    @NotNull
    String getKey();

    @NotNull
    String getValue();


    /**
     * @return a {@link Builder} of {@link ExportTag}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link ExportTag}
     */
    final class Builder implements software.amazon.jsii.Builder<ExportTag> {
        String key;

        String value;

        /**
         * Sets the value of {@link ExportTag#getKey}
         * @param key This parameter is required.
         * @return {@code this}
         */
        public Builder key(final String key) {
            // The value is stored as given, even null. Nothing is rejected until build().
            this.key = key;
            return this;
        }

        /**
         * Sets the value of {@link ExportTag#getValue}
         * @param value This parameter is required.
         * @return {@code this}
         */
        public Builder value(final String value) {
            this.value = value;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link ExportTag}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public ExportTag build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link ExportTag}
     */
    final class Jsii$Proxy extends JsiiObject implements ExportTag {

        private final String key;

        private final String value;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef reference
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // A tag that comes from an existing jsii object reads both properties through the
            // kernel. Unlike the builder path, nothing here checks them for null.
            this.key = Kernel.get(this, "key", NativeType.forClass(String.class));
            this.value = Kernel.get(this, "value", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         * @param builder builder
         */
        protected Jsii$Proxy(final ExportTag.Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The builder constructor is the only place the required attributes are checked. key
            // is checked first, so when both are missing the NullPointerException names only key.
            this.key = Objects.requireNonNull(builder.key, "key is required");
            this.value = Objects.requireNonNull(builder.value, "value is required");
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        @Override
        public final String getValue() {
            return this.value;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;
            ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("key", om.valueToTree(this.getKey()));
            data.set("value", om.valueToTree(this.getValue()));

            ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // This fqn repeats the one in the @Jsii annotation, and the two should change
            // together. The struct is emitted as {"$jsii.struct": {"fqn": ..., "data": {"key":
            // ..., "value": ...}}}.
            struct.set("fqn", om.valueToTree("@aws-amplify/cdk-exported-backend.ExportTag"));
            struct.set("data", data);

            ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // The classes must match, so a tag is never equal to another ExportTag implementation,
            // even one with the same key and value.
            if (o == null || getClass() != o.getClass()) return false;

            ExportTag.Jsii$Proxy that = (ExportTag.Jsii$Proxy) o;

            if (!key.equals(that.key)) return false;
            return value.equals(that.value);
        }

        @Override
        public final int hashCode() {
            // This uses the same two fields as equals, combined as 31 * hash(key) + hash(value).
            int result = this.key.hashCode();
            result = 31 * result + (this.value.hashCode());
            return result;
        }
    }
}
