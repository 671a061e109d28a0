/*
 * Holds a credential of client id, client secret and provider name that passes between Java and
 * the jsii runtime. Values arrive either through the Builder, whose build() hands its fields to a
 * proxy constructor that rejects any null, or from a runtime object reference whose three
 * properties are read through the Kernel once, when the proxy is constructed. The proxy keeps the
 * values in final fields, so its getters return the stored strings without calling the runtime
 * again. $jsii$toJson wraps the values in a struct envelope tagged with the type's fully qualified
 * name, and equality and hashing use all three strings.
 */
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
 * The fqn names the same type that $jsii$toJson writes into the envelope's "fqn" entry.
 */
@Jsii(module = $Module.class, fqn = "@aws-amplify/cdk-exported-backend.ProviderCredential")
@Jsii.Proxy(ProviderCredential.Jsii$Proxy.class)
@SuppressWarnings("unused")
public interface ProviderCredential extends JsiiSerializable {
    @NotNull String getClientId();
    @NotNull String getClientSecret();
    @NotNull String getProviderName();

    /**
     * A builder for {@link ProviderCredential}
     */
    @SuppressWarnings("unused")
    final class Builder implements software.amazon.jsii.Builder<ProviderCredential> {
        /**
         * Package-private so the proxy constructor can read them directly, and each stays null
         * until its setter is called.
         */
        String clientId;
        String clientSecret;
        String providerName;
        /**
         * Each setter returns the builder for chaining, and a second call replaces the earlier
         * value.
         */
        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }
        public Builder clientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }
        public Builder providerName(String providerName) {
            this.providerName = providerName;
            return this;
        }
        /**
         * Every call creates a new proxy from the builder's current values, so one builder can
         * produce several credentials.
         */
        public ProviderCredential build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link ProviderCredential}
     */
    final class Jsii$Proxy extends JsiiObject implements ProviderCredential {
        private final String clientId;
        private final String clientSecret;
        private final String providerName;
        /**
         * Reads all three properties from the runtime object right away rather than on each getter
         * call.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.clientId = Kernel.get(this, "clientId", NativeType.forClass(String.class));
            this.clientSecret = Kernel.get(this, "clientSecret", NativeType.forClass(String.class));
            this.providerName = Kernel.get(this, "providerName", NativeType.forClass(String.class));
        }
        protected Jsii$Proxy(final Builder builder) {
            super(InitializationMode.JSII);
            // Fails fast with a message that names the field, so a builder without a client secret
            // throws NullPointerException "clientSecret is required".
            this.clientId = Objects.requireNonNull(builder.clientId, "clientId is required");
            this.clientSecret = Objects.requireNonNull(builder.clientSecret, "clientSecret is required");
            this.providerName = Objects.requireNonNull(builder.providerName, "providerName is required");
        }
        @Override
        public final String getClientId() {
            return this.clientId;
        }
        @Override
        public final String getClientSecret() {
            return this.clientSecret;
        }
        @Override
        public final String getProviderName() {
            return this.providerName;
        }
        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();
            data.set("clientId", om.valueToTree(this.getClientId()));
            data.set("clientSecret", om.valueToTree(this.getClientSecret()));
            data.set("providerName", om.valueToTree(this.getProviderName()));
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@aws-amplify/cdk-exported-backend.ProviderCredential"));
            struct.set("data", data);
            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);
            return obj;
        }
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Compares exact classes, so any other implementation of the interface is unequal even
            // when it holds the same three values.
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final Jsii$Proxy that = (Jsii$Proxy) o;
            if (!this.clientId.equals(that.clientId)) return false;
            if (!this.clientSecret.equals(that.clientSecret)) return false;
            return this.providerName.equals(that.providerName);
        }
        @Override
        public final int hashCode() {
            // With field hashes a, b and c, the result is 961a + 31b + c in wrapping int
            // arithmetic, which keeps equal proxies at equal hashes.
            int result = this.clientId.hashCode();
            result = 31 * result + (this.clientSecret.hashCode());
            result = 31 * result + (this.providerName.hashCode());
            return result;
        }
    }

    /**
     * Returns a new empty Builder on each call.
     */
    static Builder builder() {
        return new Builder();
    }
}
