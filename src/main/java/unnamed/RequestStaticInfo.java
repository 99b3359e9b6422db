/*
 * Immutable value object holding a request's identifiers, request type, connection type and SDK
 * config id, with field-by-field equality, a matching hash code and a readable toString.
 */
package unnamed;

public final class RequestStaticInfo {
    public final String requestId;
    public final String zoneId;
    public final RequestType type;
    public final String waterfallId;
    public final ConnectionType connectionType;
    public final String sdkConfigId;

    public RequestStaticInfo(String id, String zoneId, RequestType type, String waterfallId,
            ConnectionType connectionType, String sdkConfigId) {
        this.requestId = id;
        this.zoneId = zoneId;
        this.type = type;
        this.waterfallId = waterfallId;
        this.connectionType = connectionType;
        this.sdkConfigId = sdkConfigId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestStaticInfo)) {
            return false;
        }
        RequestStaticInfo that = (RequestStaticInfo) other;

        // Fields are compared in declaration order and the first difference returns false; the
        // string fields go through ObjectChecks.areEqual, the two enum-typed fields are compared
        // by identity, and sdkConfigId is last, using String.equals on this instance's value.
        if (!ObjectChecks.areEqual(this.requestId, that.requestId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.zoneId, that.zoneId)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.waterfallId, that.waterfallId)) {
            return false;
        }
        if (this.connectionType != that.connectionType) {
            return false;
        }
        return this.sdkConfigId.equals(that.sdkConfigId);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a factor of 31 between steps, through
        // StringHelpers.hashWith for zoneId and waterfallId; requestId, type, connectionType and
        // sdkConfigId are dereferenced directly, so those four must be non-null.
        int result = StringHelpers.hashWith(this.requestId.hashCode() * 31, 31, this.zoneId);
        result = StringHelpers.hashWith((this.type.hashCode() + result) * 31, 31, this.waterfallId);
        result = (this.connectionType.hashCode() + result) * 31;
        return this.sdkConfigId.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestStaticInfo(id=");
        sb.append(this.requestId);
        sb.append(", zoneId=");
        sb.append(this.zoneId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", waterfallId=");
        sb.append(this.waterfallId);
        sb.append(", connectionType=");
        sb.append(this.connectionType);
        sb.append(", sdkConfigId=");
        // The last value and the closing ')' are appended together, completing the
        // RequestStaticInfo(id=..., sdkConfigId=...) form.
        return StringHelpers.appendAndClose(sb, this.sdkConfigId, ')');
    }
}
