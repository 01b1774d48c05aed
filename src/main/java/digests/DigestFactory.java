/*
 * Maps a NIST digest identifier to a new Bouncy Castle SHA-256, SHA-512, SHAKE128 or SHAKE256
 * digest. Each call builds its own instance, so callers never share digest state.
 */
package digests;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * Makes a fresh digest for a digest identifier (math.galois.ScratchHolder's keyed hash).
 */
public final class DigestFactory {

    private DigestFactory() {
    }

    public static Digest getDigest(ASN1ObjectIdentifier oid) {
        if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
            return new SHA256Digest();
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha512)) {
            return new SHA512Digest();
        }
        // The constructor argument is the SHAKE security strength in bits, 128 or 256.
        if (oid.equals(NISTObjectIdentifiers.id_shake128)) {
            return new SHAKEDigest(128);
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake256)) {
            return new SHAKEDigest(256);
        }
        // Any other identifier, SHA-384's for one, fails here instead of falling back to a default
        // digest.
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }
}
