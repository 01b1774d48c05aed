/*
 * Builds, over a Galois field, the rows x^(2i) reduced modulo a polynomial p, then inverts that
 * matrix by Gauss-Jordan elimination. The field-and-modulus constructor stores the reduced rows in
 * basisPolys and the eliminated rows in inversePolys, each sized to the degree of p. The
 * no-argument constructor fills the same fields with pools instead, which is why they are typed
 * Object; readers must cast according to the constructor used.
 */
package math.galois;

import androidx.constraintlayout.core.SolverVariable;

import finitefield.GaloisField;
import finitefield.GaloisPolynomial;

public final class GaloisMatrixInverter {
  public final Object gf;
  public final Object poly;
  public Object basisPolys;
  public Object[] inversePolys;

  /**
   * Builds the squaring matrix modulo p and its inverse.
   *
   * @param gf the field of the coefficients.
   * @param p the modulus polynomial.
   */
  public GaloisMatrixInverter(final GaloisField gf, final GaloisPolynomial p) {
    int[] coefficients, monomial, remainder, divisor, shifted;
    int degree, size, i, row, divisorDegree, lead, leadInverse, factor, shift, inverse;
    boolean found;
    GaloisPolynomial power, temp, pivot, scaled, inverseScaled, target;
    GaloisPolynomial[] basis, squares, inverses;

    this.gf = gf;
    poly = p;
    // degree of p, or -1 when its highest coefficient is zero
    coefficients = p.coefficients;
    degree = coefficients.length - 1;
    // A zero top coefficient gives degree -1, and the array allocation below then throws
    // NegativeArraySizeException.
    if (coefficients[degree] == 0) {
      degree = -1;
    }
    basis = new GaloisPolynomial[degree];
    basisPolys = basis;
    // For i below degree/2, x^(2i) already has degree under p's, so it is stored unreduced; for
    // degree 4 that is x^0 and x^2.
    for (i = 0; i < degree >> 1; i++) {
      monomial = new int[(i << 1) + 1];
      monomial[i << 1] = 1;
      basis[i] = new GaloisPolynomial(gf, monomial);
    }
    // higher squares x^(2i) are reduced modulo p
    for (; i < degree; i++) {
      monomial = new int[(i << 1) + 1];
      monomial[i << 1] = 1;
      power = new GaloisPolynomial(gf, monomial);
      divisor = p.coefficients;
      divisorDegree = GaloisPolynomial.degreeOf(divisor);
      if (divisorDegree == -1) {
        throw new ArithmeticException("Division by zero");
      }
      remainder = new int[power.coefficients.length];
      lead = GaloisPolynomial.degreeOf(divisor);
      // The inverse of p's leading coefficient turns each pass's leading remainder coefficient
      // into the multiple of p to take away.
      leadInverse = gf.inverse(lead == -1 ? 0 : divisor[lead]);
      System.arraycopy(power.coefficients, 0, remainder, 0, remainder.length);
      // Each pass shifts p up by the degree gap (multiplying by x^shift) and adds factor times it
      // into the remainder, until the remainder's degree falls below p's; for degree 3 and i = 1,
      // x^2 never enters the loop.
      while (divisorDegree <= GaloisPolynomial.degreeOf(remainder)) {
        lead = GaloisPolynomial.degreeOf(remainder);
        factor = gf.multiply(lead == -1 ? 0 : remainder[lead], leadInverse);
        shift = GaloisPolynomial.degreeOf(remainder) - divisorDegree;
        lead = GaloisPolynomial.degreeOf(divisor);
        if (lead == -1) {
          shifted = new int[1];
        } else {
          shifted = new int[lead + shift + 1];
          System.arraycopy(divisor, 0, shifted, shift, lead + 1);
        }
        remainder = power.add(power.multWithElement(factor, shifted), remainder);
      }
      basis[i] = new GaloisPolynomial(gf, remainder);
    }

    // invert the squaring matrix by Gauss-Jordan elimination
    coefficients = ((GaloisPolynomial) poly).coefficients;
    size = coefficients.length - 1;
    if (coefficients[size] == 0) {
      size = -1;
    }
    // Elimination works on the squares array, so the row swaps below reorder squares and inverses
    // but leave the basis array's order unchanged.
    squares = new GaloisPolynomial[size];
    for (i = size - 1; i >= 0; i--) {
      squares[i] = new GaloisPolynomial(basis[i]);
    }
    inverses = new GaloisPolynomial[size];
    inversePolys = inverses;
    // Every step applied to squares is repeated on inverses, so inverses ends up holding those
    // same steps applied to its starting rows.
    for (i = size - 1; i >= 0; i--) {
      inverses[i] = new GaloisPolynomial(gf, i);
    }
    for (i = 0; i < size; i++) {
      // A zero pivot is replaced by swapping in the first lower row with a nonzero coefficient in
      // column i; setting row to size ends the search, and if no row qualifies construction fails.
      if (squares[i].getCoefficient(i) == 0) {
        found = false;
        for (row = i + 1; row < size; row++) {
          if (squares[row].getCoefficient(i) != 0) {
            temp = squares[i];
            squares[i] = squares[row];
            squares[row] = temp;
            temp = inverses[i];
            inverses[i] = inverses[row];
            inverses[row] = temp;
            row = size;
            found = true;
          }
        }
        if (!found) {
          throw new ArithmeticException("Squaring matrix is not invertible.");
        }
      }
      // Scaling both pivot rows by the inverse of the diagonal coefficient makes that coefficient
      // 1 in squares.
      inverse = gf.inverse(squares[i].getCoefficient(i));
      pivot = squares[i];
      if (!pivot.field.isElement(inverse)) {
        throw new ArithmeticException(
            "Not an element of the finite field this polynomial is defined over.");
      }
      pivot.coefficients = pivot.multWithElement(inverse, pivot.coefficients);
      pivot.updateDegree();
      pivot = inverses[i];
      if (!pivot.field.isElement(inverse)) {
        throw new ArithmeticException(
            "Not an element of the finite field this polynomial is defined over.");
      }
      pivot.coefficients = pivot.multWithElement(inverse, pivot.coefficients);
      pivot.updateDegree();
      // Each other row with a nonzero coefficient in column i gets factor times the pivot row
      // added, in both arrays; rows already zero there are skipped.
      for (row = 0; row < size; row++) {
        if (row == i) {
          continue;
        }
        factor = squares[row].getCoefficient(i);
        if (factor == 0) {
          continue;
        }
        pivot = squares[i];
        if (!pivot.field.isElement(factor)) {
          throw new ArithmeticException(
              "Not an element of the finite field this polynomial is defined over.");
        }
        scaled = new GaloisPolynomial(pivot.field, pivot.multWithElement(factor, pivot.coefficients));
        pivot = inverses[i];
        if (!pivot.field.isElement(factor)) {
          throw new ArithmeticException(
              "Not an element of the finite field this polynomial is defined over.");
        }
        inverseScaled =
            new GaloisPolynomial(pivot.field, pivot.multWithElement(factor, pivot.coefficients));
        target = squares[row];
        target.coefficients = target.add(target.coefficients, scaled.coefficients);
        target.updateDegree();
        target = inverses[row];
        target.coefficients = target.add(target.coefficients, inverseScaled.coefficients);
        target.updateDegree();
      }
    }
  }

  /**
   * Creates three object pools and the variable array.
   */
  public GaloisMatrixInverter() {
    // Type 0 is not 2, so each pool is the 256-slot Object array free list rather than the cache.
    gf = new ScratchHolder(256, 0);
    poly = new ScratchHolder(256, 0);
    basisPolys = new ScratchHolder(256, 0);
    inversePolys = new SolverVariable[32];
  }

}
