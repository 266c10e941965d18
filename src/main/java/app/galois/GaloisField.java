/*
 * Arithmetic over a binary finite field GF(size), where elements are ints below size. The
 * constructor precomputes an exponent table by repeatedly doubling and reducing by the primitive
 * polynomial, then inverts it into a log table. multiply turns a product into a sum of logs.
 * GaloisPolynomial reads logTable to print coefficients as powers of a, and the static fields are
 * shared preset fields.
 */
package app.galois;

import text.StringFormatter;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1); // x^6 + x + 1
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1); // x^4 + x + 1
    public static final GaloisField FIELD_256_P285 = new GaloisField(285, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
    public static final GaloisField FIELD_256_P301 = new GaloisField(301, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

    public final GaloisPolynomial zero;
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // Once doubling sets the bit equal to size, XOR with the primitive polynomial reduces
            // it and the mask keeps it below size. For FIELD_16 (19 = 0b10011), the step after 8
            // gives 16, then 16 ^ 19 = 3, so expTable[4] = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The loop stops at size - 2 because expTable[size - 1] cycles back to 1 and would
        // overwrite logTable[1] = 0; logTable[0] stays 0 and has no meaning.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        int[] coefficients = {1};
        {
            if (coefficients.length == 0) {
                throw new IllegalArgumentException();
            }
            int coefficientsLength = coefficients.length;
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                // Leading term must be non-zero for anything except the constant polynomial "0"
                int firstNonZero = 1;
                while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero != coefficientsLength) {
                    int[] trimmed = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                }
            }
        }
    }

    /**
     * Zero has no logarithm, so it is handled first. Otherwise the logs are added modulo size - 1.
     * In FIELD_16, multiply(2, 3) gives log 1 + log 4 = 5, and expTable[5] = 6.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = (this.logTable[a] + this.logTable[b]) % (size - 1);
        return this.expTable[logSum];
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
    }
}
