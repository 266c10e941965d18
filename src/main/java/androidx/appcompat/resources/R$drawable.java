/*
 * Holds one drawable resource ID as a mutable static integer constant.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static int abc_vector_test = 0x7f080106;

    /**
     * Private constructor prevents instances; the class only holds static fields.
     */
    private R$drawable() {
    }
}
