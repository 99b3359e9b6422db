/*
 * Single callback taking the position of the clicked suggestion.
 */
package unnamed;

/** A search view that handles a click on its suggestion at a position. */
public interface SuggestionClickTarget {
    void onSuggestionClick(int position);
}
