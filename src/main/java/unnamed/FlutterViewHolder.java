/*
 * Mutable holder for one Flutter view reference, null until assigned.
 */
package unnamed;

public final class FlutterViewHolder {
    public io.flutter.view.d view;
}
