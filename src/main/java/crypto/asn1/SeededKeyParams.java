/*
 * Holds an octet string and an integer counter, encoded back as a DER sequence in that order. They
 * are built either by parsing a two-element ASN.1 sequence or directly from seed bytes and an int.
 */
package crypto.asn1;

import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;

public final class SeededKeyParams extends Asn1Object {


  public final Asn1OctetString keyAlgorithm;
  public final Asn1Integer     counter;

  public SeededKeyParams(Asn1Sequence sequence) {
    if (sequence.size() != 2) {
      throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
    } else {
      this.keyAlgorithm = Asn1OctetString.getInstance(sequence.getObjectAt(0));
      this.counter = Asn1Integer.getInstance(sequence.getObjectAt(1));
    }
  }

  public SeededKeyParams(byte[] seed, int counter) {
    // A null seed is refused up front. Otherwise the bytes are wrapped as the octet string and the
    // int becomes the counter.
    if (seed == null) {
      throw new IllegalArgumentException("'seed' cannot be null");
    } else {
      this.keyAlgorithm = new DerOctetString(seed);
      this.counter = new Asn1Integer(counter);
    }
  }

  @Override
  public Asn1Primitive toAsn1Primitive() {
    Asn1EncodableVector vector = new Asn1EncodableVector(2);
    vector.add(keyAlgorithm);
    vector.add(counter);
    return new DerSequence(vector);
  }

}
