/*
 * Tests AmplifyExportedBackend against the sample export in src/test/resources: building it
 * through the fluent builder, the constructor and a subclass, then checking the synthesized
 * templates, the category lookups, the protected helpers, the auxiliary bucket deployment and the
 * error messages. Two helpers supply backends for the tests. include() builds one from any export
 * path, and sampleWithout() makes a partial copy of the sample so a test can see how the backend
 * handles a missing file or folder. Each backend gets a new App, so the fixed construct id
 * "Backend" never clashes between tests.
 */
package com.amplifyframework.cdk.exportedbackend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import software.amazon.awscdk.App;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.cloudformation.include.CfnIncludeProps;
import software.amazon.awscdk.cloudformation.include.IncludedNestedStack;
import software.amazon.awscdk.cxapi.CloudAssembly;
import software.constructs.Construct;

class AmplifyExportedBackendTest {
    /**
     * A relative path, so it resolves against the working directory and the tests must run from
     * the project root.
     */
    static final String SAMPLE = "src/test/resources/sample-export";

    /** A subclass, as a user writes one, that reaches the protected helpers. */
    static final class SubclassedBackend extends AmplifyExportedBackend {
        /**
         * The environment is fixed at "dev" here, while include() passes "prod".
         */
        SubclassedBackend(final Construct scope, final String path) {
            super(scope, "Backend", AmplifyExportedBackendProps.builder().path(path).amplifyEnvironment("dev").build());
        }
    }

    /**
     * The App is created inside, so the backend's node root is that App, and the first test relies
     * on this to synthesize.
     */
    static AmplifyExportedBackend include(final String path) {
        return AmplifyExportedBackend.Builder.create(new App(), "Backend").path(path).amplifyEnvironment("prod").build();
    }

    /** Copies the sample export into dir, leaving out one of its files or folders. */
    static String sampleWithout(final Path dir, final String omitted) throws IOException {
        final Path sample = Path.of(SAMPLE);
        try (Stream<Path> files = Files.walk(sample)) {
            for (final Path source : files.collect(Collectors.toList())) {
                final Path relative = sample.relativize(source);
                if (!relative.startsWith(omitted) && !Files.isDirectory(source)) {
                    Files.createDirectories(dir.resolve(relative).getParent());
                    Files.copy(source, dir.resolve(relative));
                }
            }
        }
        return dir.toString();
    }

    /**
     * Maps each stack to its node id and keeps list order, so the assertions check both which
     * stacks come back and their order.
     */
    static List<String> ids(final List<IncludedNestedStack> stacks) {
        return stacks.stream().map(s -> s.getStack().getNode().getId()).collect(Collectors.toList());
    }

    @Test
    void includeSynthesizesRootAndNestedTemplatesWithTagsAndEnvironment() throws IOException {
        final AmplifyExportedBackend backend = include(SAMPLE);
        assertEquals("shop-backend-dev", backend.getRootStack().getStackName());
        assertEquals(backend.getRootStack(), backend.getCfnInclude().getNode().getScope());

        // Synthesizes the whole App to a cloud assembly on disk so the stack tags and nested
        // template files can be inspected.
        final CloudAssembly assembly = ((App) backend.getNode().getRoot()).synth();
        // This reads the first stack of the assembly. Map equality requires exactly these two tags
        // and no others.
        assertEquals(Map.of("user:Application", "shop", "user:Stack", "dev"), assembly.getStacks().get(0).getTags());
        try (Stream<Path> files = Files.list(Path.of(assembly.getDirectory()))) {
            // The assembly directory should hold seven nested templates, one file per included
            // nested stack.
            assertEquals(7, files.filter(f -> f.toString().endsWith(".nested.template.json")).count());
        }
        // arrayWith passes if some AWS::CloudFormation::Stack resource has a Tags list that
        // contains at least this entry.
        Template.fromStack(backend.getRootStack()).hasResourceProperties("AWS::CloudFormation::Stack",
                Map.of("Tags", Match.arrayWith(List.of(Map.of("Key", "user:Application", "Value", "shop")))));
        // The orders function stack must carry ENV=prod, the environment include() passed, in its
        // Lambda environment variables.
        final IncludedNestedStack orders = backend.nestedStacksByCategory("function", "orders").get(0);
        Template.fromStack(orders.getStack()).hasResourceProperties("AWS::Lambda::Function",
                Map.of("Environment", Map.of("Variables", Map.of("ENV", "prod"))));
    }

    @Test
    void givenStackNameNamesTheRootStack() {
        // With an explicit stackName, the name "shop-backend-dev" from the first test is replaced.
        final AmplifyExportedBackend backend = new AmplifyExportedBackend(new App(), "Backend",
                AmplifyExportedBackendProps.builder().path(SAMPLE).amplifyEnvironment("dev").stackName("shop-custom").build());
        assertEquals("shop-custom", backend.getRootStack().getStackName());
    }

