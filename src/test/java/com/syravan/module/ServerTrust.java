/*
 * Builds a trust store for the whole JVM that holds the JDK's authorities plus one given
 * certificate. It then points the javax.net.ssl trust-store properties at that store, so TLS
 * clients built later with default settings accept the test server's HTTPS certificate. The work
 * runs at most once per JVM, and it must come before any such client is built.
 */
package com.syravan.module;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

/**
 * The host's trust in its server, as a phone trusts its server's certificate: the default trust
 * store of this JVM, which the app's HTTP client reads when it is built, holds the JDK's authorities
 * and the certificate of the server stand-in's HTTPS listener (one for the whole JVM).
 */
final class ServerTrust {
    private ServerTrust() {
    }

    /**
     * The synchronized lock and the suffix check make sure only the first call writes a store. Any
     * certificate passed to a later call is ignored.
     */
    static synchronized void install(X509Certificate certificate) {
        if (System.getProperty("javax.net.ssl.trustStore", "").endsWith(".stand-in")) {
            return;
        }
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType(), "SUN");
            File authorities = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts").toFile();
            // Starts with an empty store, so the store is still usable when the JDK has no cacerts
            // file.
            store.load(null, null);
            if (authorities.exists()) {
                try (InputStream in = new FileInputStream(authorities)) {
                    store.load(in, "changeit".toCharArray());
                }
            }
            // The certificate is added after the authorities are loaded, so loading cannot replace
            // it.
            store.setCertificateEntry("server-stand-in", certificate);
            File file = File.createTempFile("truststore", ".stand-in");
            // The temporary store is deleted when the JVM exits.
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (IOException | GeneralSecurityException e) {
            // Any failure to read, build or write the store is rethrown unchecked and fails the
            // caller.
            throw new IllegalStateException(e);
        }
    }
}
