package unnamed;

/** What a sku-details request is made for: the kind of product whose ids it lists. */
public interface ListSource {
}
