/*
 * Features the server can grant. Gson matches each constant by its exact name.
 */
package com.lorrafen.format.net.constants;

/**
 * Paid features. PPT_MASTERPLATE is the template membership.
 */
public enum FeatureEnum {
    PPT_MASTERPLATE
}
