/*
 * Three card brands, each with a display label; getLabels copies those labels into a new array in
 * declaration order.
 */
package com.syritec.custom.creditcard;

public enum CardBrand {
    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    AMERICAN_EXPRESS("American Express");

    public final String label;

    CardBrand(String label) {
        this.label = label;
    }

    public static String[] getLabels() {
        String[] labels = new String[values().length];
        int i = 0;
        for (CardBrand b : CardBrand.values()) {
            labels[i] = b.label;
            i++;
        }
        return labels;
    }
}
