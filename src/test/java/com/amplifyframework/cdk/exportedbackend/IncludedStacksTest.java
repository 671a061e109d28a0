/*
 * Tests the typed wrappers the backend returns for auth, GraphQL, REST API and Lambda nested
 * stacks, and the lookup of a resource by its logical id. Each check compares construct ids or
 * synthesized template contents from the sample export.
 */
package com.amplifyframework.cdk.exportedbackend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.services.appsync.CfnGraphQLApi;
import software.amazon.awscdk.services.cognito.CfnIdentityPool;
import software.amazon.awscdk.services.cognito.CfnUserPool;
import software.amazon.awscdk.services.lambda.CfnFunction;
import software.constructs.Construct;

class IncludedStacksTest {
    /**
     * JUnit Jupiter creates a new test instance for each method, so every test gets its own
     * backend and App. Changes such as the provider credentials therefore never carry over into
     * another test.
     */
    private final AmplifyExportedBackend backend = AmplifyExportedBackendTest.include(AmplifyExportedBackendTest.SAMPLE);

    static String id(final Construct construct) {
        return construct.getNode().getId();
    }

    @Test
    void authGivesItsPoolsAndTakesHostedUiCredentials() {
        final AuthIncludedNestedStack auth = backend.authNestedStack();
        // assertInstanceOf both checks the type and returns the value cast, so its node id can be
        // read directly.
        assertEquals("UserPool", id(assertInstanceOf(CfnUserPool.class, auth.userPool())));
        assertEquals("IdentityPool", id(assertInstanceOf(CfnIdentityPool.class, auth.identityPool())));

        auth.hostedUiProviderCredentials(List.of(ProviderCredential.builder()
                .providerName("Google").clientId("google-id").clientSecret("google-secret").build()));
        // After adding credentials, the Google provider must hold exactly its scopes plus the
        // given id and secret. Facebook got no credential, so it keeps only its scopes.
        final Map<String, Map<String, Object>> providers = Template.fromStack(auth.getStack())
                .findResources("AWS::Cognito::UserPoolIdentityProvider");
        assertEquals(Map.of("authorize_scopes", "openid email", "client_id", "google-id", "client_secret", "google-secret"),
                ((Map<?, ?>) providers.get("GoogleProvider").get("Properties")).get("ProviderDetails"));
        assertEquals(Map.of("authorize_scopes", "public_profile"),
                ((Map<?, ?>) providers.get("FacebookProvider").get("Properties")).get("ProviderDetails"));
    }

    @Test
    void graphqlApiGivesItsResourcesAndModelStack() {
        final APIGraphQLIncludedNestedStack api = backend.graphqlNestedStacks();
        assertEquals("apishopapi", id(api.getStack()));
        assertEquals("GraphQLAPI", id(api.graphQLAPI()));
        assertEquals("GraphQLSchema", id(api.graphQLSchema()));
        assertEquals("GraphQLAPIKey", id(api.appSyncAPIKey()));
        Template.fromStack(api.modelNestedStack("Todo").getStack()).resourceCountIs("AWS::DynamoDB::Table", 1);
    }

    @Test
    void restApiByNameGivesItsApiAndDeployment() {
        final APIRestIncludedStack rest = backend.apiRestNestedStack("adminrest");
        assertEquals("adminrest", rest.getResourceName());
        // The REST API construct sits directly under the included template, not under the nested
        // stack.
        assertEquals(rest.getIncludedTemplate(), rest.restAPI().getNode().getScope());
        assertEquals("apiadminrest", id(rest.getStack()));
        assertEquals("DeploymentAPIGW", id(rest.apiDeployment()));

        // An unknown REST API name throws, and the message names the category and service that
        // were searched.
        final RuntimeException unknown = assertThrows(RuntimeException.class, () -> backend.apiRestNestedStack("missing"));
        assertTrue(unknown.getMessage().contains("'api' and service 'API Gateway'"), unknown.getMessage());
    }

    @Test
    void functionsGiveTheirLambdaFunctions() {
        // Both functions come back in the same order as nestedStacksByCategory("function") returns
        // them.
        assertEquals(List.of("functionorders", "functionnotify"), backend.lambdaFunctionNestedStacks().stream()
                .map(function -> id(function.lambdaFunction().getStack())).collect(Collectors.toList()));
        final LambdaFunctionIncludedNestedStack notify = backend.lambdaFunctionNestedStackByName("notify");
        assertEquals("functionnotify", id(notify.getStack()));
        // The generic lookup by logical id and the typed accessor must return the same construct.
        assertEquals(notify.lambdaFunction(), notify.getResourceConstruct("LambdaFunction"));
    }

    @Test
    void unknownLogicalIdFails() {
        final LambdaFunctionIncludedNestedStack orders = backend.lambdaFunctionNestedStackByName("orders");
        // An unknown logical id throws, and the message names the missing id.
        final RuntimeException unknown = assertThrows(RuntimeException.class, () -> orders.getResourceConstruct("Missing"));
        assertTrue(unknown.getMessage().contains("Missing"), unknown.getMessage());
    }
}
