/*
 * Three joke categories, each carrying a Spanish label that spanish() returns.
 */
package com.lordetra.notabug.effect;

/** Categoría de broma. */
public enum Flavor {
    SCARE("susto"),
    PRANK("broma"),
    WEIRD("rareza");

    private final String spanish;

    Flavor(String spanish) {
        this.spanish = spanish;
    }

    public String spanish() {
        return spanish;
    }
}
