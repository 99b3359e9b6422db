/*
 * Click action carrying one url, tagged with OnClickType.EXTERNAL through the superclass
 * constructor. Equality and hash depend only on url. equals compares with Intrinsics.areEqual,
 * which accepts nulls, but hashCode needs a non-null url; the JSON adapter in this package rejects
 * null urls.
 */
package ir.tapsell.mediation.billboard.ad.element;

import unnamed.Concat;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnClickAction;
import unnamed.OnClickType;

/**
 * Open an external URL.
 * 
 * @param url The URL to open
 */
@JsonClass(generateAdapter = true)
public final class OnClick$External extends OnClickAction {
    public final String url;

    public OnClick$External(String url) {
        super(OnClickType.EXTERNAL);
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OnClick$External))
            return false;
        OnClick$External other = (OnClick$External) obj;
        if (!Intrinsics.areEqual(url, other.url))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return Concat.appendWithSuffix(new StringBuilder("External(url="), url, ')');
    }
}
