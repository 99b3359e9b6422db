/*
 * Pairs a printer's display name with its address string, both fixed at construction.
 */
package unnamed;

/** A printer seen by a scan: its display name and address. */
public final class PrinterDevice {
    public final String name;
    public final String address;

    public PrinterDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
