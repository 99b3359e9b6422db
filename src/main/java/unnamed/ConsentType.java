/*
 * Declares the four consent kinds; each one's place comes from its ordinal, so adding or
 * reordering entries shifts those places.
 */
package unnamed;

/** The kinds of consent analytics keeps, in the order of the consent string. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
