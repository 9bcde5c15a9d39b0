/*
 * Holds the mod id, used to build resource ids, and the logger that all classes share.
 */
package com.lordetra.notabug;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Constantes compartidas del mod. */
public final class NotABug {
    public static final String MOD_ID = "notabug";
    public static final Logger LOGGER = LoggerFactory.getLogger("NotABug");

    private NotABug() {
    }
}
