/*
 * Holds a product's sku, title, price and description as received, each a string; the price is
 * kept as text, not as a number.
 */
package unnamed;

/** A product's details as Bazaar lists them. */
public final class ProductInfo {
    public final String sku;
    public final String title;
    public final String price;
    public final String description;

    public ProductInfo(String sku, String title, String price, String description) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
    }
}
