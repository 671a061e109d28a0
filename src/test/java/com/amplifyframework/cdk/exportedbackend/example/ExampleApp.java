package com.amplifyframework.cdk.exportedbackend.example;

import com.amplifyframework.cdk.exportedbackend.AmplifyExportedBackend;

import software.amazon.awscdk.App;

/**
 * The README's example: a CDK app that includes an export and synthesizes it. The first argument
 * is the export directory, the second the environment's name.
 */
public final class ExampleApp {
    public static void main(final String[] args) {
        final App app = new App();
        // With no arguments the sample export and "dev" are used. The path is relative to the
        // working directory.
        final AmplifyExportedBackend backend = AmplifyExportedBackend.Builder.create(app, "ExportedBackend")
                .path(args.length > 0 ? args[0] : "src/test/resources/sample-export")
                .amplifyEnvironment(args.length > 1 ? args[1] : "dev")
                .build();
        // This change must happen before synth() for it to reach the templates.
        backend.lambdaFunctionNestedStackByName("orders").lambdaFunction().setTimeout(30);
        System.out.println("Synthesized templates: " + app.synth().getDirectory());
    }
}
