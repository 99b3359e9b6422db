/*
 * The mediator function adds a case-insensitive AdNetwork adapter to the Moshi builder it is
 * given; the adapter is wrapped by nullSafe, so JSON null reads as null and never reaches
 * fromJson.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/** What each component adds to the shared Moshi when it starts. */
public final class MoshiConfigs {
    /** The mediator reads ad-network names in any letter case ("legacy" is Legacy). */
    public static final Function1<Moshi.Builder, kotlin.Unit> mediator = builder -> {
        builder.add(AdNetwork.class, new JsonAdapter<AdNetwork>() {
            @Override
            public AdNetwork fromJson(JsonReader reader) throws IOException {
                // Each constant's name is compared ignoring case and the first match wins; no
                // match throws JsonDataException naming the JSON path.
                String name = reader.nextString();
                for (AdNetwork network : AdNetwork.values()) {
                    if (network.name().equalsIgnoreCase(name)) {
                        return network;
                    }
                }
                throw new JsonDataException("Unknown ad network " + name + " at path " + reader.getPath());
            }

            @Override
            public void toJson(JsonWriter writer, AdNetwork value) throws IOException {
                // Writes name() as declared, so a value read in lowercase is written back in the
                // constant's own case.
                writer.value(value == null ? null : value.name());
            }
        }.nullSafe());
        return kotlin.Unit.INSTANCE;
    };
}
