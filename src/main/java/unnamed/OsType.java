/*
 * Names the operating systems the code tells apart; Android is the only one.
 */
package unnamed;

public enum OsType {
    ANDROID
}
