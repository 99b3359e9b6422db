/*
 * AdapterInitializer.start registers each adapter component under its constant's name().
 */
package ir.tapsell.mediation.adnetwork.model;

/** The ad networks the mediator can drive; a waterfall names each step's network by this name. */
public enum AdNetwork {
    Legacy, Billboard
}
