/*
 * Maps this module's jsii type names to Java class names and lets the jsii runtime turn a type
 * name into a loaded class. The table is read once from a bundled text resource when the class
 * initializes. resolveClass checks that table, then loads each class at most once per instance
 * through the cache. getDependencies names the CDK core and constructs modules this module builds
 * on.
 */
package com.amplifyframework.cdk.exportedbackend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    private static final Map<String, String> MODULE_TYPES = load();

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader classLoader = $Module.class.getClassLoader();
        try (
            final InputStream stream = classLoader.getResourceAsStream("com/amplifyframework/cdk/exportedbackend/$Module.txt");
            final Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            final BufferedReader bufferedReader = new BufferedReader(reader)) {
                // Blank lines are skipped, and every other line is split at its first '=' only, so
                // "a.B=x.y.B" maps "a.B" to "x.y.B". A later line with the same key replaces the
                // earlier entry.
                bufferedReader.lines().filter(it -> !it.trim().isEmpty()).forEach(line -> {
                    final String[] parts = line.split("=", 2);
                    final String fqn = parts[0];
                    final String className = parts[1];
                    result.put(fqn, className);
                });
        } catch (final IOException exception) {
            // This runs during static initialization, so callers see it as an
            // ExceptionInInitializerError.
            throw new UncheckedIOException(exception);
        }
        return result;
    }

    private final Map<String, Class<?>> cache = new HashMap<>();

    public $Module() {
        super("@aws-amplify/cdk-exported-backend", "0.0.6", $Module.class, "cdk-exported-backend@0.0.6.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // An unknown type name fails with the checked ClassNotFoundException that the overridden
        // method declares.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        final String className = MODULE_TYPES.get(fqn);
        if (!this.cache.containsKey(className)) {
            this.cache.put(className, findClass(className));
        }
        return this.cache.get(className);
    }

    /**
     * Class.forName loads and initializes the class. A name that is in the table but not on the
     * classpath is rethrown as an unchecked exception.
     */
    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
