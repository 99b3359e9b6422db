/*
 * Value pair of a SnapshotBlob, which may be null, and a SnapshotResult, with equals, hashCode and
 * toString.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SnapshotBlobAndResult) {
            SnapshotBlob snapshotBlob = ((SnapshotBlobAndResult) other).snapshotBlob;
            SnapshotBlob snapshotBlob2 = this.snapshotBlob;
            // Both fields are compared by reference rather than by equals; the blob may be null on
            // both sides.
            boolean equal = snapshotBlob2 == null ? snapshotBlob == null : snapshotBlob2 == snapshotBlob;
            if (equal && this.snapshotResult == ((SnapshotBlobAndResult) other).snapshotResult) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SnapshotBlob snapshotBlob = this.snapshotBlob;
        // A null blob hashes as 0; snapshotResult is dereferenced directly, so a null result
        // throws NullPointerException here and in toString.
        int h = ((snapshotBlob == null ? 0 : snapshotBlob.hashCode()) ^ 1000003) * 1000003;
        return snapshotResult.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        String blob = String.valueOf(snapshotBlob);
        String result = snapshotResult.toString();
        // The fixed text is 35 + 17 + 1 = 53 characters, covered exactly by the 52 here plus the
        // +1 below, so the builder needs no growth.
        int length = blob.length() + 52 + result.length();
        StringBuilder sb = new StringBuilder(length + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(blob);
        sb.append(", snapshotResult=");
        sb.append(result);
        sb.append("}");
        return sb.toString();
    }
}
