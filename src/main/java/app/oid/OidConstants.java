/*
 * Holds one shared object identifier, built from its dotted decimal form.
 */
package app.oid;

import asn1.ObjectIdentifier;

public interface OidConstants {

    ObjectIdentifier oid = new ObjectIdentifier("1.2.250.1.223.101.256.1");
}
