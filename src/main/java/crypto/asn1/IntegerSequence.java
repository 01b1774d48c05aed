/*
 * Parses an ASN.1 sequence of three required integers, an optional fourth integer and an optional
 * trailing element read as an AlgorithmSequence. toAsn1Primitive re-encodes the fields that are
 * present as a DER sequence in that order. The fourth and tagged fields stay null when absent, and
 * unlike the first three they can be reassigned after construction.
 */
package crypto.asn1;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

import java.util.Enumeration;

public final class IntegerSequence extends Asn1Object {

  public final Asn1Integer first;
  public final Asn1Integer second;
  public final Asn1Integer third;
  public       Asn1Integer fourth;

  public AlgorithmSequence tagged;


  public IntegerSequence(Asn1Sequence sequence) {
    // Sizes outside three to five throw, so a two-element sequence fails here before any element
    // is read.
    if (sequence.size() < 3 || sequence.size() > 5) {
      throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
    } else {
      Enumeration elements = sequence.getObjects();

      this.first = Asn1Integer.getInstance(elements.nextElement());
      this.second = Asn1Integer.getInstance(elements.nextElement());
      this.third = Asn1Integer.getInstance(elements.nextElement());
      Asn1Encodable element = elements.hasMoreElements() ? (Asn1Encodable) elements.nextElement() : null;
      // Only an integer fills the fourth slot. For [int, int, int, seq], fourth stays null, the
      // sequence becomes tagged, and any fifth element is never read.
      if (element != null && element instanceof Asn1Integer) {
        this.fourth = Asn1Integer.getInstance(element);
        element = elements.hasMoreElements() ? (Asn1Encodable) elements.nextElement() : null;
      }

      if (element != null) {
        Asn1Primitive primitive = element.toAsn1Primitive();
        this.tagged = (Object) primitive instanceof AlgorithmSequence ? (AlgorithmSequence) (Object) primitive : (primitive != null ? new AlgorithmSequence(Asn1Sequence.getInstance(primitive)) : null);
      }

    }
  }

  public static IntegerSequence getInstance(Asn1Sequence sequence) {
    // A null sequence returns null rather than throwing.
    return sequence == null || (Object) sequence instanceof IntegerSequence ? (IntegerSequence) (Object) sequence : new IntegerSequence(sequence);
  }


  @Override
  public Asn1Primitive toAsn1Primitive() {
    Asn1EncodableVector vector = new Asn1EncodableVector(5);
    vector.add(this.first);
    vector.add(this.second);
    vector.add(this.third);
    if (this.fourth != null) {
      vector.add(this.fourth);
    }

    if (this.tagged != null) {
      vector.add(this.tagged);
    }

    return new DerSequence(vector);
  }
}
