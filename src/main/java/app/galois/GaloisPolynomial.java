/*
 * An immutable-by-convention polynomial over a GaloisField, with coefficients stored highest
 * degree first, so index 0 is the leading term. The constructor trims leading zeros, so only the
 * zero polynomial has coefficients[0] == 0. addOrSubtract relies on that rule to spot zero.
 * toString uses the field's log table to print each coefficient as a power of a.
 */
package app.galois;

public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * Leading zeros are dropped, so {0, 0, 5, 1} becomes {5, 1} and an all-zero array becomes {0}.
     * When no trimming is needed, the caller's array is kept as is, not copied.
     */
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                int[] zero = {0};
                this.coefficients = zero;
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /**
     * In characteristic 2, addition and subtraction are both XOR. The lower-order ends are
     * aligned, the extra high terms of the longer operand are copied, and the rest are XORed. For
     * example, {1,2,3} and {5,6} give {1, 2^5, 3^6} = {1,7,5}. The result goes back through the
     * constructor because equal leading terms cancel: {3,1} and {3,2} give {0,3}, which becomes
     * {3}.
     */
    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        GaloisField otherField = other.field;
        // GaloisField does not override equals, so both polynomials must share the very same field
        // instance.
        if (!this.field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] littleCoefficients;
        int[] bigCoefficients;
        if (this.coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }
        littleCoefficients = this.coefficients;
        bigCoefficients = other.coefficients;
        if (littleCoefficients.length > bigCoefficients.length) {
            int[] temp = littleCoefficients;
            littleCoefficients = bigCoefficients;
            bigCoefficients = temp;
        }
        int[] sumDiff = new int[bigCoefficients.length];
        int lengthDiff = bigCoefficients.length - littleCoefficients.length;
        System.arraycopy(bigCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < bigCoefficients.length; i++) {
            sumDiff[i] = (littleCoefficients[i - lengthDiff]) ^ bigCoefficients[i];
        }
        return new GaloisPolynomial(this.field, sumDiff);
    }

    /**
     * The zero polynomial {0} reports degree 0, the same as a nonzero constant.
     */
    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        // For {1,0,3} in FIELD_16, degree 2 prints "x^2", degree 1 is skipped, and the constant 3
        // has log 4, so the result is "x^2 + a^4". A coefficient of 1 is omitted except on the
        // constant term.
        StringBuilder result = new StringBuilder(this.getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