    @Test
    void lookupsByCategoryAndServiceReturnTheMatchingStacks() {
        final AmplifyExportedBackend backend = include(SAMPLE);
        assertEquals(List.of("functionorders", "functionnotify"), ids(backend.nestedStacksByCategory("function")));
        assertEquals(List.of("apishoprest"), ids(backend.nestedStacksByCategory("api", "shoprest")));
        assertEquals(List.of("apishoprest", "apiadminrest"), ids(backend.nestedStackByCategortService("api", "API Gateway")));
        assertEquals(List.of(), backend.nestedStacksByCategory("storage"));
    }

    @Test
    void subclassReachesTheProtectedHelpers() {
        final SubclassedBackend backend = new SubclassedBackend(new App(), SAMPLE);
        // The sample holds three api resources, and two of them are API Gateway. Passing a null
        // service with a resource name filters by name alone.
        assertEquals(3, backend.filterCategory("api").size());
        assertEquals(2, backend.filterCategory("api", "API Gateway").size());
        assertEquals(List.of(CategoryStackMapping.builder().category("api").resourceName("shopapi").service("AppSync").build()),
                backend.filterCategory("api", null, "shopapi"));
        assertEquals("adminrest", backend.findResourceForNestedStack("api", "API Gateway", "adminrest").getResourceName());
        assertEquals("shopauth", backend.findResourceForNestedStack("auth", "Cognito").getResourceName());
        // Returns the file's raw JSON as key/value maps. getExportTags then gives typed tags in
        // the same order, so index 1 is the second entry.
        assertEquals(List.of(Map.of("key", "user:Application", "value", "shop"), Map.of("key", "user:Stack", "value", "dev")),
                backend.getExportedDataFromFile("export-tag.json"));
        assertEquals("user:Stack", backend.getExportTags().get(1).getKey());

        final CfnIncludeProps props = backend.getExportBackendManifest().getProps();
        // Every template path, including the nested ones, is expected to be prefixed with "base",
        // while the parameters stay the same. Path.of builds the expected strings with the
        // platform's separator.
        final CfnIncludeProps transformed = backend.transformTemplateFile(props, "base");
        assertEquals(Path.of("base", "root-stack.json").toString(), transformed.getTemplateFile());
        assertEquals(props.getParameters(), transformed.getParameters());
        final CfnIncludeProps api = transformed.getLoadNestedStacks().get("apishopapi");
        assertEquals(Path.of("base", "api", "shopapi.json").toString(), api.getTemplateFile());
        // Rewriting reaches two levels down, into the model stack inside the GraphQL API stack.
        assertEquals(Path.of("base", "api", "shopapi", "Todo.json").toString(), api.getLoadNestedStacks().get("Todo").getTemplateFile());
    }

    @Test
    void auxiliaryFolderBecomesABucketDeploymentAndItsAbsenceLeavesNull(@TempDir final Path dir) throws IOException {
        final SubclassedBackend backend = new SubclassedBackend(new App(), SAMPLE);
        assertNotNull(backend.getAuxiliaryDeployment());
        Template.fromStack(backend.getRootStack()).hasResourceProperties("Custom::CDKBucketDeployment",
                Map.of("DestinationBucketName", "shop-backend-dev-deployment"));

        // With the auxiliary-files folder left out, the getter returns null rather than throwing.
        assertNull(new SubclassedBackend(new App(), sampleWithout(dir, "auxiliary-files")).getAuxiliaryDeployment());
    }

    @Test
    void missingExportOrFileOrCategoryFailsWithAClearError(@TempDir final Path dir) throws IOException {
        // The message must name both the manifest file and the path that was given, so the user
        // can see what was looked for and where.
        final RuntimeException noExport = assertThrows(RuntimeException.class, () -> include("no/such/export"));
        assertTrue(noExport.getMessage().contains("export-manifest.json"), noExport.getMessage());
        assertTrue(noExport.getMessage().contains("no/such/export"), noExport.getMessage());

        final RuntimeException noMappings = assertThrows(RuntimeException.class,
                () -> include(sampleWithout(dir, "category-stack-mapping.json")));
        assertTrue(noMappings.getMessage().contains("category-stack-mapping.json"), noMappings.getMessage());

        final SubclassedBackend backend = new SubclassedBackend(new App(), SAMPLE);
        // Asking for a category the export lacks throws, and the message names the category and
        // the service.
        final RuntimeException noCategory = assertThrows(RuntimeException.class,
                () -> backend.findResourceForNestedStack("storage", "S3"));
        assertTrue(noCategory.getMessage().contains("'storage' and service 'S3'"), noCategory.getMessage());
    }
}
