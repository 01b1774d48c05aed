/*
 * Wraps a two-element ASN.1 sequence holding an octet string and an integer. The constructor
 * parses it, and toAsn1Primitive writes it back as a DER sequence in the same order.
 */
package crypto.asn1;

import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;

public final class AlgorithmSequence extends Asn1Object {
  public final DerOctetString algorithm;
  public final Asn1Integer value;

  public AlgorithmSequence(Asn1Sequence sequence) {
    // Any size other than exactly two is rejected before either field is read.
    if (sequence.size() != 2) {
      throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
    } else {
      algorithm = DerOctetString.getInstance(sequence.getObjectAt(0));
      value = Asn1Integer.getInstance(sequence.getObjectAt(1));
    }
  }

  @Override
  public Asn1Primitive toAsn1Primitive() {
    Asn1EncodableVector vector = new Asn1EncodableVector(2);
    vector.add(algorithm);
    vector.add(value);
    return new DerSequence(vector);
  }

}
