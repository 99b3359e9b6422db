package unnamed;

/** An asset-loader handler for app resources. */
public interface AssetPathHandler extends AssetRequestHandler {
}
